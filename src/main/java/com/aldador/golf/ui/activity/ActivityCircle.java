/*
 * Circle screen with two entries: tapping the chat entry opens the chat history list, and tapping
 * the game entry opens the game list, with each tap also logging analytics events. onCreate sets
 * the layout before findViews, because the view lookups and click bindings need the inflated
 * layout.
 */
package com.aldador.golf.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.aldador.golf.R;
import com.aldador.golf.easemob.ui.activity.ChatAllHistoryActivity;

import common.net.tool.analytics.AnalyticsHelper;

public class ActivityCircle extends BaseActivity{

	private View chatView, gameView;

	private void findViews() {
		super.bindTitleBar();
		chatView = findViewById(R.id.circle_chat);
		gameView = findViewById(R.id.circle_game);

		chatView.setOnClickListener(this);
		gameView.setOnClickListener(this);

	}

	@Override
	protected void initViews() {
		titleName.setText("圈子");
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity. The game branch logs two separate event names for a
		// single tap.
		if (v == chatView) {
			super.navigateTo(ChatAllHistoryActivity.class);
            AnalyticsHelper.onEvent(self, "circle_golfersSession");
		} else if (v == gameView) {
			super.navigateTo(ActivityMyGameList.class);
            AnalyticsHelper.onEvent(self, "enter_ballBoard");
			AnalyticsHelper.onEvent(self, "circle_ballBoard");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_circle);

		findViews();
	}
}
