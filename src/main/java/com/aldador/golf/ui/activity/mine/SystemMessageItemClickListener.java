/*
 * Opens the detail page of a tapped system message in the web screen.
 */
package com.aldador.golf.ui.activity.mine;

import android.view.View;
import android.widget.AdapterView;


class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {

    final ActivitySystemMessage activity;

    SystemMessageItemClickListener(ActivitySystemMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The title and URL go into static ActivityWeb fields before navigating, so they hold this
        // message's values when that screen starts.
        ActivityWeb.title = "系统消息详情";
        // The position indexes messages directly, so that list must stay in the order the adapter
        // shows.
        ActivityWeb.url = activity.messages.get(position).getUrl();
        activity.navigateTo( ActivityWeb.class);
    }
}
