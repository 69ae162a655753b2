/*
 * Handler callback that, when run, asks ActivityUserMain to refresh the user info.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.tool.HandlerCallback;

class UserInfoRefreshRunnable implements HandlerCallback {
	
	final ActivityUserMain activity;
	
	UserInfoRefreshRunnable(ActivityUserMain activity) {
		this.activity = activity;
	}

	@Override
	public void doHandler() {
		activity.refreshUserInfo();
	}

}
