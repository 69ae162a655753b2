/*
 * Handles a tap on a whole search row by looking up the user id at the captured position and
 * passing it to the activity's getProfile.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	private final int position;

	SearchResultClickListener(SearchResultAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;

	}
	@Override
	public void onClick(View v) {
		adapter.activity.getProfile(adapter.activity.searchResult.response_data.get(position).user_id);
	}
}
