/*
 * Describes the verify POST that InviteMessageAdapter.verifyFriend builds. The contact's user_id
 * goes into the URL path and the chosen status into the parameters. For example, user 42 with
 * status "1" gives /v1/user/friend/42/verify with {status=1}.
 */
package com.aldador.golf.easemob.ui.adapter;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.api.model.Contact;
import common.net.tool.RequestSpec;

class VerifyRequest implements RequestSpec {
    private final Contact friend;
    private final String status;
    final InviteMessageAdapter adapter;

    VerifyRequest(InviteMessageAdapter adapter, Contact friend, String status) {
        this.adapter = adapter;
        this.friend = friend;
        this.status = status;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("status", status);
        return param;
    }

    @Override
    public String getURL() {
        return String.format(ApiConfig.apiHost + "/v1/user/friend/%s/verify", friend.user_id);
    }
}
