/*
 * Holds one scorecard entry in a history, with its id, course and time string, and formats that
 * time as a month/day label.
 */
package common.net.api.model.scorecard;

import com.aldador.golf.ui.activity.mine.AnalysisActivity;
import common.net.tool.CommonUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
包名  : common.net.api.model.scorecard
描述  :记分卡总结（部分数据：日期、球场名、比赛记录详情id）
 */

public class ScorecardSummary extends StatsSummary {
	public int super_scorecard_id;
	public int course_id;
	public String super_scorecard_datetime;
	public String course_name;

	/**
	 * Parses super_scorecard_datetime, then builds the label. getMonth counts from zero, so it
	 * adds 1 and a January value prints as 1. The day part comes from AnalysisActivity.getDay. If
	 * parsing throws ParseException, the error is logged and null is returned. The result is
	 * logged in either case.
	 */
	public String handleTime() {
		String result = null;

		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
		try {
			Date date = sdf.parse(this.super_scorecard_datetime);
			StringBuilder builder = new StringBuilder();
			builder.append(date.getMonth() + 1);
			builder.append("/");
			builder.append(AnalysisActivity.getDay(date));
			result = builder.toString();
		} catch (ParseException exception) {
			CommonUtils.log("handleTime ParseException = "
					+ exception.toString());
		}
		CommonUtils.log("result = " + result);
		return result;
	}
}
