/*
 * Row of small dot ImageViews that marks the current page. initPoints builds the dots with only
 * the current one enabled, and indirector later moves the enabled state to a new index. initPoints
 * must run first, because indirector reads the points list it fills.
 */
package com.aldador.golf.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

import java.util.ArrayList;
import java.util.List;

public class IndirectorLinearLayout extends LinearLayout{

	private List<ImageView> points = new ArrayList<ImageView>();
	
	private int currentIndex;
	
	private Context context;
	
	public IndirectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

	public IndirectorLinearLayout(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * position must lie within the built dots, or List.get throws. For example, after
	 * initPoints(3, 1), indirector(2) disables dot 1 and enables dot 2.
	 */
	public void indirector(int position) {
		points.get(currentIndex).setEnabled(false);
		points.get(position).setEnabled(true);
		currentIndex = position;
		invalidate();
	}
	
	public void initPoints(int pointCount, int currentPosition) {
		removeAllViews();
		currentIndex = currentPosition;
		for(int i = 0; i < pointCount; i++) {
			ImageView point = new ImageView(context);
			point.setImageResource(R.drawable.golf_home_indirector_point);
			if(i == currentPosition){
				point.setEnabled(true);
			} else {
				point.setEnabled(false);
			}
			points.add(i, point);
			// Each dot is 5dp square via GolfUtils.dip2px, while the left margin of 15 is a raw
			// pixel value.
			LayoutParams params = new LayoutParams(GolfUtils.dip2px(context, 5), GolfUtils.dip2px(context, 5));
			params.leftMargin=15;
			addView(points.get(i), params);
		}
		invalidate();
	}
}
