/*
 * Shows the app's name and installed version, and routes taps to an about web page, the guide
 * screen, feedback or an update check. The update check shows a loading indicator and sends a GET
 * with AboutUpgradeRequest and AboutResponseHandler. handleUpdateInfo compares a server
 * AppVersionInfo with the installed version name and opens an update dialog only when the two
 * differ.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.ActivityGuide;
import com.aldador.golf.ui.activity.BaseActivity;
import common.net.api.session.AppVersionInfo;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.net.tool.UpdateDialogManager;

public class ActivityAbout extends BaseActivity {
    private RelativeLayout aboutButton;
    private RelativeLayout welcomeButton;
    private RelativeLayout feedbackButton;
    private RelativeLayout updateButton;
    private ImageView iconView;
    private TextView appNameView;
    private TextView versionView;

    /**
     * setContentView must run first, otherwise each findViewById here returns null and the
     * setOnClickListener calls throw.
     */
    private void findViews() {
        super.bindTitleBar();
        showTitleBack();
        iconView = (ImageView) findViewById(R.id.image_icon);
        appNameView = (TextView) findViewById(R.id.text_app_name);
        versionView = (TextView) findViewById(R.id.text_app_version);
        aboutButton = (RelativeLayout) findViewById(R.id.button_about);
        aboutButton.setOnClickListener(this);
        welcomeButton = (RelativeLayout) findViewById(R.id.button_wellcome);
        welcomeButton.setOnClickListener(this);
        feedbackButton = (RelativeLayout) findViewById(R.id.button_feedback);
        feedbackButton.setOnClickListener(this);
        updateButton = (RelativeLayout) findViewById(R.id.button_update);
        updateButton.setOnClickListener(this);
    }

    private void showAppInfo() {
        String name;

        name = getString(R.string.app_name);
        appNameView.setText(name);
        name = CommonUtils.getSystemVersionName(this);
        // Prefixes the version name, so an installed version name of 1.2 displays as V1.2.
        name = "V" + name;
        versionView.setText(name);
    }

    @Override
    protected void initViews() {
        titleName.setText("关于");
    }

    /**
     * Not private, so other classes in this package can pass it the server's version info. A null
     * info, or one missing its version name or download URL, is treated as up to date.
     */
    final void handleUpdateInfo(final AppVersionInfo version) {
        String versionCode;

        versionCode = CommonUtils.getSystemVersionName(this);
        if (version == null || CommonUtils.isNullOrEmpty(version.version_name)
                || CommonUtils.isNullOrEmpty(version.url)) {
            CommonUtils.showToast(this, "您使用的已经是最新版本", true);
            return;
        }
        // This is plain string equality, not an ordering: installed 2.0 against server 2.1 opens a
        // dialog, and so would server 1.9.
        if (versionCode.equals(version.version_name)) {
            CommonUtils.showToast(this, "您使用的已经是最新版本", true);
            return;
        }

        // 检测到新版本
        final UpdateDialogManager dialog = UpdateDialogManager.getInstance();

        dialog.setActivity(this, "HZDJR.apk", version.url, "HZDJR");
        // force 1 passes -3 (forced update) and force 0 passes -2 (normal update). Any other value
        // leaves the configured dialog unshown.
        switch (version.force) {
        case 1:
            // 强制更新
            dialog.onCreateDialog(-3, version.description);
            break;
        case 0:
            // 普通更新
            dialog.onCreateDialog(-2, version.description);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(final View v) {
        // finish() does not return from onClick, so the switch below still runs for this view.
        if (v == titleBack) {
            finish();
        }

        switch (v.getId()) {
        case R.id.button_about:
            // ActivityWeb reads these static fields, so both must be set before navigating.
            ActivityWeb.url = "http://static.golfapp.example/company/about";
            ActivityWeb.title = "关于高球出没";
            navigateTo(ActivityWeb.class);
            break;
        case R.id.button_wellcome:
            final Intent intent;

            intent = new Intent();
            intent.setClass(self, ActivityGuide.class);
            // A boolean extra keyed is_from_about, set to true, for the guide screen to read.
            intent.putExtra("is_from_about", true);
            startActivity(intent);
            break;
        case R.id.button_feedback:
            navigateTo(ActivityFeedback.class);
            break;
        case R.id.button_update:
            versionUpdate();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.about);
        findViews();
        showAppInfo();
    }

    public void versionUpdate() {
        CommonUtils.showLoading(this);
        RequestManager.requestGet(this, new AboutUpgradeRequest(this),
                new AboutResponseHandler(this));
    }
}
