/*
 * Holds one banner ad: picture and page URLs, an id, a type and the game and user ids it may
 * carry.
 */
package common.net.api.session;

import common.net.api.model.BaseResponse;

/**
包名  : common.net.api.model.session
描述  : 图片广告
 */

public class BannerItem extends BaseResponse{
	
	/**
	 * The type field is meant to hold one of these four values.
	 */
	public static final int TYPE_NORMAL = 1;
	public static final int TYPE_USER = 2;
	public static final int TYPE_GAME = 3;
	public static final int TYPE_OUT_BROSWER = 4;

	public String pic_url;
	public String html_url;
	
	public int id;
	public int type;
	public int game_id;
	public int user_id;
}
