/*
 * Shows a profile, either the user's own or another user's, chosen by the is_friend extra, and
 * also reads an optional UserProfile, a userId (default -1) and a KEY_ISFROM_NEW flag. For another
 * user with no profile passed in, it GETs the profile first and hands the handler a runnable.
 * Otherwise it builds the ViewPager at once. The user's own profile gets two pages with a page
 * indicator, while another user gets one page. The title's right button opens a different popup
 * menu for each case. Both back paths return acceptedId with result code 99999.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.adapter.PagerViewAdapter;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;
import com.aldador.golf.ui.activity.mine.friend.VersusView;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import common.net.api.model.UserProfile;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityMine extends BaseActivity {

	/**
	 * Static so other classes can reach the current profile view. initContent recreates it, and
	 * onDestroy clears it only for the owning instance.
	 */
	public static UserProfileView mineView;

	/**
	 * Starts at -1 and is sent back under KEY_ACCEPTED_ID whenever the screen is left through
	 * back.
	 */
	int acceptedId = -1;
	
	ViewPager viewPager;

	VersusView extraView;
	
	PagerViewAdapter pagerAdapter;

	LinearLayout indexLayout;
	ImageView pageIndex1;
	ImageView pageIndex2;

    //是否为好友
    private boolean isFriend;
    public static ActivityMine instance;
    public static PlayerHistory sharedProfile;
    private boolean fromNew;
    /**
     * Fetched only when isFriend is true; on the user's own page a null profile goes straight to
     * setupPager.
     */
    UserProfile userProfile;//为空时从服务端拉取
    /**
     * -1 when the extra is missing; it is the id sent in the profile request.
     */
    private int userId;
	
	final void initMineView() {
		initContent();
	}
	 
	private void findViews() {
		super.bindTitleBar();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		indexLayout = (LinearLayout) findViewById(R.id.layout_page_index);
		pageIndex1 = (ImageView) findViewById(R.id.page_index1);
		pageIndex2 = (ImageView) findViewById(R.id.page_index2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        instance = this;

		setContentView(R.layout.golf_activity_mine_new);
		//可查看用户信息、计分卡成绩统计信息等，分为自己和其他人
        isFriend = getIntent().getBooleanExtra("is_friend",false);
        // May be null; if present, the extra is cast directly to UserProfile.
        userProfile = (UserProfile) getIntent().getSerializableExtra("UserProfile");
        userId = getIntent().getIntExtra("userId",-1);
        fromNew = getIntent().getBooleanExtra("KEY_ISFROM_NEW",false);

		// Views are bound before initMineView because setupPager uses viewPager and indexLayout.
		findViews();
		initMineView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The static fields are reset only if they still belong to this instance, so a newer
		// screen's references survive.
		isFriend = false;
		userProfile = null;
		if (instance == this) {
			instance = null;
			mineView = null;
		}
	}

	@Override
	protected void initViews() {
		if(isFriend) {
			titleName.setText("用户详情");
			showTitleBack();
		} else {
			titleName.setText("自我");
		}
		//点击右侧显示菜单
		titleRight.setVisibility(View.VISIBLE);
	}

	/**
	 * Only views whose layout params support margins are changed, and others are left as they are.
	 * requestLayout makes the new margins take effect.
	 */
	public static void setMargins (View v, int l, int t, int r, int b) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open menu popup, so only a second press leaves the screen.
		if(popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
            //界面返回结果
			Intent data = new Intent();
			// Same result code and extra as the title-bar back in onClick.
			data.putExtra("KEY_ACCEPTED_ID", acceptedId);
			setResult(99999,data);
			finish();
		}
	}
	 
	final void initContent() {
	    //显示用户信息，资料缺失时先从服务端拉取
		mineView = new UserProfileView(this);
		if (isFriend && userProfile == null) {
			// Pager setup is put off here. The runnable given to the response handler is built
			// with this activity and runs after the request.
			loadProfile(userId, new MineRefreshRunnable(this));
		} else {
			setupPager();
		}
	}

	final void setupPager() {
		List<View> views =  new ArrayList<View>();
		// The profile is needed at this point, so for another user this runs only after it has
		// been loaded.
		mineView.init(isFriend, userProfile,fromNew, new AcceptApplyListener(this));
		views.add(mineView);
		// Own profile: a second VersusView page plus the indicator. Another user: one page, the
		// indicator hidden and the pager margins set to zero.
		if(!isFriend) {
            //自我与其他人显示模式不同
			indexLayout.setVisibility(View.VISIBLE);
			extraView = new VersusView(this);
			views.add(extraView);
		} else {
			indexLayout.setVisibility(View.GONE);
			setMargins(viewPager, 0, 0, 0, 0);
		}
		pagerAdapter = new PagerViewAdapter(views);
		viewPager.setAdapter(pagerAdapter);
		// pageChangeListener is a field initializer, so it already exists when this runs.
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(0);
	}

	ViewPager.OnPageChangeListener pageChangeListener = new MinePageChangeListener(this);
	 

	
	private void loadProfile(int userId, Runnable callback) {
		// The loading indicator is shown first. The handler receives both this activity and the
		// callback to run later.
		CommonUtils.showLoading(self);
		UserProfileRequest request = new UserProfileRequest(this, userId);
		UserProfileResponseHandler handler = new UserProfileResponseHandler(this, callback);
		RequestManager.requestGet(self, request, handler);
	}
	 
	PopupWindow popupWindow;  
	
	private void showMenu(View view) {
		View menuView = View.inflate(this, R.layout.about_mine_menu, null);
		
		TextView userMessage = (TextView) menuView.findViewById(R.id.button_message);
		TextView userContact = (TextView) menuView.findViewById(R.id.button_contact);
		TextView userSetting = (TextView) menuView.findViewById(R.id.button_setting);
		
		MineMenuClickListener l = new MineMenuClickListener(this, userMessage, userContact, userSetting);
		userMessage.setOnClickListener(l);
		userContact.setOnClickListener(l);
		userSetting.setOnClickListener(l);
		
		// The previous popup is passed in and the returned one replaces it, so onBackPressed can
		// find and dismiss the current menu.
		popupWindow = GolfUtils.showMenuPopupWindow(self, menuView, view, popupWindow);
	}

	private void showFriendMenu(View view) {
		View menuView = View
				.inflate(this, R.layout.em_user_detail_menu, null);

		TextView settingButton = (TextView) menuView.findViewById(R.id.set_beizhu);
		TextView contactButton = (TextView) menuView.findViewById(R.id.send_contact);
		TextView deleteButton = (TextView) menuView.findViewById(R.id.delete_friend);

		// The remark button is always hidden in this menu.
		settingButton.setVisibility(View.GONE);
        //是否显示删除好友按钮
		if (userProfile == null || userProfile.status != UserProfile.STATUS_FRIEND_YES) {
			// Delete is hidden unless a profile is loaded and its status marks the user as a
			// friend.
			deleteButton.setVisibility(View.GONE);
		} else {
			deleteButton.setVisibility(View.VISIBLE);
		}
		
		// One listener serves all three buttons and is given each of them.
		FriendMenuClickListener l = new FriendMenuClickListener(this,settingButton, contactButton, deleteButton);
		settingButton.setOnClickListener(l);
		contactButton.setOnClickListener(l);
		deleteButton.setOnClickListener(l);
		
		popupWindow = GolfUtils.showMenuPopupWindow(self, menuView, view, popupWindow);
	}
	
	@Override
	public void onClick(View v) {
		if(v == titleRight) {
			//显示菜单
			if(isFriend) {
				// Another user gets the friend menu; the user's own profile gets the message,
				// contact and setting menu.
				showFriendMenu(v);
			} else {
				showMenu(v);
			}
		}
		else if(v == titleBack) {
			Intent data = new Intent();
			data.putExtra("KEY_ACCEPTED_ID", acceptedId);
			setResult(99999,data);
			finish();
		}
	}
	
	/**
	 * 删除好友请求模块
	 */
	public void deleteFriend() {
		//无此人信息，无法删除，返回
		if(userProfile == null) {
			ToastUtil.show(self, "无法获取用户信息", true, false);
			return;
		}
		// Shows loading and then sends an HTTP DELETE; the request and handler are both built with
		// this activity.
		CommonUtils.showLoading(this);
		RequestManager.requestDelete(this,
				new DeleteFriendRequest(this),
				new DeleteFriendResponseHandler(this));
	}

}
