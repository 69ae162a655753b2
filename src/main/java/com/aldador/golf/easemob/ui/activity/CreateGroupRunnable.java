package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.os.Looper;

import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import common.net.tool.CommonUtils;

/**
 * Creates the group named by the "groupName" extra with the picked contacts. Started on a worker
 * thread, it then runs again on the UI thread to close the picker or show the error.
 */
class CreateGroupRunnable implements Runnable {
    final GroupPickContactsActivity activity;
    private String error;

    CreateGroupRunnable(GroupPickContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                EMGroupManager.getInstance().createPrivateGroup(activity.getIntent().getStringExtra("groupName"), "",
                        activity.getSelectedUsernames().toArray(new String[0]));
            } catch (EaseMobException e) {
                error = "创建群聊失败：" + e.getMessage();
            }
            activity.runOnUiThread(this);
            return;
        }
        CommonUtils.cancelLoading();
        if (error != null) {
            ToastUtil.show(activity, error, true, false);
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
