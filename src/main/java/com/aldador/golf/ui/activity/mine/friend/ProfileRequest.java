/*
 * Describes the GET for the signed-in user's profile, which is used when
 * ActivityUserMain.userProfile is not yet cached. It sends no parameters, so getRequst returns
 * null.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class ProfileRequest implements RequestSpec {

    final UserProfileView owner;



    ProfileRequest(UserProfileView owner) {

        this.owner = owner;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost+"/v1/user/profile";
    }


}
