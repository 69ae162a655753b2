/*
 * Positive-button listener for the new-version notice. Clicking takes no further action.
 */
package common.net.tool;

import android.content.DialogInterface;

class UpdateNoOpListener implements DialogInterface.OnClickListener{
	final UpdateDialogManager manager;
	
	UpdateNoOpListener(UpdateDialogManager manager){
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/*空操作*/
	}

}
