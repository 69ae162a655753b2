/*
 * Describes the multipart submission of one piece of feedback. The contact phone and text go as
 * form fields and any picked images go as one file entry. All values are read from the
 * ActivityFeedback screen at the moment the request is built.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.api.ApiConfig;
import common.net.tool.FormUploader;
import common.net.tool.MultipartRequestSpec;

import java.util.HashMap;

class FeedbackRequest implements MultipartRequestSpec {
    final ActivityFeedback feedback;

    FeedbackRequest(ActivityFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public HashMap<String, Object> getRequst() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("phone", feedback.contactPhone);
        maps.put("feedback", feedback.content);
        return maps;
    }

    @Override
    public HashMap<String, String> getRequstMultipart() {
        // With no images this returns null instead of an empty map.
        HashMap<String, String> maps = feedback.imagePaths.size() == 0 ? null
                : new HashMap<>();
        if (maps != null) {
            // FormUploader.getPathString folds all image paths into this single "pic[]" entry.
            maps.put("pic[]", FormUploader.getPathString(feedback.imagePaths));
        }
        return maps;
    }

    @Override
    public String getURL() {
        return ApiConfig.apiHost + "/v1/support/feedback";
    }
}
