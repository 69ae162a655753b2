/*
 * Caches the icon, name, score and label views of one score row; ScoreDetailBasicAdapter fills all
 * but the icon.
 */
package com.aldador.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScoreDetailBasicViewHolder {
	final ScoreDetailBasicAdapter adapter;
	public ImageView icon;
	public TextView name;
	public TextView counts;
	public TextView beirangName;

	ScoreDetailBasicViewHolder(ScoreDetailBasicAdapter adapter) {
		this.adapter = adapter;
	}

}
