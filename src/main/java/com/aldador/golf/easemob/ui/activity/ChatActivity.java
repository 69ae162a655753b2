/*
 * Runs one conversation screen. onCreate reads the chat type and peer from the intent, loads the
 * conversation into a ChatMessageAdapter and wires the input bar's text, voice, expression and
 * add-menu modes. Typed text, picked pictures, map locations, voice recordings, contact cards and
 * forwarded messages all become EMMessages that pass through sendMessage, which tags them for this
 * chat and appends them to the conversation. While resumed, the screen listens to SDK events to
 * refresh the list. A chat room is joined first through ChatRoomJoinCallback, and onDestroy
 * removes the listeners and leaves the room.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.easemob.ui.adapter.ChatMessageAdapter;
import com.aldador.golf.easemob.ui.adapter.ExpressionAdapter;
import com.aldador.golf.easemob.ui.adapter.VoicePlayerManager;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;

import common.net.api.model.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

/**
 * The chat with a user (chatType 1, extra userId), a group (2) or a chat room (3), both with extra
 * groupId. A UserProfile extra sends that user's contact card, and forward_msg_id forwards that
 * message.
 */
public class ChatActivity extends Activity implements View.OnClickListener, EMEventListener {
    /**
     * Distinct request codes let onActivityResult tell the context menu, gallery and map results
     * apart.
     */
    private static final int REQUEST_CONTEXT_MENU = 3;
    private static final int REQUEST_PICTURE = 4;
    private static final int REQUEST_MAP = 5;

    /**
     * Points at the most recently created chat screen. onDestroy clears it only if it still refers
     * to that instance, so an older screen that is destroyed later cannot clear a newer one.
     */
    static ChatActivity activeChat;
    String chatId;
    int chatType;
    EMConversation conversation;
    ChatMessageAdapter messageAdapter;
    ListView messageListView;
    SwipeRefreshLayout refreshLayout;
    boolean isLoading;
    /**
     * Starts true so that the first pull-to-refresh tries to load older messages.
     */
    boolean hasMoreMessages = true;
    EMGroup group;
    GroupChangeListener groupChangeListener;
    EMChatRoom chatRoom;
    private ChatRoomChangeListener chatRoomChangeListener;
    EditText inputEdit;
    View inputBar;
    /** The keyboard-mode button, shown only in voice mode. */
    View expressionPanel;
    private View voiceModeButton;
    private View pressToSpeakButton;
    /** The expression button while the expressions are closed. */
    View emotionLayout;
    /** The expression button while the expressions are open. */
    View voiceButton;
    /** The panel under the input bar, holding the expression grid or the add menu. */
    View extraLayout;
    View moreMenuLayout;
    View addMenuLayout;
    PowerManager.WakeLock wakeLock;
    View recordingView;
    TextView recordHintText;
    VoiceRecorder voiceRecorder;
    ImageView micImage;
    Drawable[] micImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        activeChat = this;
        messageListView = (ListView) findViewById(R.id.list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        inputEdit = (EditText) findViewById(R.id.et_sendmessage);
        inputBar = findViewById(R.id.edittext_layout);
        expressionPanel = findViewById(R.id.btn_set_mode_keyboard);
        voiceModeButton = findViewById(R.id.btn_set_mode_voice);
        pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
        emotionLayout = findViewById(R.id.iv_emoticons_normal);
        voiceButton = findViewById(R.id.iv_emoticons_checked);
        extraLayout = findViewById(R.id.more);
        moreMenuLayout = findViewById(R.id.expression_grid);
        addMenuLayout = findViewById(R.id.ll_btn_container);
        recordingView = findViewById(R.id.recording_container);
        recordHintText = (TextView) findViewById(R.id.recording_hint);
        micImage = (ImageView) findViewById(R.id.mic_image);
        // Fourteen microphone frames are looked up by name at runtime: %02d with i + 1 gives
        // em_record_animate_01 through em_record_animate_14, so all fourteen drawables must exist.
        micImages = new Drawable[14];
        for (int i = 0; i < micImages.length; i++) {
            micImages[i] = getResources().getDrawable(getResources().getIdentifier(
                    String.format("em_record_animate_%02d", i + 1), "drawable", getPackageName()));
        }
        voiceRecorder = new VoiceRecorder(new ChatImageHandler(this));
        // A screen-dim wake lock. onPause releases it only if it is held, because releasing an
        // unheld lock throws.
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "golf:voice");

