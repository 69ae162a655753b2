/*
 * Pairs a user id with a group number; getJson serialises a list of them to a JSON string with
 * fastjson.
 */
package common.net.api.model.scorecard;

import com.alibaba.fastjson.JSON;

import common.net.api.model.BaseResponse;

import java.util.ArrayList;

/**
 * 分组的cell
 */
public class UserGroup extends BaseResponse {
	public int user_id;
	public int user_group;
	
    public static String getJson(ArrayList<UserGroup> groupList){
    	return JSON.toJSONString(groupList);
    }
}
