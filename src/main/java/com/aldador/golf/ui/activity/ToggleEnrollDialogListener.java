/*
 * On a dialog button press, it shows a loading indicator and POSTs a GameSaveRequest carrying the
 * close flag, with ToggleEnrollCallback handling the reply. Both get the same action string, so
 * the request and its toast agree.
 */
package com.aldador.golf.ui.activity;

import android.content.DialogInterface;

import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;
import common.net.tool.RequestManager;
import common.net.tool.RequestSpec;

class ToggleEnrollDialogListener implements DialogInterface.OnClickListener {
	ToggleEnrollDialogListener(ActivityMyGameDetail activityMyGameDetail2,
			String close) {
		owner = activityMyGameDetail2;
		action = close;
	}

	final ActivityMyGameDetail owner;
	private final String action;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CommonUtils.showLoading(owner.self);
		RequestSpec request = new GameSaveRequest(this, action);
		HttpCallback<?> callback = new ToggleEnrollCallback(this, action);
		RequestManager.requestPost(owner.self, request, callback);
	}
}
