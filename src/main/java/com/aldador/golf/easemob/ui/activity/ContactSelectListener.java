/*
 * Adapter callback for a chosen contact; it forwards the contact's user id to the activity's
 * getProfile.
 */
package com.aldador.golf.easemob.ui.activity;

import com.aldador.golf.ui.activity.mine.adapter.ContactCallback;

import common.net.api.model.Friend;

class ContactSelectListener implements ContactCallback {
	final AddContactActivity activity;

	ContactSelectListener(AddContactActivity activity) {
		this.activity = activity;

	}
	@Override
	public void handleContact(Friend contact) {
		activity.getProfile(contact.user_id);
	}
}
