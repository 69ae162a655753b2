package com.aldador.golf.ui.activity;

import common.net.tool.RequestSpec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import static common.net.api.ApiConfig.apiHost;

/**
 * Searches courses by name.
 */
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
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        try {
            // URL encoding turns spaces into "+", so "green hill" is sent as "green+hill". UTF-8
            // is always supported in Java, so the catch does not run.
            hashmap.put("name", URLEncoder.encode(name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return hashmap;
    }

    public String getURL() {
        return (new StringBuilder(String.valueOf(apiHost))).append("/v1/course").toString();
    }
    
    private final String name;
    final ActivityMyGameSearchGround searchActivity;
}
