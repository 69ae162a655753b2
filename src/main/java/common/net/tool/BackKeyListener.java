/*
 * Cancels the dialog on the first Back key press and reports the key as handled. Repeated Back
 * events and all other keys return false and fall through unhandled.
 */
package common.net.tool;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener{

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean backclicked = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			backclicked = true;
			try {
				dialog.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return backclicked;
	}
	
}
