/*
 * On a dialog button press, it shows a loading indicator and sends an HTTP DELETE for the
 * activity's game. CancelGameRequest supplies the URL and CancelGameCallback handles the reply,
 * and both reach the activity through this listener.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;
import common.net.tool.RequestManager;
import common.net.tool.RequestSpec;

class CancelGameDialogListener implements DialogInterface.OnClickListener {
	CancelGameDialogListener(ActivityMyGameDetail activityMyGameDetail2) {
		owner = activityMyGameDetail2;
	}

	final ActivityMyGameDetail owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CommonUtils.showLoading(owner.self);
		RequestSpec request = new CancelGameRequest(this);
		HttpCallback<?> callback = new CancelGameCallback(this);
		RequestManager.requestDelete(owner.self, request, callback);
	}
}
