/*
 * Shows a head-to-head comparison screen between the signed-in player and one chosen friend, with
 * two columns of avatar, win record, pie chart and stat bars. onCreate binds the views, fills the
 * left column from ActivityMine.sharedProfile and requests the player's own match record. Picking
 * a friend, course or time range goes through static hand-offs (ActivityFriendsList.pickerAdapter,
 * CustomSpinner.items and holder, UserProfileView selections) and starts network requests whose
 * response handlers receive this activity. updateVisibility hides the opponent column while
 * myRoundStats is null and shows it otherwise. A right swipe or the back key closes the screen
 * with a slide-back animation.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.ActivityScoreSetting;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;
import com.aldador.golf.util.GolfUtils;

import common.charts.PieSlice;
import common.charts.PieView;
import common.net.api.NetManager;
import common.net.api.model.Friend;
import common.net.api.model.scorecard.HeadToHeadRecord;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.api.model.scorecard.StatsSummary;
import common.net.tool.CommonUtils;
import common.net.tool.CustomSpinner;
import common.net.tool.ImageDownloader;
import common.net.tool.RequestManager;
import common.net.view.MyScrollView;

import java.util.ArrayList;

public class ActivityVS extends BaseActivity implements GestureDetector.OnGestureListener,
		View.OnTouchListener {

	/**
	 * Text labels for the six stat rows; the self fields fill the left column and the other fields
	 * the right.
	 */
	TextView selfGameCount;
	TextView selfUpRate;
	TextView selfOnRate;
	TextView selfSaveRate;
	TextView selfPushCount;
	TextView selfGirCount;
	TextView otherGameCount;
	TextView otherUpRate;
	TextView otherOnRate;
	TextView otherSaveRate;
	TextView otherPushCount;
	TextView otherGirCount;

	/**
	 * Bars whose width setProgressWidth scales to a value; each pairs with the text field of the
	 * same row above.
	 */
	View selfGameBar;
	View selfUpBar;
	View selfOnBar;
	View selfSaveBar;
	View selfPushBar;
	View selfGirBar;
	View otherGameBar;
	View otherUpBar;
	View otherOnBar;
	View otherSaveBar;
	View otherPushBar;
	View otherGirBar;

	/**
	 * Friend currently compared against; loadOpponent reads it, and the vs and again buttons pass
	 * it on to the score-setting screen.
	 */
	Friend opponent;
	
	/**
	 * Row containers of the opponent column, hidden or shown together by updateVisibility.
	 */
	RelativeLayout otherGameLayout;
	
	RelativeLayout otherUpLayout;
	
	RelativeLayout otherOnLayout;
	
	RelativeLayout otherSaveLayout;
	
	RelativeLayout otherPushLayout;
	
	RelativeLayout otherGirLayout;
	
	/**
	 * Course name taken from the picker result in onActivityResult and shown in groundName.
	 */
	String courseName;

	/**
	 * Placeholders shown when a side has no data; updateVisibility toggles numbers 2 to 10 with
	 * the opponent column, and showVsRecord toggles 1 and 2.
	 */
	LinearLayout emptyLayout1;
	LinearLayout emptyLayout2;
	LinearLayout emptyLayout3;
	LinearLayout emptyLayout4;
	LinearLayout emptyLayout5;
	LinearLayout emptyLayout6;
	LinearLayout emptyLayout7;
	LinearLayout emptyLayout8;
	LinearLayout emptyLayout9;
	LinearLayout emptyLayout10;

	/**
	 * Created once in setupViews with the default avatar as its placeholder and used for both
	 * avatars.
	 */
	private ImageDownloader imageLoader;
	/**
	 * Inflates the three-item menu, wires one MenuItemClickListener to all three items, and keeps
	 * the popup returned by GolfUtils so onBackPressed can dismiss it.
	 */
	private void showMoreMenu(View v) {
		View view = View.inflate(this, R.layout.about_mine_menu, null);
		TextView message = (TextView) view.findViewById(R.id.button_message);
		TextView contact = (TextView) view.findViewById(R.id.button_contact);
		TextView setting = (TextView) view.findViewById(R.id.button_setting);
		MenuItemClickListener listener = new MenuItemClickListener(this,message,contact,setting);
		message.setOnClickListener(listener);
		contact.setOnClickListener(listener);
		setting.setOnClickListener(listener);
		menuPopup = GolfUtils.showMenuPopupWindow(self, view, v,menuPopup);
	}
	
	/**
	 * Must run after setupViews. standardPar is set before buildSelfChart because that method
	 * reads the field rather than its argument; showSelfInfo and updateVisibility still run when
	 * sharedProfile is null, and showSelfInfo then does nothing.
	 */
	private void loadSelfData() {
		if (ActivityMine.sharedProfile != null) {
			standardParTotal = ActivityMine.sharedProfile.getStandardParAll();
			standardPar = ActivityMine.sharedProfile.getStandardParAll();
			buildSelfChart(ActivityMine.sharedProfile);
		}
		showSelfInfo(ActivityMine.sharedProfile);
		updateVisibility();
	}

	/**
	 * Par count used for the self pie's par slice; both fields receive the same getStandardParAll
	 * value.
	 */
	int standardPar;
	int standardParTotal;

	/**
	 * Binds every view field, so all other methods assume it has already run. The change, vs and
	 * again buttons start hidden, and the self record starts as zero wins, zero losses until
	 * showVsRecord replaces it. Touches on the root scroll view go through onTouch to the gesture
	 * detector, whose onFling handles swipe-to-close.
	 */
	private void setupViews() {
		super.bindTitleBar();

		selfAvatar = (ImageView) this.findViewById(R.id.image_icon);
		selfName = (TextView) this.findViewById(R.id.text_name);
		selfScore = (TextView) this.findViewById(R.id.text_score);
		selfPar = (TextView) this.findViewById(R.id.text_par);
		selfPie = (PieView) this.findViewById(R.id.pie);
		otherAvatar = (ImageView) this.findViewById(R.id.image_icon_2);
		otherName = (TextView) this.findViewById(R.id.text_name_2);
		otherScore = (TextView) this.findViewById(R.id.text_score_2);
		otherPar = (TextView) this.findViewById(R.id.text_par_2);
		otherPie = (PieView) this.findViewById(R.id.pie_2);
		groundName = (TextView) this.findViewById(R.id.text_ground);

		changeButton = (Button) this.findViewById(R.id.button_change);
		changeFriendButton = (Button) this.findViewById(R.id.button_change_friend);
		groundButton = (Button) this.findViewById(R.id.button_ground);
		friendButton = (Button) this.findViewById(R.id.button_friend);
		vsButton = (Button) this.findViewById(R.id.button_vs);
		againButton = (Button) this.findViewById(R.id.button_again);
		progressBar = this.findViewById(R.id.bar_progress);

		emptyLayout1 = (LinearLayout) this.findViewById(R.id.text_null_1);
		emptyLayout2 = (LinearLayout) this.findViewById(R.id.text_null_2);
		emptyLayout3 = (LinearLayout) this.findViewById(R.id.text_null_3);
		emptyLayout4 = (LinearLayout) this.findViewById(R.id.text_null_4);
		emptyLayout5 = (LinearLayout) this.findViewById(R.id.text_null_5);
		emptyLayout6 = (LinearLayout) this.findViewById(R.id.text_null_6);
		emptyLayout7 = (LinearLayout) this.findViewById(R.id.text_null_7);
		emptyLayout8 = (LinearLayout) this.findViewById(R.id.text_null_8);
		emptyLayout9 = (LinearLayout) this.findViewById(R.id.text_null_9);
		emptyLayout10 = (LinearLayout) this.findViewById(R.id.text_null_10);

		selfGameCount = (TextView) this.findViewById(R.id.text_game);
		selfUpRate = (TextView) this.findViewById(R.id.text_up);
		selfOnRate = (TextView) this.findViewById(R.id.text_on);
		selfSaveRate = (TextView) this.findViewById(R.id.text_save);
		selfPushCount = (TextView) this.findViewById(R.id.text_push);
		selfGirCount = (TextView) this.findViewById(R.id.text_gir);
		otherGameCount = (TextView) this.findViewById(R.id.text_game_2);
		otherUpRate = (TextView) this.findViewById(R.id.text_up_2);
		otherOnRate = (TextView) this.findViewById(R.id.text_on_2);
		otherSaveRate = (TextView) this.findViewById(R.id.text_save_2);
		otherPushCount = (TextView) this.findViewById(R.id.text_push_2);
		otherGirCount = (TextView) this.findViewById(R.id.text_gir_2);

		selfGameBar = this.findViewById(R.id.progress_game);
		selfUpBar = this.findViewById(R.id.progress_up);
		selfOnBar = this.findViewById(R.id.progress_on);
		selfSaveBar = this.findViewById(R.id.progress_save);
		selfPushBar = this.findViewById(R.id.progress_push);
		selfGirBar = this.findViewById(R.id.progress_gir);
		otherGameBar = this.findViewById(R.id.progress_game_2);
		otherUpBar = this.findViewById(R.id.progress_up_2);
		otherOnBar = this.findViewById(R.id.progress_on_2);
		otherSaveBar = this.findViewById(R.id.progress_save_2);
		otherPushBar = this.findViewById(R.id.progress_push_2);
		otherGirBar = this.findViewById(R.id.progress_gir_2);

		otherGameLayout=(RelativeLayout) this.findViewById(R.id.layout_game_2);
		otherUpLayout=(RelativeLayout) this.findViewById(R.id.layout_up_2);
		otherOnLayout=(RelativeLayout) this.findViewById(R.id.layout_on_2);
		otherSaveLayout=(RelativeLayout) this.findViewById(R.id.layout_save_2);
		otherPushLayout=(RelativeLayout) this.findViewById(R.id.layout_push_2);
		otherGirLayout=(RelativeLayout) this.findViewById(R.id.layout_gir_2);
		
		changeButton.setOnClickListener(this);
		groundButton.setOnClickListener(this);
		friendButton.setOnClickListener(this);
		changeFriendButton.setOnClickListener(this);
		vsButton.setOnClickListener(this);
		againButton.setOnClickListener(this);
		
		// The guard keeps a single loader if setupViews runs again.
		if (imageLoader == null) {
			imageLoader = new ImageDownloader(this,
					R.drawable.default_avatar);
		}
		changeButton.setVisibility(View.GONE);
		vsButton.setVisibility(View.GONE);
		againButton.setVisibility(View.GONE);
		selfScore.setText("0胜0负");
		MyScrollView layout = (MyScrollView) findViewById(R.id.layout_root);
		gestureDetector = new GestureDetector(this);
		layout.setGestureDetector(gestureDetector);
		layout.setOnTouchListener(this);
	}

	/**
	 * Titles the screen and hides the right title button, which is the button onClick opens the
	 * menu from.
	 */
	@Override
	protected void initViews() {
		titleName.setText("自我");
		showTitleBack();
		titleRight.setVisibility(View.GONE);
	}

	ImageView selfAvatar;
	TextView selfName;
	TextView selfScore;
	TextView selfPar;
	PieView selfPie;

	ImageView otherAvatar;
	TextView otherName;
	TextView otherScore;
	TextView otherPar;
	PieView otherPie;

	TextView groundName;

	Button friendButton;
	Button changeFriendButton;
	Button changeButton;
	Button groundButton;
	Button vsButton;
	Button againButton;
	/**
	 * Stays -1 until a course is chosen in onActivityResult.
	 */
	int courseId = -1;
	View progressBar;

	/**
	 * Maps a 0 to 100 value onto a bar up to 110 dip wide, truncating to whole dip before
	 * converting to pixels. For example, 45 gives 110*45/100 = 49.5, so 49 dip. Nothing clamps the
	 * value, so 150 would give 165 dip.
	 */
	final void setProgressWidth(View progressView, float percent) {
		CommonUtils.setLayoutWidth(progressView, CommonUtils.dip2px(this,
				(int) (110.f * percent / 100.f)));
	}

	/**
	 * Fills the left column from the given stats, with avatar and nick name taken from
	 * ActivityUserMain.userProfile; the avatar tag is set to the photo URL before the load starts.
	 * Counts are multiplied by 10 to reach the bar scale, so a push_rod_cnt of 3 draws like 30,
	 * which gives 33 dip. Does nothing on null.
	 */
	final void showSelfInfo(StatsSummary selfData) {
		if (selfData != null) {
			if (!CommonUtils.isNullOrEmpty(ActivityUserMain.userProfile.photo)) {
				selfAvatar.setTag(ActivityUserMain.userProfile.photo);
				imageLoader.DisplayImage(ActivityUserMain.userProfile.photo, this,
						selfAvatar);
			} else {
				selfAvatar.setImageResource(R.drawable.default_avatar);
			}
			selfName.setText(ActivityUserMain.userProfile.nick_name);
			selfPar.setText("" + selfData.club_cnt);
			selfUpRate.setText(CommonUtils.getRate(selfData.dog_leg_rate));
			selfOnRate.setText(CommonUtils.getRate(selfData.standard_rate));
			selfSaveRate.setText(CommonUtils.getRate(selfData.ball_rate));
			selfPushCount.setText("" + selfData.push_rod_cnt);
			selfGirCount.setText("" + selfData.standard_push_rod_cnt);
			setProgressWidth(selfUpBar, selfData.dog_leg_rate);
			setProgressWidth(selfOnBar, selfData.standard_rate);
			setProgressWidth(selfSaveBar, selfData.ball_rate);
			setProgressWidth(selfPushBar, selfData.push_rod_cnt * 10.f);
			setProgressWidth(selfGirBar, selfData.standard_push_rod_cnt * 10.f);
		}
	}

	/**
	 * Builds the self pie only when getGoodPar() is positive, and otherwise leaves the chart
	 * unchanged. Each slice carries its count and getGoodPar() as its total. Albatross and
	 * hole-in-one counts share one slice, zero-count categories are skipped, and the par slice
	 * comes from the standardPar field. initListData must run on the list before setData.
	 */
	final void buildSelfChart(PlayerHistory selfData) {
		int totalStandard = standardPar;
		if (selfData.getGoodPar() > 0) {
			ArrayList<PieSlice> pieData = new ArrayList<PieSlice>();
			if (selfData.albatross_cnt + selfData.holdinone_cnt > 0) {
				pieData.add(new PieSlice(selfData.albatross_cnt
						+ selfData.holdinone_cnt, selfData.getGoodPar(),
						0xffdcdf1b, "信天翁及以下"));
			}
			if (selfData.eagle_cnt > 0) {
				pieData.add(new PieSlice(selfData.eagle_cnt,
						selfData.getGoodPar(), 0xff817e04, "老鹰"));
			}
			if (selfData.birdie_cnt > 0) {
				pieData.add(new PieSlice(selfData.birdie_cnt,
						selfData.getGoodPar(), 0xffff6453, "小鸟"));
			}
			if (totalStandard > 0) {
				pieData.add(new PieSlice(totalStandard, selfData.getGoodPar(),
						0xff35a8e8, "标准杆"));
			}
			PieSlice.initListData(pieData);
			selfPie.setData(pieData);
		}
	}

	public PlayerHistory myRoundStats;// 对手对我的数据
	public HeadToHeadRecord vsRecord;// 对手对我的对决记录

	/**
	 * Fills one side's match record from vsRecord and does nothing until vsRecord is set. isMine
	 * picks the left column, using getSrcCount, or the right column, using getDstCount; a zero
	 * count shows the placeholder and a zero-width bar. On the right side, a past match swaps the
	 * vs button for the again button. The game count is passed straight in as a percentage, so 5
	 * games gives 5.5, truncated to 5 dip.
	 */
	final void showVsRecord(boolean isMine) {
		if (vsRecord != null) {
			if (isMine) {
				if (vsRecord.getSrcCount() > 0) {
					selfScore.setText(vsRecord.getMyWinInfo());
					selfScore.setVisibility(View.VISIBLE);
					emptyLayout1.setVisibility(View.GONE);
					selfGameCount.setText(""+vsRecord.getSrcCount());
					setProgressWidth(selfGameBar, vsRecord.getSrcCount());
				} else {
					selfScore.setVisibility(View.GONE);
					emptyLayout1.setVisibility(View.VISIBLE);
					selfGameCount.setText("0");
					setProgressWidth(selfGameBar, 0);
				}
			} else {
				if (vsRecord.getDstCount() > 0) {
					otherScore.setText(vsRecord.getOtherWinInfo());
					otherScore.setVisibility(View.VISIBLE);
					emptyLayout2.setVisibility(View.GONE);
					otherGameCount.setText(""+vsRecord.getDstCount());
					setProgressWidth(otherGameBar, vsRecord.getDstCount());
					vsButton.setVisibility(View.GONE);
					againButton.setVisibility(View.VISIBLE);
				} else {
					otherScore.setVisibility(View.GONE);
					emptyLayout2.setVisibility(View.VISIBLE);
					otherGameCount.setText("0");
					setProgressWidth(otherGameBar, 0);
					vsButton.setVisibility(View.VISIBLE);
					againButton.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * When myRoundStats is null, the opponent values, avatar and name keep their space
	 * (INVISIBLE), while rows, score, par and pie collapse (GONE) and placeholders 2 to 10 appear.
	 * Otherwise all of these are reversed and friendButton is hidden in favour of
	 * changeFriendButton. The null branch does not make friendButton visible again.
	 */
	final void updateVisibility() {
		if (myRoundStats == null) {
			otherGameCount.setVisibility(View.INVISIBLE);
			otherUpRate.setVisibility(View.INVISIBLE);
			otherOnRate.setVisibility(View.INVISIBLE);
			otherSaveRate.setVisibility(View.INVISIBLE);
			otherPushCount.setVisibility(View.INVISIBLE);
			otherGirCount.setVisibility(View.INVISIBLE);
			
			otherGameLayout.setVisibility(View.GONE);
			otherUpLayout.setVisibility(View.GONE);
			otherOnLayout.setVisibility(View.GONE);
			otherSaveLayout.setVisibility(View.GONE);
			otherPushLayout.setVisibility(View.GONE);
			otherGirLayout.setVisibility(View.GONE);
			
			otherAvatar.setVisibility(View.INVISIBLE);
			otherName.setVisibility(View.INVISIBLE);
			otherScore.setVisibility(View.GONE);
			otherPar.setVisibility(View.GONE);
			otherPie.setVisibility(View.GONE);
			changeFriendButton.setVisibility(View.INVISIBLE);
			emptyLayout2.setVisibility(View.VISIBLE);
			emptyLayout3.setVisibility(View.VISIBLE);
			emptyLayout4.setVisibility(View.VISIBLE);
			emptyLayout5.setVisibility(View.VISIBLE);
			emptyLayout6.setVisibility(View.VISIBLE);
			emptyLayout7.setVisibility(View.VISIBLE);
			emptyLayout8.setVisibility(View.VISIBLE);
			emptyLayout9.setVisibility(View.VISIBLE);
			emptyLayout10.setVisibility(View.VISIBLE);
		} else {
			otherGameCount.setVisibility(View.VISIBLE);
			otherUpRate.setVisibility(View.VISIBLE);
			otherOnRate.setVisibility(View.VISIBLE);
			otherSaveRate.setVisibility(View.VISIBLE);
			otherPushCount.setVisibility(View.VISIBLE);
			otherGirCount.setVisibility(View.VISIBLE);
			
			otherGameLayout.setVisibility(View.VISIBLE);
			otherUpLayout.setVisibility(View.VISIBLE);
			otherOnLayout.setVisibility(View.VISIBLE);
			otherSaveLayout.setVisibility(View.VISIBLE);
			otherPushLayout.setVisibility(View.VISIBLE);
			otherGirLayout.setVisibility(View.VISIBLE);
			
			otherAvatar.setVisibility(View.VISIBLE);
			otherName.setVisibility(View.VISIBLE);
			otherScore.setVisibility(View.VISIBLE);
			otherPar.setVisibility(View.VISIBLE);
			otherPie.setVisibility(View.VISIBLE);
			friendButton.setVisibility(View.GONE);
			changeFriendButton.setVisibility(View.VISIBLE);
			emptyLayout2.setVisibility(View.GONE);
			emptyLayout3.setVisibility(View.GONE);
			emptyLayout4.setVisibility(View.GONE);
			emptyLayout5.setVisibility(View.GONE);
			emptyLayout6.setVisibility(View.GONE);
			emptyLayout7.setVisibility(View.GONE);
			emptyLayout8.setVisibility(View.GONE);
			emptyLayout9.setVisibility(View.GONE);
			emptyLayout10.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills the right column. updateVisibility runs first so the rows are visible, then the pie is
	 * built from myRoundStats, while the argument supplies the texts and bars. The game bar is
	 * reset to zero until showVsRecord sets it. Does nothing on null.
	 */
	final void showOtherInfo(PlayerHistory selfData) {
		if (selfData != null) {
			updateVisibility();
			buildOtherChart();
			otherPar.setText("" + selfData.club_cnt);
			otherUpRate.setText(CommonUtils.getRate(selfData.dog_leg_rate));
			otherOnRate.setText(CommonUtils.getRate(selfData.standard_rate));
			otherSaveRate.setText(CommonUtils.getRate(selfData.ball_rate));
			otherPushCount.setText("" + selfData.push_rod_cnt);
			otherGirCount.setText("" + selfData.standard_push_rod_cnt);
			setProgressWidth(otherGameBar, 0);
			setProgressWidth(otherUpBar, selfData.dog_leg_rate);
			setProgressWidth(otherOnBar, selfData.standard_rate);
			setProgressWidth(otherSaveBar, selfData.ball_rate);
			setProgressWidth(otherPushBar, selfData.push_rod_cnt * 10.f);
			setProgressWidth(otherGirBar, selfData.standard_push_rod_cnt * 10.f);
		}
	}

	/**
	 * Same slice rules as buildSelfChart, but read from myRoundStats, whose getParAll supplies the
	 * par slice; myRoundStats must be non-null when this is called.
	 */
	final void buildOtherChart() {
		if (myRoundStats.getGoodPar() > 0) {
			ArrayList<PieSlice> pieData = new ArrayList<PieSlice>();
			if (myRoundStats.albatross_cnt + myRoundStats.holdinone_cnt > 0) {
				pieData.add(new PieSlice(myRoundStats.albatross_cnt
						+ myRoundStats.holdinone_cnt, myRoundStats.getGoodPar(),
						0xffdcdf1b, "信天翁及以下"));
			}
			if (myRoundStats.eagle_cnt > 0) {
				pieData.add(new PieSlice(myRoundStats.eagle_cnt,
						myRoundStats.getGoodPar(), 0xff817e04, "老鹰"));
			}
			if (myRoundStats.birdie_cnt > 0) {
				pieData.add(new PieSlice(myRoundStats.birdie_cnt,
						myRoundStats.getGoodPar(), 0xffff6453, "小鸟"));
			}
			if (myRoundStats.getParAll() > 0) {
				pieData.add(new PieSlice(myRoundStats.getParAll(),
						myRoundStats.getGoodPar(), 0xff35a8e8, "标准杆"));
			}
			PieSlice.initListData(pieData);
			otherPie.setData(pieData);
		}
	}

	/**
	 * Opens the CustomSpinner course picker only when UserProfileView.parkList is loaded. Index 0
	 * is the all-courses entry and course m sits at m+1, so three courses give four items, while a
	 * null or empty response_data leaves only the first entry. The items and the
	 * PlayerSelectListener are handed over through static fields set before navigateTo.
	 */
	final void showCourseSpinner() {
		if (UserProfileView.parkList != null) {
			String[] names;
			if (UserProfileView.parkList.response_data == null
					|| UserProfileView.parkList.response_data.size() < 1) {
				names = new String[] { "全部球场" };
			} else {
				names = new String[UserProfileView.parkList.response_data.size() + 1];
				names[0] = "全部球场";
				for (int m = 0; m < UserProfileView.parkList.response_data
						.size(); ++m) {
					names[m + 1] = UserProfileView.parkList.response_data.get(m).name;
				}
			}
			CustomSpinner.items = names;
			CustomSpinner.holder = new PlayerSelectListener(this);
			navigateTo(CustomSpinner.class);
		}
	}

	/**
	 * Shows the chosen friend's avatar and name, then requests their data with the course and
	 * range currently held in UserProfileView; does nothing while opponent is null.
	 */
	final void loadOpponent() {
		if (opponent != null) {
			if (!CommonUtils.isNullOrEmpty(opponent.photo)) {
				otherAvatar.setTag(opponent.photo);
				imageLoader.DisplayImage(opponent.photo, this,
						otherAvatar);
			} else {
				otherAvatar.setImageResource(R.drawable.default_avatar);
			}
			otherName.setText(opponent.nick_name);
			getPlayerData(UserProfileView.selectedCourseId,
					UserProfileView.selectedRange, opponent.user_id);
		}
	}

	/**
	 * Order matters: the layout must be set before setupViews looks up views, and both
	 * loadSelfData and the record request then write into those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vs_mine);
		setupViews();
		loadSelfData();
		getPlayerVSData(true);
	}

	private GestureDetector gestureDetector;

	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Only a left-to-right swipe of more than 30 px with horizontal speed above 5 closes the
	 * screen and consumes the event. A right-to-left swipe is recognised but returns false, and
	 * anything else is ignored.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		if (((e1.getX() - e2.getX()) > 30) && (Math.abs(velocityX) > 5)) {
			return false;
		} else if (((e2.getX() - e1.getX()) > 30) && (Math.abs(velocityX) > 5)) {
			finishWithAnimation();
			return true;
		}
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Every touch on the root scroll view goes to the gesture detector, and its result decides
	 * whether the touch is consumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * The back key is consumed here and closes the screen with the same slide-back animation as a
	 * swipe; other keys fall through.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finishWithAnimation();
			return true;
		default:
			return super.onKeyDown(keyCode, msg);
		}
	}
	
	/**
	 * The transition is set right after finish so that it applies to this exit.
	 */
	final void finishWithAnimation() {
		this.finish();
		overridePendingTransition(R.anim.back_left_in,
				R.anim.back_right_out);
	}
	
	/**
	 * Reuses the cached course list when present; otherwise fetches it and lets
	 * CourseListResponseHandler take over.
	 */
	public void getHistoryParkList() {
		if(UserProfileView.parkList!=null){
			showCourseSpinner();
		}else{
			RequestManager.requestGet(this, new VsCourseRequest(this),
					new CourseListResponseHandler(this));
		}
		
	}

	/**
	 * Shows the loading indicator before the request starts; the handler receives user_id along
	 * with this activity.
	 */
	public void getPlayerData(int courseId, int timeRange, int user_id) {
		CommonUtils.showLoading(ActivityVS.this);
		RequestManager.requestGet(this, new PlayerAnalysisRequest(this,
						user_id, courseId, timeRange),
				new PlayerAnalysisResponseHandler(this,user_id));
	}

	/**
	 * Requests the head-to-head record for one side; isMine goes to both the request and the
	 * handler, matching the flag that showVsRecord takes.
	 */
	public void getPlayerVSData(boolean isMine) {
		CommonUtils.showLoading(ActivityVS.this);
		RequestManager.requestGet(this, new VsAnalysisRequest(this, isMine),
				new VsPlayerResponseHandler(this, isMine));
	}

	/**
	 * Acts only on result code 5896. The chosen course id (0 if absent) and its name replace the
	 * course button with the name label and a change button, then the player's own data is
	 * requested again for that course and the current range.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 5896) {
			courseId = data.getIntExtra("course_id", 0);
			courseName=data.getStringExtra("course_name");
			groundName.setText(courseName);
			groundButton.setVisibility(View.GONE);
			groundName.setVisibility(View.VISIBLE);
			changeButton.setVisibility(View.VISIBLE);
			getPlayerData(courseId, UserProfileView.selectedRange,
					NetManager.userId);
		}
	}
	
	/**
	 * Popup from showMoreMenu, kept so that back can dismiss it first.
	 */
	PopupWindow menuPopup;
	@Override
	public void onBackPressed() {
		if (menuPopup != null && menuPopup.isShowing()){
			menuPopup.dismiss();}
		else
			super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		// The titleBack check is a separate if; the branches after it are mutually exclusive.
		if (v == titleBack) {
			finishWithAnimation();
		}
		if(v == titleRight){
			showMoreMenu(v);
		}
		else if (v == changeButton) {
			getHistoryParkList();
		} else if (v == groundButton) {
			getHistoryParkList();
		} else if (v == vsButton || v == againButton) {
			// Vs and again both open ActivityScoreSetting with the current opponent and an
			// isFromVS flag.
			Friend friend = opponent; 
			Intent intent = new Intent();
			intent.setClass(this.self, ActivityScoreSetting.class);
			intent.putExtra("isFromVS", true);
			intent.putExtra("user", friend);
			startActivity(intent);
		} else if (v == friendButton || v == changeFriendButton) {
			// The ContactPickListener is stored in a static field before the friend list opens, so
			// the picker can report back to this activity.
			ActivityFriendsList.pickerAdapter = new ContactPickListener(this);
			navigateTo(ActivityFriendsList.class);
		}
	}
}
