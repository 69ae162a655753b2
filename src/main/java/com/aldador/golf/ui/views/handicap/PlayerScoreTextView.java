/*
 * A fixed-size, centred cell that shows a player's summary score. It is keyed by the player's
 * user_id and its scoreRule.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.aldador.golf.constants.BetType;
import common.net.api.model.scorecard.Member;

public class PlayerScoreTextView extends TextView {
	public Member player;
	public BetType scoreRule;

	public PlayerScoreTextView(Context context) {
		super(context);
		this.setMaxLines(2);
	}

	/**
	 * scoreRule2 is not stored, so the scoreRule field stays as it is unless a caller sets it.
	 */
	public PlayerScoreTextView(Context context, int bgResId, int fontSize,
			int fontColor, int width, int height, Member player3,
			BetType scoreRule2) {
		super(context);
		this.player = player3;
		this.setMaxLines(2);
		this.setBackgroundResource(bgResId); // 表格边框
		this.setTextSize(fontSize);
		this.setTextColor(fontColor);

		this.setWidth(width);
		this.setHeight(height);
		this.setGravity(Gravity.CENTER);
	}

	@Override
	public boolean equals(Object o) {
		// The argument must be a PlayerScoreTextView with a non-null player, or the cast or the
		// field read throws.
		return player.user_id == ((PlayerScoreTextView) o).player.user_id
				&& scoreRule == ((PlayerScoreTextView) o).scoreRule;
	}

	public void initData(String data) {
		this.setText(data);
	}
}
