/*
 * Binds the current user's games to rows showing club name, sign-up count, creator, start time and
 * a status button, each row nesting a grid of players. getView maps the game status to label and
 * button text and searches the game's user list for the current user's own sign-up. It then gives
 * the row's grid a fresh GamePersonAdapter for that game.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.views.ExpandGridView;

import common.net.api.model.venue.ActivitySummary;
import common.net.api.model.venue.SelectableItem;

import java.util.ArrayList;

/**
 * 球局：我的球局列表
 */
public class MyGameAdapter extends BaseListAdapter {
	Activity activity;
	private ArrayList<ActivitySummary> games;

	public MyGameAdapter(Activity activity, ArrayList<ActivitySummary> games) {
		super(activity);
		this.activity = activity;
		this.games = games;
	}

	/**
	 * 查找当前用户在球局中的报名记录
	 * 
	 * @param game
	 * @return
	 */
	private SelectableItem findMySignup(ActivitySummary game) {
		// Linear scan comparing each user's id with the logged-in user's id from the application
		// instance; a null game, a null user list or no match gives null.
		if (game != null && game.user_list != null) {
			for (SelectableItem user : game.user_list) {
				if (user.user_id == MyApplication.getInstance()
						.getGolfUserName()) {
					return user;
				}
			}
		}
		return null;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGameViewHolder holder = null;
		if (convertView == null) {
			holder = new MyGameViewHolder(this);
			convertView = inflater.inflate(R.layout.golf_mygame_list_item, null);
			holder.enrollButton = (TextView) convertView.findViewById(R.id.mygame_list_item_btn_baoming);
			holder.gridView = (ExpandGridView) convertView.findViewById(R.id.gridview);
			holder.clubName = (TextView) convertView.findViewById(R.id.mygame_list_item_tv_club_name);
			holder.enrollCount = (TextView) convertView.findViewById(R.id.mygame_list_item_tv_baomingrenshu);
			holder.label = (TextView) convertView.findViewById(R.id.mygame_list_item_tv_lable);
			holder.creator = (TextView) convertView.findViewById(R.id.mygame_list_item_tv_faqiren);
			holder.startTime = (TextView) convertView.findViewById(R.id.mygame_list_item_tv_start_time);
			holder.statusText = (TextView) convertView.findViewById(R.id.mygame_list_item_tv_baoming_status);
		} else {
			holder = (MyGameViewHolder) convertView.getTag();
		}
		
		// Only position 0 shows the section label, so its text always comes from the first game's
		// status.
		if (position != 0) {
			holder.label.setVisibility(View.GONE);
		} else {
			holder.label.setVisibility(View.VISIBLE);
		}

		ActivitySummary game = games.get(position);
		String label = "正在报名的球局";
		String enrollButton = "报名中";
		// Status 1 and any unknown status share the sign-up-open texts; 2 gives the sign-up-closed
		// texts and 3 the finished texts.
		switch (game.status) {
		case 1:
			label = "正在报名的球局";
			enrollButton = "报名中";
			break;
		case 2:
			label = "已结束报名的球局";
			enrollButton = "已结束报名";
			break;
		case 3:
			label = "已结束的球局";
			enrollButton = "已结束";
			break;
		default:
			label = "正在报名的球局";
			enrollButton = "报名中";
			break;
		}

		holder.enrollButton.setText(enrollButton);
		holder.clubName.setText(game.name);
		holder.enrollCount.setText("报名人数：" + game.enroll_num);
		holder.label.setText(label);
		holder.creator.setText("发起人:" + game.create_uname);
		holder.startTime.setText("开球时间：" + game.start_time);

		// 判断是否已报名，并更新控件显示
		SelectableItem mySignup = findMySignup(game);
		// The sign-up state is shown only to a user who signed up and did not create the game; a
		// sign-up status of 0 shows the pending-review text, any other value the success text.
		if (mySignup != null && game.create_uid != MyApplication.getInstance().getGolfUserName()) {
			holder.statusText.setVisibility(View.VISIBLE);
			if (mySignup.status == 0) {
				holder.statusText.setText("报名审核中");
			} else {
				holder.statusText.setText("成功报名");
			}
		} else {
			holder.statusText.setVisibility(View.GONE);
		}

		// A new player adapter is built on every bind, so the grid reflects this row's game even
		// when the row view is recycled.
		GamePersonAdapter adapter = new GamePersonAdapter(activity, game);
		holder.gridView.setAdapter(adapter);

		convertView.setTag(holder);
		return convertView;
	}
}
