/*
 * Thin front over DbManager's contact writes. saveContactList saves the users one at a time, and
 * because DbManager replaces rows by username, a later entry with the same username overwrites an
 * earlier one.
 */
package com.aldador.golf.easemob.applib.db;

import android.content.Context;

import com.aldador.golf.easemob.applib.domain.ChatUser;

import java.util.List;

/**
 * 好友表的读写
 */
public class ContactDao {

	public ContactDao(Context context) {
	}

	public void saveContact(ChatUser user) {
		DbManager.getInstance().saveContact(user);
	}

	public void deleteContact(String username) {
		DbManager.getInstance().deleteContact(username);
	}

	public void saveContactList(List<ChatUser> users) {
		for (ChatUser user : users) {
			saveContact(user);
		}
	}
}
