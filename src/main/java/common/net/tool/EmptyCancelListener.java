/*
 * Dialog cancel listener that takes no action when the dialog is cancelled.
 */
package common.net.tool;

import android.content.DialogInterface;

class EmptyCancelListener implements DialogInterface.OnCancelListener{

	@Override
	public void onCancel(DialogInterface dialog) {
		/*空操作*/
	}

	
}
