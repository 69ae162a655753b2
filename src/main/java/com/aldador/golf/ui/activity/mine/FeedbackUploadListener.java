/*
 * Passes each image path delivered through ShotCallback to the feedback screen's addImage.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.tool.ShotCallback;

class FeedbackUploadListener implements ShotCallback {
    final ActivityFeedback feedback;

    FeedbackUploadListener(ActivityFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void handleShot(String path) {
        feedback.addImage(path);
    }
}
