/*
 * Shows the friend list in one of two modes set by the "is_pick_contacts" extra. In pick mode the
 * caller passes a list of Friend objects in a Bundle under "picked_contacts", and the confirm text
 * sends that list back in the same Bundle shape. Otherwise the list starts empty and the right
 * text opens AddContactActivity. onCreate reads the mode before building views, then requests the
 * friend list with a loading indicator.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.aldador.golf.R;

import common.net.api.model.Friend;
import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ActivityContactsPick extends TitleBarActivity {

	ListView listView;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_contacts_pick);
		initData();
		initViews();
		loadFriends();

	}

	@Override
	protected void initTitle() {
		titleText.setText("好友列表");
		showBackButton();
		showRightText();
		if (isPickContacts) {
			setRightText("确定");
		} else {
			setRightText("新增");
		}
	}

	private void initViews() {
		super.initTitleBar();
		listView = (ListView) findViewById(R.id.contacts_pick_list);
	}

	boolean isPickContacts;
	List<Friend> pickedContacts;
	Set<Integer> selectedPositions;
	FriendListResponse adapter;

	private void initData() {
		isPickContacts = getIntent().getBooleanExtra("is_pick_contacts", false);
		if (isPickContacts) {
			// Pick mode requires a Bundle extra named "picked_contacts"; without it getBundleExtra
			// returns null and this chained call throws.
			pickedContacts = (List<Friend>) getIntent().getBundleExtra("picked_contacts")
					.getSerializable("picked_contacts");
		} else {
			pickedContacts = new ArrayList<Friend>();
		}
	}

	FriendsAdapter friendsAdapter;

	private void loadFriends() {
		getFriendsList();
	}

	private Intent buildResultIntent() {
		Intent i = new Intent();
		Bundle bundle = new Bundle();
		// The cast needs the list's runtime type to be Serializable; the ArrayList made in
		// initData is.
		bundle.putSerializable("picked_contacts", (Serializable) pickedContacts);
		i.putExtra("picked_contacts", bundle);
		return i;
	}

	public void getFriendsList() {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new FriendListRequest(this), new FriendsListErrorCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == rightText) {
			if (isPickContacts) {
				// Result code 0 equals RESULT_CANCELED, so the caller has to read the bundle
				// rather than test for RESULT_OK.
				setResult(0, buildResultIntent());
				finish();
			} else {
				openActivity(AddContactActivity.class);
			}
		}
	}

}
