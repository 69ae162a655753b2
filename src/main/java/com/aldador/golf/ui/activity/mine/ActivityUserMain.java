/*
 * Shows and edits the user's profile. onCreate binds views, builds the age choices and fetches the
 * profile with a GET request handled by UserMainProfileResponseHandler; refreshUserInfo renders
 * the static userProfile into the views. Each editable row passes its data and a listener object
 * built on this activity to the next screen through that screen's static fields, which are set
 * before navigating. changeUserInfo posts a profile update with a loading indicator shown.
 */
package com.aldador.golf.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.api.model.UserProfile;
import common.net.tool.BitmapUtils;
import common.net.tool.CommonUtils;
import common.net.tool.CustomSpinner;
import common.net.tool.ImageDownloader;
import common.net.tool.RequestManager;
import common.net.view.RoundImageView;

public class ActivityUserMain extends BaseActivity {
	
	RoundImageView avatarImage;
	TextView nameText;
	TextView ageText;
	TextView sexText;
	
	private TextView mobileText;
	
	private ImageDownloader imageLoader;

	String avatarPath;
	/**
	 * Because this field is static and public, it outlives the activity and is reachable from
	 * other screens. refreshUserInfo does nothing while it is null.
	 */
	public static UserProfile userProfile;
	
	private RelativeLayout avatarButton;
	private RelativeLayout ageButton;
	private RelativeLayout nameButton;
	private RelativeLayout sexButton;
	private RelativeLayout mobileButton;
	private RelativeLayout passwordButton;
	private RelativeLayout qrcodeButton;
	
	public static final String[] genderOptions = new String[] {"男", "女"};
	/**
	 * Rebuilt by initAgeOptions on every onCreate; CustomSpinner.items is pointed at this array
	 * when the age row is clicked.
	 */
	public static String[] ageOptions;
	
	private void bindViews() {
		super.bindTitleBar();
		showTitleBack();
		 
		// The downloader is created once per instance, so if bindViews runs again the existing one
		// is reused.
		if (imageLoader == null) {
			imageLoader = new ImageDownloader(this, R.drawable.default_avatar);
		}
		
		avatarImage = (RoundImageView)findViewById(R.id.image_icon);
		ageText = (TextView)findViewById(R.id.text_age);
		nameText = (TextView)findViewById(R.id.text_name);
		sexText = (TextView)findViewById(R.id.text_sex);
		mobileText = (TextView)findViewById(R.id.text_mobile);
		
		avatarButton = (RelativeLayout)findViewById(R.id.button_avatar);
		avatarButton.setOnClickListener(this);
		
		ageButton = (RelativeLayout)findViewById(R.id.button_age);
		ageButton.setOnClickListener(this);

		nameButton = (RelativeLayout)findViewById(R.id.button_name);
		nameButton.setOnClickListener(this);

		sexButton = (RelativeLayout)findViewById(R.id.button_sex);
		sexButton.setOnClickListener(this);

		mobileButton = (RelativeLayout)findViewById(R.id.button_mobile);
		mobileButton.setOnClickListener(this);
				
		passwordButton = (RelativeLayout)findViewById(R.id.button_password);
		passwordButton.setOnClickListener(this);
		
		qrcodeButton = (RelativeLayout)findViewById(R.id.button_qrcode);
		qrcodeButton.setOnClickListener(this);
	}
	
	private void initAgeOptions() {
		// The 71 entries hold the strings "0" to "70", so index i is the label for i years.
		ageOptions = new String[71];
		for(int i = 0;i < ageOptions.length;i++) {
			ageOptions[i] = ""+ i;
		}
	}

	@Override
	protected void initViews() {
		titleName.setText("个人信息");
	}
	
