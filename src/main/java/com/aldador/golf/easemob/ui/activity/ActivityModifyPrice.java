/*
 * Edits a per-person price. A non-empty "price" extra fills the field with the cursor at its end.
 * The confirm text returns the trimmed text under "price" only when it parses as an int; empty or
 * non-integer input shows a toast and keeps the screen open.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.aldador.golf.R;
import com.aldador.golf.util.ToastUtil;

public class ActivityModifyPrice extends TitleBarActivity {
	private EditText priceEdit;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_modify_price);
		initViews();
		fillPrice();
	}

	@Override
	protected void initTitle() {
		titleText.setText("人均价格");
		showBackButton();
		showRightText();
		setRightText("确定");
	}

	private void initViews() {
		super.initTitleBar();
		priceEdit = (EditText) findViewById(R.id.modify_price_et);
		// 开启软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is requested with SHOW_FORCED right after the field is found, and the field
		// then takes focus so typing lands in it.
		imm.showSoftInput(priceEdit, InputMethodManager.SHOW_FORCED);
		priceEdit.requestFocus();
	}

	private void fillPrice() {
		String price = getIntent().getStringExtra("price");
		if (!TextUtils.isEmpty(price)) {
			priceEdit.setText(price);
			String text = priceEdit.getText().toString().trim();
			Editable etable = priceEdit.getEditableText();
			// Setting the selection to the text length puts the cursor after the filled value
			// instead of before it.
			Selection.setSelection(etable, text.length());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == rightText) {
			if (TextUtils.isEmpty(priceEdit.getText().toString().trim())) {
				ToastUtil.show(activity, "请输入正确的金额", true, false);
				return;
			} else {
				try {
					// Parsed only to check the format, and the text itself is returned; "12.5",
					// "abc" and values past the int range all land in the catch.
					Integer.parseInt(priceEdit.getText().toString().trim());
				} catch (Exception e) {
					ToastUtil.show(activity, "金额格式不正确", true, false);
					e.printStackTrace();
					return;
				}
			}
			Intent i = new Intent();
			i.putExtra("price", priceEdit.getText().toString().trim());
			// Code 0 equals RESULT_CANCELED, so the caller must read the "price" extra rather than
			// test for RESULT_OK.
			setResult(0, i);
			finish();
		}
	}
}
