/*
 * Holds a scorecard's handicap settings as raw strings from the server, plus list views built from
 * them. The member strings are comma-separated id:score pairs read by ScoreEntry.parseStr. The
 * hole strings hold four-part entries read by HoleScore.parseHoleScore. form() fills all four
 * lists and must be called after the strings are set. The lists are only appended to, so a second
 * call duplicates every entry.
 */
package common.net.api.model.scorecard;

import android.text.TextUtils;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ScoreSheet extends BaseResponse {
	/**
	 * 格式：int1:float2,int1:float2 // int1是被让分成员 // float2是前9洞让分成员的让分个数(支持.5让分)
	 */
	 	
	public String  is_made_user_let_rod_2_member;

	
	/**
	 * Filled by form() from is_made_user_let_rod_2_member and stays empty until then.
	 */
	public List<ScoreEntry> is_made_user_let_rod_2_member_list=  new ArrayList<ScoreEntry>();
	
	/**
	 * 格式：int1:int2:int3:float4,int1:int2:int3:float4
	 */
	 	
	public String is_made_user_let_rod_2_hole;
	
	/**
	 * Filled by form() through HoleScore.parseHoleScore: "1:4:7:0.5" gives half 1, hole 4,
	 * member 7, score 0.5.
	 */
	public List<HoleScore> is_made_user_let_rod_2_hole_list= new ArrayList<HoleScore>(); 
	/**
	 * 格式：int1:float2,int1:float2 // int1是让分成员 // float2 是前9洞被让分成员的让分个数(支持.5让分)
	 */
	 	
	public String made_user_let_rod_2_member;

	
	public List<ScoreEntry> made_user_let_rod_2_member_list=  new ArrayList<ScoreEntry>();
	
	/**
	 * 格式：int1:int2:int3:float4,int1:int2:int3:float4
	 */
	 	
	public String made_user_let_rod_2_hole;
	
	public List<HoleScore> made_user_let_rod_2_hole_list = new ArrayList<HoleScore>();

	/**
	 * Empty or null input returns at once. Each comma part is parsed on its own. A part with fewer
	 * than two fields is skipped, and a non-numeric part throws inside the try and is logged, so
	 * one bad entry never stops the rest. For example, "5:1.5,x:2,8" gives the single entry (5,
	 * 1.5).
	 */
	private void parseIsMadeMembers(){
		if(TextUtils.isEmpty(is_made_user_let_rod_2_member)){
			return;
		}
		String str [] = is_made_user_let_rod_2_member.split(",");
		if(str == null){
			return;
		}
		
		for(int i = 0;i < str.length;i++){
			try{
				if(str[i] == null)
					continue;
				ScoreEntry scoreEntry = ScoreEntry.parseStr(str[i]);
				if(scoreEntry == null)
					continue;
				is_made_user_let_rod_2_member_list.add(scoreEntry);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Same scheme as parseIsMadeMembers, but with four-part entries; parts with fewer than four
	 * fields are dropped.
	 */
	private void parseIsMadeHoles(){
		if(TextUtils.isEmpty(is_made_user_let_rod_2_hole)){
			return;
		}
		String str [] = is_made_user_let_rod_2_hole.split(",");
		if(str == null){
			return;
		}
		
		for(int i = 0;i < str.length;i++){
			try{
				if(str[i] == null)
					continue;
				HoleScore holeScore = HoleScore.parseHoleScore(str[i]);
				if(holeScore == null)
					continue;
				is_made_user_let_rod_2_hole_list.add(holeScore);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}		
	}
	
	/**
	 * Mirrors parseIsMadeMembers for the made_user_let_rod_2_member string.
	 */
	private void parseMadeMembers(){
		if(TextUtils.isEmpty(made_user_let_rod_2_member)){
			return;
		}
		String str [] = made_user_let_rod_2_member.split(",");
		if(str == null){
			return;
		}
		
		for(int i = 0;i < str.length;i++){
			try{
				if(str[i] == null)
					continue;
				ScoreEntry scoreEntry = ScoreEntry.parseStr(str[i]);
				if(scoreEntry == null)
					continue;
				made_user_let_rod_2_member_list.add(scoreEntry);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}		
	}
	
	private void parseMadeHoles(){
		if(TextUtils.isEmpty(made_user_let_rod_2_hole)){
			return;
		}
		String str [] = made_user_let_rod_2_hole.split(",");
		if(str == null){
			return;
		}
		
		for(int i = 0;i < str.length;i++){
			try{
				if(str[i] == null)
					continue;
				HoleScore holeScore = HoleScore.parseHoleScore(str[i]);
				if(holeScore == null)
					continue;
				made_user_let_rod_2_hole_list.add(holeScore);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}	
	}
	
	/**
	 * The order of the four calls does not matter, since each reads its own string and writes its
	 * own list.
	 */
	public void form(){
		parseIsMadeMembers();
		parseIsMadeHoles();
		
		parseMadeMembers();
		parseMadeHoles();
	}
}
