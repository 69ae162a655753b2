/*
 * A fixed-size, centred table cell that shows a member's user_name and keeps that member for later
 * lookups.
 */
package com.aldador.golf.ui.views.handicap;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import common.net.api.model.scorecard.Member;

/**
 * 计分器姓名领域
 * 
 */
public class PlayerNameView extends TextView {
	public Member player;

	/**
	 * The text is read from player2 at once, so player2 must not be null.
	 */
	public PlayerNameView(Context context, int bgResId, int fontSize,
			int fontColor, int width, int height, Member player2) {
		super(context);
		this.player = player2;
		this.setText(player2.user_name);
		this.setMaxLines(2);
		this.setBackgroundResource(bgResId); // 表格边框
		this.setTextSize(fontSize);
		this.setTextColor(fontColor);

		this.setWidth(width);
		this.setHeight(height);
		this.setGravity(Gravity.CENTER);
	}

	public PlayerNameView(Context context) {
		super(context);
		this.setMaxLines(2);
	}

	public void initData(String str) {
		this.setText(str);
	}
}
