/*
 * Lists a game's play modes, each row showing the rule name, a colored status badge and a grid of
 * members. A tap goes through ScoreGameClickListener to getSubScoreCardDetail, which shows a
 * loading indicator and sends a GET request. A long press shows a confirm dialog whose confirm
 * button calls deleteScoreGame, which shows loading and sends a DELETE request. Both requests are
 * paired with callback objects that are handed this adapter.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.ExpandGridView;

import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.ScorecardStatus;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;

public class ScoreGameAdapter extends BaseListAdapter {

	private ArrayList<ScorecardStatus> games;
	Activity activity;
	Handler handler;
	GameDetail gameInfo;

	public ScoreGameAdapter(Activity activity, ArrayList<ScorecardStatus> users,
			GameDetail gameInfo, Handler handler) {
		super(activity);
		this.activity = activity;
		this.games = users;
		this.gameInfo = gameInfo;
		this.handler = handler;

	}

	@Override
	public int getCount() {
		return games == null ? 0 : games.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Maps a play rule code to its display name: 0 gives an empty name, 1 to 11 give their own
	 * names, and 12 or any other value gives the no-rule name.
	 */
	private String playRuleName(int playRules) {
		String result = "";
		switch (playRules) {
		case 0:
			result = "";
			break;
		case 1:
			result = "比杆赛";
			break;
		case 2:
			result = "比洞赛 ";
			break;
		case 3:
			result = "比杆洞";
			break;
		case 4:
			result = "固定1v2";
			break;
		case 5:
			result = "斗地主";
			break;
		case 6:
			result = "固定2v2";
			break;
		case 7:
			result = "固定1v3";
			break;
		case 8:
			result = "乱拉";
			break;
		case 9:
			result = "1vsn比杆";
			break;
		case 10:
			result = "1vsn比洞";
			break;
		case 11:
			result = "1vsn比洞杆";
			break;
		case 12:
			result = "无玩法";
			break;
		default:
			result = "无玩法";
			break;
		}
		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScorecardViewHolder holder = null;
		if (convertView == null) {
			holder = new ScorecardViewHolder(this);
			convertView = inflater.inflate(
					R.layout.golf_score_detail_wanfa_list_item, null);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.status);
			holder.titleView = (TextView) convertView.findViewById(R.id.name);
			holder.membersGrid = (ExpandGridView) convertView
					.findViewById(R.id.gridview);
		} else {
			holder = (ScorecardViewHolder) convertView.getTag();
		}

		ScorecardStatus game = games.get(position);

		holder.titleView.setText("玩法:" + playRuleName(game.play_rules));

		setStatusView(holder.subtitleView, game.status);

		// When member_list is null the grid is cleared.
		if (game.member_list != null) {
			MemberListAdapter adapter = new MemberListAdapter(activity,
					game.member_list);
			holder.membersGrid.setAdapter(adapter);
		} else {
			holder.membersGrid.setAdapter(null);
		}

		// Both listeners are created on every bind, so a recycled row acts on the game now at this
		// position and not the one it showed before.
		convertView.setOnClickListener(new ScoreGameClickListener(this, game));

		convertView
				.setOnLongClickListener(new ScoreGameLongClickListener(this,
						game));

		convertView.setTag(holder);
		return convertView;
	}

	private void setStatusView(TextView view, int status) {
		// Statuses 1 and 2 get a grey badge; 0, 3, 4 and any other value get a cyan one, with 3, 4
		// and unknown values sharing the in-progress text.
		switch (status) {
		case 0:
			view.setText("未分组");
			view.setBackgroundColor(Color.parseColor("#00c8df"));
			break;
		case 1:
			view.setText("已结束");
			view.setBackgroundColor(Color.parseColor("#bfbfbf"));
			break;
		case 2:
			view.setText("有人结束");
			view.setBackgroundColor(Color.parseColor("#bfbfbf"));
			break;
		case 3:
			view.setText("进行中");
			view.setBackgroundColor(Color.parseColor("#00c8df"));
			break;
		case 4:
			view.setText("进行中");
			view.setBackgroundColor(Color.parseColor("#00c8df"));
			break;
		default:
			view.setText("进行中");
			view.setBackgroundColor(Color.parseColor("#00c8df"));
			break;
		}
	}

	/**
	 * Called from a row tap; the request and the callback each get this adapter and the tapped
	 * game.
	 */
	public void getSubScoreCardDetail(ScorecardStatus game) {
		CommonUtils.showLoading(activity);

		ScorecardDetailRequest request = new ScorecardDetailRequest(this, game);
		ScorecardDetailCallback callback = new ScorecardDetailCallback(this,
				game);
		RequestManager.requestGet(activity, request, callback);
	}

	/**
	 * Called from the delete dialog's confirm button with the long-pressed game's scorecard id.
	 */
	public void deleteScoreGame(int scorecardId) {
		CommonUtils.showLoading(activity);
		ScorecardDeleteRequest request = new ScorecardDeleteRequest(this,
				scorecardId);
		ScorecardDeleteCallback callback = new ScorecardDeleteCallback(this);
		RequestManager.requestDelete(activity, request, callback);
	}
}
