package com.aldador.golf.ui.activity;

import android.util.Log;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import common.net.api.NetManager;
import common.net.api.model.TokenResponse;
import common.net.tool.CommonUtils;

class ImLoginCallback implements EMCallBack {
    final ActivityRegisterNext registerActivity;
    private final TokenResponse loginResult;

    ImLoginCallback(ActivityRegisterNext next, TokenResponse tokenResponse) {
        registerActivity = next;
        loginResult = tokenResponse;
    }

    @Override
    public void onError(int code, final String errorInfo) {
        // The message goes through runOnUiThread, so the toast is built on the UI thread whichever
        // thread calls onError.
        registerActivity.runOnUiThread(new LoginErrorTask(this, errorInfo));
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
        CommonUtils.cancelLoading();
        // Saves the trimmed password, the phone held in mobile and im_user, so MyApplication keeps
        // the login used here.
        MyApplication.getInstance().setPassword(
                registerActivity.passwordInput.getText().toString().trim());
        MyApplication.getInstance().setPhone(registerActivity.mobile);
        MyApplication.getInstance().setUserName(loginResult.im_user);
        ContactManager.getInstance(registerActivity.context)
                .asyncInitFriendsList();
        ContactManager.getInstance(registerActivity.context).asyncInitMyUserInfo();
        NetManager.loggedIn = true;
        // 进入主页面
        registerActivity.runOnUiThread(new HomeNavigationTask(this, loginResult));

        try {
            // 加载所有本地群和会话
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
        } catch (final Exception e) {
            e.printStackTrace();
            registerActivity.runOnUiThread(new LoginFailureTask(this));
            // Returning here skips the nickname update when loading fails.
            return;
        }
        // A false result from updateCurrentUserNick is only logged and does not change the login
        // outcome.
        if (!EMChatManager.getInstance().updateCurrentUserNick(
                MyApplication.placeholder.trim())) {
            Log.e("LoginActivity", "update current user nick fail");
        }
    }
}
