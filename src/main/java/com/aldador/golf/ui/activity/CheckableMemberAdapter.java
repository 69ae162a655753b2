/*
 * Binds a list of ChatUser members into selectable avatar cells and keeps the selected list
 * positions in one shared set. Each bound cell tags its avatar button with its position and
 * attaches a ToggleCheckListener. That listener reads and edits checkedPositions and enforces the
 * team-size limits. getView repaints the highlight from the set on every bind, so the set alone
 * decides what looks selected.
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
import com.aldador.golf.util.ToastUtil;
import common.net.tool.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class CheckableMemberAdapter extends ArrayAdapter<ChatUser> {

	final ActivityScoring activity;
	private int layoutResId;
	/**
	 * Keyed by adapter position, not by member, so reordering or changing the list changes which
	 * members count as selected.
	 */
	Set<Integer> checkedPositions = new HashSet<Integer>();

	public CheckableMemberAdapter(ActivityScoring activity, Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		layoutResId = textViewResourceId;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckViewHolder holder;
		// Child views are inflated and looked up only for a fresh row; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new CheckViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(activity.self);
			convertView = inflater.inflate(layoutResId, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.badge_delete);
		} else {
			holder = (CheckViewHolder) convertView.getTag();
		}
		convertView.setTag(holder);
		LinearLayout buttonAvatar = (LinearLayout) convertView.findViewById(R.id.button_avatar);
		ChatUser member = getItem(position);
		convertView.setVisibility(View.VISIBLE);
		buttonAvatar.setVisibility(View.VISIBLE);
		holder.nameView.setText(member.getNick());
		AvatarUtils.setUserAvatar(getContext(), member.getUsername(), holder.avatarView);
		ImageLoader.DisplayImage(member.getAvatar(), activity, holder.avatarView, true);
		convertView.findViewById(R.id.badge_delete).setVisibility(View.INVISIBLE);
		// ToggleCheckListener reads this tag when clicked, so it is reset on every bind; otherwise
		// a recycled row would toggle its previous index.
		buttonAvatar.setTag(position);
		// The colour is set on every bind because a recycled row may still show the colour of the
		// position it last displayed.
		if(!checkedPositions.contains((Integer) buttonAvatar.getTag())){
			buttonAvatar.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
		}else{
			buttonAvatar.setBackgroundColor(activity.getResources().getColor(R.color.offical_color));
		}
		buttonAvatar.setOnClickListener(new ToggleCheckListener(this, buttonAvatar));
		return convertView;
	}

	public Set<Integer> getCheckedPositions() {
		return checkedPositions;
	}

	final void showTeamFullToast() {
		ToastUtil.show(activity.activity, "已达到分队最大值", true, false);
	}
}
