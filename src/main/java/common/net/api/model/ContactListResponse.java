/*
 * Holds the contact list as Contact entries in response_data.
 */
package common.net.api.model;

import java.util.ArrayList;

/**
 * 获取联系人列表的返回值封装
 */
public class ContactListResponse extends BaseResponse {
    public ArrayList<Contact> response_data;
}
