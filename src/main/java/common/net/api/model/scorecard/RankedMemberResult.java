/*
 * Member result with a rank. The constructor copies the five MemberResult fields and shares the
 * same hole list object, and it leaves request_id null.
 */
package common.net.api.model.scorecard;

public class RankedMemberResult extends MemberResult {

	/**
	 * 名次
	 */
	 
	public int paiming;
    
    public RankedMemberResult(MemberResult memberResult,int paiming){
    	user_id = memberResult.user_id;
    	total_club_cnt = memberResult.total_club_cnt;
    	out_club_cnt = memberResult.out_club_cnt;
    	in_club_cnt = memberResult.in_club_cnt;
    	hole_result_list = memberResult.hole_result_list;
    	this.paiming = paiming;
    }
}
