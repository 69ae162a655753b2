/*
 * List adapter over the activity's searchResult.response_data, rebuilt by SearchResponseHandler
 * for each non-empty search. Each row shows the avatar, nickname and an indicator button whose
 * label and enabled state follow the user's friend status. Taps on the button add the friend and
 * taps on the row open the profile, both through listeners that keep the row position.
 */
package com.aldador.golf.easemob.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

import common.net.api.model.Friend;
import common.net.tool.ImageLoader;

class SearchResultAdapter extends BaseAdapter {

		final AddContactActivity activity;
		SearchResultAdapter(AddContactActivity activity) {
			this.activity = activity;
		}
		@Override
		public int getCount() {
			// A missing result or list counts as zero rows.
			if(activity.searchResult!=null && activity.searchResult.response_data!=null)
				return activity.searchResult.response_data.size();
			else
				return 0;
		}

		@Override
		public Object getItem(int position) {
			// Item and id are both the position itself; rows read their data straight from
			// response_data.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
            SearchResultHolder holder;
			// A new row inflates the layout and fills a fresh holder; a recycled row reuses the
			// holder stored in its tag, which is set at the end of this method.
			if (convertView == null) {
                holder = new SearchResultHolder(this);	
				convertView = LayoutInflater.from(activity.context).inflate(R.layout.em_add_contacts_result_item, null);
				holder.avatarView = (ImageView)convertView.findViewById(R.id.avatar);
				holder.nameView = (TextView)convertView.findViewById(R.id.name);
				holder.indicatorView = (Button)convertView.findViewById(R.id.indicator);
			}else{
				holder = (SearchResultHolder) convertView.getTag();
			}
			ImageLoader.DisplayImage(activity.searchResult.response_data.get(position).photo, activity,
					holder.avatarView, true);
			holder.nameView.setText(activity.searchResult.response_data.get(position).nick_name);
			// Only STATUS_NOT_FRIEND gets an active button with the add label; any other status
			// disables it with a gray label.
			if(activity.searchResult.response_data.get(position).status == Friend.STATUS_NOT_FRIEND){
				holder.indicatorView.setText("添加");
				holder.indicatorView.setTextColor(Color.parseColor("#333333"));
				holder.indicatorView.setEnabled(true);
				holder.indicatorView.setClickable(true);
				holder.indicatorView.setOnClickListener(new AddFriendClickListener(this,position));
			}else{
				holder.indicatorView.setText("已是好友");
				holder.indicatorView.setTextColor(activity.context.getResources().getColor(R.color.gray));
				holder.indicatorView.setEnabled(false);
				holder.indicatorView.setClickable(false);
			}
			convertView.setOnClickListener(new SearchResultClickListener(this, position));
			convertView.setTag(holder);
			return convertView;
		}
	}
