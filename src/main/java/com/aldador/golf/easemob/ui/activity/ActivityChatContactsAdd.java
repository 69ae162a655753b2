/*
 * Shows the add-contact screen. onCreate inflates the layout and findViews binds the title bar,
 * then registers this activity as the click listener of the scan row and the phone-contacts row,
 * so every tap reaches onClick. There the title back view closes the screen.
 */
package com.aldador.golf.easemob.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;

/**
 * 联系人添加
 * 
 */
public class ActivityChatContactsAdd extends BaseActivity {

	private View scanLayout;
	private View phoneContactsLayout;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_chat_contacts_add);
		findViews();
		initData();
	}

	@Override
	protected void initViews() {
		titleName.setText("好友");
		showTitleBack();
	}

	private void findViews() {
		super.bindTitleBar();
		scanLayout = findViewById(R.id.chat_contacts_add_scan_rl);
		// Passing this makes onClick the one dispatcher for both rows.
		scanLayout.setOnClickListener(this);
		phoneContactsLayout = findViewById(R.id.chat_contacts_add_phone_contacts_rl);
		phoneContactsLayout.setOnClickListener(this);
	}

	private void initData() {

	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity, so each branch needs the exact instance saved in
		// findViews.
		if (v == titleBack) {
			finish();
		} else if (v == scanLayout) {
		}
	}
}
