/*
 * Displays a web page in a WebView with JavaScript enabled, taking the address and title from the
 * static url and title fields, which callers set before starting it. onCreate binds the title bar
 * and WebView, then loads the page and, if the launching intent carries KEY_PUSH_ID, reports that
 * push message as checked. Back steps through the page history before closing.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.util.AppLog;
import com.aldador.golf.util.GolfUtils;

/***
 * activity webView
 */
public class ActivityWeb extends BaseActivity {
	/**
	 * Static, so every instance shares these values; both are empty until set.
	 */
	public static String url = "";
	public static String title = "";

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_golf);
		initWebView();
		loadPage();
	}

	private void initWebView() {
		super.bindTitleBar();
		showTitleBack();
		webView = (WebView) findViewById(R.id.web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setWebViewClient(new AgreementWebViewClient(this));
	}

	private void loadPage() {
		AppLog.e("活动url：" + url);
		webView.loadUrl(url);
		String push_id = getIntent().getStringExtra("KEY_PUSH_ID");
		if (!TextUtils.isEmpty(push_id)) {
			GolfUtils.pushMsgChecked(self, push_id);
		}
	}

	@Override
	protected void initViews() {
		titleName.setText(title);
	}

	@Override
	public void onClick(View v) {
		if (v == titleBack) {
			finish();
		}
		v.getId();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves to the previous page first and leaves the activity only when no history
		// remains.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
