/*
 * Request for the course list behind the course filter. It sends no parameters, as getRequst
 * returns null, and CourseListCallback handles the response.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class VsCourseRequest implements RequestSpec {

    final VersusView view;

    VsCourseRequest(VersusView view){
        this.view=view;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        return null;
    }
    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/common/vscourse";
    }

}
