/*
 * Binds a list of activity items to rows that show a banner image, start and end time and a title.
 * getView inflates a new row or reuses a recycled one through the view holder stored as its tag,
 * stretches the image to the screen width, then fills the row from the item at that position.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

import common.net.api.session.ActivityItem;
import common.net.tool.CommonUtils;
import common.net.tool.ImageDownloader;

import java.util.List;

public class DiscoveryHotsAdapter extends BaseListAdapter {
	Activity activity;
	private List<ActivityItem> items;
	/**
	 * Loads remote images into row image views, with the default hot drawable as its placeholder.
	 */
	private ImageDownloader imageLoader;

	public DiscoveryHotsAdapter(Activity activity, List<ActivityItem> items) {
		super(activity);
		this.activity = activity;
		this.items = items;
		if (imageLoader == null) {
			imageLoader = new ImageDownloader(activity,
					R.drawable.default_hot);
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the activity item; a caller wanting the item
		// must index the list it passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotsViewHolder holder = null;
		if (convertView == null) {
			holder = new HotsViewHolder(this);
			convertView = inflater.inflate(R.layout.golf_discovery_hots_item,
					null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.discovery_hots_item_img);
			holder.startTime = (TextView) convertView
					.findViewById(R.id.discovery_hots_item_start_time);
			holder.endFlag = (TextView) convertView
					.findViewById(R.id.discovery_hots_item_endflag);
			holder.endTime = (TextView) convertView
					.findViewById(R.id.discovery_hots_item_end_time);
			holder.title = (TextView) convertView
					.findViewById(R.id.discovery_hots_item_title);

		} else {
			holder = (HotsViewHolder) convertView.getTag();
		}

		final ActivityItem item = items.get(position);
		adjustImageSize(holder.image);
		if (!CommonUtils.isNullOrEmpty(item.pic_url)) {
			// The image view is tagged with its URL before the download is started.
			holder.image.setTag(item.pic_url);
			imageLoader.DisplayImage(item.pic_url, activity, holder.image);
		} else {
			// Without a URL the placeholder is set explicitly, so a recycled row does not keep the
			// previous item's picture.
			holder.image.setImageResource(R.drawable.default_hot);
		}

		// Each ']' in the formatted time gets the start suffix put before it, and the end time
		// below gets the end suffix the same way.
		holder.startTime.setText(GolfUtils.getStartEndTime(item.start_time)
				.replace("]", "开始]"));
		holder.endTime.setText(GolfUtils.getStartEndTime(item.end_time)
				.replace("]", "结束]"));

		// The end flag is hidden on every row, whatever the item.
		holder.endFlag.setVisibility(View.GONE);

		holder.title.setText(item.title);

		convertView.setTag(holder);
		return convertView;
	}

	// Stretch the image to screen width with a fixed aspect ratio
	private void adjustImageSize(ImageView image) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
		lp.width = GolfUtils.getScreenMetrics(activity).x;
		// Height is 0.41 of the width, truncated: a screen 1080 pixels wide gives 1080 * 0.41 =
		// 442.8, so 442.
		lp.height = (int) (lp.width * 0.41f);
		image.setLayoutParams(lp);
	}
}
