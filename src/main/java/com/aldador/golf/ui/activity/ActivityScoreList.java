/*
 * Lists the user's scorecard games in two lists, in-progress and finished, each shown through a
 * ScoreListAdapter built over its own list field. onCreate binds the views and calls reloadLists,
 * which clears both lists and requests page 1 through ScoreListRequest and ScoreListCallback.
 * Pull-to-refresh repeats the same reload. getScoreCardDetail opens ActivityScoreDetail for a
 * chosen game, and the title's right-hand text opens ActivityScoreSetting to start scoring.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.ScoreListAdapter;
import common.net.api.model.scorecard.GameSummary;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.net.tool.analytics.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityScoreList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
{

	private SwipeRefreshLayout swipeRefresh;
	ListView scoringListView, finishedListView;
	View scoringFooter, finishedFooter;
	ScoreListAdapter scoringAdapter, finishedAdapter;
	/**
	 * reloadLists clears these same instances rather than replacing them, and the adapters were
	 * built over them.
	 */
	List<GameSummary> scoringCards = new ArrayList<>(), finishedCards = new ArrayList<>();
	/**
	 * Page size sent with every list request.
	 */
	int pageSize = 20;

	@Override protected void initViews ()
	{
		titleName.setText("超能记分");
		showTitleBack();
		showTitleRightText();
		setTitleRightText("立即记分");
	}

	private void initContentViews ()
	{
		super.bindTitleBar ();

		//刷新控件
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
	    swipeRefresh.setOnRefreshListener(this);

		swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		scoringListView = (ListView) findViewById(R.id.list_scoring);
		finishedListView = (ListView) findViewById(R.id.list_score_finished);

		scoringAdapter = new ScoreListAdapter(self, this.scoringCards);
		finishedAdapter =  new ScoreListAdapter(self, this.finishedCards);

		scoringListView.setAdapter(scoringAdapter);
		finishedListView.setAdapter(finishedAdapter);

		// Footer views routed to onClick, which requests another page when one is tapped.
		scoringFooter = LayoutInflater.from(self).inflate(R.layout.golf_item_footer_more, null);
		scoringFooter.setOnClickListener(this);
		finishedFooter = LayoutInflater.from(self).inflate(R.layout.golf_item_footer_more, null);
		finishedFooter.setOnClickListener(this);
	}

	/**
	 * 加载超能记分列表
	 * @param lastScoreCardId
	 * @param pageNo
	 * @param pageSize
	 */
	private void loadScoreCards(int lastScoreCardId, int pageNo, int pageSize){
		// Only pageNo and pageSize reach the request; pageNo also goes to the callback.
		CommonUtils.showLoading(this);
		RequestManager.requestGet(
				this,
				new ScoreListRequest(this, pageNo, pageSize),
				new ScoreListCallback(this, pageNo));
	}

	private void reloadLists(){
		scoringCards.clear();
		finishedCards.clear();
		// Always restarts from page 1 after the lists are emptied.
		loadScoreCards(2, 1, pageSize);

		// Item listeners are created anew on every reload.
		scoringListView.setOnItemClickListener(new ScoreListItemClickListener(this));
		finishedListView.setOnItemClickListener(new ScoreListSecondItemClickListener(this));
	}

	public void getScoreCardDetail (int scorecardId)
	{
		Intent intent = new Intent ();
		intent.setClass (self, ActivityScoreDetail.class);
		// Same extra key that ActivityScoreDetail reads; it requests details only for ids above
		// zero.
		intent.putExtra ("scorecard_id", scorecardId);
		startActivity (intent);
	}

	@Override public void onClick (View v)
	{
		if(v == titleBack){
			finish();
		} else if(v == titleRightText){
			// The analytics event is logged before navigating.
			AnalyticsHelper.onEvent(self, "superScore_nowScore");
			navigateTo(ActivityScoreSetting.class);
		} else if(v == scoringFooter){
			// The scoring footer requests page 1 and the finished footer page 2, both with the
			// same page size.
			loadScoreCards(2, 1, pageSize);
		} else if(v == finishedFooter){
			loadScoreCards(2, 2, pageSize);
		}
	}

	@Override protected void onRestart() {
		super.onRestart();
	}

	@Override protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.golf_activity_score_list);

		initContentViews ();

		reloadLists();
	}

	@Override
	public void onRefresh() {
		reloadLists();
		// Stops the pull indicator as soon as reloadLists returns, not when the response arrives;
		// the dialog from CommonUtils.showLoading is what stays up during the load.
		swipeRefresh.setRefreshing(false);
	}
}
