/*
 * Collects feedback text, a contact phone and up to three images, then posts them. Images come
 * back from the image picker through a listener, and addImage places each one in the next free
 * preview slot. The confirm button validates the text and phone, copies them into the content and
 * contactPhone fields and calls feedback. The title's right text opens the feedback history.
 */
package com.aldador.golf.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import common.net.tool.CommonUtils;
import common.net.tool.BitmapUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;

public class ActivityFeedback extends BaseActivity {
	private ImageView image1View;
	private ImageView image2View;
	private ImageView image3View;
	private RelativeLayout addButton;
	private Button confirmButton;
	TextView numberText;
	EditText contentEdit;
	private EditText phoneEdit;
	ArrayList<String> imagePaths;
	String content;
	String contactPhone;
	/**
	 * Created when the field is initialised and attached to contentEdit in findViews.
	 */
	private TextWatcher textWatcher = new FeedbackTextWatcher(this);

	private void findViews() {
		super.bindTitleBar();
		showTitleBack();
		image1View = (ImageView) findViewById(R.id.image_1);
		image2View = (ImageView) findViewById(R.id.image_2);
		image3View = (ImageView) findViewById(R.id.image_3);
		addButton = (RelativeLayout) findViewById(R.id.button_add);
		addButton.setOnClickListener(this);
		numberText = (TextView) findViewById(R.id.text_number);
		contentEdit = (EditText) findViewById(R.id.edit_content);
		phoneEdit = (EditText) findViewById(R.id.edit_mobile);
		confirmButton = (Button) findViewById(R.id.button_confirm);
		confirmButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(textWatcher);
	}

	private void initImageList() {
		imagePaths = new ArrayList<String>();
	}

	@Override
	protected void initViews() {
		titleName.setText("意见反馈");
		setTitleRightText("我的反馈");
		showTitleRightText();
	}

	/**
	 * Requires initImageList to have run. The slot is chosen by how many paths are already stored:
	 * with two stored, the bitmap goes to image3View, the add button is hidden and the count
	 * becomes three.
	 */
	final void addImage(final String path) {
		Bitmap bitmap;
		try {
			bitmap = BitmapUtils.getImageFromSDCard(path);
			switch (imagePaths.size()) {
			case 0:
				image1View.setImageBitmap(bitmap);
				break;
			case 1:
				image2View.setImageBitmap(bitmap);
				break;
			case 2:
				image3View.setImageBitmap(bitmap);
				// INVISIBLE keeps the button's layout space, so the row does not reflow.
				addButton.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
			}
			// The path is added only after the bitmap loads. If decoding throws, the path is not
			// stored and the error is only logged.
			imagePaths.add(path);
		} catch (Exception e) {
			CommonUtils.logE("refreshImage Exception = " + e.toString());
		}

	}

	public void feedback() {
		final FeedbackRequest request;
		final FeedbackSubmitCallback responseHandler;

		CommonUtils.showLoading(this);
		request = new FeedbackRequest(this);
		responseHandler = new FeedbackSubmitCallback(this);
		RequestManager.requestPost(this, request, responseHandler);
	}

	@Override
	public void onClick(final View v) {
		String content;
		String phone;

		if (v == titleBack) {
			finish();
		} else if (v == titleRightText) {
			navigateTo(ActivityFeedbackList.class);
		}

		switch (v.getId()) {
		case R.id.button_confirm:
			content = contentEdit.getText().toString();
			phone = phoneEdit.getText().toString();

			if (CommonUtils.isNullOrEmpty(content)) {
				CommonUtils.showHintDialog(this, "请输入反馈内容");
				return;
			}
			// String.length counts UTF-16 units, so ten Chinese characters pass and nine are
			// rejected.
			if (content.length() < 10) {
				CommonUtils.showHintDialog(this, "反馈内容至少输入10个字符");
				return;
			}
			if (CommonUtils.isNullOrEmpty(phone)) {
				CommonUtils.showHintDialog(this, "请输入电话号码");
				return;
			}
			// this. is needed because the locals shadow the fields of the same name.
			this.content = content;
			this.contactPhone = phone;
			feedback();
			break;
		case R.id.button_add:
			// The picker's static callback and type must be set before navigating, because the
			// picker is launched with no extras.
			ActivityImageMenu.callback = new FeedbackUploadListener(this);
			ActivityImageMenu.setType(2);
			navigateTo(ActivityImageMenu.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about_feedback);
		findViews();
		initImageList();
	}
}
