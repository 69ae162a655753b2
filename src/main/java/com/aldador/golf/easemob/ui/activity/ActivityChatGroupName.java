/*
 * Lets the user edit a group name. The current name arrives in the "groupName" extra and fills the
 * field. The confirm text in the title bar returns the trimmed text under the same key with
 * RESULT_OK, while back finishes without setting a result.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.aldador.golf.R;

public class ActivityChatGroupName extends TitleBarActivity {
	private EditText nameEdit;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_chat_group_name);
		// initViews must run before initData, because initData writes into nameEdit, which is
		// still null until initViews finds it.
		initViews();
		initData();
	}

	@Override
	protected void initTitle() {
		titleText.setText("群名称");
		showBackButton();
		showRightText();
		setRightText("确定");
	}

	private void initViews() {
		super.initTitleBar();
		nameEdit = (EditText) findViewById(R.id.chat_group_name_et);
	}

	private void initData() {
		nameEdit.setText(getIntent().getStringExtra("groupName"));
	}

	/** 确定 hands the typed name back under "groupName". */
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == rightText) {
			setResult(RESULT_OK, new Intent().putExtra("groupName", nameEdit.getText().toString().trim()));
			finish();
		}
	}
}
