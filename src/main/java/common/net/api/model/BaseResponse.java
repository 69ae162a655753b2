package common.net.api.model;

import java.io.Serializable;

/**
 * API返回结果的基类
 */
public class BaseResponse implements Serializable {
	/** 请求ID */
	public String request_id;

}
