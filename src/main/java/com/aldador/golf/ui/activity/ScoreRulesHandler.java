/*
 * Receives the give-par rule sheet and stores it on the scoring screen. It then calls form on the
 * sheet, applies it to the screen, and finally runs the optional follow-up task given at
 * construction.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.ScoreSheet;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoreRulesHandler extends HttpCallback<ScoreSheet> {
    final ActivityScoring activity;
    private final Runnable callback;

    ScoreRulesHandler(ActivityScoring activity, Runnable task) {
        this.activity = activity;
        callback = task;
    }

    @Override
    public void handleResponse(final Object obj) {
        CommonUtils.cancelLoading();
        activity.giveInDetail = (ScoreSheet) obj;
        // A null sheet skips form, apply and the follow-up, although giveInDetail has already been
        // overwritten with null.
        if (activity.giveInDetail != null) {
            activity.giveInDetail.form();
            activity.applyGiveInDetail(activity.giveInDetail);
            // The follow-up runs only after applyGiveInDetail, so a task that reads the screen
            // sees the new sheet.
            if (callback != null)
                callback.run();
        }
    }

    @Override
    public void handleServerError(final int code, final String message) {
    }
}
