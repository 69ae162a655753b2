/*
 * Response carrying a single integer device_id plus the inherited request_id.
 */
package common.net.api.model;

/**
 * 设备信息
 * 
 */
public class DeviceInfo extends BaseResponse {
	public int device_id;
}
