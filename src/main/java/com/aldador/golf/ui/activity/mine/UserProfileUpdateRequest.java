/*
 * Multipart profile-update request. The text fields come from the static userProfile, and the
 * avatar file, if any, comes from the activity's avatarPath.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.CommonUtils;
import common.net.tool.MultipartRequestSpec;

class UserProfileUpdateRequest implements MultipartRequestSpec {

    final ActivityUserMain activity;
    
    UserProfileUpdateRequest(ActivityUserMain activity) {
        this.activity = activity;
    }
    
    @Override
    public HashMap<String, Object> getRequst() {
        // game_age, nick_name and sex are sent on every call, whichever field the user changed.
        HashMap<String, Object> request = new HashMap<String, Object>();
        request.put("game_age", ActivityUserMain.userProfile.game_age);
        request.put("nick_name", ActivityUserMain.userProfile.nick_name);
        request.put("sex", ActivityUserMain.userProfile.sex);
        return request;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/profile";
    }

    @Override
    public HashMap<String, String> getRequstMultipart() {
        HashMap<String, String> pathMap = new HashMap<String, String>();
        // With a null or empty avatar path, the returned map is empty rather than null and has no
        // photo entry.
        if (!CommonUtils.isNullOrEmpty(activity.avatarPath)) {
            pathMap.put("photo", activity.avatarPath);
        }
        return pathMap;
    }

}
