/*
 * Builds a title row: an inflated avatar area, a name label, then a horizontally scrolling strip
 * with one label per score string. Clicks on the avatar area go through AvatarClickListener to the
 * Handler given here. The strip is exposed so it can scroll in step with the other rows.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.CellTextView;
import com.aldador.golf.util.GolfUtils;

/**
 * 头像名字成绩
 * 
 */
public class ScoreTitleRow extends LinearLayout {
	/**
	 * Read by AvatarClickListener; it must be set before the avatar is clicked.
	 */
	Handler handler;
	SyncScrollView scrollArea;

	public ScoreTitleRow(Context context, int avatarResId, String name,
			Handler mHandler, String... scores) {
		super(context);
		this.handler = mHandler;

		RelativeLayout t_shower = (RelativeLayout) LayoutInflater
				.from(context)
				.inflate(
						R.layout.scoring_t_shower, null);
		ImageView iv_avatar = (ImageView) t_shower.findViewById(R.id.iv_avatar);
		iv_avatar.setImageResource(avatarResId);
		// The avatar area is fixed at 80dp by 40dp, matching the labels from createLabel.
		LayoutParams lp = new LayoutParams(
				GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40));
		addView(t_shower, lp);

		CellTextView nameView = createLabel(context);
		nameView.setText(name);

		// The listener goes on the whole inflated layout, not only the ImageView, so a tap
		// anywhere in the avatar area posts the message.
		t_shower.setOnClickListener(new AvatarClickListener(this));

		addView(nameView);

		scrollArea = new SyncScrollView(context);
		LinearLayout scoreLayout = new LinearLayout(context);
		// One label per score in the given order; with no scores the strip is empty.
		for (int i = 0; i < scores.length; i++) {
			String scoreStr = scores[i] + "";
			CellTextView scoreView = createLabel(context);
			scoreView.setText(scoreStr);
			scoreLayout.addView(scoreView);
		}
		scrollArea.addView(scoreLayout);
		addView(scrollArea);
	}

	private CellTextView createLabel(Context context) {
		return new CellTextView(context, R.drawable.bg_edittext_normal_title,
				18, Color.parseColor("#333333"), GolfUtils.dip2px(context,
						80), GolfUtils.dip2px(context, 40));
	}

	/**
	 * Leaves handler and scrollArea null; no avatar is built, so no click can reach the null
	 * handler.
	 */
	public ScoreTitleRow(Context context) {
		super(context);
	}

	public SyncScrollView getScrollArea() {
		return scrollArea;
	}
}
