/*
 * Generic result flag; isOK is true only for response 1, and any other value counts as failure.
 */
package common.net.api.model;

/**
 * 通用的返回型号
 */
public class OperationResponse extends BaseResponse {

	/**成功*/
	public final static int OK = 1;
	/**失败*/
	public final static int FAIL = 0;
	/**
	 *返回值，可能是成功也可能失败
	 */
	public int response;

	public boolean isOK(){
		return response == OK;
	}

}
