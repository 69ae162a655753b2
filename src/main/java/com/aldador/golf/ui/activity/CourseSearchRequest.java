/*
 * Builds the course search request for the search screen. The URL is the API host plus
 * "/v1/course", and the only parameter, name, carries the keyword given at construction.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.RequestSpec;

import java.util.HashMap;

import static common.net.api.ApiConfig.apiHost;

class CourseSearchRequest implements RequestSpec {
    /**
     * constructor
     * @param activitymygamesearchground course search screen
     * @param s search keyword
     */
    CourseSearchRequest(final ActivityMyGameSearchGround activitymygamesearchground, final String s) {
        super();
        searchActivity = activitymygamesearchground;
        name = s;
    }

    public HashMap<String, Object> getRequst() {
        // A new map is built on each call, but the keyword is fixed when the object is made, so
        // different text needs a new request object.
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        // HttpConnector encodes the query values itself.
        hashmap.put("name", name);
        return hashmap;
    }

    public String getURL() {
        return (new StringBuilder(String.valueOf(apiHost))).append("/v1/course").toString();
    }
    
    private final String name;
    final ActivityMyGameSearchGround searchActivity;
}
