/*
 * Shows the scorecard players as an avatar grid. When the activity allows config changes, the grid
 * ends with an add cell and a delete cell. The delete cell turns on editMode through
 * EnterEditModeListener, and the add cell opens the contact picker through PickContactsListener.
 * In edit mode the two trailing cells hide, members other than the user show a badge, and a tap on
 * a member goes to ScoringMemberClickListener, which removes that player.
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
import com.aldador.golf.util.GolfUtils;
import common.net.tool.ImageLoader;

import java.util.List;

class PlayerAdapter extends ArrayAdapter<ChatUser> {
	final ActivityScoring activity;
	private int layoutResId;
	/**
	 * EnterEditModeListener sets this, and ScoringMemberClickListener reads it to choose between
	 * removing a player and opening the player's profile.
	 */
	public boolean editMode;

	public PlayerAdapter(ActivityScoring activity, Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		layoutResId = textViewResourceId;
		editMode = false;
	}

	@Override
	public int getCount() {
		// Adds two trailing slots for the add and delete cells. With 4 players and config allowed
		// the count is 6: positions 0 to 3 are players, 4 is add and 5 is delete.
		if (activity.canModifyConfig()) {
			return super.getCount() + 2;
		} else {
			return super.getCount();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row and ignores convertView, so no view state carries over
		// from one position to another.
		ViewHolder holder = new ViewHolder(this);
		LayoutInflater inflater = LayoutInflater.from(activity.self);
		convertView = inflater.inflate(layoutResId, null);
		holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
		holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
		holder.badgeView = (ImageView) convertView.findViewById(R.id.badge_delete);
		convertView.setTag(holder);
		LinearLayout buttonAvatar = (LinearLayout) convertView.findViewById(R.id.button_avatar);
		// 最后一个item，减人按钮
		if (position == getCount() - 1 && activity.canModifyConfig()) {
			holder.nameView.setText("");
			holder.avatarView.setImageResource(R.drawable.common_button_delete);
			// 设置成删除按钮
			if (editMode) {
				// INVISIBLE rather than GONE keeps the cell's slot in the grid.
				convertView.setVisibility(View.INVISIBLE);
			} else {
				convertView.setVisibility(View.VISIBLE);
				// 不是编辑模式的时候,隐藏删除标记
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}

			buttonAvatar.setOnClickListener(new EnterEditModeListener(this));
		} else if (position == getCount() - 2 && activity.canModifyConfig()) {
			// 倒数第二个item，添加成员
			holder.nameView.setText("");
			holder.avatarView.setImageResource(R.drawable.common_button_add);
			if (editMode) {
				convertView.setVisibility(View.INVISIBLE);
			} else {
				// 不是编辑模式的时候,隐藏删除标记
				convertView.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}

			buttonAvatar.setOnClickListener(new PickContactsListener(this));
		} else {
			// 普通item，显示群成员
			final ChatUser member = getItem(position);
			// Only positions below super.getCount() reach this branch, so getItem stays within the
			// player list.
			convertView.setVisibility(View.VISIBLE);
			buttonAvatar.setVisibility(View.VISIBLE);
			holder.nameView.setText(member.getNick());
			AvatarUtils.setUserAvatar(getContext(), member.getUsername(), holder.avatarView);
			ImageLoader.DisplayImage(member.getAvatar(), activity, holder.avatarView, true);
			// Hiding the badge on the user's own cell matches the click listener, which separately
			// refuses to remove the current user.
			if (editMode && !GolfUtils.isMe(member)) {
				// 编辑模式下,并且不是自己才有-号
				convertView.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			buttonAvatar.setOnClickListener(new ScoringMemberClickListener(this, member));

		}
		return convertView;
	}

}
