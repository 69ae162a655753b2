/*
 * Opens a conversation tapped in the history list. A conversation whose user name matches the
 * signed-in user only shows the toast text given at construction. Any other tap starts the chat
 * screen with extras that describe the conversation, then records two analytics events.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.aldador.golf.component.MyApplication;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;

import common.net.tool.analytics.AnalyticsHelper;

class ConversationItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	ConversationItemClickListener(ChatAllHistoryActivity chatallhistoryactivity, String message)
    {
        historyActivity = chatallhistoryactivity;
        toastMessage = message;
    }

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l){
		EMConversation emconversation = (EMConversation)historyActivity.conversationAdapter.getItem(i);
		String userName = emconversation.getUserName();
		if(userName.equals(MyApplication.getInstance().getUserName())){
			Toast.makeText(historyActivity.getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
		}else{
			Intent intent = new Intent(historyActivity.getActivity(), ChatActivity.class);
			// Group conversations pass their id as groupId, with chatType 3 for chat rooms and 2
			// for other groups; single chats pass only userId and no chatType.
			if(emconversation.isGroup()){
				if(emconversation.getType() == EMConversationType.ChatRoom){
					intent.putExtra("chatType", 3);
					intent.putExtra("groupId", userName);
				}else{
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", userName);
				}
			}else{
				intent.putExtra("userId", userName);
			}
			historyActivity.startActivity(intent);
			// Both events are logged only after the chat screen has been started.
			AnalyticsHelper.onEvent(historyActivity.activity, "golfersSession_clickContact");
			AnalyticsHelper.onEvent(historyActivity.activity, "enter_golfersSession");
		}
	}
	final ChatAllHistoryActivity historyActivity;
	private final String toastMessage;
}
