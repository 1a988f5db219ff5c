/*
 * Exercises a proxy against an in-process Binder that records each call's code, flags and string
 * argument. Tests build requests with the proxy's obtainParcel, send them with transactChecked or
 * transactOneWay, then assert on the recorded fields and on the exceptions raised.
 */
package remote;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteInterfaceProxyTest {

	static final String DESCRIPTOR = "remote.Test";
	static final int DEAD = 9;

	int code, flags;
	String arg;

	final IBinder remote = new Binder() {
		@Override
		protected boolean onTransact(final int c, final Parcel data, final Parcel reply, final int f) throws RemoteException {
			// Fails unless the parcel from obtainParcel starts with the same descriptor that was
			// passed to the proxy.
			data.enforceInterface(DESCRIPTOR);
			code = c;
			flags = f;
			arg = data.readString();
			// Thrown directly rather than through the reply, so the one-way test expects it to
			// surface from transactOneWay.
			if (c == DEAD) {
				throw new DeadObjectException();
			}
			// Written into the reply, so transactChecked is expected to read it back and rethrow
			// it.
			if (arg.isEmpty()) {
				reply.writeException(new IllegalArgumentException());
			}
			return true;
		}
	};

	final RemoteInterfaceProxy proxy = new RemoteInterfaceProxy(remote, DESCRIPTOR) {};

	Parcel parcel(final String s) {
		final Parcel data = proxy.obtainParcel();
		data.writeString(s);
		return data;
	}

	@Test
	public void twoWayCallReachesRemoteAndRethrowsItsException() throws Exception {
		proxy.transactChecked(IBinder.FIRST_CALL_TRANSACTION, parcel("a"));
		assertEquals(IBinder.FIRST_CALL_TRANSACTION, code);
		assertEquals("a", arg);
		assertThrows(IllegalArgumentException.class, () -> proxy.transactChecked(IBinder.FIRST_CALL_TRANSACTION, parcel("")));
	}

	@Test
	public void oneWayCallSendsItsCodeAndThrowsRemoteException() {
		proxy.transactOneWay(IBinder.FIRST_CALL_TRANSACTION + 1, parcel("b"));
		assertEquals(IBinder.FIRST_CALL_TRANSACTION + 1, code);
		// Masked so that only the one-way bit is compared, whatever other flag bits are set.
		assertEquals(IBinder.FLAG_ONEWAY, flags & IBinder.FLAG_ONEWAY);
		assertEquals("b", arg);
		assertThrows(DeadObjectException.class, () -> proxy.transactOneWay(DEAD, parcel("c")));
	}

}
