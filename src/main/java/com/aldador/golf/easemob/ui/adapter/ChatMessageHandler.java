/*
 * Handles list updates for a ChatMessageAdapter on the thread that created the handler, switching
 * on Message.what. 0 rebuilds the adapter's message array and refreshes the list. 1 scrolls a
 * ChatActivity's list to the last message, and 2 scrolls it to the position in arg1. Other codes
 * and non-ChatActivity hosts do nothing.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.util.GolfUtils;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

class ChatMessageHandler extends Handler {
	final ChatMessageAdapter adapter;
	ChatMessageHandler(ChatMessageAdapter adapter) {
		this.adapter = adapter;
	}
	private void refreshMessages() {
		final List<EMMessage> msgList = adapter.conversation.getAllMessages();
		final List<EMMessage> msgs = new ArrayList<EMMessage>();
		for(int i = 0; i < msgList.size(); i++) {
			EMMessage msg = msgList.get(i);
			// Messages that GolfUtils.isAdminEmptyMsg flags are dropped, so the array can be
			// shorter than the conversation; with 5 messages and 1 flagged, the list shows 4 and
			// row positions no longer match conversation indexes.
			if(!GolfUtils.isAdminEmptyMsg(msg,adapter.activity)){
				msgs.add(msg);
			}
		}
		
		adapter.messages = (EMMessage[])msgs.toArray(new EMMessage[msgs.size()]);
		for (int i = 0; i < msgList.size(); i++) {
			// load each message from the conversation by index
			adapter.conversation.getMessage(i);
		}
		adapter.notifyDataSetChanged();//刷新列表
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			refreshMessages();
			break;
		}
		case 1:
			if (adapter.activity instanceof ChatActivity) {
				ListView listView = ((ChatActivity) adapter.activity).getListView();
				// An empty array is skipped, since length - 1 would then be -1.
				if (adapter.messages.length > 0) {
					listView.setSelection(adapter.messages.length - 1);
				}
			}
			break;
		case 2:
			int position =  msg.arg1;
			if (adapter.activity instanceof ChatActivity){
				ListView listView = ((ChatActivity) adapter.activity).getListView();
				listView.setSelection(position);
			}
			break;
		default:
			break;
		}
	}
}
