package com.aldador.golf.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.aldador.golf.constants.BetType;

import common.net.api.model.scorecard.Member;

public class ScoreCellView extends TextView {
	/** 属于前九洞和后9洞的索引 0：是前九洞，1：是后九洞*/	
	public int nineIndex;
	/**第几洞 1-9**/
	public int holeNumber;
	/**此次得分的球员**/
	public Member player;

	public ScoreCellView(Context context) {
		super(context);
		// Caps text at two lines. The full constructor uses a single line instead.
		setMaxLines(2);
	}

	/**
	 * 洞项单元格
	 * 
	 * @param context
	 * @param resId
	 *            单元格的背景资源id
	 * @param font_size
	 *            单元格文字大小
	 * @param font_c
	 * @param width
	 * @param height
	 * @param nineIndex
	 * @param holeNumber
	 * @param player
	 * @param category
	 */
	public ScoreCellView(Context context, int resId, int font_size, int font_c,
			int width, int height, int nineIndex, int holeNumber,
			Member player, BetType category) {
		super(context);
		this.nineIndex = nineIndex;
		this.holeNumber = holeNumber;
		this.player = player;

		setSingleLine(true);
		setBackgroundResource(resId);
		setTextSize(font_size);
		setTextColor(font_c);
		setWidth(width);
		setHeight(height);
		setGravity(Gravity.CENTER);
	}
	/**设置成绩，去掉“.0”**/
	public void setData(String val) {
		// Removes every ".0", not only a trailing one. "3.0" becomes "3", but "10.05" becomes
		// "105". A null val throws.
		this.setText(val.replace(".0", ""));
	}
}
