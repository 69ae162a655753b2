/*
 * Handles the five items of the scoring screen's popup menu. Any click first dismisses the popup.
 * A matching item then logs its analytics event and acts. Statistics open through a task posted to
 * the handler, and the half-ground and new-play screens start with super scorecard data. Removal
 * switches the player grid into delete mode, and exit hands off to exitScoreGame.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import common.net.tool.analytics.AnalyticsHelper;

class ScoreMenuClickListener implements View.OnClickListener {
	final ActivityScoring1vsN activity;
	private final TextView viewScoreCardItem;
	private final TextView modifyHalfItem;
	private final TextView removeGolfersItem;
	private final TextView exitItem;
	private final TextView createNewItem;

	ScoreMenuClickListener(ActivityScoring1vsN activity, TextView viewScoreCardItem, TextView modifyHalfItem, TextView removeGolfersItem, TextView exitItem, TextView createNewItem) {
		this.activity = activity;
		this.viewScoreCardItem = viewScoreCardItem;
		this.modifyHalfItem = modifyHalfItem;
		this.removeGolfersItem = removeGolfersItem;
		this.exitItem = exitItem;
		this.createNewItem = createNewItem;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		if (v == viewScoreCardItem) {
			AnalyticsHelper.onEvent(activity.context, "beingScore_viewScoreCard"); // 记分-查看统计
			// Opening statistics is posted through the activity's handler with a 1 ms delay
			// instead of being called here.
			activity.handler.postDelayed(new ScoreCardRunnable(this), 1);

		} else if (v == modifyHalfItem) {
			AnalyticsHelper.onEvent(activity.context, "beingScore_modifyHalftime"); // 记分-修改上下半场
			// The half-ground screen gets the course detail, the course name and the current in
			// and out course types; its result returns under request code 0.
			Intent intent = new Intent();
			intent.setClass(activity.context, ActivityScoringSetHalfGround.class);
			intent.putExtra("bean", activity.groundDetail);
			intent.putExtra("course_name", activity.superScorecard.course_name);
			intent.putExtra("out_course_type", activity.superScorecard.out_course_type);
			intent.putExtra("in_course_type", activity.superScorecard.in_course_type);
			activity.startActivityForResult(intent, 0);
		} else if (v == removeGolfersItem) {
			AnalyticsHelper.onEvent(activity.context, "beingScore_removeGolfers"); // 记分-删除球手
			activity.gridAdapter.deleteMode = true;
			// Same effect as the grid's delete cell.
			activity.gridAdapter.notifyDataSetChanged();
		} else if (v == exitItem) {
			AnalyticsHelper.onEvent(activity.context, "beingScore_exitPlay"); // 记分-退出游戏
			activity.exitScoreGame();
		} else if (v == createNewItem) {
			AnalyticsHelper.onEvent(activity.context, "beingScore_createNewPlay"); // 记分-创建新玩法
			Intent intent = new Intent();
			intent.setClass(activity.context, ActivityScoreCreateWanfa.class);
			// super_scorecard_id is also passed on its own, alongside the whole bean.
			intent.putExtra("bean", activity.superScorecard);
			intent.putExtra("super_scorecard_id", activity.superScorecard.super_scorecard_id);
			activity.startActivity(intent);
		}
		return;
	}
}
