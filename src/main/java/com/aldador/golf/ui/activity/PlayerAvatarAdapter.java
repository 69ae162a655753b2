/*
 * Feeds the game's member grid. It reports two cells more than its list, drawing members first,
 * then an add cell that opens the contact picker through ContactsPickClickListener, then a last
 * cell with the delete icon that turns on editMode through EditModeClickListener. In edit mode
 * both action cells turn invisible and each member shows its delete badge, while
 * MemberClickListener handles member taps. Each getView call inflates a fresh view rather than
 * reusing convertView.
 */
package com.aldador.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.utils.AvatarUtils;
import common.net.tool.CommonUtils;
import common.net.tool.ImageLoader;

import java.util.List;

/**
 * 球局人员头像adapter
 */
class PlayerAvatarAdapter extends ArrayAdapter<ChatUser> {
	final ActivityMyGameAdd activity;
	private int itemLayout;
	public boolean editMode;//是否为编辑模式(编辑模式下显示"－")

	public PlayerAvatarAdapter(ActivityMyGameAdd activity, Context context, int resource, List<ChatUser> objects) {
		super(context, resource, objects);
		this.activity = activity;
		itemLayout = resource;
		editMode = false;
	}
	
	@Override
	public int getCount() {
		// For 3 members this returns 5: positions 0 to 2 are members, 3 is the add cell and 4 the
		// delete cell; an empty list still yields the two action cells.
		return super.getCount() + 2;
	}

	@Override
	public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
		MemberViewHolder holder = new MemberViewHolder(this);
		convertView = LayoutInflater.from(activity.self).inflate(itemLayout, null);
		holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
		holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
		holder.deleteView = (ImageView) convertView.findViewById(R.id.badge_delete);
		convertView.setTag(holder);
		LinearLayout buttonLayout = (LinearLayout) convertView.findViewById(R.id.button_avatar);
		// Action cells are found by counting from the end, so their positions follow the list size
		// and getItem is only reached for positions below the list size.
		if(position == getCount() - 1) {
			holder.nameView.setText("");
			holder.avatarView.setImageResource(R.drawable.common_button_delete);
			if(editMode) {
				// INVISIBLE rather than GONE keeps the cell's space in the grid, so members do not
				// shift when edit mode toggles.
				convertView.setVisibility(View.INVISIBLE);
			}else {
				convertView.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			buttonLayout.setOnClickListener(new EditModeClickListener(this));
		}else if(position == getCount() - 2) {
			holder.nameView.setText("");
			holder.avatarView.setImageResource(R.drawable.common_button_add);
			if(editMode) {
				convertView.setVisibility(View.INVISIBLE);
			}else {
				convertView.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}
			buttonLayout.setOnClickListener(new ContactsPickClickListener(this));
		}else {
			// 正常显示成员
			final ChatUser user = getItem(position);
			convertView.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.VISIBLE);
			holder.nameView.setText(user.getNick());

			AvatarUtils.setUserAvatar(getContext(), user.getUsername(), holder.avatarView);

			CommonUtils.log("Counnt = " + getCount());
			CommonUtils.log("Item position = " + position);
			CommonUtils.logE("DisplayImage avatar = " + user.getAvatar());
			// The avatar is set twice, first by user name through AvatarUtils and then from the
			// avatar URL through ImageLoader.
			ImageLoader.DisplayImage(user.getAvatar(), activity, holder.avatarView, true);

			if(editMode) {
				convertView.findViewById(R.id.badge_delete).setVisibility(View.VISIBLE);
			}else {
				convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
			}

			buttonLayout.setOnClickListener(new MemberClickListener(this, user));
		}
		return convertView;
	}
}
