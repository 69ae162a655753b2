/*
 * Holds a total count and the list of banner ads.
 */
package common.net.api.session;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
包名  : common.net.api.model.session
描述  : 顶部图片广告集合
 */

public class BannerListResponse extends BaseResponse {

	public int total;
	public ArrayList<BannerItem> response_data;
}
