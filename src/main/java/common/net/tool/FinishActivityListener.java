/*
 * Dialog button listener that finishes the activity given at construction, whichever button was
 * pressed.
 */
package common.net.tool;

import android.app.Activity;
import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener{
	private final Activity activity;
	
	FinishActivityListener(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
