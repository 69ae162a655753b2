/*
 * Describes the profile GET for the signed-in user, reading the id from MyApplication each time
 * the parameters are built rather than when the request is created.
 */
package com.aldador.golf.easemob.avatar;

import com.aldador.golf.component.MyApplication;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class SelfProfileRequest implements RequestSpec {
    final ContactManager contactManager;

    SelfProfileRequest(ContactManager contactManager) {
        this.contactManager = contactManager;
    }

    @Override
    public String getURL() {
        return new StringBuilder(String.valueOf(ApiConfig.apiHost)).append("/v1/user/profile").toString();
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Unlike the other profile requests, user_id here is whatever getGolfUserName returns, not
        // an int.
        params.put("user_id", MyApplication.getInstance().getGolfUserName());
        return params;
    }
}
