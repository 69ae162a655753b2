/*
 * Handles the four entries of the new-chat popup menu by comparing the clicked view with the four
 * text views given at construction. Each entry records an analytics event and opens its screen:
 * the contact list, the group contact picker, add contact or the code scanner. The popup is
 * dismissed after every click, whether or not a view matched.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.qrcode.activity.CaptureActivity;

import common.net.tool.analytics.AnalyticsHelper;

class NewChatMenuClickListener implements android.view.View.OnClickListener {

	NewChatMenuClickListener(ChatAllHistoryActivity activity, TextView textview,
			TextView textview1, TextView textview2,TextView textview3)
    {
        historyActivity = activity;
        startChatView = textview;
        groupChatView = textview1;
        addFriendView = textview2;
        scanView = textview3;
	}

	@Override
	public void onClick(View view) {
		if (view == startChatView){
			AnalyticsHelper.onEvent(historyActivity.activity, "golfersSession_initiateChat");
			Intent intent=new Intent();
			intent.setClass(historyActivity.activity, ContactlistActivity.class);
			intent.putExtra("KEY_IS_FROM_CHAT_ALL_LIST", true);
			historyActivity.startActivity(intent);
		}
		else if (view == groupChatView){
			AnalyticsHelper.onEvent(historyActivity.activity, "golfersSession_initiateGroupChat");
			// The group picker opens in create-group mode with a default name meaning "group
			// chat", under request code 0.
			historyActivity
					.startActivityForResult((new Intent(
							historyActivity
									.activity,
							GroupPickContactsActivity.class)).putExtra(
							"isCreateGroup", true)
							.putExtra("groupName", "群聊天"), 
							0);
		}
		else if (view == addFriendView){
			AnalyticsHelper.onEvent(historyActivity.activity, "golfersSession_addFriend");
			// All three screens opened for a result use request code 0, so their results can't be
			// told apart by code.
			historyActivity.openActivityForResult(AddContactActivity.class, 0);
		}
		else if (view == scanView){
			AnalyticsHelper.onEvent(historyActivity.activity, "golfersSession_theSweep");
			Intent scanIntent = new Intent(historyActivity.activity,CaptureActivity.class);
			historyActivity.startActivityForResult(scanIntent, 0);
		}
		historyActivity.popupWindow.dismiss();
	}
	final ChatAllHistoryActivity historyActivity;
	private final TextView startChatView;
	private final TextView groupChatView;
	private final TextView addFriendView;
	private final TextView scanView;
}
