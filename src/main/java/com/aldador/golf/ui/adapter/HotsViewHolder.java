/*
 * Caches the image, time, end-flag and title views of one hot-activity row, so reused rows skip
 * their view lookups.
 */
package com.aldador.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HotsViewHolder {
	final DiscoveryHotsAdapter adapter;
	public ImageView image;
	public TextView endFlag;
	public TextView startTime;
	public TextView endTime;
	public TextView title;

	HotsViewHolder(DiscoveryHotsAdapter adapter) {
		this.adapter = adapter;
	}

}
