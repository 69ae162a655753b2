/*
 * Shows players as avatar-and-nickname rows and tints each row with the official colour when its
 * position is in a set of checked positions, transparent otherwise. Callers change that set
 * through getCheckedPositions and then refresh the list. Views are reused through an ItemHolder
 * kept in each row's tag.
 */
package com.aldador.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.utils.AvatarUtils;

import common.net.tool.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class CheckablePlayerAdapter extends ArrayAdapter<ChatUser> {
	final ActivityScoring1vsN activity;
	private int layoutId;
	/**
	 * Positions are stored, not players, so a mark follows list order; an empty set leaves every
	 * row transparent.
	 */
	private Set<Integer> checkedPositions = new HashSet<Integer>();

	/**
	 * Returns the live set itself, so callers change the highlight by editing it and then calling
	 * notifyDataSetChanged.
	 */
	public Set<Integer> getCheckedPositions() {
		return checkedPositions;
	}

	public CheckablePlayerAdapter(ActivityScoring1vsN activity, Context context, int textViewResourceId, List<ChatUser> objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		layoutId = textViewResourceId;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = LayoutInflater.from(activity.context).inflate(layoutId, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.badge_delete);
		} else
			holder = (ItemHolder) convertView.getTag();

		// The tag is set on both fresh and reused views, so the next recycle always finds a
		// holder.
		convertView.setTag(holder);

		LinearLayout delTextView = (LinearLayout) convertView.findViewById(R.id.button_avatar);
		final ChatUser item = getItem(position);
		convertView.setVisibility(View.VISIBLE);
		delTextView.setVisibility(View.VISIBLE);
		holder.titleView.setText(item.getNick());

		AvatarUtils.setUserAvatar(getContext(), item.getUsername(), holder.iconView);
		// The username-based avatar is set first, then ImageLoader loads the avatar URL into the
		// same view.
		ImageLoader.DisplayImage(item.getAvatar(), activity, holder.iconView, true);

		
		convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
		
		
		// The position stored here is read straight back to test membership in checkedPositions.
		delTextView.setTag(Integer.valueOf(position));
		// 选中颜色
		if (!checkedPositions.contains((Integer) delTextView.getTag()))
			delTextView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
		else
			delTextView.setBackgroundColor(activity.getResources().getColor(R.color.offical_color));

		return convertView;
	}
}
