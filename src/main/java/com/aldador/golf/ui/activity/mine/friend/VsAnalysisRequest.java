/*
 * Builds the parameters for /v1/user/vsanalysis. src_user_id is always the logged-in user, and
 * dst_user_id is either the picked friend's id or 0.
 */
package com.aldador.golf.ui.activity.mine.friend;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

import java.util.HashMap;

/**
 * 对战分析
 */
class VsAnalysisRequest implements RequestSpec {

    final VersusView view;

    private final boolean srcOnly;

    VsAnalysisRequest(VersusView view, boolean srcOnly){
        this.view=view;
        this.srcOnly=srcOnly;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("src_user_id", NetManager.userId);
        // When srcOnly is false, view.contact is read as the request is built, so a friend must
        // already be picked. The own-side path sends 0.
        if (!srcOnly) {
            params.put("dst_user_id", view.contact.user_id );
        } else {
            params.put("dst_user_id", 0);
        }


        return params;
    }
    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/vsanalysis";
    }

}
