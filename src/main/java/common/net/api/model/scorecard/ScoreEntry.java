/*
 * Member id and score pair parsed from one "id:score" text entry.
 */
package common.net.api.model.scorecard;

public class ScoreEntry {
	public int memberId;
	public float score;
	
	/**
	 * Fewer than two parts returns null; non-numeric parts throw NumberFormatException.
	 */
	public static ScoreEntry parseStr(String str){
		String st [] = str.split(":");
		if(st == null || st.length < 2){
			return null;
		}
		
		ScoreEntry scoreEntry = new ScoreEntry();
		scoreEntry.memberId = Integer.parseInt(st[0]);
		scoreEntry.score = Float.parseFloat(st[1]);
		return scoreEntry;
	}
}
