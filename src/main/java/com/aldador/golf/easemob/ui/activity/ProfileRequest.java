/*
 * Describes the profile lookup for the request layer: the user id goes in the parameter map under
 * "user_id", and the URL is the fixed profile path on the API host.
 */
package com.aldador.golf.easemob.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class ProfileRequest implements RequestSpec {

    final AddContactActivity activity;
    private final int userId;

    ProfileRequest(AddContactActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("user_id",userId);
        return param;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost+"/v1/user/profile";
    }
}
