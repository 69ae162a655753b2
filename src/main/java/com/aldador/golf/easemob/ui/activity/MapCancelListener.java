/*
 * When the dialog is cancelled, closes the activity's progress dialog if it is still showing, logs
 * the cancellation and finishes the map activity.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.DialogInterface;
import android.util.Log;

class MapCancelListener implements DialogInterface.OnCancelListener {
	final BaiduMapActivity activity;
	MapCancelListener(BaiduMapActivity activity) {
		this.activity = activity;

	}
	@Override
	public void onCancel(DialogInterface dialog) {

		if(activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		Log.d("map", "cancel retrieve location");
		activity.finish();
	}
}
