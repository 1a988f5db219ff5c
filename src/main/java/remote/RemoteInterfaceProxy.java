/*
 * Base for Binder client proxies, where subclasses build a Parcel with obtainParcel, which writes
 * the interface token first, and then send it with transactChecked or transactOneWay.
 */
package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {

	private final IBinder remote;
	private final String descriptor;
	
	protected RemoteInterfaceProxy(final IBinder remote, final String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}
	
	@Override
	public final IBinder asBinder() {
		return remote;
	}
	
	protected final Parcel obtainParcel() {
		final Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/**
	 * Blocks until the reply arrives, and readException rethrows any exception the remote side
	 * wrote into it. Both parcels are recycled even on failure, so callers must not touch data
	 * afterward.
	 */
	protected final void transactChecked(final int code, final Parcel data) throws RemoteException {
		final Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
	
	protected final void transactOneWay(final int code, final Parcel data) {
		try {
			remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
		} catch (final RemoteException e) {
			// sneakyThrow never returns, and the throw only satisfies the compiler, so the
			// RemoteException escapes unchecked.
			throw sneakyThrow(e);
		} finally {
			data.recycle();
		}
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
