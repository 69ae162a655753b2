package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class PlayerDataRequest implements RequestSpec {

    final UserProfileView owner;

    private final int courseId;
    private final int range;

    PlayerDataRequest(UserProfileView owner, int courseId, int range) {

        this.owner = owner;
        this.courseId = courseId;
        this.range = range;
    }

    /**
     * Sends the viewed friend's id, or NetManager.userId for the user's own profile.
     * course_id is omitted for -1 (all courses). range is always sent, and 0 means all.
     */
    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<>();
        if(owner.isFriendView){
            params.put("user_id", owner.user.user_id);
        }else{
            params.put("user_id", NetManager.userId);
        }
        if (-1!=courseId) {
            params.put("course_id", courseId);
        }
        params.put("range", range);
        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost+"/v1/user/analysis";
    }
}
