/*
 * Receives the give-in score sheet and stores it on the activity. It prepares the sheet with
 * form(), applies it, and then runs the optional follow-up task, such as a dialog runnable.
 */
package com.aldador.golf.ui.activity;

import common.net.api.model.scorecard.ScoreSheet;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScoreDetailHandler extends HttpCallback<ScoreSheet> {
	final ActivityScoring1vsN activity;
	private final Runnable callback;

	ScoreDetailHandler(ActivityScoring1vsN activity, Runnable callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void handleResponse(Object paramObject) {
		CommonUtils.cancelLoading();
		activity.giveInDetail = ((ScoreSheet) paramObject);
		// With a null sheet nothing is applied, and the follow-up never runs.
		if (activity.giveInDetail != null) {
			activity.giveInDetail.form();
			activity.applyGiveInDetail(activity.giveInDetail);
			if (callback != null)
				callback.run();
		}
	}

	@Override
	public void handleServerError(int code, String paramString) {

	}
}
