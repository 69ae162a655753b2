/*
 * Backs a list view of feedback entries. items accumulates every page passed to the constructor or
 * to addData. getCount, getItem and getView read from it by position, and getView reuses a
 * recycled row view when one is given.
 */
package com.aldador.golf.ui.activity.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.BaseListAdapter;

import common.net.api.session.Feedback;

import java.util.ArrayList;

/**
 * One row per feedback entry, showing its time and text; later pages are appended with addData.
 */
public class FeedbackAdapter extends BaseListAdapter {
	/**
	 * Pages are copied in with addAll, so later adds or removes on a caller's list do not show
	 * here.
	 */
	private ArrayList<Feedback> items = new ArrayList<Feedback>();

	public FeedbackAdapter(Activity activity, ArrayList<Feedback> items) {
		super(activity);
		addData(items);
	}

	public void addData(ArrayList<Feedback> page) {
		// A null page is skipped, but the list is still told to refresh.
		if (page != null) {
			items.addAll(page);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions. Because addData only appends, an entry keeps its id as more pages are
		// added.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView is a recycled row, and only its two texts are rewritten. Every
		// field a row shows must therefore be set on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_feedback, null);
		}
		Feedback item = items.get(position);
		((TextView) convertView.findViewById(R.id.item_date)).setText(item.create_time);
		((TextView) convertView.findViewById(R.id.item_content)).setText(item.feedback);
		return convertView;
	}
}
