/*
 * Draws the scoring screen's player grid. When scores are editable, two cells follow the players:
 * an add cell that opens the contacts picker and a delete cell that turns on delete mode. In
 * delete mode both cells are hidden, and every player except the current user shows a delete
 * badge. Clicks on player cells go to PlayerDeleteListener.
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

class PlayerGridAdapter extends ArrayAdapter<ChatUser> {
	final ActivityScoring1vsN activity;
	private int layoutId;
	/**
	 * Set by the delete cell or the score menu and cleared by a touch on the score list; every
	 * getView branch reads it.
	 */
	public boolean deleteMode;

	public PlayerGridAdapter(ActivityScoring1vsN activity, Context context, int textViewResourceId, List<ChatUser> objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		layoutId = textViewResourceId;
		deleteMode = false;
	}

	@Override
	public int getCount() {
		// Example: three players on an editable scorecard give five cells, the last two being add
		// and delete.
		if (activity.isScoreEditable()) {
			return super.getCount() + 2;
		} else
			return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PlayerGridViewHolder holder = new PlayerGridViewHolder(this);
		// A fresh view is inflated on every call and convertView is not reused, so each cell
		// starts from the layout defaults.
		convertView = LayoutInflater.from(activity.context).inflate(layoutId, null);

		holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
		holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
		holder.deleteBadge = (ImageView) convertView.findViewById(R.id.badge_delete);
		convertView.setTag(holder);
		// 可编辑时最后两格为添加和删除按钮
		LinearLayout delTextView = (LinearLayout) convertView.findViewById(R.id.button_avatar);
		// The delete cell is checked first: position getCount()-1 is delete, getCount()-2 is add,
		// and lower positions map straight to players.
		if (position == getCount() - 1 && activity.isScoreEditable()) {
			holder.nameText.setText("");
			holder.avatar.setImageResource(R.drawable.common_button_delete);
			if (deleteMode)
				convertView.setVisibility(View.INVISIBLE);
			else {
				convertView.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			delTextView.setOnClickListener(new DeleteModeClickListener(this));
		} else if (position == getCount() - 2 && activity.isScoreEditable()) {
			holder.nameText.setText("");
			holder.avatar.setImageResource(R.drawable.common_button_add);
			if (deleteMode)
				convertView.setVisibility(View.INVISIBLE);
			else {
				convertView.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			delTextView.setOnClickListener(new AddContactsClickListener(this));
		} else {
			final ChatUser item = getItem(position);
			convertView.setVisibility(View.VISIBLE);
			delTextView.setVisibility(View.VISIBLE);
			holder.nameText.setText(item.getNick());

			AvatarUtils.setUserAvatar(getContext(), item.getUsername(), holder.avatar);
			ImageLoader.DisplayImage(item.getAvatar(), activity, holder.avatar, true);

			// 删除模式下，除自己外都显示删除标记
			if (deleteMode && !GolfUtils.isMe(item))
				convertView.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
			else
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);

			// The listener is attached even outside delete mode; it checks deleteMode itself when
			// clicked.
			delTextView.setOnClickListener(new PlayerDeleteListener(this, item));
		}
		return convertView;
	}
}
