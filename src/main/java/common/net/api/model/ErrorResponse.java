package common.net.api.model;

/**
 * API返回的错误结果
 */
public class ErrorResponse extends BaseResponse {
	/** 业务错误代码 */
	public int err_code;
	/** 错误消息 */
	public String err_msg;
}
