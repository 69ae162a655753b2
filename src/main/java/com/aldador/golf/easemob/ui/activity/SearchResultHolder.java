/*
 * Keeps a search row's avatar, name and indicator button views; SearchResultAdapter stores it in
 * the row's tag for reuse.
 */
package com.aldador.golf.easemob.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SearchResultHolder {
		final SearchResultAdapter adapter;

		SearchResultHolder(SearchResultAdapter adapter) {
			this.adapter = adapter;
		}
		public ImageView avatarView;
		public TextView nameView;
		public Button indicatorView;
}
