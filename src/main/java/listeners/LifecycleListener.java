/*
 * Callback contract for reacting to resume, pause and destroy events.
 */
package listeners;

public interface LifecycleListener {

	public void onResume();

	public void onPause();

	public void onDestroy();

}
