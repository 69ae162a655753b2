/*
 * Builds a chat report from five reason check boxes and one evidence image picked from the
 * gallery. The send text in the title bar runs validateInput, which needs a non-empty string from
 * getReportTypes and a non-empty imagePath set in onActivityResult. Only then does report show a
 * loading indicator and post a ChatReportRequest through RequestManager. groupId and isGroup come
 * from the launching intent, and isGroup is true when its extra is absent.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldador.golf.R;
import com.aldador.golf.util.ToastUtil;

import common.net.tool.CommonUtils;
import common.net.tool.BitmapUtils;
import common.net.tool.RequestManager;

public class ActivityChatReport extends TitleBarActivity {
	// 多选框
	private CheckBox seqingCheckBox;
	private CheckBox qizhaCheckBox;
	private CheckBox zuzhoumanmaCheckBox;
	private CheckBox guanggaoCheckBox;
	private CheckBox zhengzhiCheckBox;

	// 上传证据
	private RelativeLayout uploadLayout;
	private ImageView evidenceImage1, evidenceImage2, evidenceImage3;

	/**
	 * The gallery pick in onClick and the check in onActivityResult both read this field, so the
	 * two must agree for the picked image to be accepted.
	 */
	private int requestCode = 999;
	String groupId;
	boolean isGroup;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.golf_activity_chat_report);
		groupId = getIntent().getStringExtra("groupId");
		isGroup = getIntent().getBooleanExtra("KEY_IS_GROUP", true);
		initViews();
		initData();
	}

	@Override
	protected void initTitle() {
		titleText.setText("举报原因");
		showBackButton();
		showRightText();
		setRightText("发送");
	}

	private void initViews() {
		super.initTitleBar();
		seqingCheckBox = (CheckBox) findViewById(R.id.report_cb_seqing);
		qizhaCheckBox = (CheckBox) findViewById(R.id.report_cb_qizha);
		zuzhoumanmaCheckBox = (CheckBox) findViewById(R.id.report_cb_zuzhoumanma);
		guanggaoCheckBox = (CheckBox) findViewById(R.id.report_cb_guanggao);
		zhengzhiCheckBox = (CheckBox) findViewById(R.id.report_cb_zhengzhi);
		uploadLayout = (RelativeLayout) findViewById(R.id.chat_zhengju_upload);
		uploadLayout.setOnClickListener(this);
		evidenceImage1 = (ImageView) findViewById(R.id.image_1);
		evidenceImage2 = (ImageView) findViewById(R.id.image_2);
		evidenceImage3 = (ImageView) findViewById(R.id.image_3);
	}

	private void initData() {

	}

	private boolean validateInput() {
		// The reason check comes first, so with no box ticked and no image chosen the user sees
		// only the reason toast.
		if (TextUtils.isEmpty(getReportTypes())) {
			ToastUtil.show(activity, "请选择一种举报类型", true, false);
			return false;
		} else if (TextUtils.isEmpty(imagePath)) {
			ToastUtil.show(activity, "请选择一张证据图片", true, false);
			return false;
		}
		return true;
	}

	/**
	 * 根据已选的button，获取举报类型
	 * 
	 * @return格式化后的类型
	 */
	final String getReportTypes() {
		// Each ticked box adds its code, and the first four also add a comma; ticking the first
		// and third gives "1,3,", the fifth alone gives "5", and none gives "", which
		// validateInput rejects.
		StringBuffer sb = new StringBuffer();
		if (seqingCheckBox.isChecked()) {
			sb.append("1");
			sb.append(",");
		}
		if (qizhaCheckBox.isChecked()) {
			sb.append("2");
			sb.append(",");
		}
		if (zuzhoumanmaCheckBox.isChecked()) {
			sb.append("3");
			sb.append(",");
		}
		if (guanggaoCheckBox.isChecked()) {
			sb.append("4");
			sb.append(",");
		}
		if (zhengzhiCheckBox.isChecked()) {
			sb.append("5");
		}
		return sb.toString();
	}

	/**
	 * Stays null until a gallery pick resolves to a file path; validateInput treats null or empty
	 * as no evidence chosen.
	 */
	String imagePath = null;

	final void showImage(String imagePath) {
		// The decoded bitmap fills the first evidence slot; a null bitmap leaves the slot
		// unchanged even though imagePath already holds the path.
		Bitmap bm = BitmapUtils.getImageFromSDCard(imagePath);
		if (bm != null) {
			evidenceImage1.setImageBitmap(bm);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from other requests, cancelled picks and intents without data are ignored.
		if (requestCode == this.requestCode && resultCode == RESULT_OK && null != data) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			if (cursor == null) {
				return;
			}
			// Every early return leaves imagePath as it was, and the finally block still closes
			// the cursor on those returns.
			try {
				if (!cursor.moveToFirst()) {
					return;
				}

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (columnIndex < 0) {
					return;
				}
				imagePath = cursor.getString(columnIndex);
				showImage(imagePath);
			} finally {
				cursor.close();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == rightText) {
			if (validateInput()) {
				report();
			}
		} else if (v == uploadLayout) {
			// Opens the system picker over images on external storage; the chosen item's URI comes
			// back in onActivityResult.
			Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, requestCode);
		}
	}

	public void report() {
		CommonUtils.showLoading(this);
		RequestManager.requestPost(this, new ChatReportRequest(this), new ChatReportResponseHandler(this));
	}
}
