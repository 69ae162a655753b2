/*
 * Negative-button listener for the optional update prompt. Clicking takes no further action.
 */
package common.net.tool;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener{
	final UpdateDialogManager manager;
	
	UpdateCancelListener(UpdateDialogManager manager){
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/*空操作*/
	}
}
