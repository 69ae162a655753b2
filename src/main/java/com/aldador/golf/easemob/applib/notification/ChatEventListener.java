/*
 * Reacts to chat SDK events. New and offline messages go to the app notifier only while the
 * owner's activity list is empty. Read and delivery acknowledgements set a flag on the message.
 * Command messages are dispatched on their action string: friend actions use a stored request
 * cache and owner.notifyFriendRequest, while game, system and scorecard actions build an Intent
 * for a detail screen and pass it to owner.notifyWithIntent, several of them first handing the raw
 * message to owner.handleCmdMessage. Failures while reading attributes are caught and printed
 * inside the branches that read them, so a malformed payload drops only that notification.
 */
package com.aldador.golf.easemob.applib.notification;

import android.content.Intent;
import android.text.TextUtils;

import com.aldador.golf.easemob.applib.controller.AppInstance;
import com.aldador.golf.easemob.applib.db.ChatMessageDao;
import com.aldador.golf.easemob.applib.db.ImageCache;
import com.aldador.golf.easemob.applib.domain.FriendRequest;
import com.aldador.golf.easemob.applib.domain.FriendStatus;
import com.aldador.golf.easemob.applib.domain.SystemMessage;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.ui.activity.ActivityMyGameDetail;
import com.aldador.golf.ui.activity.ActivityScoreDetail;
import com.aldador.golf.ui.activity.mine.ActivityWeb;
import com.aldador.golf.util.AppLog;
import com.aldador.golf.util.GolfUtils;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Chat event listener
 */
class ChatEventListener implements EMEventListener {
    /**
     * Supplies the activity list, the context and the notification and command handlers that every
     * branch below relies on.
     */
    final AppHelper owner;