	@Override
	public void onClick(View v) {
		// Back finishes the activity, but the switch still runs and only acts on the row ids
		// listed in it.
		if(v == titleBack) {
			finish();
		}
		
		switch(v.getId()) {
		case R.id.button_age:
			// The spinner's choices and result holder are set through static fields before
			// navigating. Only the age picker also gets the extra "Small" = "0"; the gender picker
			// below does not.
			CustomSpinner.items = ageOptions;
			CustomSpinner.holder = new GameAgeSelectListener(this);
			
			Bundle extras = new Bundle();
			extras.putString("Small", "0");
			navigateWithExtras(CustomSpinner.class, extras);
			break;
		case R.id.button_avatar:
			ActivityImageMenu.callback = new PhotoResultHandler(this);
			ActivityImageMenu.setType(1);
			navigateTo(ActivityImageMenu.class);
			break;
		case R.id.button_name:
			// The current nickname is handed over only when it is non-empty; otherwise
			// ActivityInputName.currentName keeps whatever value it already held.
			if(userProfile != null && !CommonUtils.isNullOrEmpty(userProfile.nick_name)) {
				ActivityInputName.currentName = userProfile.nick_name;
			}

			ActivityInputName.callback = new NickNameResultListener(this);
			navigateTo(ActivityInputName.class);
			break;
		case R.id.button_sex:
			CustomSpinner.items = genderOptions;
			CustomSpinner.holder = new SexSelectListener(this);
			navigateTo(CustomSpinner.class);
			break;
		case R.id.button_mobile:
			ActivityInputMobile.resultCallback = new UserInfoRefreshRunnable(this);
			navigateTo(ActivityInputMobile.class);
			break;
		case R.id.button_password:
			navigateTo(ActivityChangePassword.class);
			break;
		case R.id.button_qrcode:
			navigateTo(ActivityQRCode.class);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_user_main);
		bindViews();
		// This must run before any click on the age row, which hands ageOptions to the spinner.
		initAgeOptions();
		
		getUserInfo();
	}
	
	final void refreshUserInfo() {
		if(userProfile == null) {
			return ;
		}
		
		// Besides being shown here, the phone number is copied to the application instance.
		MyApplication.getInstance().setPhone(userProfile.phone);
		nameText.setText(userProfile.nick_name);
		ageText.setText(userProfile.game_age + "年");
		
		CommonUtils.logE("userProfile.game_age = " + userProfile.game_age);
		
		// sex 1 shows 男, 2 shows 女, and any other value, including 0, shows 未知.
		if (userProfile.sex == 1) {
			sexText.setText("男");
		} else if(userProfile.sex == 2){
			sexText.setText("女");
		} else {
			sexText.setText("未知");
		}

		mobileText.setText(userProfile.phone);

		CommonUtils.logE("photo = " + userProfile.photo);
		// A null or empty photo URL falls back to the bundled default avatar; otherwise the URL is
		// stored as the view's tag and passed to the downloader.
		if (!CommonUtils.isNullOrEmpty(userProfile.photo)) {
			avatarImage.setTag(userProfile.photo);
			imageLoader.DisplayImage(userProfile.photo, this, avatarImage);
		} else {
			avatarImage.setImageResource(R.drawable.default_avatar);
		}
	}
	
	final void refreshAvatar(String tempPhotoPath) {
		// The path is recorded before decoding, so it is kept even if loading the bitmap fails.
		avatarPath = tempPhotoPath;
		
		// Any exception, such as a NullPointerException when UserProfileView.avatarView is null,
		// is only logged. If the failure comes from the shared view, this screen's avatar has
		// already been updated.
		try {
			Bitmap bitmap = BitmapUtils.getImageFromSDCard(tempPhotoPath);
			avatarImage.setImageBitmap(bitmap);
			
			// 更新个人信息界面
			UserProfileView.avatarView.setImageBitmap(bitmap);
			
			avatarImage.setImageBitmap(bitmap);
		} catch (Exception e) {
			CommonUtils.logE("refreshImage Exception = " + e.toString());
		}
	}
	
	public void changeUserInfo() {
		CommonUtils.showLoading(this);
		UserProfileUpdateRequest request = new UserProfileUpdateRequest(this);
		RequestManager.requestPost(this, request, new EasemobInitResponseHandler(this));
	}
	
	public void getUserInfo() {
		CommonUtils.showLoading(this);
		
		// 构造请求
		UserMainProfileRequest request = new UserMainProfileRequest(this);
		
		// 构造回调
		UserMainProfileResponseHandler response = new UserMainProfileResponseHandler(this);

		// 开始请求
		RequestManager.requestGet(this, request, response);
	}
}
