/*
 * Shows a short toast when a broadcast arrives whose action is "permission check error" (asks the
 * user to check) or "network error" (shows a network error). Any other action is ignored.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.aldador.golf.R;

public class MapErrorReceiver extends BroadcastReceiver {
	final BaiduMapActivity mapActivity;

	public MapErrorReceiver(final BaiduMapActivity mapActivity2) {
		mapActivity = mapActivity2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String s = intent.getAction();
		String s1 = mapActivity.getResources().getString(R.string.Network_error);
		if (s.equals("permission check error")) {
			String s2 = mapActivity.getResources().getString(R.string.please_check);
			// The toast uses the static BaiduMapActivity.context, not the receiver's context
			// argument, so that field must be set while this receiver is registered.
			Toast.makeText(BaiduMapActivity.context, s2, Toast.LENGTH_SHORT).show();
		} else if (s.equals("network error"))
			Toast.makeText(BaiduMapActivity.context, s1, Toast.LENGTH_SHORT).show();
	}
}
