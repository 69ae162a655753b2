/*
 * Searches courses by keyword and hands the chosen one back to the calling screen. A text watcher
 * and an item-click listener, both built around this screen, are attached at start.
 * getBallParkList sends the keyword query, and refreshResultList shows searchResult or an empty
 * view. returnSelectedGround sends selectedGround back, and ActivityMyGameSelectGround reads it
 * from the GroundInfo extra.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.GameGroupAdapter;

import common.net.api.model.venue.Club;
import common.net.api.model.venue.ClubListResponse;
import common.net.api.model.venue.CourseDetail;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

/**
 * 
 * @类描述：关键字搜索球场界面
 */
public class ActivityMyGameSearchGround extends BaseActivity{

	ListView nearbyListView;
	
	GameGroupAdapter searchAdapter;
	View emptyView;
	
	EditText searchEdit;
	
	ClubListResponse searchResult ;//搜索结果
	
	//所选择的球场
	Club selectedGround;
	
	//选择出来的球场详情
	CourseDetail courseDetail;
	
	/**
	 * Launch options from the intent; missing extras leave them at 0, 0 and false.
	 */
	private int outCourseType;
	private int inCourseType;
	private boolean needHalfData;
	
	private void findViews(){
		super.bindTitleBar();
		emptyView=findViewById(R.id.view_none);
		searchEdit = (EditText) findViewById(R.id.edit_search);
		nearbyListView = (ListView) findViewById(R.id.list_nearby);
	}
	
	private void readIntentAndBindListeners(){
		outCourseType = getIntent().getIntExtra("out_course_type", 0);
		inCourseType = getIntent().getIntExtra("in_course_type", 0);
		needHalfData = getIntent().getBooleanExtra("need_half_data", false);
		nearbyListView.setOnItemClickListener(new CourseSearchItemClickListener(this));
		searchEdit.addTextChangedListener(new CourseSearchTextWatcher(this));
	}
	
	/**
	 * 通过关键字查询球场列表
	 */
	public void getBallParkList(String searchValue) {
		CommonUtils.showLoading(this);
		// The keyword goes into the request, and the handler is given this screen.
		RequestManager.requestGet(this, new CourseSearchRequest(this,searchValue), 
				new CourseSearchResponseHandler(this));
	}
	
	/**
	 * 获取球场详情
	 */
	public void getBallPartInfo(int courseId,Club ground){
		CommonUtils.showLoading(this);
		// The picked Club travels with the handler so it is at hand when the course details
		// arrive.
		RequestManager.requestGet(this, new CourseSearchDetailRequest(this,courseId), 
				new CourseDetailResponseHandler(this,ground));
	}
	
	final void refreshResultList() {
		// The list shows only for a non-empty result; a null response, null data or zero entries
		// clear the adapter and show the empty view.
		if (searchResult != null && searchResult.response_data != null && searchResult.response_data.size()>0) {
			// A new adapter is built for each result instead of updating the previous one.
			searchAdapter = new GameGroupAdapter(this, this,searchResult.response_data);
			nearbyListView.setAdapter(searchAdapter);
			nearbyListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			nearbyListView.setAdapter(null);
			nearbyListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 带着球场信息返回
	 */
	final void returnSelectedGround(){
		// selectedGround must be non-null here, since its name is read first.
		String groundName = selectedGround.name;
		
		Intent request = new Intent();
		Bundle bundle = new Bundle();  
		bundle.putSerializable("GroundInfo", selectedGround);
		request.putExtras(bundle);
		// The Club is serialized into the GroundInfo extra and returned with result code 598743.
		this.setResult(598743, request);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_mygame_search_ground);
		findViews();
		readIntentAndBindListeners();
	}
	
	@Override
	protected void initViews() {
		titleName.setText("搜索球场");;
		showTitleBack();
	}
	
	@Override
	public void onClick(View v) {
		if(v==titleBack){//返回键
			finish();
		}
		
	}
}
