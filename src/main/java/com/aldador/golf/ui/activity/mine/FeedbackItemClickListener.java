/*
 * Turns a tap on a feedback row into a detail fetch. It finds the row's Feedback through the list
 * screen's adapter and passes its id to getFeedbackDetail.
 */
package com.aldador.golf.ui.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import common.net.api.session.Feedback;

class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityFeedbackList list;

    FeedbackItemClickListener(ActivityFeedbackList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly, so the adapter must hold Feedback items.
        Feedback item = (Feedback) list.adapter.getItem(position);
        list.getFeedbackDetail(item.id);
    }
}
