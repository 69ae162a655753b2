/*
 * Holds the provinces, each with its city array, in a plain array.
 */
package common.net.api.model.venue;

import common.net.api.model.BaseResponse;

/**
 * 省份列表数据封装
 */
public class ProvinceListResponse extends BaseResponse {
	public Province[] province;
}
