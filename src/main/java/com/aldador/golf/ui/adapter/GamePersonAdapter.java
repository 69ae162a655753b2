/*
 * Lists the players of one game as icon and nickname cells, flagging the game's creator. The
 * constructor stores the creator id before building the player list, because the sort compares
 * each user against that id. getView then binds each cell from that sorted list.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

import common.net.api.model.venue.ActivitySummary;
import common.net.api.model.venue.SelectableItem;
import common.net.tool.ImageLoader;

import java.util.ArrayList;

/**
 * 显示一场球局里的所有参与人列表
 */
public class GamePersonAdapter extends BaseListAdapter {
	Activity activity;
	private ArrayList<SelectableItem> players;
	private int creatorId;

	public GamePersonAdapter(Activity activity, ActivitySummary game) {
		super(activity);
		this.activity = activity;
		creatorId = game.create_uid;

		players = sortPlayers(game.user_list);
	}

	/**
	 * Keeps only users whose type is 1 and moves the creator to the front, leaving the others in
	 * their order: users A, C, B with creator C give C, A, B. A null or empty input gives an empty
	 * list.
	 */
	private ArrayList<SelectableItem> sortPlayers(ArrayList<SelectableItem> users) {
		ArrayList<SelectableItem> result = new ArrayList<SelectableItem>();

		if (users != null && users.size() > 0) {
			for (SelectableItem user : users) {
				if (user.type == 1) {
					if (user.user_id == creatorId) {
						result.add(0, user);
					} else {
						result.add(user);
					}
				}
			}
		}
		return result;
	}

	@Override
	public int getCount() {
		return players == null ? 0 : players.size();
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
		GamePersonViewHolder holder = null;
		if (convertView == null) {
			holder = new GamePersonViewHolder(this);
			convertView = inflater.inflate(
					R.layout.golf_mygame_list_item_person_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.person_item_icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.person_item_name);
			holder.creatorIcon = (TextView) convertView
					.findViewById(R.id.person_item_faqiren_icon);
		} else {
			holder = (GamePersonViewHolder) convertView.getTag();
		}

		SelectableItem user = players.get(position);
		ImageLoader.DisplayImage(user.photo, activity, holder.icon, true);
		holder.name.setText(user.nick_name);

		// The badge is shown or hidden on every bind, since a recycled cell may still carry the
		// previous player's state.
		if (creatorId == user.user_id) {
			holder.creatorIcon.setVisibility(View.VISIBLE);
		} else {
			holder.creatorIcon.setVisibility(View.GONE);
		}

		convertView.setTag(holder);
		return convertView;
	}
}
