/*
 * Lists every conversation that has messages, newest first, in a ChatHistoryAdapter that shares
 * the conversations list. refresh rebuilds that list on each resume and, while the screen is
 * resumed, on each new-message event posted to the UI thread. The title bar's "+" inflates a
 * four-item popup whose items share one NewChatMenuClickListener. A scan result beginning with
 * "USER_ID=" shows a loading indicator and posts a friend request, answered through
 * AddBuddyCallback.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.ui.adapter.ChatHistoryAdapter;
import com.aldador.golf.util.GolfUtils;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The conversations, newest first, with a search. "+" opens the menu to start a chat, create a
 * group, add a friend or scan a friend's QR code ("USER_ID=" and the user id).
 */
public class ChatAllHistoryActivity extends TitleBarActivity implements EMEventListener {
    ChatHistoryAdapter conversationAdapter;
    PopupWindow popupWindow;
    View searchClearButton;
    EditText searchEdit;
    /**
     * The adapter holds this same list object, so refresh must clear and refill it in place rather
     * than replace it, then notify the adapter.
     */
    private final List<EMConversation> conversations = new ArrayList<EMConversation>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat_all_history);
        initTitleBar();
        searchEdit = (EditText) findViewById(R.id.query);
        searchClearButton = findViewById(R.id.search_clear);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchClearButton.setOnClickListener(new ClearSearchClickListener(this));
        ListView listView = (ListView) findViewById(R.id.list);
        conversationAdapter = new ChatHistoryAdapter(this, R.layout.em_row_chat_history, conversations);
        listView.setAdapter(conversationAdapter);
        // The text passed here is the notice this listener is given for the user's own
        // conversation.
        listView.setOnItemClickListener(new ConversationItemClickListener(this, "不能和自己聊天"));
        listView.setOnTouchListener(new HistoryTouchListener(this));
    }

    @Override
    protected void initTitle() {
        titleText.setText("聊天");
        showBackButton();
        setRightText("+");
        showRightText();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == rightText) {
            // Each tap inflates a new menu and listener. The previous popupWindow is passed in and
            // replaced by the one showMenuPopupWindow returns.
            View menu = LayoutInflater.from(this).inflate(R.layout.em_popup_new_chat, null);
            TextView startChat = (TextView) menu.findViewById(R.id.menu_start_chat);
            TextView groupChat = (TextView) menu.findViewById(R.id.menu_group_chat);
            TextView addFriend = (TextView) menu.findViewById(R.id.menu_add_friend);
            TextView scan = (TextView) menu.findViewById(R.id.menu_scan);
            NewChatMenuClickListener listener = new NewChatMenuClickListener(this, startChat, groupChat, addFriend, scan);
            for (TextView item : new TextView[] { startChat, groupChat, addFriend, scan }) {
                item.setOnClickListener(listener);
            }
            popupWindow = GolfUtils.showMenuPopupWindow(this, menu, view, popupWindow);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMChatManager.getInstance().registerEventListener(this);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    /** Runs on the thread that delivers the event. */
    @Override
    public void onEvent(EMNotifierEvent event) {
        if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
            // Events can arrive off the UI thread, so the rebuild is posted to it.
            runOnUiThread(new HistoryRefreshRunnable(this));
        }
    }

    /** Reloads the conversations that have messages, newest last message first. */
    void refresh() {
        List<Pair<Long, EMConversation>> byTime = new ArrayList<Pair<Long, EMConversation>>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // Conversations with no messages are skipped, so getLastMessage is only called on a
            // conversation that has one.
            if (conversation.getMsgCount() != 0) {
                // Each pair's first value is its last message time, which
                // ConversationTimeComparator orders by.
                byTime.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
            }
        }
        Collections.sort(byTime, new ConversationTimeComparator(this));
        conversations.clear();
        for (Pair<Long, EMConversation> pair : byTime) {
            conversations.add(pair.second);
        }
        conversationAdapter.notifyDataSetChanged();
    }

    void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    Activity getActivity() {
        return activity;
    }

    /** A scanned friend's code sends that user a friend request. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner may return no intent at all, so data is checked before it is read.
        String scanned = data != null ? data.getStringExtra("result") : null;
        // The request code is not checked, so any result that carries a "USER_ID=" string triggers
        // the request.
        if (resultCode == RESULT_OK && scanned != null && scanned.startsWith("USER_ID=")) {
            CommonUtils.showLoading(this);
            // substring(8) removes the eight-character "USER_ID=" prefix, so "USER_ID=42" gives
            // 42. A non-numeric remainder throws NumberFormatException.
            RequestManager.requestPost(this, new FriendUrlProvider(this, Integer.parseInt(scanned.substring(8))),
                    new AddBuddyCallback(this));
        }
    }
}
