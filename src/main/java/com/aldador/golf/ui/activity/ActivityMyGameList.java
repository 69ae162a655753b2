/*
 * Shows a list of games under two tabs: an all-games button, and a left tab that switches between
 * the user's own games, either all of them or only those they started. The active filter is kept
 * in currentType, and the last own-games choice in mineType, so going back to the left tab
 * restores the earlier choice. The ALL filter loads through loadGames and the two own-games
 * filters through getGameHistory. Each one sends a request object and a handler built around this
 * screen to RequestManager.requestGet. Tab colours follow currentType through updateTabs, and the
 * drop-down filter area is opened by the left tab and closed by that tab, the mask button, a
 * choice or the back key.
 */
package com.aldador.golf.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.MyGameAdapter;
import com.aldador.golf.ui.views.ListViewForScrollView;

import common.net.api.model.venue.ActivitySummary;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.net.tool.analytics.AnalyticsHelper;

import java.util.ArrayList;

/**
 * 
 * @类描述：我的球局列表
 */
@SuppressLint("ResourceAsColor")
public class ActivityMyGameList extends BaseActivity implements OnRefreshListener{

	//当前列表的类型
	private GameListFilter currentType;
	
	/**
	 * Pull-to-refresh container whose gestures land in this screen's onRefresh.
	 */
	private SwipeRefreshLayout refreshLayout;
	
	ListViewForScrollView gameListView;
	
	//table，置灰的都是未选中项
	private Button allButton;
	/**
	 * Left tab that holds leftButtonText; tapping it either switches to the remembered own-games
	 * filter or opens the drop-down.
	 */
	private RelativeLayout leftLayout;
	private TextView chooseAllText;
	private TextView chooseMineText;
	private TextView leftButtonText;
	
	//下拉菜单
	private LinearLayout filterArea;
	private Button filterMaskButton;
	
	/**
	 * Own-games filter remembered while ALL is shown; it starts as MINE_ALL, so the first tap on
	 * the left tab shows all of the user's games.
	 */
	private GameListFilter mineType = GameListFilter.MINE_ALL;
	
	ArrayList<ActivitySummary> gameList;//球局列表
	MyGameAdapter gameListAdapter;
	
	int pageSize = 20;
	//点击加载更多
	View footerView;
	/**
	 * 初始化控件
	 */
	private void findViews(){
		//titleBar
		super.bindTitleBar();
		//table
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
		refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
		leftButtonText = (TextView)findViewById(R.id.mygame_list_left_btn_tv);
		allButton = (Button)findViewById(R.id.mygame_list_all_btn);
		gameListView = (ListViewForScrollView)findViewById(R.id.mygame_list);
		leftLayout = (RelativeLayout)findViewById(R.id.mygame_list_left_rl);
		chooseAllText = (TextView)findViewById(R.id.mygame_list_choose_btn_all);
		chooseMineText = (TextView)findViewById(R.id.mygame_list_choose_btn_mine);
		//下拉选框
		filterArea = (LinearLayout)findViewById(R.id.mygame_list_mengban_area_ll);
		filterMaskButton =(Button)findViewById(R.id.mygame_list_mengban);
		
		// All of these views share onClick, which tells them apart by reference.
		leftLayout.setOnClickListener(this);
		chooseAllText.setOnClickListener(this);
		chooseMineText.setOnClickListener(this);
		allButton.setOnClickListener(this);
		filterMaskButton.setOnClickListener(this);
		
		// Inflated without a parent; taps on it reach onClick, which repeats the request for the
		// current filter.
		footerView = LayoutInflater.from(self).inflate(R.layout.golf_item_footer_more, null);
		footerView.setOnClickListener(this);
	}
	
	@Override
	protected void initViews() {
		titleName.setText("球友球局");
		showTitleBack();
		showTitleRightText();
		setTitleRightText("创建球局");
	}
	
