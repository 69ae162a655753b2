/*
 * Holds a player's history together with a rank, built by copying the figures from an existing
 * PlayerHistory.
 */
package common.net.api.model.scorecard;

public class RankedHistory extends PlayerHistory {
	/**
	 * Stays -1 unless set; the constructor always overwrites it with the rank it is given.
	 */
	public int paiming = -1;
	
	/**
	 * Copies field by field rather than wrapping the source object.
	 */
	public RankedHistory(PlayerHistory player ,int paim)
	{
		// Only the list reference is assigned, so this object and the source share the same list
		// of summaries.
		this.HistoryResult=player.HistoryResult;
		this.paiming = paim;
		this.user_id=player.user_id;
		
		this.club_cnt=player.club_cnt;
		this.par3_cnt=player.par3_cnt;
		this.par4_cnt=player.par4_cnt;
		this.par5_cnt=player.par5_cnt;
		this.par_cnt=player.par_cnt;
		this.birdie_cnt=player.birdie_cnt;
		this.bogey_cnt=player.bogey_cnt;
		this.bogey2_cnt=player.bogey2_cnt;
		this.eagle_cnt=player.eagle_cnt;
		this.albatross_cnt=player.albatross_cnt;
		this.holdinone_cnt=player.holdinone_cnt;
		// The rates are copied as they stand; transferRate is not run here.
		this.dog_leg_rate = player.dog_leg_rate;
		this.dog_leg_left_rate = player.dog_leg_left_rate;
		this.dog_leg_right_rate = player.dog_leg_right_rate;
		
		this.ball_rate = player.ball_rate;
		this.standard_rate = player.standard_rate;
		this.push_rod_cnt = player.push_rod_cnt;
		this.standard_push_rod_cnt = player.standard_push_rod_cnt;
		this.penalty_cnt = player.penalty_cnt;
		
	}
}