    ChatEventListener(AppHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Stays null when the event data is not a single message; for offline messages the data is
        // a list and is read separately below.
        EMMessage message = null;
        if (event.getData() instanceof EMMessage) {
            message = (EMMessage) event.getData();
            EMLog.d("DemoHXSDKHelper", "receive the event : " + event.getEvent() + ",id : " + message.getMsgId());
        }

        switch (event.getEvent()) {
            // While any activity is in the owner's list, this branch does nothing with the
            // message.
            case EventNewMessage:
                //应用在后台，不需要刷新UI,通知栏提示新消息
                if (owner.activities.size() <= 0) {
                    AppInstance.getInstance().getNotifier().onNewMsg(message);
                }

                break;
            case EventNewCMDMessage:
                EMLog.d("DemoHXSDKHelper", "收到透传消息");
                //获取消息body
                CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
                final String action = cmdMsgBody.action;//获取自定义action
                // A null or empty action returns from onEvent entirely, so no later case runs.
                if (TextUtils.isEmpty(action)) return;
                // Actions are compared as exact strings, so "01" or " 1" matches no branch and the
                // message is ignored.
                if (action.equals("1")) {
                    //收到好友请求
                    try {
                        String user = message.getStringAttribute("user");
                        JSONObject jsonObject = new JSONObject(user);
                        // getString throws JSONException when "user_id" or "nick_name" is absent,
                        // which jumps to the catch and skips the notification.
                        final String username = jsonObject.getString("user_id");
                        final String nick_name = jsonObject.getString("nick_name");
                        ImageCache imageCache = new ImageCache(owner.context);
                        for (FriendRequest friendRequest : imageCache.getMessagesList()) {
                            // Only direct requests, those with no group id, from the same user are
                            // removed, so the stored list keeps just the newest personal request
                            // from each sender.
                            if (friendRequest.getGroupId() == null && friendRequest.getFrom().equals(username)) {
                                ImageCache imageCache2 = new ImageCache(owner.context);
                                imageCache2.deleteMessage(username);//如果之前发来过申请删了。。
                            }
                        }
                        FriendRequest friendRequest = new FriendRequest();
                        friendRequest.setFrom(username);
                        friendRequest.setTime(System.currentTimeMillis());
                        friendRequest.setReason("");
                        friendRequest.setNick_name(nick_name);
                        friendRequest.setAvata("");
                        AppLog.d(username+"请求加你为好友,");

                        friendRequest.setStatus(FriendStatus.BEINVITEED);
                        // The request is built with an empty reason and avatar and passed on with
                        // action code 1 and -1 in place of a user id.
                        owner.notifyFriendRequest(friendRequest,nick_name,1,-1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("2")) {
                    //被同意加为好友
                    try {
                        String user = message.getStringAttribute("user");
                        JSONObject jsonObject = new JSONObject(user);
                        final String username = jsonObject.getString("user_id");
                        final String nick_name = jsonObject.getString("nick_name");
                        // Any stored request from this user, group or not, returns from onEvent at
                        // once, so neither the notification nor the friends-list refresh happens.
                        for (FriendRequest friendRequest : new ImageCache(owner.context).getMessagesList()) {
                            if (friendRequest.getFrom().equals(username)) {
                                return;
                            }
                        }
                        FriendRequest friendRequest = new FriendRequest();
                        friendRequest.setFrom(username);
                        friendRequest.setTime(System.currentTimeMillis());
                        friendRequest.setNick_name(nick_name);
                        friendRequest.setAvata("");
                        AppLog.d(nick_name+"同意了你的好友请求");
                        friendRequest.setStatus(FriendStatus.BEAGREED);
                        // Integer.parseInt runs before the call, so a non-numeric user_id such as
                        // "abc" throws NumberFormatException, nothing is notified and the friends
                        // list is not refreshed.
                        owner.notifyFriendRequest(friendRequest,nick_name,2,Integer.parseInt(username));
                        // The friends list is reloaded only after the notification call has
                        // returned normally.
                        ContactManager.getInstance(owner.context).asyncInitFriendsList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("9")) {
                    // Action 9 is left entirely to the owner, with no notification built here.
                    owner.handleCmdMessage(message);
                }  else if (action.equals("3")) {
                    //用户申请加入
                    owner.handleCmdMessage(message);
                    // handleCmdMessage has already run before this block, so it still runs when
                    // the JSON below fails to parse.
                    try {
                        String userStr = message.getStringAttribute("user");
                        JSONObject userObj = new JSONObject(userStr);
                        String user_id = userObj.getString("user_id");
                        String nick_name = userObj.getString("nick_name");

                        String gameStr = message.getStringAttribute("game");
                        JSONObject gameObj = new JSONObject(gameStr);
                        int game_id = gameObj.getInt("id");

                        Intent intent = new Intent();
                        intent.setClass(owner.context,ActivityMyGameDetail.class);
                        // The game id from the "game" JSON is the only extra the detail screen
                        // receives.
                        intent.putExtra("KEY_game_detail_id",game_id);
                        String title = nick_name+"申请加入你的球局";
                        owner.notifyWithIntent(intent,title,"点击查看详情");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("4")) {
                    //用户申请批准
                    owner.handleCmdMessage(message);
                    try {
                        // getIntAttribute throws EaseMobException if "approve" is missing,
                        // skipping the notification.
                        int approve = message.getIntAttribute("approve");
                        //1: 批准了

                        String gameStr = message.getStringAttribute("game");
                        JSONObject gameObj = new JSONObject(gameStr);
                        int game_id = gameObj.getInt("id");

                        Intent intent = new Intent();
                        intent.setClass(owner.context,ActivityMyGameDetail.class);
                        intent.putExtra("KEY_game_detail_id",game_id);
                        String title = "";
                        // Only 1 selects the approved title; 0 or any other value selects the
                        // rejected title.
                        if(approve==1){
                            title = "你申请的球局已通过审核";
                        }else{
                            title = "你申请的球局未通过审核";
                        }

                        owner.notifyWithIntent(intent,title,"点击查看详情");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("5")) {
                    //球局已被发起人取消
                    owner.handleCmdMessage(message);
                    try {
                        String gameStr = message.getStringAttribute("game");
                        JSONObject gameObj = new JSONObject(gameStr);
                        int game_id = gameObj.getInt("id");
                        int create_uid = gameObj.getInt("create_uid");
                        String course_name = gameObj.getString("course_name");
                        String start_time = gameObj.getString("start_time");
                        // The creator who cancelled gets no notice; only other participants are
                        // notified.
                        if(!GolfUtils.isMe(create_uid)){
                            Intent intent = new Intent();
                            intent.setClass(owner.context,ActivityMyGameDetail.class);
                            intent.putExtra("KEY_game_detail_id",game_id);
                            // For example start_time "9:00" and course_name "X" give a title
                            // naming the 9:00 game at X.
                            String title = "你参与的"+start_time+"在"+course_name+"的球局已被发起人取消";

                            owner.notifyWithIntent(intent,title,"点击查看详情");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (action.equals("6")) {
                    //用户退出球局
                    try {
                        // Unlike actions 3, 4, 5 and 7, a player leaving does not pass through
                        // owner.handleCmdMessage; it only produces a notification.
                        String userStr = message.getStringAttribute("user");
                        JSONObject userObj = new JSONObject(userStr);
                        String user_id = userObj.getString("user_id");
                        String nick_name = userObj.getString("nick_name");
                        String gameStr = message.getStringAttribute("game");
                        JSONObject gameObj = new JSONObject(gameStr);
                        int game_id = gameObj.getInt("id");
                        int create_uid = gameObj.getInt("create_uid");

                        Intent intent = new Intent();
                        intent.setClass(owner.context,ActivityMyGameDetail.class);
                        intent.putExtra("KEY_game_detail_id",game_id);
                        String title = nick_name+"退出球局";
                        owner.notifyWithIntent(intent,title,"点击查看详情");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (action.equals("7")) {
                    //球局发起人变更
                   owner.handleCmdMessage(message);
                    try {
                        String userStr = message.getStringAttribute("user");
                        JSONObject userObj = new JSONObject(userStr);
                        String user_id = userObj.getString("user_id");
                        String nick_name = userObj.getString("nick_name");
                        String gameStr = message.getStringAttribute("game");
                        JSONObject gameObj = new JSONObject(gameStr);
                        int game_id = gameObj.getInt("id");
                        int create_uid = gameObj.getInt("create_uid");

                        Intent intent = new Intent();
                        intent.setClass(owner.context,ActivityMyGameDetail.class);
                        intent.putExtra("KEY_game_detail_id",game_id);
                        String title;
                        // The title depends on whether the new creator id belongs to the current
                        // user.
                        if (GolfUtils.isMe(create_uid)) {
                            title = "你已成为球局发起人";
                        } else {
                            title = "发起人变更为" + nick_name;
                        }
                        owner.notifyWithIntent(intent,title,"点击查看详情");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("8")) {
                    // Actions 8 and 13 only reach owner.handleCmdMessage.
                    owner.handleCmdMessage(message);
                } else if (action.equals("10")) {
                    //系统消息
                    try {
                        String title = message.getStringAttribute("title");//消息提示标题
                        // The timestamp is in seconds and read as an int, then widened to long
                        // before scaling.
                        long datetime = message.getIntAttribute("datetime");
                        String url = message.getStringAttribute("url");
                        String push_id = message.getStringAttribute("id");
                        SystemMessage systemMessage = new SystemMessage();
                        systemMessage.setTitle(title);
                        // datetime is a long, so the multiplication cannot overflow int:
                        // 1,000,000,000 seconds becomes 1,000,000,000,000 milliseconds.
                        systemMessage.setTime(GolfUtils.getStringTime(datetime*1000));
                        systemMessage.setUrl(url);
                        // The message is saved before the notification is posted, so it is stored
                        // even if the notification is never opened.
                        new ChatMessageDao(owner.context).saveMessage(systemMessage);
                        Intent intent = new Intent();
                        intent.setClass(owner.context, ActivityWeb.class);
                        // These are static fields, so each later system message replaces the url
                        // and title set by an earlier one.
                        ActivityWeb.url = url;
                        ActivityWeb.title = "系统消息详情";
                        intent.putExtra("KEY_PUSH_ID",push_id);
                        owner.notifyWithIntent(intent,title,"点击查看详情");

                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("11")||action.equals("12")) {
                    // 记分牌结果
                    try {
                        // -1 remains the id when neither attribute can be read.
                        int scorecard_id = -1;
                        try {
                            // "super_id" is tried first; if it is missing or not an int, the
                            // string "id" is parsed instead, so "42" gives 42.
                            scorecard_id = message.getIntAttribute("super_id");
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                scorecard_id = Integer.parseInt(message.getStringAttribute("id"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        // A missing "creater" throws EaseMobException and skips the whole
                        // notification even when a scorecard id was found.
                        int creater = message.getIntAttribute("creater");
                        String title = message.getStringAttribute("title");//消息提示标题

                        Intent intent = new Intent();
                        intent.putExtra("scorecard_id", scorecard_id);
                        intent.putExtra("KEY_IS_FROM_NOTIFICATION", true);
                        intent.setClass(owner.context, ActivityScoreDetail.class);
                        owner.notifyWithIntent(intent,title,"点击查看详情");
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("13")) {
                    owner.handleCmdMessage(message);
                }
                break;
            case EventReadAck:
                // 获取到message
                message.setAcked(true);
                break;
            case EventDeliveryAck:
                message.setDelivered(true);
                break;
            case EventOfflineMessage:
                // Offline messages are handed to the notifier as a list, under the same
                // empty-activity-list rule as single new messages.
                if (owner.activities.size() <= 0) {
                    EMLog.d("DemoHXSDKHelper", "received offline messages");
                    // The event data is assumed to be a list of messages for this event type.
                    List<EMMessage> messages = (List<EMMessage>) event.getData();
                    AppInstance.getInstance().getNotifier().onNewMesg(messages);
                }
                break;
            default:
                break;
        }

    }
}
