/*
 * Runs when the dialog's button is pressed: it shows a loading indicator and sends a
 * CancelEnrollRequest as an HTTP DELETE. CancelEnrollCallback handles the reply and hides the
 * indicator, and both objects hold this listener to reach the activity.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;
import common.net.tool.RequestManager;
import common.net.tool.RequestSpec;

class CancelEnrollDialogListener implements DialogInterface.OnClickListener {
	CancelEnrollDialogListener(ActivityMyGameDetail activityMyGameDetail2,
			String actionName2) {
		owner = activityMyGameDetail2;
		actionName = actionName2;
	}

	final ActivityMyGameDetail owner;

	private final String actionName;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CommonUtils.showLoading(owner.self);
		RequestSpec request = new CancelEnrollRequest(this);
		HttpCallback<?> callback = new CancelEnrollCallback(this, actionName);
		RequestManager.requestDelete(owner.self, request, callback);
	}
}