        ExpressionAdapter expressionAdapter = new ExpressionAdapter(this);
        ((GridView) moreMenuLayout).setAdapter(expressionAdapter);
        ((GridView) moreMenuLayout).setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
        pressToSpeakButton.setOnTouchListener(new VoiceRecordTouchListener(this));
        inputEdit.setOnClickListener(new InputBarClickListener(this));
        inputEdit.setOnFocusChangeListener(new InputBarFocusListener(this));
        messageListView.setOnTouchListener(new ChatTouchListener(this));
        messageListView.setOnScrollListener(new ChatScrollListener(this));
        refreshLayout.setOnRefreshListener(new LoadMoreRefreshListener(this));
        // Every listed button goes to onClick, which branches on the view id.
        for (int id : new int[] { R.id.btn_set_mode_voice, R.id.btn_set_mode_keyboard, R.id.iv_emoticons_normal,
                R.id.iv_emoticons_checked, R.id.btn_more, R.id.btn_send, R.id.btn_picture, R.id.btn_details,
                R.id.btn_location, R.id.btn_voice_call, R.id.btn_video_call }) {
            findViewById(id).setOnClickListener(this);
        }

        // A missing extra means a one-to-one chat. Groups (2) and rooms (3) read their id from
        // groupId instead.
        chatType = getIntent().getIntExtra("chatType", 1);
        if (chatType == 1) {
            chatId = getIntent().getStringExtra("userId");
            ((TextView) findViewById(R.id.name)).setText(ContactManager.getInstance(this).getNickNameByUid(chatId));
        } else {
            chatId = getIntent().getStringExtra("groupId");
        }
        // Rooms return here after starting the join, so loadMessages, the contact card and
        // forwarding are skipped on this path. conversation and messageAdapter stay null until
        // something else loads them, which is why onResume and onEvent check for null.
        if (chatType == 3) {
            ProgressDialog progressDialog = ProgressDialog.show(this, null, "正在进入聊天室…");
            EMChatManager.getInstance().joinChatRoom(chatId, new ChatRoomJoinCallback(this, progressDialog));
            return;
        }
        if (chatType == 2) {
            // Group data is fetched on a background thread so onCreate does not block.
            new Thread(new GroupFetchTask(this)).start();
        }
        loadMessages();

