/*
 * Password-change request built from the activity's phone, SMS code and new password. The password
 * is sent only as an MD5 digest.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;
import common.net.crypto.Md5Util;

class PasswordChangeRequest implements RequestSpec {

    final ActivityChangePassword activity;
    
    PasswordChangeRequest(ActivityChangePassword activity) {
        this.activity = activity;
    }
    
    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> request = new HashMap<String, Object>();
        request.put("phone", activity.phone);
        request.put("captcha", activity.smsCode);
        // getMD5Str hashes the raw new password here, while the activity keeps the plain value,
        // which the reply handler reads.
        request.put("password", Md5Util.getMD5Str(activity.newPassword));
        return request;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/password";
    }
}
