package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldador.golf.R;
import com.easemob.chat.EMMessage;

/**
 * The menu of a long-pressed message row. Choosing "delete" returns RESULT_OK with the row's
 * "position"; "forward" picks a contact to forward the message to.
 */
public class ContextMenu extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_context_menu);
    }

    public void delete(View view) {
        setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
        finish();
    }

    public void forward(View view) {
        EMMessage message = ChatActivity.activeChat.messageAdapter.getItem(getIntent().getIntExtra("position", -1));
        startActivity(new Intent(this, ForwardMessageActivity.class).putExtra("forward_msg_id", message.getMsgId()));
        finish();
    }
}
