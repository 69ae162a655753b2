/*
 * Lists score entries with the member name, a fixed label and the score, using the same row layout
 * as ScoreDetailAdapter but never setting the icon view, so the icon keeps whatever the layout or
 * a recycled row shows. getView resolves each entry's member by id and fills the text only when
 * one is found.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScoreEntry;

import java.util.List;

/**
 * 显示某场游戏球手的成绩对决项
 */
public class ScoreDetailBasicAdapter extends BaseListAdapter {
	private List<Member> users;
	private List<ScoreEntry> scores;

	public ScoreDetailBasicAdapter(Activity activity, List<Member> users,
			List<ScoreEntry> scores) {
		super(activity);
		this.users = users;
		this.scores = scores;
	}

	/**
	 * Returns the first member whose user_id equals the id; null when the list is null or holds no
	 * match.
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
		ScoreDetailBasicViewHolder holder = null;
		if (convertView == null) {
			holder = new ScoreDetailBasicViewHolder(this);
			convertView = inflater.inflate(
					R.layout.golf_score_ranggan_detail_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.counts = (TextView) convertView.findViewById(R.id.counts);
			holder.beirangName = (TextView) convertView
					.findViewById(R.id.beirang_name);
		} else {
			holder = (ScoreDetailBasicViewHolder) convertView.getTag();
		}

		ScoreEntry scoreEntry = scores.get(position);
		Member user = findUserById(scoreEntry.memberId);
		// With no matching member the text views are cleared, so a recycled row does not keep
		// the previous row's text.
		if (user != null) {
			holder.name.setText(user.user_name);
			holder.beirangName.setText("我");
			// The score is concatenated with the stroke suffix, so a score of 5 reads as 5
			// followed by it.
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
