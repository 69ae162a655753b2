/*
 * Lets the user tick contacts, either to build a new group or to add members to an existing group
 * given by "groupId". It shows the app's contacts, minus four special list entries, sorted and
 * with checkboxes. getSelectedUsernames walks the adapter's isCheckedArray and skips anyone
 * already in existingMembers. save then either validates the picks and starts CreateGroupRunnable
 * on a thread, or returns the picks as the "newmembers" string array.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.ui.views.Sidebar;
import com.aldador.golf.util.ToastUtil;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import common.net.tool.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GroupPickContactsActivity extends TitleBarActivity{

	boolean flag;
	private ListView listView;
	protected boolean isCreatingNewGroup;
	List<String> existingMembers;
	private boolean isCreateGroup;


	/**
	 * Builds the selection twice. An empty result shows a toast and returns false, so group
	 * creation never starts with no one picked.
	 */
	private boolean validateSelection() {
		if (getSelectedUsernames() == null || getSelectedUsernames().size() < 1) {
			ToastUtil.show(activity, "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u597d\u53cb", true, false);
			return false;
		}
		return true;
	}

	final List<String> getSelectedUsernames() {
		List<String> usernameList = new ArrayList<String>();
		// Index i is used for both isCheckedArray and getItem, so the array must match the
		// adapter's item order and count.
		int length = contactAdapter.isCheckedArray.length;
		for (int i = 0; i < length; i++) {
			ChatUser user = contactAdapter.getItem(i);
			String username = user.getUsername();
			// Example: creating a group with the "userId" "a", ticking "a" and "b" returns only
			// ["b"], because "a" is already a member.
			if (contactAdapter.isCheckedArray[i] && !existingMembers.contains(username)) {
				usernameList.add(username);
			}
		}
		return usernameList;
	}
	ContactCheckAdapter contactAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_group_pick_contacts);
		// Decides what save does, separately from whether a groupId was given.
		isCreateGroup = getIntent().getBooleanExtra("isCreateGroup", false);
		String groupId = getIntent().getStringExtra("groupId");
		// No groupId means a new group. The chat partner from "userId", if any, counts as an
		// existing member so they are not returned as a pick.
		if (groupId == null) {
			isCreatingNewGroup = true;
			existingMembers = new ArrayList<String>();
			String toUserId = getIntent().getStringExtra("userId");
			if (!TextUtils.isEmpty(toUserId)) {
				existingMembers.add(toUserId);
			}
		}else {
			EMGroup group = EMGroupManager.getInstance().getGroup(groupId);
			// The group must be known to EMGroupManager here, because its result is used without a
			// null check.
			existingMembers = group.getMembers();
		}
		// Guards against a null member list, so contains() in getSelectedUsernames can always be
		// called.
		if (existingMembers ==null) {
			existingMembers = new ArrayList<String>();
		}
		List<ChatUser> inviteUsernameList = new ArrayList<ChatUser>();
		Map<String, ChatUser> contacts = MyApplication.getInstance().getContactList();
		for (ChatUser user : contacts.values()) {
			// Leaves out the four special list entries by username, so only real contacts can be
			// ticked.
			if (!user.getUsername().equals("item_new_friends")
					&& !user.getUsername().equals("item_groups")
					&& !user.getUsername().equals("item_chatroom")
					&& !user.getUsername().equals("item_robots"))
				inviteUsernameList.add(user);
		}
		Collections.sort(inviteUsernameList, new ContactComparator(this));
		listView = (ListView) findViewById(R.id.list);
		contactAdapter = new ContactCheckAdapter(this, this,
				R.layout.em_row_contact_with_checkbox, inviteUsernameList);
		listView.setAdapter(contactAdapter);
		Sidebar sidebar = (Sidebar) findViewById(R.id.sidebar);
		sidebar.setListView(listView);
		listView.setOnItemClickListener(new PickContactItemClickListener(this));

	}
	public void save(View view) {
		if (isCreateGroup) {
			if (validateSelection()) {
				createGroupInBackground();
			}
		}else {
			// Not validated, so an empty selection returns RESULT_OK with an empty "newmembers"
			// array.
			setResult(RESULT_OK, new Intent().putExtra("newmembers", getSelectedUsernames().toArray(new String[0])));
			finish();
		}


	}

	private void createGroupInBackground() {
		// The loading indicator is shown on the UI thread before the creation thread starts.
		CommonUtils.showLoading(activity);
		new Thread(new CreateGroupRunnable(this)).start();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void back(View v) {
		finish();
	}

	@Override
	protected void initTitle() {

	}
}
