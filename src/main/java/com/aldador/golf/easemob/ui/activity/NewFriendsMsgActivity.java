/*
 * Reads the stored friend requests from ImageCache and turns each into a Contact, with the golf id
 * derived from the sender, the nick, and isAccepted set when the status is BEAGREED.
 * InviteMessageAdapter shows them. When the profile returns under request code 111, every contact
 * whose id matches KEY_ACCEPTED_ID is marked accepted and the list is redrawn.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.db.ImageCache;
import com.aldador.golf.easemob.applib.domain.FriendRequest;
import com.aldador.golf.easemob.applib.domain.FriendStatus;
import com.aldador.golf.easemob.ui.adapter.InviteMessageAdapter;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请与通知：收到的好友申请，可同意；点一行看对方资料
 */
public class NewFriendsMsgActivity extends TitleBarActivity {
    /**
     * The adapter is given this same list, so changing its items and calling notifyDataSetChanged
     * is enough to update the rows.
     */
    private final List<Contact> contacts = new ArrayList<Contact>();
    private InviteMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_new_friends_msg);
        initTitleBar();
        // The requests are read only here, so the list isn't reloaded on resume.
        for (FriendRequest request : new ImageCache(this).getMessagesList()) {
            Contact contact = new Contact();
            contact.user_id = GolfUtils.getGolfIdViaHXId(request.getFrom());
            contact.nick_name = request.getNick_name();
            contact.isAccepted = request.getStatus() == FriendStatus.BEAGREED;
            contacts.add(contact);
        }
        // The Handler is created in onCreate on the UI thread, so it posts to the main looper.
        adapter = new InviteMessageAdapter(new Handler(), this, R.layout.em_row_invite_msg, contacts);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        titleText.setText(R.string.Application_and_notify);
        showBackButton();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }

    /** The profile (request 111) returns the id of a request accepted there. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is null, the returned page set no result intent and nothing is changed.
        if (requestCode == 111 && data != null) {
            for (Contact contact : contacts) {
                // A missing extra gives -1; every contact whose id matches is marked, not just the
                // first.
                if (contact.user_id == data.getIntExtra("KEY_ACCEPTED_ID", -1)) {
                    contact.isAccepted = true;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
