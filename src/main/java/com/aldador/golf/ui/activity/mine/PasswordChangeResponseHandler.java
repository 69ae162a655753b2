/*
 * Handles the password-change reply: the loading indicator is dismissed, then a success or failure
 * toast is shown.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.component.MyApplication;

import common.net.api.model.OperationResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class PasswordChangeResponseHandler extends HttpCallback<OperationResponse> {

    final ActivityChangePassword activity;
    
    PasswordChangeResponseHandler(ActivityChangePassword activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleResponse(Object response) {
        CommonUtils.cancelLoading();
        OperationResponse operationResponse= (OperationResponse) response;
        if (operationResponse.isOK()) {
            CommonUtils.showToast(activity, "密码修改成功", true);
            // The stored password is replaced and the screen closed only when the changed phone is
            // the logged-in one. For any other phone the activity stays open.
            if (activity.phone.equals(MyApplication.getInstance().getPhone())) {
                // Stores the plain new password, not the MD5 digest that was sent to the server.
                MyApplication.getInstance().setPassword(activity.newPassword);
                activity.finish();
            }
        } else {
            CommonUtils.showToast(activity, "密码修改失败", true);
        }
    }

    @Override
    public void handleServerError(int code, String message) {
    }
}
