/*
 * First cell of a score row: shows the bet category's title in fixed 9 sp text, fills its parent
 * by default and keeps the member it stands for.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.constants.BetType;

import common.net.api.model.scorecard.Member;

public class PlayerNameView extends TextView {
	/**或得分人员信息**/
	public Member player;
	/**对战分类**/
	public BetType category;;

	/**
	 * 成绩行的第一格，显示成绩种类
	 * @param context
	 * @param resId 背景资源Id
	 * @param font_size 未使用，字体大小固定为9
	 * @param font_c 字体颜色
	 * @param width单元格宽度
	 * @param height单元格高度
	 * @param player 成绩拥有者
	 * @param category 成绩种类
	 */
	public PlayerNameView(Context context,int resId,int font_size,int font_c,
			int width, int height,
			Member player, BetType category) {
		super(context);
		this.player=player;
		// category must not be null, since its title is read here.
		setText(category.getTitle());
		setBackgroundResource(resId);
		setTextSize(9);
		setTextColor(font_c);
		setWidth(width);
		setHeight(height);
		setGravity(Gravity.CENTER);
		// A caller that passes its own params to addView replaces these; ScoreRowView uses 80 dp
		// wide by the row's height.
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}
	
	
	
	/**
	 *按球员ID和成绩种类判断是否相同
	 */
    @Override
    public boolean equals(Object player) {
    	if(this.player.user_id==((PlayerNameView)player).player.user_id&&this.category==((PlayerNameView)player).category)
    		return true;
    	else 
    		return false;
    }
	/**初始化数据**/
	public void initData(String name) {
		// Replaces the category title with the given text.
		this.setText(name);
	}
}
