/*
 * Opens a scoring screen once a scorecard's details arrive. The loading indicator is cancelled,
 * the member count is logged, and GolfUtils.is1vsN picks ActivityScoring1vsN or ActivityScoring.
 * Both screens get the same extras: the fetched details, the owner's gameInfo and the scorecard id
 * from the ScorecardStatus given at construction. A null response only cancels the loading
 * indicator; server errors are ignored.
 */
package com.aldador.golf.ui.adapter;

import android.content.Intent;

import com.aldador.golf.ui.activity.ActivityScoring;
import com.aldador.golf.ui.activity.ActivityScoring1vsN;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.ScorecardInfo;
import common.net.api.model.scorecard.ScorecardStatus;
import common.net.tool.analytics.AnalyticsHelper;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ScorecardDetailCallback extends HttpCallback<ScorecardInfo>
{
    final ScoreGameAdapter owner;
    private final ScorecardStatus scorecard;

    ScorecardDetailCallback(ScoreGameAdapter scoregameadapter, ScorecardStatus scorecardstatus)
    {
        this.owner = scoregameadapter;
        scorecard = scorecardstatus;
    }

    @Override
    public void handleResponse(Object obj)
    {
        CommonUtils.cancelLoading();
        ScorecardInfo scorecarddetail = (ScorecardInfo)obj;
        if(scorecarddetail != null)
        {
        	if(scorecarddetail.member_list != null)
        	{
        		CommonUtils.log((new StringBuilder("ScorecardDetail member_list Size = ")).append(scorecarddetail.member_list.size()).toString());
        	}
        }

        if (scorecarddetail != null)
        {
        	// Both branches log the same analytics event and differ only in the activity class.
        	if(GolfUtils.is1vsN(scorecarddetail))
        	{
        		AnalyticsHelper.onEvent(owner.activity, "enter_beingScore");
                Intent intent = new Intent();
                intent.setClass(owner.activity, ActivityScoring1vsN.class);
                intent.putExtra("SubScorecardDetail", scorecarddetail);
                intent.putExtra("SuperScorecardDetail", owner.gameInfo);
                // The id comes from the status object captured when the request was built, not
                // from the fetched details.
                intent.putExtra("scorecard_id", scorecard.scorecard_id);

                owner.activity.startActivity(intent);
        	}
        	else
        	{
        		AnalyticsHelper.onEvent(owner.activity, "enter_beingScore");
                Intent intent = new Intent();
                intent.setClass(owner.activity, ActivityScoring.class);
                intent.putExtra("SubScorecardDetail", scorecarddetail);
                intent.putExtra("SuperScorecardDetail", owner.gameInfo);
                intent.putExtra("scorecard_id", scorecard.scorecard_id);

                owner.activity.startActivity(intent);
        	}
        	

            // The toast appears after startActivity is called, and only for a non-null response.
            CommonUtils.showToast(owner.activity, "获取超能记分卡列表成功", true);
        }
    }

    @Override
    public void handleServerError(int code, String message)
    {
    }

}
