/*
 * Holds the friend list as Friend entries in response_data.
 */
package common.net.api.model;

import java.util.ArrayList;

/**
 * 获取好友列表的返回值封装
 */
public class FriendListResponse extends BaseResponse {
    public ArrayList<Friend> response_data;
}
