/*
 * Shows the score-setting members as an avatar grid, with an add cell and a delete cell after the
 * members. editMode decides what each cell shows and what a tap does. In normal mode taps open
 * profiles and the add and delete cells are shown. In edit mode those two cells are hidden and
 * members carry a delete badge. Taps go to listeners that reach back through activity.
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

import java.util.List;

class ScoreSettingPlayerAdapter extends ArrayAdapter<ChatUser> {
	private int layoutId;
	/**
	 * Set by ScoreSettingEditModeClickListener and read by both getView and AvatarClickListener.
	 */
	public boolean editMode;
	final ActivityScoreSetting activity;

	public ScoreSettingPlayerAdapter(ActivityScoreSetting activity, Context context,
			int resource, List objects) {
		super(context, resource, objects);
		this.activity = activity;
		layoutId = resource;
		editMode = false;
	}

	// 末尾两格分别是添加和删除按钮
	@Override
	public int getCount() {
		// With 3 members the count is 5: positions 0 to 2 are members, 3 is the add cell and 4 is
		// the delete cell.
		return super.getCount() + 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AvatarViewHolder holder = new AvatarViewHolder(this);
		// convertView is not reused, so each call inflates a fresh cell with a new holder.
		View outerView = LayoutInflater.from(activity.self).inflate(layoutId,
				null);
		holder.avatar = (ImageView) outerView.findViewById(R.id.iv_avatar);
		holder.nameView = (TextView) outerView.findViewById(R.id.tv_name);
		holder.badgeView = (ImageView) outerView
				.findViewById(R.id.badge_delete);
		outerView.setTag(holder);

		LinearLayout buttonAvatar = (LinearLayout) outerView.findViewById(R.id.button_avatar);
		if (position == getCount() - 1) {
			holder.nameView.setText("");
			holder.avatar.setImageResource(R.drawable.common_button_delete);
			if (editMode) {
				// INVISIBLE hides the cell but keeps its space in the grid.
				outerView.setVisibility(View.INVISIBLE);
			} else {
				outerView.setVisibility(View.VISIBLE);
				outerView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			buttonAvatar.setOnClickListener(new ScoreSettingEditModeClickListener(this));
		} else if (position == getCount() - 2) {
			holder.nameView.setText("");
			holder.avatar.setImageResource(R.drawable.common_button_add);
			if (editMode) {
				outerView.setVisibility(View.INVISIBLE);
			} else {
				outerView.setVisibility(View.VISIBLE);
				outerView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			buttonAvatar.setOnClickListener(new PickContactsClickListener(this));
		} else {
			// getItem reads the backing list, so it is valid only for positions below
			// super.getCount().
			ChatUser user = getItem(position);
			outerView.setVisibility(View.VISIBLE);
			buttonAvatar.setVisibility(View.VISIBLE);
			holder.nameView.setText(user.getNick());
			AvatarUtils.setUserAvatar(getContext(), user.getUsername(), holder.avatar);
			ImageLoader.DisplayImage(user.getAvatar(), activity, holder.avatar, true);
			if (editMode) {
				outerView.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
			} else {
				outerView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			// A new listener is bound to this user, so a tap acts on the member drawn in this
			// cell.
			buttonAvatar.setOnClickListener(new AvatarClickListener(this, user));
		}
		return outerView;
	}

}
