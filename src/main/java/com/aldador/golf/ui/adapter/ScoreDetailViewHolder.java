/*
 * Caches the icon, name, score and label views of one score row, so ScoreDetailAdapter can rebind
 * recycled rows.
 */
package com.aldador.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScoreDetailViewHolder {
	final ScoreDetailAdapter adapter;
	public ImageView icon;
	public TextView name;
	public TextView counts;
	public TextView beirangName;

	ScoreDetailViewHolder(ScoreDetailAdapter adapter) {
		this.adapter = adapter;
	}

}
