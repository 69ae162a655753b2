/*
 * Holds app version information: a force flag, a URL, a description and a version name.
 */
package common.net.api.session;

import common.net.api.model.BaseResponse;

/**
包名  : common.net.api.model.session
描述  : APP版本信息
 */

public class AppVersionInfo extends BaseResponse{
	
	public int force;
	public String url;
	public String description;
	public String version_name;
}
