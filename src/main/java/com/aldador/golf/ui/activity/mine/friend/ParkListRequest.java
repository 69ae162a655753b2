/*
 * Describes the GET for the course list offered in the course picker. It takes no parameters, so
 * getRequst returns null rather than a map.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class ParkListRequest implements RequestSpec {

    final UserProfileView owner;



    ParkListRequest(UserProfileView owner) {

        this.owner = owner;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost+"/v1/common/vscourse";
    }


}
