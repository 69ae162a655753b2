/*
 * Builds the profile update that sends the two privacy flags from the session.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.ApiConfig;
import common.net.api.NetManager;
import common.net.tool.RequestSpec;

import java.util.HashMap;

class SettingsRequest implements RequestSpec {
    final ActivitySetting activity;

    SettingsRequest(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> params = new HashMap<String, Object>();

        // Sends 1 when isHideUserData is on and 0 otherwise.
        if (NetManager.session.isHideUserData) {
            params.put("show_data", 1);
        } else {
            params.put("show_data", 0);
        }

        // Sends 1 when isHideContact is on and 0 otherwise. Both flags are always sent, whichever
        // toggle changed.
        if (NetManager.session.isHideContact) {
            params.put("find_me", 1);
        } else {
            params.put("find_me", 0);
        }

        return params;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/user/profile";
    }
}
