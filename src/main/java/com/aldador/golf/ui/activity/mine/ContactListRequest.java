/*
 * Builds the contact-sync request. On first use it reads the phone's address book into the shared
 * static contactList, copies that list into the activity's friendList, and sends the joined phone
 * numbers.
 */
package com.aldador.golf.ui.activity.mine;

import java.util.ArrayList;
import java.util.HashMap;

import common.contacts.ContactHelper;
import common.contacts.ContactInfo;
import common.net.api.ApiConfig;
import common.net.api.model.Friend;
import common.net.tool.RequestSpec;

class ContactListRequest implements RequestSpec {
	
	final ActivityContactList activity;
	
	ContactListRequest(ActivityContactList activity) {
		this.activity = activity;
	}
	
	@Override
	public HashMap<String, Object> getRequst() {
		// The phone contacts are read and converted only once; later requests reuse the cached
		// static list.
		if (ActivityContactList.contactList == null) {
			final ArrayList<ContactInfo> contactList = ContactHelper.getPhoneContacts(activity);
			ActivityContactList.contactList = activity.convertContacts(contactList);
		}
	    // A new friendList is built on every call, holding the same Friend objects as contactList
	    // rather than copies of them.
	    activity.friendList = new ArrayList<Friend>();
		for (int i = 0; i < ActivityContactList.contactList.size(); i++) {
			activity.friendList.add(ActivityContactList.contactList.get(i));
		}
		final String phoneNumbers = activity.joinPhones();
		final HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("phone", phoneNumbers);
		return request;
	}

	@Override
	public String getURL() {
		return ApiConfig.apiHost + "/v1/user/contact";
	}

}
