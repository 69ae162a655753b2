/*
 * Shows a grid of users and marks the selected one with the badge view. selectItem moves one
 * selection mark between items by flipping the isSelected flags on the list's own items, records
 * the chosen position and user id, then asks the view to redraw. getView reads each item's flag to
 * show or hide the badge.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

import common.net.api.model.venue.SelectableItem;
import common.net.tool.ImageLoader;

import java.util.ArrayList;

public class PersonAdapter extends BaseListAdapter {
	private ArrayList<SelectableItem> users;
	/**
	 * Id of the user last passed to selectItem, or -1 before any selection.
	 */
	public int selectedUserId = -1;

	/**
	 * Index of the item selectItem last marked, -1 until the first selection.
	 */
	private int selectedPosition = -1;

	public PersonAdapter(Activity activity, ArrayList<SelectableItem> users) {
		super(activity);
		this.users = users;
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder = null;
		if (convertView == null) {
			holder = new PersonViewHolder(this);
			convertView = inflater.inflate(
					R.layout.golf_mygame_list_item_person_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.person_item_icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.person_item_name);
			holder.creatorIcon = (TextView) convertView
					.findViewById(R.id.person_item_faqiren_icon);
		} else {
			holder = (PersonViewHolder) convertView.getTag();
		}

		SelectableItem user = users.get(position);
		ImageLoader.DisplayImage(user.photo, hostActivity, holder.icon, true);
		holder.name.setText(user.nick_name);

		if (user.isSelected) {
			holder.creatorIcon.setVisibility(View.VISIBLE);
		} else {
			holder.creatorIcon.setVisibility(View.GONE);
		}

		convertView.setTag(holder);
		return convertView;
	}

	/**
	 * 选择用户
	 * 
	 * @param position
	 */
	public final void selectItem(int position) {
		SelectableItem newUser = users.get(position);
		if (selectedPosition == -1) {
			newUser.isSelected = true;
			selectedPosition = position;
		} else if (position != selectedPosition) {
			users.get(selectedPosition).isSelected = false;
			newUser.isSelected = true;
			selectedPosition = position;
		}
		selectedUserId = newUser.user_id;
		notifyDataSetChanged();
	}
}
