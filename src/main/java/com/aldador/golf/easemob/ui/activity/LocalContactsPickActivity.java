/*
 * initData builds candidates from the extras and records the usernames of contacts already picked
 * in pickedNames. checked holds one flag per candidate, and a row tap flips it unless that contact
 * was already picked. On confirm, the flagged candidates are returned, and the adapter reads
 * isPicked and checked to draw each box.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.applib.domain.ChatUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Picks players among the logged-in user's friends, or among "allCanChoosedMembers" when given.
 * Contacts passed in "picked_contacts" show checked and cannot be unchecked; only the newly
 * checked ones go back under "picked_contacts".
 */
public class LocalContactsPickActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

	/**
	 * The order of candidates is also the order of the adapter rows.
	 */
	List<ChatUser> candidates = new ArrayList<ChatUser>();
	List<String> pickedNames = new ArrayList<String>();
	/**
	 * Sized once in initData, and indexed by row position.
	 */
	boolean[] checked;
	LocalContactsPickAdapter contactAdapter;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_contacts_pick);
		super.initTitleBar();
		// Must run before the adapter is built, because the adapter wraps candidates and reads
		// checked.
		initData();
		ListView listView = (ListView) findViewById(R.id.contacts_pick_list);
		contactAdapter = new LocalContactsPickAdapter(this, candidates);
		listView.setAdapter(contactAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initTitle() {
		titleText.setText("选择好友");
		showBackButton();
		showRightText();
		setRightText("确定");
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		// Only the usernames are kept, so earlier picks are matched by name, not by object.
		ArrayList<ChatUser> picked = (ArrayList<ChatUser>) getIntent().getSerializableExtra("picked_contacts");
		if (picked != null) {
			for (ChatUser user : picked) {
				pickedNames.add(user.getUsername());
			}
		}
		// When given, "allCanChoosedMembers" replaces the whole contact list as the source.
		Collection<ChatUser> users = (ArrayList<ChatUser>) getIntent().getSerializableExtra("allCanChoosedMembers");
		if (users == null) {
			users = MyApplication.getInstance().getContactList().values();
		}
		// With KEY_exceptMe set, the logged-in user is left out of the candidates.
		boolean exceptMe = getIntent().getBooleanExtra("KEY_exceptMe", false);
		String me = MyApplication.getInstance().getUserName();
		for (ChatUser user : users) {
			// item_* are the placeholder rows (new friends, groups, chatroom, robots) of the contact list
			if (!user.getUsername().startsWith("item_") && !(exceptMe && user.getUsername().equals(me))) {
				candidates.add(user);
			}
		}
		// All flags start false; already-picked contacts show as checked through isPicked, not
		// through this array.
		checked = new boolean[candidates.size()];
	}

	final boolean isPicked(int position) {
		return pickedNames.contains(candidates.get(position).getUsername());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on already-picked rows are ignored, so those contacts can't be unchecked.
		if (!isPicked(position)) {
			checked[position] = !checked[position];
			contactAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == rightText) {
			ArrayList<ChatUser> newlyPicked = new ArrayList<ChatUser>();
			// For example, with candidates A, B and C where B was already picked, tapping A and C
			// gives checked [true, false, true], so A and C are returned and B is not.
			for (int i = 0; i < checked.length; i++) {
				if (checked[i]) {
					newlyPicked.add(candidates.get(i));
				}
			}
			setResult(RESULT_OK, new Intent().putExtra("picked_contacts", newlyPicked));
			finish();
		}
	}
}
