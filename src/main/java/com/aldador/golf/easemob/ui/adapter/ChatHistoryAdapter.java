package com.aldador.golf.easemob.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.RobotUser;
import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.applib.notification.AppHelper;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.easemob.utils.AvatarUtils;
import com.aldador.golf.easemob.utils.DateUtils;
import com.aldador.golf.easemob.utils.SmileUtils;
import com.aldador.golf.util.GolfUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import common.net.codec.Base64Decoder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 显示聊天记录adapter
 */
public class ChatHistoryAdapter extends ArrayAdapter<EMConversation> {

    /**
     * conversations is the list shared with the base adapter. conversationsCopy is a separate
     * snapshot of it.
     */
    private LayoutInflater inflater;
    List<EMConversation> conversations;
    List<EMConversation> conversationsCopy;
    private ChatHistoryFilter filter;
    boolean filtering;
    Activity activity;

    /**
     * The copy is filled from objects at construction, so it starts equal to the live list.
     */
    public ChatHistoryAdapter(Activity context, int textViewResourceId,
                              List<EMConversation> objects) {
        super(context, textViewResourceId, objects);
        this.conversations = objects;
        this.activity = context;

        conversationsCopy = new ArrayList<EMConversation>();
        conversationsCopy.addAll(objects);
        inflater = LayoutInflater.from(context);
    }

    /**
     * A contact card's text is a "%message%" marker followed by Base64 of a UTF-8 JSON object. Any
     * decode or parse failure returns "".
     */
    private String getNickNameFromMessage(EMMessage message) {
        String nickName = "";
        try {
            TextMessageBody txtMessage = (TextMessageBody) message.getBody();
            String b64decode = txtMessage.getMessage().replace("%message%", "");
            byte[] b= Base64Decoder.decode(b64decode);
            String source = new String(b,"utf-8");
            // 名片内容为Base64编码的JSON
            JSONObject jsonObject = new JSONObject(source);
           // getString throws on a missing key, and nick_name is read last. A card missing user_id
           // or photo therefore also yields "".
           String userId = jsonObject.getString("user_id");
            String photo = jsonObject.getString("photo");
            nickName = jsonObject.getString("nick_name");
        }catch (Exception e){
            e.printStackTrace();
        }
        return nickName;
    }

