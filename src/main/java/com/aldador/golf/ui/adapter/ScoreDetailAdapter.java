/*
 * Lists score entries, each row showing the member's avatar, name, a fixed label and the score
 * with a stroke suffix. getView looks up the entry's member by id in the member list and sets the
 * avatar from the entry's member id converted to a chat id. It fills the text only when a member
 * is found.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScoreEntry;

import java.util.List;

public class ScoreDetailAdapter extends BaseListAdapter {
	private List<Member> users;
	private List<ScoreEntry> scores;

	public ScoreDetailAdapter(Activity activity, List<Member> users,
			List<ScoreEntry> scores) {
		super(activity);

		this.users = users;
		this.scores = scores;
	}

	/**
	 * Linear search of the member list by user id; a null list or no match returns null, which
	 * getView treats as an unknown member.
	 */
	private Member findUserById(int userId) {
		if (users != null) {
			for (Member user : users) {
				if (userId == user.user_id) {
					return user;
				}
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return scores == null ? 0 : scores.size();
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
		ScoreDetailViewHolder holder = null;
		if (convertView == null) {
			holder = new ScoreDetailViewHolder(this);
			convertView = inflater.inflate(
					R.layout.golf_score_ranggan_detail_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.counts = (TextView) convertView.findViewById(R.id.counts);
			holder.beirangName = (TextView) convertView
					.findViewById(R.id.beirang_name);
		} else {
			holder = (ScoreDetailViewHolder) convertView.getTag();
		}

		ScoreEntry scoreEntry = scores.get(position);
		Member user = findUserById(scoreEntry.memberId);

		// The avatar is set from the entry's id even when no member matches, so the icon is
		// updated on every bind.
		ContactManager.getInstance(hostActivity).setUserAvatar(hostActivity,
				GolfUtils.getHXIdViaGolfId(scoreEntry.memberId), holder.icon);
		// With no matching member, name, count and label are cleared.
		if (user != null) {
			holder.name.setText(user.user_name);
			holder.beirangName.setText("我");
			// A score of 4 is shown as 4 followed by the stroke suffix.
			holder.counts.setText(scoreEntry.score + "杆");

		} else {
			holder.name.setText("");
			holder.beirangName.setText("");
			holder.counts.setText("");
		}

		convertView.setTag(holder);
		return convertView;
	}
}
