/*
 * Handles the contact-sync reply. It stores the response on the activity, merges the returned
 * friends into the contact list, and installs a ContactAdapter and the item click listener on the
 * list view.
 */
package com.aldador.golf.ui.activity.mine;

import com.aldador.golf.R;
import com.aldador.golf.easemob.ui.adapter.ContactAdapter;

import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class ContactListResponseHandler extends HttpCallback<FriendListResponse> {

	final ActivityContactList activity;
	
	ContactListResponseHandler(ActivityContactList activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		activity.contactsResponse = (FriendListResponse) response;
		// A null response, null data or an empty list returns early, so the list view gets no
		// adapter and taps are not wired. The response is still kept in contactsResponse.
		if (null == activity.contactsResponse || null == activity.contactsResponse.response_data
				|| activity.contactsResponse.response_data.size() <= 0) { 
			return;
		}
		activity.contactsResponse = (FriendListResponse) response;
		activity.mergeContacts(activity.contactsResponse.response_data);
		activity.searchAdapter = new ContactAdapter(activity, R.layout.item_contacts, ActivityContactList.contactList);
		activity.contactListView.setAdapter(activity.searchAdapter);
		activity.contactListView.setOnItemClickListener(activity.itemClickListener);
	}

    @Override
    public void handleServerError(int code, String message) {

    }
	
}
