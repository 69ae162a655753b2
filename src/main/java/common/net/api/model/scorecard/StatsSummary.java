/*
 * Totals of a user's rounds as sent by the server, plus helpers that turn score counts into
 * display percentages. getParAll sums the seven score-type counts into a total. Each getRate
 * method divides one count by that total with integer math, and returns "0" when the total is
 * zero. transferRate rewrites the rate fields in place, and it must run at most once per object.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;
import common.net.tool.CommonUtils;

/**
 * 所有比赛的统计信息
 */
public class StatsSummary extends BaseResponse {

	/**
	 * 球童统计信息
	 */
	 	
	public float  dog_leg_left_rate;

	/**
	 * 球童统计信息
	 */
	 	
	public float dog_leg_rate;

	/**
	 * 球童统计信息
	 */
	 	
	public float dog_leg_right_rate;

	/**
	 * 果岭命中概率
	 */
	 	
	public float ball_rate;

	/**
	 * 果岭命中概率
	 */
	 	
	public float standard_rate;

	/**
	 * 推杆个数
	 */
	 	
	public float push_rod_cnt;

	/**
	 * 标准推杆个数
	 */
	 	
	public float standard_push_rod_cnt;

	/**
	 * 球手比标准杆多几杆
	 */
	 	
	public int club_cnt;

	/**
	 * 鹰
	 */
	 	
	public int eagle_cnt;

	/**
	 * 百鸟
	 */
	 	
	public int birdie_cnt;

	/**
	 * 柏忌
	 */
	 	
	public int bogey_cnt;

	/**
	 * 双柏忌
	 */
	 	
	public int bogey2_cnt;

	/**
	 * 信天翁
	 */
	 	
	public int albatross_cnt;

	/**
	 * 洞一
	 */
	 	
	public int holdinone_cnt;

	/**
	 * par的次数
	 */
	 	
	public int par_cnt;

	/**
	 * 命中次数
	 */
	 	
	public float par3_cnt;

	/**
	 * 命中次数
	 */
	 	
	public float par4_cnt;

	/**
	 * 命中次数
	 */
	 	
	public float par5_cnt;

	/**
	 * 惩罚杆个数
	 */
	 	
	public int penalty_cnt;

	/**
	 * 用户ID
	 */
	 	
	public int user_id;
	
    /**
     * Integer percentage, truncated: 3 birdies out of a total of 14 gives 300 / 14 = 21, returned
     * as "21".
     */
    public final String  getRateBird(){
    	if(getParAll() == 0)
    		return "0";
    	return String.valueOf(birdie_cnt * 100 / getParAll());
    }
    public final String  getRateAlbatross(){
    	if(getParAll() == 0)
    		return "0";
    	// Albatrosses and holes in one are reported together in this rate.
    	return String.valueOf((albatross_cnt + holdinone_cnt) * 100 / getParAll());
    }
    public final String  getRateBogey(){
    	if(getParAll() == 0)
    		return "0";
    	return String.valueOf(bogey_cnt * 100 / getParAll());
    }
    public final String  getRateBogey2(){
    	if(getParAll() == 0)
    		return "0";
    	
    	return String.valueOf(bogey2_cnt * 100 / getParAll());
    }
    public final String  getRateEagle(){
    	if(getParAll() == 0)
    		return "0";
    	return String.valueOf(eagle_cnt * 100 / getParAll());
    }
    public final String  getRatePar(){
    	if(getParAll() == 0)
    		return "0";
    	return String.valueOf(getStandardParAll() * 100 / getParAll());
    }
    
    
  //相对于标准杆的总数
    public final int getStandardParAll(){
    	return par_cnt;
    }
    
    /**
     * Counts the results at par or better.
     */
    public final int getGoodPar(){
    	//共打了几次及以下的
    	return albatross_cnt + holdinone_cnt + eagle_cnt + birdie_cnt + getStandardParAll() ;
    }
    

    /**
     * The getRate methods test this for zero before dividing, so an empty summary yields "0"
     * instead of an ArithmeticException.
     */
    public final int getParAll(){
    	//共打球次数
    	return par_cnt + albatross_cnt + eagle_cnt + birdie_cnt + bogey_cnt + bogey2_cnt + holdinone_cnt  ;
    }
    
    /**
     * A second call multiplies each non-zero rate by 100 again. For example, a ball_rate of 0.456
     * becomes 45.6 before hold2Dot on the first call. Zero values are skipped and stay exactly 0.
     */
    public final void transferRate(){
    	if(dog_leg_rate != 0){
    		dog_leg_rate *=100;
        	dog_leg_rate = CommonUtils.hold2Dot(dog_leg_rate);
    	}
    	if(dog_leg_left_rate != 0){
    		dog_leg_left_rate *=100;
        	dog_leg_left_rate = CommonUtils.hold2Dot(dog_leg_left_rate);
    	}
    	if(dog_leg_right_rate != 0){
    		dog_leg_right_rate *=100;
        	dog_leg_right_rate = CommonUtils.hold2Dot(dog_leg_right_rate);
    	}
    	
    	if(ball_rate != 0){
    		ball_rate *=100;
        	ball_rate = CommonUtils.hold2Dot(ball_rate);
    	}
    	if(standard_rate != 0){
    		standard_rate *=100;
        	standard_rate = CommonUtils.hold2Dot(standard_rate);
    	}
    	// The push-rod counts are not scaled by 100; they only pass through hold2Dot.
    	if(push_rod_cnt != 0){    		
        	push_rod_cnt = CommonUtils.hold2Dot(push_rod_cnt);
    	}
    	if(standard_push_rod_cnt != 0){
        	standard_push_rod_cnt = CommonUtils.hold2Dot(standard_push_rod_cnt);
    	}
    }


}
