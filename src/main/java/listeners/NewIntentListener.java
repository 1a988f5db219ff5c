/*
 * Single-method callback that receives a new Intent through onNewIntent.
 */
package listeners;

import android.content.Intent;

public interface NewIntentListener {

	public void onNewIntent(Intent intent);

}
