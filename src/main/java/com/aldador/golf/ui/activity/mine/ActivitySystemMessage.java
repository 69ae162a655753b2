/*
 * Lists stored system messages, loaded through ChatMessageDao, in a MessageListAdapter, and offers
 * a title-bar action that asks for confirmation before clearing them. onCreate inflates the layout
 * and binds views before loading, so messageList exists when loadMessages gives it an adapter.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.db.ChatMessageDao;
import com.aldador.golf.easemob.applib.domain.SystemMessage;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.adapter.MessageListAdapter;
import com.aldador.golf.util.GolfUtils;

import java.util.List;

public class ActivitySystemMessage extends BaseActivity {

	private ListView messageList;
	
	MessageListAdapter messageAdapter;
	
	List<SystemMessage> messages;
	
	private void loadMessages() {
		ChatMessageDao dao = new ChatMessageDao(self);
		// onClick checks this list reference to decide whether clearing is offered.
		messages = dao.getMessagesList();
		
		messageAdapter = new MessageListAdapter(self, messages);
        messageList.setAdapter(messageAdapter);
        messageList.setOnItemClickListener(new SystemMessageItemClickListener(this));
	}
	
	private void bindViews() {
		super.bindTitleBar();
	
		messageList = (ListView)findViewById(R.id.list_main);
	}
	
	@Override
	protected void initViews() {
		titleName.setText("系统消息");
		showTitleBack();
		showTitleRightText();
		
		setTitleRightText("清空");
	}
	
	private void showClearDialog() {
        GolfUtils.showSimpleDialog(null, "是否清空所有系统消息？", self, 
        		new EmptyDialogClickListener(this), new ClearMessagesDialogListener(this));
	}

	@Override
	public void onClick(View view) {
		if(view == titleBack) {
			finish();
		} else if(view == titleRightText) {
			// A null or empty list makes the clear action do nothing, so the confirmation dialog
			// only appears when there is something to clear.
			if(messages != null && messages.size() > 0)
				showClearDialog();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_message);
		bindViews();
		
		loadMessages();
	}
}