        // This must come after loadMessages, because sendMessage writes to conversation and
        // messageAdapter.
        UserProfile card = (UserProfile) getIntent().getSerializableExtra("UserProfile");
        if (card != null) {
            sendContactCard(card);
        }
        String forwardMsgId = getIntent().getStringExtra("forward_msg_id");
        if (forwardMsgId != null) {
            EMMessage forwarded = EMChatManager.getInstance().getMessage(forwardMsgId);
            // The forward reuses the original message's type and body in a new outgoing message
            // addressed to this chat.
            EMMessage message = EMMessage.createSendMessage(forwarded.getType());
            message.addBody(forwarded.getBody());
            sendMessage(message);
        }
    }

    /**
     * Keeping the listener lets onDestroy remove it, and a non-null listener is also what makes
     * onDestroy leave the room.
     */
    void setupChatRoom() {
        chatRoomChangeListener = new ChatRoomChangeListener(this);
        EMChatManager.getInstance().addChatRoomChangeListener(chatRoomChangeListener);
    }

    void loadMessages() {
        conversation = EMChatManager.getInstance().getConversation(chatId);
        // Opening the chat clears its unread count, and refreshSelectLast scrolls the list to the
        // newest message.
        conversation.markAllMessagesAsRead();
        messageAdapter = new ChatMessageAdapter(this, chatId);
        messageListView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are received only while the screen is resumed; onPause unregisters.
        EMChatManager.getInstance().registerEventListener(this);
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // A recording still in progress when the screen is left is discarded and not sent.
        voiceRecorder.discardRecording();
        recordingView.setVisibility(View.INVISIBLE);
        if (VoicePlayerManager.isPlaying) {
            VoicePlayerManager.instance.stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activeChat == this) {
            activeChat = null;
        }
        if (groupChangeListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);
        }
        if (chatRoomChangeListener != null) {
            EMChatManager.getInstance().removeChatRoomChangeListener(chatRoomChangeListener);
            EMChatManager.getInstance().leaveChatRoom(chatId);
        }
    }

    /** Runs on the thread that delivers the event. */
    @Override
    public void onEvent(EMNotifierEvent event) {
        if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
            EMMessage message = (EMMessage) event.getData();
            // In a one-to-one chat the peer is the sender, while group and room messages are
            // addressed to the group or room id. Either way the result is compared with chatId.
            String peer = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            if (peer.equals(chatId) && conversation != null) {
                conversation.markAllMessagesAsRead();
                // A new message for this chat is marked read at once, and the list refresh is
                // posted to the UI thread.
                runOnUiThread(new RefreshSelectLastRunnable(this));
            }
        } else if (event.getEvent() == EMNotifierEvent.Event.EventDeliveryAck
                || event.getEvent() == EMNotifierEvent.Event.EventReadAck) {
            // Delivery and read acks refresh the visible rows' status without checking which chat
            // the ack belongs to.
            runOnUiThread(new RefreshRunnable(this));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_send) {
            String text = inputEdit.getText().toString();
            // An empty box sends nothing; any other text, even spaces only, is sent.
            if (text.length() > 0) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.addBody(new TextMessageBody(text));
                sendMessage(message);
                inputEdit.setText("");
            }
        } else if (id == R.id.btn_set_mode_voice) {
            // Voice mode hides the keyboard and the panel under the bar, resets the expression
            // button, swaps the text box for press-to-speak and shows the keyboard-mode button.
            hidePanels();
            extraLayout.setVisibility(View.GONE);
            emotionLayout.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.INVISIBLE);
            inputBar.setVisibility(View.GONE);
            voiceModeButton.setVisibility(View.GONE);
            pressToSpeakButton.setVisibility(View.VISIBLE);
            expressionPanel.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_set_mode_keyboard) {
            // Keyboard mode reverses the swap and focuses the text box; the expression button and
            // panel are left as they are.
            inputBar.setVisibility(View.VISIBLE);
            voiceModeButton.setVisibility(View.VISIBLE);
            pressToSpeakButton.setVisibility(View.GONE);
            expressionPanel.setVisibility(View.GONE);
            inputEdit.requestFocus();
        } else if (id == R.id.iv_emoticons_normal) {
            // Opens the expression grid in place of the add menu and switches to the open-state
            // expression button.
            showExtraPanel(moreMenuLayout, addMenuLayout);
            emotionLayout.setVisibility(View.INVISIBLE);
            voiceButton.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_emoticons_checked) {
            extraLayout.setVisibility(View.GONE);
            emotionLayout.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btn_more) {
            // The add menu replaces the expression grid, so the expression button returns to its
            // closed state.
            showExtraPanel(addMenuLayout, moreMenuLayout);
            emotionLayout.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btn_picture) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
        } else if (id == R.id.btn_details) {
            ChatUser user = new ChatUser();
            user.setUsername(chatId);
            // The nick is whatever the title view shows, which onCreate sets only for one-to-one
            // chats.
            user.setNick(((TextView) findViewById(R.id.name)).getText().toString());
            startActivity(new Intent(this, GroupDetailsCreateActivity.class).putExtra("user", user));
        } else if (id == R.id.btn_location) {
            startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_MAP);
        } else if (id == R.id.btn_voice_call || id == R.id.btn_video_call) {
            // isComingCall false marks the call as outgoing for the call screen.
            startActivity(new Intent(this, id == R.id.btn_voice_call ? VoiceCallActivity.class : VideoCallActivity.class)
                    .putExtra("username", chatId).putExtra("isComingCall", false));
        }
    }

    /** Shows the panel under the input bar with shown in it. */
    private void showExtraPanel(View shown, View hidden) {
        // The keyboard is hidden first so the panel does not open alongside the soft input.
        hidePanels();
        extraLayout.setVisibility(View.VISIBLE);
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }

    /** Hides the soft keyboard. */
    void hidePanels() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CONTEXT_MENU) {
            int position = data.getIntExtra("position", -1);
            conversation.removeMessage(messageAdapter.getItem(position).getMsgId());
            // After deleting the message at the returned position, the list seeks to the row
            // before it, clamped at 0. Deleting row 5 lands on row 4, and deleting row 0 stays at
            // row 0.
            messageAdapter.refreshSeekTo(Math.max(position - 1, 0));
        } else if (requestCode == REQUEST_PICTURE && data != null && data.getData() != null) {
            // The picked content is copied into a private file because ImageMessageBody takes a
            // File. The millisecond timestamp gives each copy its own name.
            File file = new File(getFilesDir(), "picture" + System.currentTimeMillis());
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1 at end of stream.
                        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // Any failure in opening or copying shows a toast and sends no message.
                Toast.makeText(this, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                return;
            }
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
            message.addBody(new ImageMessageBody(file));
            sendMessage(message);
        } else if (requestCode == REQUEST_MAP) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
            // Coordinates default to 0 when the map screen returns none.
            message.addBody(new LocationMessageBody(data.getStringExtra("address"), data.getDoubleExtra("latitude", 0),
                    data.getDoubleExtra("longitude", 0)));
            sendMessage(message);
        }
    }

    public void sendVoiceMessage(String filePath, String fileName, String length, boolean isResend) {
        // A recording file that does not exist is ignored without notice.
        if (!new File(filePath).exists()) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        // length must be a decimal integer string, or parseInt throws NumberFormatException.
        message.addBody(new VoiceMessageBody(new File(filePath), Integer.parseInt(length)));
        sendMessage(message);
    }

    /** The card is "%message%" and the Base64 of a JSON object with the user's id, photo and nick. */
    private void sendContactCard(UserProfile user) {
        try {
            JSONObject json = new JSONObject();
            json.put("user_id", user.user_id);
            // A null photo becomes "" because JSONObject.put with a null value removes the key,
            // and the card should always carry photo.
            json.put("photo", user.photo != null ? user.photo : "");
            json.put("nick_name", user.nick_name);
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            // The JSON is encoded as UTF-8 and then as single-line Base64 (NO_WRAP), so the text
            // body is "%message%" followed by one unbroken token.
            message.addBody(new TextMessageBody("%message%"
                    + Base64.encodeToString(json.toString().getBytes("utf-8"), Base64.NO_WRAP)));
            sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Adds the message to the conversation; the adapter sends it when its row is shown. */
    private void sendMessage(EMMessage message) {
        // Type 1 keeps the message's default one-to-one type, 2 makes it a group message, and any
        // other value makes it a room message.
        if (chatType != 1) {
            message.setChatType(chatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.ChatRoom);
        }
        // The recipient is chatId, which is a user id or a group or room id depending on chatType.
        message.setReceipt(chatId);
        conversation.addMessage(message);
        messageAdapter.refreshSelectLast();
    }

    public String getToChatUsername() {
        return chatId;
    }

    public ListView getListView() {
        return messageListView;
    }

    /**
     * The View parameter gives this the signature that a layout's onClick attribute requires.
     */
    public void back(View view) {
        finish();
    }
}
