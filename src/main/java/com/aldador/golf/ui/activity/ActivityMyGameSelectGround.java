/*
 * First step of choosing a course, with three tabs: nearby courses, often-used courses, and a
 * province-then-city browser. The tab and list level live in the static fields currentTab and
 * currentLevel, which onCreate resets. selectTab and selectLevel change views only when the value
 * differs. A picked Club goes to onGroundPicked, which either returns course_id and course_name at
 * once with result 5896, or first fetches course details when the intent asked for half data.
 * Keyword search runs in ActivityMyGameSearchGround under searchRequestCode, and the Club it
 * returns takes the same onGroundPicked path.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.adapter.GameGroupAdapter;

import common.net.api.model.venue.Club;
import common.net.api.model.venue.ClubListResponse;
import common.net.api.model.venue.CourseDetail;
import common.net.api.model.venue.NamedEntity;
import common.net.api.model.venue.ProvinceListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;
import common.net.tool.pinyin.PinyinComparator;
import common.net.tool.pinyin.PinyinHelper;
import common.net.tool.pinyin.SideBar;
import common.net.tool.pinyin.SortAdapter;
import common.net.tool.pinyin.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @类描述：选择球场第一步
 */
public class ActivityMyGameSelectGround extends BaseActivity{

	//所选择的球场
	Club selectedGround;
	
	//选择出来的球场详情
	CourseDetail courseDetail;
	
	//从Intent读取的球场类型及是否需要半场数据
	private int inCourseType;
	private int outCourseType;
	private boolean needHalfData;
	
	//当前是第几个选项卡，附近的/常去的/城市
	static int currentTab;
	static int currentLevel = 0;//当前列表级别，0/1/2，0为不显示，1为省份列表，2为城市列表
	
	//输入区域
	LinearLayout inputLayout;
	
	//省份和城市列表的容器
	LinearLayout provinceLayout;
	LinearLayout cityLayout;
		
	//tab控件
	ListView nearbyListView;
	ListView oftenListView;
	Button nearbyButton;
	Button oftenButton;
	Button cityButton;
	
	/**
	 * getBallParkList clears nearbyResult before each query, and refreshNearbyList shows it only
	 * when non-empty.
	 */
	ClubListResponse nearbyResult;//附近球场
	ClubListResponse oftenResult;//常去球场
	
	GameGroupAdapter groundAdapter;
	
	//城市相关数据
	String[] provinceNameArray;
	/**
	 * Cities of the province found by cityNames.
	 */
	NamedEntity[] cities;
	String[] cityNameArray;
	/**
	 * selectedProvinceId drives cityNames; getSelectProvinceId yields 0 when no province name
	 * matches.
	 */
	int selectedProvinceId;
	int selectedCityId;
	/**
	 * Filled from getCityList; provinceNames, cityNames and getSelectProvinceId all read it, so
	 * they need it loaded first.
	 */
	ProvinceListResponse provinceResponse;
	
	TextView  subTitleRightText;//二级标题右侧的更换省份
	TextView  subTitleRightCityText;//二级标题右侧更换城市
	ImageView cityBackIcon;//二级标题左侧城市后退按钮
	
	private SideBar sideBar;
	private TextView dialogText;
	TextView subTitleName;
	ListView cityListView ;
	ListView provinceListView ;
			
	SimpleAdapter simpleAdapter;
	SortAdapter sortAdapter;
	List<SortModel> sortModels;
	private  PinyinHelper pinyinHelper;
	PinyinComparator pinyinComparator;
	
	private void findViews(){
		super.bindTitleBar();
		
		//城市列表相关
		subTitleName = (TextView) findViewById(R.id.sub_title_name);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		provinceListView = (ListView) findViewById(R.id.country_lvcountry);
		cityListView = (ListView) findViewById(R.id.country_lvcountry_city);
		
		inputLayout = (LinearLayout)findViewById(R.id.layout_input);
		// Taps on the input area go to ConfirmClickListener, not to onClick.
		inputLayout.setOnClickListener(new ConfirmClickListener(this));
		
		nearbyButton = (Button)findViewById(R.id.button_nearby);
		oftenButton = (Button)findViewById(R.id.button_often);
		cityButton = (Button)findViewById(R.id.button_city);
		// The three tab buttons share onClick.
		nearbyButton.setOnClickListener(this);
		oftenButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		nearbyListView = (ListView)findViewById(R.id.list_nearby);
		oftenListView = (ListView)findViewById(R.id.list_often);

		provinceLayout = (LinearLayout)findViewById(R.id.layout_province);
		cityLayout = (LinearLayout)findViewById(R.id.layout_city);
		
		subTitleRightText = (TextView)findViewById(R.id.sub_title_tv_right);
		subTitleRightText.setOnClickListener(this);
		
		subTitleRightCityText = (TextView)findViewById(R.id.sub_title_tv_right_city);
		subTitleRightCityText.setOnClickListener(this);
		
		cityBackIcon = (ImageView) findViewById(R.id.sub_title_iv_back_city);
		cityBackIcon.setOnClickListener(this);
	}
	
