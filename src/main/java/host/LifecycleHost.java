/*
 * Exposes an Activity and an opaque host state, and lets callers register listeners for activity
 * results, lifecycle events and new intents; BundleCallbacks carries code that saves and restores
 * state through a Bundle.
 */
package host;

import android.app.Activity;
import android.os.Bundle;

import listeners.ActivityResultListener;
import listeners.NewIntentListener;
import listeners.LifecycleListener;

public interface LifecycleHost {

	public Object getHostState();
	
	public Activity getActivity();
	
	public void addActivityResultListener(ActivityResultListener listener);
	
	public void removeActivityResultListener(ActivityResultListener listener);
	
	public void addLifecycleListener(LifecycleListener listener);
	
	public void removeLifecycleListener(LifecycleListener listener);
	
	public void addNewIntentListener(NewIntentListener listener);
	
	
	public interface BundleCallbacks {
		
		public void saveState(Bundle state);
		
		public void restoreState(Bundle state);
		
	}
	
}
