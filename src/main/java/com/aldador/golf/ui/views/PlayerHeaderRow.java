/*
 * Header row for players: an avatar cell and a name cell stay fixed while one text cell per player
 * name sits in a horizontal scroll area, returned by getScrollArea. Tapping the avatar cell sends
 * a message through the handler given here.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

public class PlayerHeaderRow extends LinearLayout {
	ScoringSyncScrollView scrollArea;
	/**
	 * Read by HeaderClickListener on each avatar tap; only the full constructor sets it.
	 */
	Handler handler;

	private CellTextView createCell(Context context) {
		return new CellTextView(context, R.drawable.bg_edittext_normal_title,
				18, Color.parseColor("#333333"), GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context, 40));
	}

	public PlayerHeaderRow(Context context) {
		super(context);
	}
	/**
	 * 头部行
	 * @param context   上下文
	 * @param iconId   显示头像id
	 * @param titleA    显示姓名
	 * @param handler    消息传递handler
	 * @param playerNames   各列文字
	 */
	public PlayerHeaderRow(Context context, int iconId, String titleA,Handler handler,
			String... playerNames) {
		super(context);
		this.handler = handler;
		// Inflated with no parent, so the 80 by 40 dp params passed to addView set its size.
		RelativeLayout cellA = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.scoring_t_shower, null);
		ImageView icon = (ImageView) cellA.findViewById(R.id.iv_avatar);
		icon.setImageResource(iconId);
		/**头像容器**/
		LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(
				GolfUtils.dip2px(context, 80), GolfUtils.dip2px(context, 40));
		addView(cellA,par);
		CellTextView nameCell = createCell(context);
		nameCell.setText(titleA);
		
		cellA.setOnClickListener(new HeaderClickListener(this));
		/**名称单元**/
		addView(nameCell);
		scrollArea = new ScoringSyncScrollView(context);
		LinearLayout ll = new LinearLayout(context);
		/**横向滚动的各列**/
		for (int i = 0; i < playerNames.length; i++) {
			// Appending an empty string shows a null name as "null" instead of passing null to
			// setText.
			String st = playerNames[i] + "";
			CellTextView cell = createCell(context);
			cell.setText(st);
			ll.addView(cell);
		}
		scrollArea.addView(ll);
		addView(scrollArea);
	}
	/**控制横向布局**/
	public ScoringSyncScrollView getScrollArea() {
		return scrollArea;
	}
}
