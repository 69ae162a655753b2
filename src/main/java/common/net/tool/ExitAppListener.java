/*
 * Finishes the update manager's activity and then has ActivityStack close all activities, leaving
 * the app when the forced update is refused.
 */
package common.net.tool;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener{
	final UpdateDialogManager manager;
	
	ExitAppListener(UpdateDialogManager manager){
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		manager.activity.finish();
		ActivityStack.closeAll();
	}
}
