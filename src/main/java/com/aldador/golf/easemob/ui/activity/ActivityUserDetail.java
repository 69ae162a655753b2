/*
 * Shows a chat user passed as a serialized ChatUser under the "user" extra, and fills the name and
 * user-id fields when one is present. The right button in the title bar opens a dialog menu whose
 * three rows share one DeleteFriendDialogListener. deleteFriend shows a toast when there is no
 * user; otherwise it shows a loading indicator and sends a delete request through RequestManager.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.util.ToastUtil;

import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

public class ActivityUserDetail extends TitleBarActivity {

	private ImageView avatarView;
	private TextView nameView, userIdView, agesView;
	ChatUser user;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.em_activity_user_detail);
		// Null when the extra is missing; fillUserInfo and deleteFriend both check for that before
		// using it.
		user = (ChatUser) getIntent().getSerializableExtra("user");
		initViews();
		fillUserInfo();
	}

	@Override
	protected void initTitle() {
		titleText.setText("用户详情");
		showBackButton();
		showRightButton();
	}

	private void initViews() {
		super.initTitleBar();
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		userIdView = (TextView) findViewById(R.id.user_id);
		agesView = (TextView) findViewById(R.id.ages);
	}

	private void fillUserInfo() {
		if (user != null) {
			nameView.setText(user.getNick());
			userIdView.setText(user.getUsername());
		}
	}

	public void add(View obj) {
		if (user != null) {
			deleteFriend();
		}
	}

	private void showMenu() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.em_user_detail_menu, null);
		builder.setView(view);
		Dialog dialog = builder.create();
		dialog.show();

		// These rows are looked up in the inflated menu view, not in the activity layout, so
		// findViewById on the activity would not find them.
		TextView setRemarkView = (TextView) view.findViewById(R.id.set_beizhu);
		TextView sendContactView = (TextView) view.findViewById(R.id.send_contact);
		TextView deleteFriendView = (TextView) view.findViewById(R.id.delete_friend);
		// The one listener receives the dialog and all three row views, so a single instance can
		// serve every row.
		DeleteFriendDialogListener dlgListener = new DeleteFriendDialogListener(this, dialog, setRemarkView,
				sendContactView, deleteFriendView);
		setRemarkView.setOnClickListener(dlgListener);
		sendContactView.setOnClickListener(dlgListener);
		deleteFriendView.setOnClickListener(dlgListener);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == rightButton) {
			showMenu();
		}
	}

	public void deleteFriend() {
		if (user == null) {
			ToastUtil.show(activity, "无法获取用户信息", true, false);
			return;
		}
		CommonUtils.showLoading(this);
		RequestManager.requestDelete(this, new DeleteFriendRequest(this), new DeleteFriendResponseHandler(this));
	}

}