    /**
     * Builds the one-line preview for a conversation's last message. Unknown message types are
     * logged and give "".
     */
    private String getMessageDigest(EMMessage message, Context context) {

        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                // Received locations name the sender through the format string. Sent ones use a
                // fixed prefix.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    digest = String.format(
                            resolveString(context, R.string.location_recv),
                            message.getFrom());
                    break;
                } else {
                    digest = resolveString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = resolveString(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = resolveString(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = resolveString(context, R.string.video);
                break;
            case TXT: // 文本消息

                // Robot menu messages are checked first. Voice-call flags come next, then contact
                // cards. Only after these is the raw text used.
                if(((AppInstance) AppHelper.getInstance()).isRobotMenuMessage(message)){
                    digest = ((AppInstance) AppHelper.getInstance()).getRobotMenuMessageDigest(message);
                }else{
                    if (message.getBooleanAttribute(
                            "is_voice_call", false)) {
                        TextMessageBody txtBody = (TextMessageBody) message.getBody();
                        digest = resolveString(context, R.string.voice_call) + txtBody.getMessage();
                    } else {
                        if(GolfUtils.isSendContact(message)){
                            // Example: a card whose JSON has nick_name "Ann" shows as "[名片]Ann".
                            digest = "[名片]"+ getNickNameFromMessage(message);
                        }else{
                            TextMessageBody txtBody = (TextMessageBody) message.getBody();
                            digest = txtBody.getMessage();
                        }

                    }
                }
                break;
            case FILE: // 普通文件消息
                digest = resolveString(context, R.string.file);
                break;
            default:
                EMLog.e("ChatAllHistoryAdapter", "unknow type");
                return "";
        }

        return digest;
    }

    String resolveString(Context context, int resource_id) {
        return context.getResources().getString(resource_id);
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused afterwards. It works over the live
        // conversations list.
        if (filter == null) {
            filter = new ChatHistoryFilter(this, conversations);
        }
        return filter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.em_row_chat_history, parent, false);
        }

        // The holder is taken from the tag even for freshly inflated rows. It is built whenever
        // the tag is empty.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.unreadMsgNumber = (TextView) convertView
                    .findViewById(R.id.unread_msg_number);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.msgState = convertView.findViewById(R.id.msg_state);
            holder.listItemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.list_item_layout);
            convertView.setTag(holder);
        }

        // 获取与此用户/群组的会话
        EMConversation conversation = getItem(position);
        // 获取用户username或者群组groupid
        String username = conversation.getUserName();
        if (conversation.getType() == EMConversationType.GroupChat) {
            // 群聊消息，显示群聊头像
            holder.avatar.setImageResource(R.drawable.em_group_icon);
            EMGroup group = EMGroupManager.getInstance().getGroup(username);
            // Falls back to the raw group id when the group is not known locally.
            holder.name.setText(group != null ? group.getGroupName() : username);
        } else if (conversation.getType() == EMConversationType.ChatRoom) {
            holder.avatar.setImageResource(R.drawable.em_group_icon);
            EMChatRoom room = EMChatManager.getInstance().getChatRoom(username);
            // Chat rooms fall back to the id both when the room is unknown and when its name is
            // empty.
            holder.name.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : username);
        } else {
            AvatarUtils.setUserAvatar(this.getContext(), username, holder.avatar);
            if (username.equals("item_groups")) {//群聊
                holder.name.setText("群聊");
            } else if (username.equals("item_new_friends")) {
                holder.name.setText("申请与通知");
            }
            Map<String, RobotUser> robotMap = ((AppInstance) AppHelper.getInstance()).getRobotList();
            // Robot users show their nick, or the username when the nick is empty.
            if (robotMap != null && robotMap.containsKey(username)) {
                String nick = robotMap.get(username).getNick();
                if (!TextUtils.isEmpty(nick)) {
                    holder.name.setText(nick);
                } else {
                    holder.name.setText(username);
                }
            } else {

                holder.name.setText(ContactManager.getInstance(getContext()).getNickNameByUid(username));

                ContactManager.getInstance(activity).setUserAvatar(activity,username, holder.avatar);

            }

        }

        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift.
        if (conversation.getUnreadMsgCount() > 0) {
            // 显示与此用户的消息未读数
            holder.unreadMsgNumber.setText(String.valueOf(conversation
                    .getUnreadMsgCount()));
            holder.unreadMsgNumber.setVisibility(View.VISIBLE);
        } else {
            holder.unreadMsgNumber.setVisibility(View.INVISIBLE);
        }

        if (conversation.getMsgCount() != 0) {
            // 把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = conversation.getLastMessage();

            // Admin empty messages show a blank preview. Other messages have smileys rendered, so
            // the text is set as SPANNABLE.
            holder.message.setText(GolfUtils.isAdminEmptyMsg(lastMessage, activity)?"":SmileUtils.getSmiledText(
                    getContext(), (getMessageDigest(lastMessage, (this
                            .getContext())))), BufferType.SPANNABLE);

            holder.time.setText(DateUtils.getTimestampString(new Date(
                    lastMessage.getMsgTime())));
            // The failure marker appears only for messages this user sent that failed.
            if (lastMessage.direct == EMMessage.Direct.SEND
                    && lastMessage.status == EMMessage.Status.FAIL) {
                holder.msgState.setVisibility(View.VISIBLE);
            } else {
                holder.msgState.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {

        // The snapshot follows the full list only when no filter is running. Filtered results do
        // not overwrite it.
        if (!filtering) {
            conversationsCopy.clear();
            conversationsCopy.addAll(conversations);
            filtering = false;
        }
        super.notifyDataSetChanged();
    }
}
