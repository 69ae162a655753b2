/*
 * Pages the user's feedback history into a list and fetches one item's detail on tap. onCreate
 * sends the GET for the first page. bindAdapter builds the adapter from feedbackResponse for the
 * first page, appends later pages and counts pages in pageIndex.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.adapter.FeedbackAdapter;
import common.net.api.session.FeedbackListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

public class ActivityFeedbackList extends BaseActivity {
	private ListView listView;
	AdapterView.OnItemClickListener itemClickListener = new FeedbackItemClickListener(this);
	FeedbackListResponse feedbackResponse;
	FeedbackAdapter adapter;
	int pageIndex;

	private void findViews() {
		super.bindTitleBar();
		showTitleBack();
		listView = (ListView) findViewById(R.id.list_main);
	}

	private void initData() {
	}

	/**
	 * Reads feedbackResponse, so it must be set before this is called. pageIndex starts at 0 and
	 * rises by one per call, so after the first page it is 1.
	 */
	final void bindAdapter() {
		if (adapter == null) {
			adapter = new FeedbackAdapter(this, feedbackResponse.response_data);
			listView.setAdapter(adapter);
			// The click listener is attached once, together with the adapter, not for every page.
			listView.setOnItemClickListener(itemClickListener);
		} else {
			adapter.addData(feedbackResponse.response_data);
		}
		pageIndex += 1;
	}

	@Override
	protected void initViews() {
		titleName.setText("我的反馈");
	}

	public void getFeedbackDetail(final int feedbackId) {
		final FeedbackDetailRequest request;
		final FeedbackDetailCallback responseHandler;

		// Only the detail request shows a loading indicator; getFeedbackList sends its GET without
		// one.
		CommonUtils.showLoading(this);
		request = new FeedbackDetailRequest(this, feedbackId);
		responseHandler = new FeedbackDetailCallback(this);
		RequestManager.requestGet(this, request, responseHandler);
	}

	public void getFeedbackList() {
		final FeedbackListRequest request;
		final FeedbackListCallback responseHandler;

		request = new FeedbackListRequest(this);
		responseHandler = new FeedbackListCallback(this);
		RequestManager.requestGet(this, request, responseHandler);
	}

	@Override
	public void onClick(final View v) {
		if (v == titleBack) {
			finish();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about_feedback_list);
		findViews();
		initData();
		getFeedbackList();
	}
}
