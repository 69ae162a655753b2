/*
 * Holds a user's summary statistics together with the list of per-scorecard summaries that make up
 * their history.
 */
package common.net.api.model.scorecard;

import java.util.ArrayList;

/**
包名  : common.net.api.model.scorecard
描述  : 全自动记分卡历史记录详情
 */

public class PlayerHistory extends StatsSummary{
	
	public ArrayList<ScorecardSummary> HistoryResult;
	
	/**
	 * Runs transferRate on this object first, then on each summary in the list; a null or empty
	 * list leaves only the first call.
	 */
	public void transferAll() {
		transferRate();
		if(HistoryResult!= null && HistoryResult.size()>0)
		{
			for(int i=0;i< HistoryResult.size();i++)
			{
				ScorecardSummary summary = HistoryResult.get(i);
				summary.transferRate();
			}
		}
	}
}
