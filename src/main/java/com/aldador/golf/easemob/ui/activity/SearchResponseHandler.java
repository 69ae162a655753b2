/*
 * Handles the search reply: it hides loading, stores the result on the activity and switches view
 * visibility. A non-empty result shows the result layout and list and binds a new
 * SearchResultAdapter, which reads this stored result for its count and rows; a null result, null
 * list or empty list shows the empty view instead. The hint view is hidden in both cases.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;

import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.HttpCallback;

class SearchResponseHandler extends HttpCallback<FriendListResponse> {
	final AddContactActivity activity;
	SearchResponseHandler(AddContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleResponse(Object response) {
		CommonUtils.cancelLoading();
		activity.searchResult = (FriendListResponse) response;
		if(activity.searchResult!=null && activity.searchResult.response_data!=null && activity.searchResult.response_data.size()>0){
			activity.resultLayout.setVisibility(View.VISIBLE);
			activity.resultListView.setVisibility(View.VISIBLE);
			activity.hintView.setVisibility(View.GONE);
			SearchResultAdapter adapter = new SearchResultAdapter(activity);
			activity.resultListView.setAdapter(adapter);
		}else{
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.hintView.setVisibility(View.GONE);
			activity.resultListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void handleServerError(int errorNo, String msg) {

	}
}
