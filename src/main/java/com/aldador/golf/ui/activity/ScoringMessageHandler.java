/*
 * Dispatches the scoring screen's numbered messages to refresh actions. Code 78 refreshes the
 * super scorecard detail with the flag set to false. Code 79 shows the tee selector unless the
 * screen is finishing. Codes 80, 81 and 83 refetch give-par rules: 80 and 81 pass getGiveParDetail
 * a follow-up task, and 83 passes null. Code 84 opens the rule picker. Codes not listed do nothing
 * here.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

class ScoringMessageHandler extends Handler {
    final ActivityScoring activity;

    ScoringMessageHandler(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 78:// 刷新总记分卡
                activity.getSuperScoreCardDetail(activity.superScorecard.super_scorecard_id, false);
                break;
            case 79:
                if (!activity.isFinished())
                    activity.showTSelectorDialog();
                break;
            case 80: {
                // Message 80 expects msg.obj to be a Bundle holding in_out_type and hole_number.
                // Any other object fails the cast.
                final int in_out_type = ((Bundle) msg.obj).getInt("in_out_type");
                final int hole_number = ((Bundle) msg.obj).getInt("hole_number");
                final HoleUpdateTask holeUpdateTask = new HoleUpdateTask(this, in_out_type, hole_number);
                activity.getGiveParDetail(holeUpdateTask);
                break;
            }
            case 81: {
                final ScoreRefreshTask scoreRefreshTask = new ScoreRefreshTask(this);
                activity.getGiveParDetail(scoreRefreshTask);
                break;
            }
            case 83://刷新让杆
                activity.getGiveParDetail(null);
                break;
            case 84: {// 打开统计规则选择菜单
                String title = "";
                // The current hole status picks both the picker title and ruleType. Status 0 gives
                // the full-course title and rule type 3, status 1 the second-half title and 2, and
                // status 2 the first-half title and 1.
                final int currentHoleStatus = GolfUtils.getCurrentHoleStatus(activity.subScorecard.finished_hole_seq);
                switch (currentHoleStatus) {
                    case 0:
                        title = "修改全场统计规则";
                        activity.ruleType = 3;
                        break;
                    case 1:
                        title = "修改下半场统计规则";
                        activity.ruleType = 2;
                        break;

                    case 2:
                        title = "修改上半场统计规则";
                        activity.ruleType = 1;
                        break;
                    case 3:
                        // Status 3 shows a toast and returns without opening the picker. A status
                        // outside 0 to 3 keeps the empty title and the previous ruleType, yet
                        // still opens the picker.
                        ToastUtil.show(activity.context, "上下半场都已经填写成绩，不可以修改胜负统计规则 ", true, false);
                        return;
                }
                final Intent i = new Intent();
                i.setClass(activity.context, ActivityScoreShengfuTongjiPicker.class);
                i.putExtra("wanfa", activity.subScorecard.play_rules);
                i.putExtra("KEY_TITLE", title);
                activity.startActivityForResult(i, 0);
                break;
            }
        }
    }
}
