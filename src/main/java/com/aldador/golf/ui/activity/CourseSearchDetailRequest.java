/*
 * Describes the request for one course's detail on the course search screen. The course id goes
 * only into the URL path after the configured API host, and getRequst returns null instead of a
 * map.
 */
package com.aldador.golf.ui.activity;

import common.net.tool.RequestSpec;

import java.util.HashMap;

import static common.net.api.ApiConfig.apiHost;

class CourseSearchDetailRequest implements RequestSpec {
    /**
     * constructor
     * @param activitymygamesearchground course search screen
     * @param courseId id of the course
     */
    CourseSearchDetailRequest(final ActivityMyGameSearchGround activitymygamesearchground, final int courseId) {
        super();
        searchActivity = activitymygamesearchground;
        course_id = courseId;
    }

    public HashMap<String, Object> getRequst() {
        return null;
    }

    public String getURL() {
        // Example: course id 7 gives apiHost followed by "/v1/course/7".
        return (new StringBuilder(String.valueOf(apiHost))).append("/v1/course").append("/").append(course_id).toString();
    }
    
    private final int course_id;
    final ActivityMyGameSearchGround searchActivity;
}
