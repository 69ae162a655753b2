/*
 * Lets the user edit their nickname. The field is pre-filled from the static currentName, and
 * typing passes through NameInputFilter. Pressing the right-hand title text closes the screen and
 * passes a non-empty name to the static callback.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import common.net.tool.CommonUtils;
import common.net.tool.ShotCallback;

public class ActivityInputName extends BaseActivity {
	
	/**
	 * A field initializer, so the filter is built with this activity before onCreate runs and
	 * before any view exists.
	 */
	InputFilter nameFilter = new NameInputFilter(this);
	String name;
	
	/**
	 * Set by the caller before launch; if it is empty, the field starts blank.
	 */
	public static String currentName = "";
	public static ShotCallback callback;
	
	private EditText nameInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_input_name); 
		findViews();
		fillName();
	}
	
	private void findViews() {
		super.bindTitleBar();
		showTitleBack();
		
		nameInput = (EditText) findViewById(R.id.edit_content);
		// Replaces any filters from the layout with just this one.
		nameInput.setFilters(new InputFilter[]{nameFilter});
	}
	 
	private void fillName() {
		if(!CommonUtils.isNullOrEmpty(currentName)) {
			nameInput.setText(currentName);
		}
	}
	
	@Override
	protected void initViews() {
		titleName.setText("修改昵称");
		showTitleRightText();
		setTitleRightText("确定");
	}
	
	@Override
	public void onClick(View v) {
		if(v == titleBack) {
			finish();
		} else if(v == titleRightText) {
			String contentString = nameInput.getText().toString();
			if(CommonUtils.isNullOrEmpty(contentString)) {
				CommonUtils.showHintDialog(this, "请输入昵称");
			} else {
				name = contentString;
				// The screen finishes first and then hands the name to the callback, which must be
				// assigned before this screen opens.
				finish();
				callback.handleShot(name);
			}
		}
	}
}
