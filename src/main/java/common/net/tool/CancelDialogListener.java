/*
 * Dialog button listener that cancels its dialog and prints the stack trace of any exception
 * thrown while cancelling.
 */
package common.net.tool;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	private final boolean cancelable;
	
	CancelDialogListener(boolean cancelable){
		this.cancelable = cancelable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