	private void loadGames(){
		// currentType is copied once, so the request and its handler get the same filter even if
		// the tab changes while the call is pending.
		GameListFilter gameType = currentType;
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new GameListRequest(this, gameType), 
				new GameListPageHandler(this, gameType));
	}
	
	private void reloadGames(){
		// Only delegates to loadGames; onCreate uses it for the first fetch.
		loadGames();
	}
	
	/**
	 * 刷新我的球局列表
	 */
	public void getGameHistory(boolean mine) {
		// Callers pass true for MINE_MY_CREATE and false for MINE_ALL; GameListRefreshHandler
		// receives the reply.
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new MyGamesRequest(this,mine), 
				new GameListRefreshHandler(this));
	}
	
	/**
	 * 刷新球局信息
	 */
	public void getGameInfo(int gameId){
		// The game id goes to both the detail request and its handler.
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new GameListDetailRequest(this,gameId), 
				new GameDetailResponseHandler(this,gameId));
	}
	
	/**
	 * 切换列表类型的tab
	 */
	private void updateTabs(){
		// The selected tab turns blue with white text and the other white with dark text; the
		// own-games cases also rename the left label, while ALL leaves its text unchanged.
		switch(currentType){
			case MINE_MY_CREATE:
				leftButtonText.setText("我发起的球局");
				allButton.setBackgroundResource(R.drawable.golf_mygame_choose_btn_white);
				allButton.setTextColor(Color.parseColor("#333333"));
				leftLayout.setBackgroundResource(R.drawable.golf_mygame_choose_btn_blue);
				leftButtonText.setTextColor(getResources().getColor(R.color.white));
				break;
			case MINE_ALL:
				allButton.setBackgroundResource(R.drawable.golf_mygame_choose_btn_white);
				leftButtonText.setText("我的全部球局");
				allButton.setTextColor(Color.parseColor("#333333"));
				leftLayout.setBackgroundResource(R.drawable.golf_mygame_choose_btn_blue);
				leftButtonText.setTextColor(getResources().getColor(R.color.white));
				break;
			//全部球局
			case ALL:
				allButton.setBackgroundResource(R.drawable.golf_mygame_choose_btn_blue);
				allButton.setTextColor(getResources().getColor(R.color.white));
				leftLayout.setBackgroundResource(R.drawable.golf_mygame_choose_btn_white);
				leftButtonText.setTextColor(Color.parseColor("#333333"));
				break;
		}
	}
	
	/**
	 * Opening the drop-down forces the left tab to blue and dims the all button to a lighter grey,
	 * then marks the current own-games choice.
	 */
	private void showFilterArea(){
		filterArea.setVisibility(View.VISIBLE);
		leftLayout.setBackgroundResource(R.drawable.golf_mygame_choose_btn_blue);
		allButton.setBackgroundResource(R.drawable.golf_mygame_choose_btn_white);
		allButton.setTextColor(Color.parseColor("#666666"));
		leftButtonText.setTextColor(getResources().getColor(R.color.white));
		
		//重新置色
		updateTypeTextColors();
	}
	/**
	 * The choice matching currentType gets the accent colour and the other grey; ALL changes
	 * neither, but showFilterArea is only reached when an own-games filter is active.
	 */
	private void  updateTypeTextColors(){
		switch(currentType){
			case MINE_MY_CREATE:
				chooseAllText.setTextColor(Color.parseColor("#666666"));
				chooseMineText.setTextColor(Color.parseColor("#00c7e1"));
				break;
			case MINE_ALL:
				chooseAllText.setTextColor(Color.parseColor("#00c7e1"));
				chooseMineText.setTextColor(Color.parseColor("#666666"));
				break;
		}
	}
	
	private void hideFilterArea(){
		filterArea.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_mygame_list);
		// Set before findViews and reloadGames, because loadGames reads currentType for the first
		// request.
		currentType = GameListFilter.ALL;//默认是全部球局
		findViews();
		reloadGames();
	}
	
	@Override
	public void onBackPressed() {
		//如果当前下拉框已打开，则关闭之，而非退出页面
		if(filterArea.getVisibility()==View.GONE){
			super.onBackPressed();
		}else{
			hideFilterArea();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onRefresh() {
		// Uses the same filter-to-request mapping as the load-more footer.
		switch(currentType){
			case MINE_MY_CREATE:
				getGameHistory(true);
				break;
			case MINE_ALL:
				getGameHistory(false);
				break;
			case ALL:
				loadGames();
				break;
		}
		// The pull spinner stops right after the request is issued, not when its reply arrives.
		refreshLayout.setRefreshing(false);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onClick(View v) {
		if(v==titleBack){//返回键
			finish();
		}else if(v==titleRightText){//创建球局
			AnalyticsHelper.onEvent(self, "ballBoard_creatBallBoard");
			// Request code 0; onActivityResult here only calls the superclass, so this screen
			// reads no result.
			navigateForResult(ActivityMyGameAdd.class, 0);
		}else if(v==leftLayout){//左侧标签
			if(filterArea.getVisibility()==View.VISIBLE){//如果下拉箭头已经打开，则关闭之
				hideFilterArea();
			}else{
				if(currentType==GameListFilter.ALL){//如果当前正好不是我的球局显示状态，那么先切换成我的
					// mineType is restored before the request so that both getGameHistory's flag
					// and updateTabs see the own-games filter.
					currentType=mineType;
					getGameHistory(currentType==GameListFilter.MINE_MY_CREATE);
					updateTabs();
				}else{//否则说明正在看我的全部球局/我的球局
					showFilterArea();
				}
			}
		}else if(v==chooseAllText){//切换为我的全部球局
			// Tapping the choice already active does nothing at all, so the drop-down stays open
			// in that case.
			if(currentType!=GameListFilter.MINE_ALL){
				mineType = GameListFilter.MINE_ALL;
				currentType=mineType;
				hideFilterArea();
				getGameHistory(false);
				updateTabs();
			}
		}else if(v==chooseMineText){//切换为我的球局
			if(currentType!=GameListFilter.MINE_MY_CREATE){
				mineType = GameListFilter.MINE_MY_CREATE;
				currentType=mineType;
				hideFilterArea();
				getGameHistory(true);
				updateTabs();
			}
		}else if(v==filterMaskButton){//点到蒙版区域，关闭下拉框
			hideFilterArea();
		}else if(v==allButton){//切换到全部球局
			// The drop-down closes even when ALL is already shown.
			hideFilterArea();
			if(currentType!=GameListFilter.ALL){//如果当前正好不是全部球局显示状态，则切换之
				loadGames();
				currentType=GameListFilter.ALL;
				updateTabs();
			}
		}else if(v==footerView){//点击加载更多
			// Repeats the request for the current filter, as onRefresh does.
			switch(currentType){
			case MINE_MY_CREATE:
				getGameHistory(true);
				break;
			case MINE_ALL:
				getGameHistory(false);
				break;
			case ALL:
				loadGames();
				break;
			}
		}
		
	}	
}
