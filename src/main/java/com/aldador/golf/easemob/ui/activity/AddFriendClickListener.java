/*
 * Handles a tap on a search row's add button by passing the user id at the captured row position
 * to the activity's addFriend.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

class AddFriendClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	private final int position;

	AddFriendClickListener(SearchResultAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.addFriend(adapter.activity.searchResult.response_data.get(position).user_id);
	}
}
