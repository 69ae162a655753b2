/*
 * Shows the signed-in user's nickname, their avatar and a QR code for their id. The name and photo
 * come from the static ActivityUserMain.userProfile, which must already be set when the screen
 * opens. The avatar is downloaded if a photo URL is present, and otherwise the default drawable is
 * shown.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import common.net.api.NetManager;
import common.net.tool.CommonUtils;
import common.net.tool.ImageDownloader;
import common.net.tool.QrCodeGenerator;
import common.net.view.RoundImageView;

public class ActivityQRCode extends BaseActivity {

	private RoundImageView iconView;
	private ImageView qrView;
	private TextView nameText;
	private ImageDownloader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_qrcode);
		findViews();
		bindUser();
	}
	
	private void findViews() {
		super.bindTitleBar();
		showTitleBack();
		
		iconView = (RoundImageView) findViewById(R.id.image_icon);
		qrView = (ImageView) findViewById(R.id.image_qrcode);
		nameText = (TextView) findViewById(R.id.text_name);
		// Created once per activity, with default_avatar as its placeholder.
		if(imageLoader == null) {
			imageLoader = new ImageDownloader(this, R.drawable.default_avatar);
		}
	}
	
	private void bindUser() {
        // Reads the static profile from ActivityUserMain; a null profile here throws
        // NullPointerException.
        nameText.setText(ActivityUserMain.userProfile.nick_name);
		if(!CommonUtils.isNullOrEmpty(ActivityUserMain.userProfile.photo)) {
			iconView.setTag(ActivityUserMain.userProfile.photo);
			imageLoader.DisplayImage(ActivityUserMain.userProfile.photo, this, iconView);
		} else {
			iconView.setImageResource(R.drawable.default_avatar);
		}
        // The QR payload is the text USER_ID= followed by the numeric id; for example, an id of 42
        // encodes "USER_ID=42".
        QrCodeGenerator.createQRImage("USER_ID="+NetManager.userId, qrView);
	}
	
	@Override
	protected void initViews() {
		titleName.setText("我的二维码");
	}
	
	@Override
	public void onClick(View v) {
		if(v == titleBack) {
			finish();
		}
	}
}
