/*
 * Dialog button listener that cancels the dialog and then finishes the given activity. Any
 * exception from either step is silently swallowed.
 */
package common.net.tool;

import android.app.Activity;
import android.content.DialogInterface;

class CancelAndFinishListener implements DialogInterface.OnClickListener{
	private final Activity activity;
	
	CancelAndFinishListener(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
			activity.finish();
		} catch (Exception e) {
			
		}
	}

}
