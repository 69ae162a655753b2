/*
 * Caches the views of one game row, including the nested player grid, so MyGameAdapter can rebind
 * a recycled row without looking them up again.
 */
package com.aldador.golf.ui.adapter;

import android.widget.TextView;

import com.aldador.golf.ui.views.ExpandGridView;

class MyGameViewHolder {
	final MyGameAdapter adapter;
	public TextView enrollButton;
	public TextView clubName;
	public TextView enrollCount;
	public TextView statusText;
	public ExpandGridView gridView;
	public TextView label;
	public TextView creator;
	public TextView startTime;

	MyGameViewHolder(MyGameAdapter adapter) {
		this.adapter = adapter;
	}

}