	private void readIntentAndBindListeners(){
		outCourseType = getIntent().getIntExtra("out_course_type", 0);
		inCourseType = getIntent().getIntExtra("in_course_type", 0);
		needHalfData = getIntent().getBooleanExtra("need_half_data", false);
		subTitleName.setText("选择省份");
		// Must be set before buildSortModels runs, since it supplies the pinyin of each name.
		pinyinHelper = PinyinHelper.getInstance();
		pinyinComparator = new PinyinComparator();

		sideBar.setTextView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new CityLetterListener(this));

		provinceListView.setOnItemClickListener(new CityItemClickListener(this));
		//省下面的城市列表
		cityListView.setOnItemClickListener(new GroundSelectListener(this));
		//附近
		nearbyListView.setOnItemClickListener(new GroundPickItemClickListener(this));
		oftenListView.setOnItemClickListener(new EmptyItemClickListener(this));
	}
	
	@Override
	protected void initViews() {
		titleName.setText("选择球场");
		showTitleBack();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The search result is matched on requestCode, while the other branch switches on
		// resultCode. A null data intent or a failed cast throws inside the try and is only
		// logged.
		if (searchRequestCode == requestCode) {
			try {
				selectedGround = (Club)data.getSerializableExtra("GroundInfo");
				// Only a non-null Club continues to onGroundPicked, which may finish this screen.
				if(selectedGround != null){
					onGroundPicked(selectedGround);
				}
			} catch (Exception e) {
				CommonUtils.logE("CODE_SEARCH Exception = "+e.toString());
			}
		}else{
			switch(resultCode){
				/**
				 * 半场积分
				 */
				case 8904:
					// selectedGround must already be set here, because its id and name become
					// course_id and course_name.
					int groundId = selectedGround.id;
					String groundName = selectedGround.name;
					Intent request = new Intent();
					request.putExtra("course_id", groundId);
					request.putExtra("course_name",groundName);
					// Without data only id and name go back; with data, both course types come
					// from it (default 0) and courseDetail from this screen's field.
					if(data!=null){
						request.putExtra("out_course_type",data.getIntExtra("out_course_type", 0));
						request.putExtra("in_course_type", data.getIntExtra("in_course_type", 0));
						request.putExtra("groundDetail", courseDetail);
					}
					// The same result code onGroundPicked uses for an immediate pick.
					this.setResult(5896, request);
					finish();
					break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golf_activity_mygame_select_ground);
		// a new screen shows neither the province nor the city list, whatever the last one showed
		currentLevel = 0;
		// 0 matches no tab case, so the first selectTab call with 1, 2 or 3 always takes effect.
		currentTab = 0;
		findViews();
		readIntentAndBindListeners();
		
		// Province and city data are requested once at start, so the city tab can use
		// provinceResponse later.
		getCityList();//获取所有的省份-城市信息
	}
	
	/**
	 * 切换球场tab
	 */
	final void selectTab(int tab){
		// Tapping the current tab again does nothing, so it causes no second load.
		if(currentTab!=tab){//发生切换
			switch(tab){
			case 1:
				nearbyButton.setBackgroundResource(R.drawable.em_radio_shape_selector);
				oftenButton.setBackgroundResource(R.drawable.em_radio_shape_normal);
				cityButton.setBackgroundResource(R.drawable.em_radio_shape_normal);
				nearbyListView.setVisibility(View.VISIBLE);
				oftenListView.setVisibility(View.GONE);
				nearbyButton.setTextColor(Color.WHITE);
				cityButton.setTextColor(Color.parseColor("#00c7e1"));
				oftenButton.setTextColor(Color.parseColor("#00c7e1"));
				currentTab = 1;
				// The nearby tab requests type 0 with no name.
				loadBallParkByTab(0);
				break;
			case 2:
				nearbyButton.setBackgroundResource(R.drawable.em_radio_shape_normal);
				oftenButton.setBackgroundResource(R.drawable.em_radio_shape_selector);
				cityButton.setBackgroundResource(R.drawable.em_radio_shape_normal);
				nearbyListView.setVisibility(View.GONE);
				oftenListView.setVisibility(View.VISIBLE);
				oftenButton.setTextColor(Color.WHITE);
				nearbyButton.setTextColor(Color.parseColor("#00c7e1"));
				cityButton.setTextColor(Color.parseColor("#00c7e1"));
				currentTab = 2;
				// The often-used tab only swaps the visible list; no request is made here.
				break;
			case 3:
				nearbyButton.setBackgroundResource(R.drawable.em_radio_shape_normal);
				oftenButton.setBackgroundResource(R.drawable.em_radio_shape_normal);
				cityButton.setBackgroundResource(R.drawable.em_radio_shape_selector);
				cityButton.setTextColor(Color.WHITE);
				nearbyButton.setTextColor(Color.parseColor("#00c7e1"));
				oftenButton.setTextColor(Color.parseColor("#00c7e1"));
				currentTab = 3;
				// The city tab opens level 1, the province list.
				selectLevel(1);
				break;
			}
		}
	}
	
	/**
	 * 刷新附近球场
	 */
	final void refreshNearbyList(){
		// Same non-empty check as the search screen; otherwise the adapter is cleared.
		if(nearbyResult!=null&&nearbyResult.response_data!=null&&nearbyResult.response_data.size()>0){
			groundAdapter = new GameGroupAdapter(this, this, nearbyResult.response_data);
			nearbyListView.setAdapter(groundAdapter);
		}else{
			nearbyListView.setAdapter(null);
		}
	}
	/**
	 * 刷新常用球场
	 */
	final void refreshOftenList(){
		if(oftenResult!=null&&oftenResult.response_data!=null&&oftenResult.response_data.size()>0){
			groundAdapter = new GameGroupAdapter(this, this, oftenResult.response_data);
			nearbyListView.setAdapter(groundAdapter);
		}else{
			nearbyListView.setAdapter(null);
		}
	}
	
	final void loadBallParkByTab(int tab){
		// The argument becomes the request type, and no name is sent.
		getBallParkList(tab, null);
	}
	
	final void openSearch(){
		// The result comes back in onActivityResult under this request code.
		navigateForResult(ActivityMyGameSearchGround.class, searchRequestCode);
	}
	
	/**
	 * 切换省份/城市列表级别
	 */
	final void selectLevel(int i){
		// Same guard as selectTab. Level 0 only records the value and leaves both layouts as they
		// are, so showProvinceList hides them itself first.
		if(currentLevel!=i){
			switch(i){
				case 0:
					break;
				case 1:
					//选中省份列表
					provinceLayout.setVisibility(LinearLayout.VISIBLE);
					cityLayout.setVisibility(LinearLayout.GONE);
					break;
				case 2:
					//选中城市列表
					provinceLayout.setVisibility(LinearLayout.GONE);
					cityLayout.setVisibility(LinearLayout.VISIBLE);
					break;
			}
			currentLevel = i;
		}
	}
	
	/**
	 * 省份名称列表
	 */
	final String[] provinceNames(){
		// One name per province, in response order; provinceResponse must already be loaded.
		String[] pro = new String[provinceResponse.province.length];
		for(int i=0; i<pro.length; i++){
			pro[i] = provinceResponse.province[i].name;
		}
		return pro;
	}
	final String[] cityNames(){
		// cities is reset first and then taken from the first province whose id equals
		// selectedProvinceId.
		cities = null;
		for(int i=0; i<provinceResponse.province.length; i++){
			if(selectedProvinceId==provinceResponse.province[i].id){
				cities = provinceResponse.province[i].city;
				break;
			}
		}
		String[] ret = new String[cities.length];
		for(int i=0; i<cities.length; i++){
			ret[i] = cities[i].name;
		}
		return ret;
	}
	
	/**
	 * 收起省份和城市列表，回到附近球场
	 */
	final void showProvinceList(){
		// Both layouts are hidden here because selectLevel(0) changes no views; selectTab(1) acts
		// only if another tab was active.
		provinceLayout.setVisibility(View.GONE);
		cityLayout.setVisibility(View.GONE);
		selectTab(1);
		selectLevel(0);
	}
	
	List<SortModel> buildSortModels(String [] data){
		List<SortModel> sortModelsTmp = new ArrayList<SortModel>();
		for(int i=0;i<data.length;i++){
			SortModel sortModel = new SortModel();
			sortModel.setName(data[i]);
			// The sort letter is the upper-cased first character of the name's pinyin, so a pinyin
			// of "shanghai" gives S. Anything outside A to Z, such as a leading digit, is grouped
			// under #.
			String pinyin = pinyinHelper.getSelling(data[i]).substring(0,1).toUpperCase();
			if (pinyin .matches("[A-Z]")) {
				sortModel.setSortLetters(pinyin.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			sortModelsTmp.add(sortModel);
		}
		return sortModelsTmp;
	}
	/**
	 * 点击球场，选择了允许选择
	 * @param ground
	 * void
	 */
	final void onGroundPicked(Club ground){
		int groundId = ground.id;
		// With needHalfData the course details are fetched first and ScoringSetHalfCallback gets
		// the Club; otherwise the id and name go back at once with result 5896.
		if(needHalfData){
			getBallPartInfo(groundId,ground);
		}else{
			String groundName = ground.name;
			Intent request = new Intent();
			request.putExtra("course_id", groundId);
			request.putExtra("course_name",groundName);
			this.setResult(5896,request);
			finish();
		}
	}
	
	
	/**
	 * 附近常去球场查询
	 */
	public void getBallParkList(int type,String name) {
		// The old nearby result is dropped before the query, so a refresh before the reply shows
		// an empty list.
		nearbyResult = null;
		CommonUtils.showLoading(this);
		// type is given to both the request and the callback.
		RequestManager.requestGet(this, new CourseListRequest(this,type,name), 
				new CourseListCallback(this,type));
	}
	
	/**
	 * 获取球场详情--半场积分
	 */
	public void getBallPartInfo(int courseId,Club ground){
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new CourseRequest(this,courseId), 
				new ScoringSetHalfCallback(this,ground));
	}
	
	/**
	 * 获取全部城市信息
	 */
	public void getCityList() {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new CityListRequest(this), 
				new CityListCallback(this));
	}
	
	/**
	 * 根据用户选择的省份名称查询省份ID
	 */
	public final int getSelectProvinceId(String provinceName) {
		// Linear scan for an exact name match; returns 0 when nothing matches or the province
		// array is empty.
		int provinceId = 0;
		for (int i = 0; i < provinceResponse.province.length; i++) {
			if (provinceName.equals(provinceResponse.province[i].name)) {// 获取选择的省份名称
				provinceId = provinceResponse.province[i].id;
				break;
			}
		}
		return provinceId;
	}
	
	/**
	 * 登录
	 */
	public void login() {
		// Sent as POST, unlike every other request on this screen, which uses GET.
		RequestManager.requestPost(this, new LoginRequest(this), 
				new LoginCallback(this));
	}
	
	/**
	 * Request code for the search screen, checked in onActivityResult.
	 */
	public static int searchRequestCode = 9718;
	public static String defaultLocation = "116.403694,39.914714";
	@Override
	public void onClick(View v) {
		if(v==titleBack){//返回键
			finish();
		}else if(v==titleBack){//返回键
			finish();
		}else if(v==nearbyButton){//点选附近球场tab
			selectTab(1);
		}else if(v==oftenButton){//点选常去球场tab
			selectTab(2);
		}else if(v==cityButton){//点选城市球场tab
			// currentTab is forced to 1 first, so the switch to 3 always runs, even when the city
			// tab is already current.
			currentTab = 1;
			selectTab(3);
		}else if(v==subTitleRightText){//点击切换省份
			showProvinceList();
		}else if(v==subTitleRightCityText){//点击切换省份
			showProvinceList();
		}else if(v==cityBackIcon){//点击返回到省份页面
			// Going back from cities shows provinces again, and selectLevel(1) then records level
			// 1.
			cityLayout.setVisibility(View.GONE);
			provinceLayout.setVisibility(View.VISIBLE);
			selectLevel(1);
		}
		
	}
}
