/*
 * Describes the user search for the request layer: the search box text at the moment getRequst is
 * called goes in as "search", with a fixed first page of offset 0 and at most 100 results.
 */
package com.aldador.golf.easemob.ui.activity;

import java.util.HashMap;

import common.net.api.ApiConfig;
import common.net.tool.RequestSpec;

class SearchRequest implements RequestSpec {

    final AddContactActivity activity;
    SearchRequest(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("search",activity.searchEditText.getText().toString());
        param.put("offset",0);
        param.put("limit",100);
        return param;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost+"/v1/user/search";
    }
}
