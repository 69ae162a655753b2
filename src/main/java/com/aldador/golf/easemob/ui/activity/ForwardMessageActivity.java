/*
 * Contact picker for forwarding a message. Tapping a contact asks for confirmation through an
 * AlertDialog activity. On confirmation, it closes any open chat, opens ChatActivity for that
 * contact with the forward_msg_id read in onCreate, and finishes itself.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;

/**
 * 转发消息ui
 */
public class ForwardMessageActivity extends BaseContactListActivity {

    private ChatUser selectedContact;
    private String forwardMsgId;

    @Override
    protected void onItemChosen(int position) {
        selectedContact = adapter.getItem(position);
        Intent intent = new Intent(this, AlertDialog.class);
        intent.putExtra("cancel", true);
        intent.putExtra("titleIsCancel", true);
        intent.putExtra("msg", getString(R.string.confirm_forward_to, selectedContact.getUsername()));
        // Uses request code 1, but onActivityResult reacts to any OK result whatever its request
        // code.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            try {
                // When no chat is open, activeChat is null and this throws. The exception is
                // swallowed so forwarding carries on.
                ChatActivity.activeChat.finish();
            } catch (Exception e) {
            }
            Intent intent = new Intent(this, ChatActivity.class);
            // This is null only if no contact was chosen. In that case nothing starts, and the
            // return also skips the super call.
            if (selectedContact == null) {
                return;
            }
            intent.putExtra("userId", selectedContact.getUsername());
            intent.putExtra("forward_msg_id", forwardMsgId);
            startActivity(intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forwardMsgId = getIntent().getStringExtra("forward_msg_id");
    }
}
