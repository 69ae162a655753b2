/*
 * Runs on the guide's handler once the last page is tapped, opening ActivityLogin, writing the
 * app's version code to preferences and then finishing the guide so Back does not return to it.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;

import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.PreferencesUtil;

class GuideStartRunnable implements Runnable {
	GuideStartRunnable(GuideClickListener listener) {
		this.listener = listener;
	}

	final GuideClickListener listener;

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(listener.adapter.guide.appContext, ActivityLogin.class);
		// 显示出登录页面
		listener.adapter.guide.startActivity(intent);
		// 保存当前版本号到SharedPreferences
		PreferencesUtil.putInt(listener.adapter.guide.appContext,
				"app_version",
				GolfUtils.getVersionCode(listener.adapter.guide.appContext));
		listener.adapter.guide.finish();
	}
}
