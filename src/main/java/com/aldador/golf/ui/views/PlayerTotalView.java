/*
 * Total cell of a score row: a centered text view of at most two lines that holds its member and
 * shows text set through initData.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.aldador.golf.constants.BetType;

import common.net.api.model.scorecard.Member;

public class PlayerTotalView extends TextView {

	/**某一个身份ID总分**/
	public Member player;
	/**类别**/
	public BetType category;;
	public PlayerTotalView(Context context) {
		super(context);
		setMaxLines(2);
	}
	/**
	 * 总分数据容器
	 * @param context
	 * @param resId
	 * @param font_size
	 * @param font_c
	 * @param width
	 * @param height
	 * @param player
	 * @param category
	 */
	public PlayerTotalView(Context context,int resId,int font_size,int font_c,
			int width, int height,
			Member player, BetType category) {
		super(context);
		this.player=player;
		setMaxLines(2);
		setBackgroundResource(resId);
		setTextSize(font_size);
		setTextColor(font_c);
		setWidth(width);
		setHeight(height);
		setGravity(Gravity.CENTER);
	}
	/**
	 * 按球员ID和成绩种类判断是否相同
	 */
    @Override
    public boolean equals(Object player) {
    	// The argument is cast without a type check, so only another PlayerTotalView may be
    	// passed.
    	if(this.player.user_id==((PlayerTotalView)player).player.user_id&&this.category==((PlayerTotalView)player).category)
    		return true;
    	else 
    		return false;
    }
	/**
	 * Sets the text as given, unlike ScoreCellView.setData, which strips ".0".
	 */
	public void initData(String name) {
		this.setText(name);
	}
}
