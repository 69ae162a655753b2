/*
 * Dismiss listener for a loading dialog that writes three log lines through CommonUtils and then
 * requests a garbage collection run.
 */
package common.net.tool;

import android.content.DialogInterface;

class LoadingDismissListener implements DialogInterface.OnDismissListener{

	@Override
	public void onDismiss(DialogInterface dialog) {
		CommonUtils.log("Stop  When  DissmissLoding");
		CommonUtils.log("killTask When  DissmissLoding");
		CommonUtils.log("killConnection When  DissmissLoding");
		System.gc();
	}
	
}
