/*
 * Course layout data: hole count, tee count, and per-hole maps keyed by strings. Par and index
 * values are integers, while each tee colour's distances are kept as strings.
 */
package common.net.api.model.venue;

import common.net.api.model.BaseResponse;

import java.util.HashMap;

/**
 * The tee colours arrive as one tplatform string, while the distances use a separate map for each
 * colour.
 */
public class CourseDetail extends BaseResponse {	
	/**
	 * 一个球场中的洞数
	 */
	 	
	public int course_cnt;
	
	
	
	/**
	 * 洞的index
	 */
	 	
	public HashMap<String, Integer> hole_index;
	
	
	
	/**
	 * 洞的par
	 */
	 	
	public HashMap<String, Integer> hole_par;
	


	/**
	 * 一个球场中的tee位个数
	 */
	 	
	public int tplatform_cnt;
	
	
	/**
	 * 每个tee台的签的颜色
	 */
	 	
	public String tplatform;

	/**
	 * 黑色的tee台对应的每个洞的距离
	 */
	 	
	public HashMap<String, String> black_tplatform_distance;
	
	
	/**
	 * 蓝色的tee台对应的每个洞的距离
	 */
	 	
	public HashMap<String, String> blue_tplatform_distance;
	
	/**
	 * 金色的tee台对应的每个洞的距离
	 */
	 	
	public HashMap<String, String> gold_tplatform_distance;
	
	
	/**
	 * 红色的tee台对应的每个洞的距离
	 */
	 	
	public HashMap<String, String> red_tplatform_distance;
	
	
	/**
	 * 白色的tee台对应的每个洞的距离
	 */
	 	
	public HashMap<String, String> white_tplatform_distance;
	
	
}
