/*
 * Shows the messages of one conversation, looked up by chat id, as list rows built from two
 * layouts picked by direction. Each row is filled by message type: text with expression images or
 * a contact card, an image from its local file, voice with tap-to-play, video, location or file.
 * The refresh methods only post numbered messages to a ChatMessageHandler bound to this adapter;
 * rows are read from the messages array. Sending runs on its own thread with a SendMessageCallback
 * holding the row's holder, and voice or video sends also get a timer task every 500 ms.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.easemob.utils.DateUtils;
import com.aldador.golf.easemob.utils.SmileUtils;
import com.aldador.golf.util.GolfUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;

import common.net.codec.Base64Decoder;

import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

/**
 * The messages of one conversation. A sent message still in the CREATE state is sent when its row
 * is first shown.
 */
public class ChatMessageAdapter extends BaseAdapter {
    Activity activity;
    EMConversation conversation;
    /**
     * Starts empty, so getCount is 0 until the array is replaced.
     */
    EMMessage[] messages = new EMMessage[0];
    private final LayoutInflater inflater;
    private final Handler handler = new ChatMessageHandler(this);

    public ChatMessageAdapter(Activity activity, String chatId) {
        this.activity = activity;
        conversation = EMChatManager.getInstance().getConversation(chatId);
        inflater = LayoutInflater.from(activity);
    }

    public void refresh() {
        // Skips posting while a message 0 is still queued, so many quick calls cost one.
        if (!handler.hasMessages(0))
            handler.sendEmptyMessage(0);
    }

    public void refreshSelectLast() {
        // The handler handles messages in the order they were posted, so 0 runs before 1.
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(1);
    }

    public void refreshSeekTo(int position) {
        handler.sendEmptyMessage(0);
        // The position travels in the message's first int argument.
        handler.sendMessage(handler.obtainMessage(2, position, 0));
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever the array changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, send and receive, so a recycled view always comes from the layout its holder
        // was built for.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).direct == EMMessage.Direct.SEND ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        ProgressViewHolder holder;
        if (convertView == null) {
            // The layout is chosen only when inflating; reuse relies on getItemViewType matching
            // this choice.
            convertView = inflater.inflate(message.direct == EMMessage.Direct.SEND ? R.layout.em_row_sent_message
                    : R.layout.em_row_received_message, parent, false);
            holder = new ProgressViewHolder();
            holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            holder.nick = (TextView) convertView.findViewById(R.id.tv_userid);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
            holder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_picture);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            holder.progressText = (TextView) convertView.findViewById(R.id.percentage);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            convertView.setTag(holder);
        } else {
            holder = (ProgressViewHolder) convertView.getTag();
        }

        // The time shows above the first message and after a pause of more than five minutes.
        if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > 5 * 60 * 1000) {
            // One message at 10:05:01 after another at 10:00:00 is 301000 ms later and gets a
            // time; exactly 300000 ms later does not.
            holder.timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            holder.timestamp.setVisibility(View.VISIBLE);
        } else {
            holder.timestamp.setVisibility(View.GONE);
        }
        ContactManager.getInstance(activity).setUserAvatar(activity, message.getFrom(), holder.avatar);
        // A nick shows only on received messages outside a one-to-one chat.
        if (message.direct == EMMessage.Direct.RECEIVE && message.getChatType() != EMMessage.ChatType.Chat) {
            holder.nick.setVisibility(View.VISIBLE);
            holder.nick.setText(ContactManager.getInstance(activity).getNickNameByUid(message.getFrom()));
        } else {
            holder.nick.setVisibility(View.GONE);
        }

        // Recycled rows keep the last row's state, so visibility and listeners are reset before
        // the type is applied.
        holder.content.setVisibility(View.VISIBLE);
        holder.picture.setVisibility(View.GONE);
        holder.content.setOnClickListener(null);
        holder.content.setOnLongClickListener(null);
        switch (message.getType()) {
        case TXT:
            String text = ((TextMessageBody) message.getBody()).getMessage();
            // A card shows the prefix and its nick; if the card cannot be read the nick part is
            // empty.
            holder.content.setText(GolfUtils.isSendContact(message) ? "[名片]" + getCardNickName(text)
                    : SmileUtils.getSmiledText(activity, text), BufferType.SPANNABLE);
            break;
        case IMAGE:
            holder.content.setVisibility(View.GONE);
            holder.picture.setVisibility(View.VISIBLE);
            holder.picture.setImageBitmap(BitmapFactory.decodeFile(((ImageMessageBody) message.getBody()).getLocalUrl()));
            break;
        case VOICE:
            // The voice length followed by two apostrophes.
            holder.content.setText(((VoiceMessageBody) message.getBody()).getLength() + "''");
            holder.content.setOnClickListener(new VoicePlayerManager(message, activity));
            holder.content.setOnLongClickListener(new VoiceLongClickListener(this, position));
            break;
        case VIDEO:
            holder.content.setText(R.string.video);
            holder.content.setOnLongClickListener(new VideoLongClickListener(this, position));
            break;
        case LOCATION:
            holder.content.setText(activity.getString(R.string.location_prefix)
                    + ((LocationMessageBody) message.getBody()).getAddress());
            break;
        default:
            holder.content.setText(R.string.file);
            break;
        }

        if (message.direct == EMMessage.Direct.SEND) {
            holder.progressText.setVisibility(View.GONE);
            // The bar shows while the send has not ended with SUCCESS or FAIL; the status icon
            // shows only on FAIL.
            holder.progressBar.setVisibility(message.status == EMMessage.Status.SUCCESS
                    || message.status == EMMessage.Status.FAIL ? View.GONE : View.VISIBLE);
            holder.statusIcon.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
            if (message.status == EMMessage.Status.CREATE) {
                // Marked before the thread starts, so binding the same row again does not send the
                // message a second time.
                message.status = EMMessage.Status.INPROGRESS;
                new Thread(new SendMessageTask(message, new SendMessageCallback(this, holder))).start();
                // Voice and video rows show the percentage until the send ends.
                if (message.getType() == EMMessage.Type.VOICE) {
                    Timer timer = new Timer();
                    // First run at once, then every 500 ms; the task is handed the timer that runs
                    // it.
                    timer.schedule(new VoiceProgressTask(this, holder, message, timer), 0, 500);
                } else if (message.getType() == EMMessage.Type.VIDEO) {
                    Timer timer = new Timer();
                    timer.schedule(new VideoProgressTask(this, holder, message, timer), 0, 500);
                }
            }
        }
        return convertView;
    }

    /** A contact card is "%message%" and the Base64 of a JSON object with its nick_name. */
    private String getCardNickName(String text) {
        try {
            // Every "%message%" is removed, the rest decoded from Base64 and read as UTF-8 JSON.
            return new JSONObject(new String(Base64Decoder.decode(text.replace("%message%", "")), "utf-8"))
                    .getString("nick_name");
        } catch (Exception e) {
            // Any failure, such as bad Base64, bad JSON or no nick_name, gives an empty nick.
            return "";
        }
    }
}
