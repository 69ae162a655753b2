/*
 * Per-hole handicap entry that adds a flag and a hole number to ScoreEntry.
 */
package common.net.api.model.scorecard;

public class HoleScore extends ScoreEntry {
	public int isMadeUserLetRod2InOut;
	public int holeNumber;
	
	/**
	 * "0:12:3:1.5" yields flag 0, hole 12, member 3, score 1.5; fewer than four parts returns
	 * null.
	 */
	public static HoleScore parseHoleScore(String holeHcap){
		String str [] = holeHcap.split(":");
		if(str == null || str.length < 4){
			return null;
		}
		HoleScore holeScore = new HoleScore();
		holeScore.isMadeUserLetRod2InOut = Integer.parseInt(str[0]);
		holeScore.holeNumber = Integer.parseInt(str[1]);
		holeScore.memberId = Integer.parseInt(str[2]);
		holeScore.score = Float.parseFloat(str[3]);
		return holeScore;
	}
	
	public static ScoreEntry parseStr(String str){
		return parseHoleScore(str);
	}
}
