package common.net.api.model.venue;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * 可选择条目列表返回值
 */
public class SelectableListResponse extends BaseResponse {
	/**
	 * 条目列表
	 */
	 
	public ArrayList<SelectableItem> response_data;
}
