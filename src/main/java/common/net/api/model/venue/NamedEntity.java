package common.net.api.model.venue;

import common.net.api.model.BaseResponse;

/**
 * Base for Club, Province and ActivitySummary, which all carry an id and a name.
 */
public class NamedEntity extends BaseResponse { 
	/**
	 * id 
	 */
	 
	public int id;

	/**
	 * 名称 
	 */
	 
	public String name;

}
