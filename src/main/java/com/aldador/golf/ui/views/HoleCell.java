/*
 * Hole label cell: inflates the hole layout, puts the label in its ages text view and centers it
 * at 80 by 75 dp inside this layout.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

public class HoleCell extends RelativeLayout{
	
	public View holeView;

	public HoleCell(Context context,String text) {
		super(context);
		// With no parent given, the layout's own root params are dropped, so the params built
		// below set the size.
		holeView=LayoutInflater.from(context).inflate( R.layout.scoring_hole_view, null);
		TextView ages=(TextView) holeView.findViewById(R.id.ages);
		ages.setText(text);
		RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context,75));
		par.addRule(RelativeLayout.CENTER_IN_PARENT);
		holeView.setBackgroundResource(R.drawable.bg_edittext_normal_title);
		addView(holeView,par);
	}
}
