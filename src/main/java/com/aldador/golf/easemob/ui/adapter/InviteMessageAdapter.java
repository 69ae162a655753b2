/*
 * Lists incoming friend requests, each with an accept button and a clickable row. Accepting goes
 * through acceptFriend and verifyFriend, which post a VerifyRequest. Its AcceptResponseHandler
 * marks the contact accepted and refreshes the list, so getView redraws the row as agreed.
 * Clicking a row calls openProfile, which fetches the profile with a ProfileRequest and lets
 * ProfileResponseHandler open the profile screen. Both paths show the loading indicator before the
 * request goes out.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.db.ImageCache;
import common.net.api.model.Contact;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.List;

/**
 * 申请与通知adapter
 */
public class InviteMessageAdapter extends ArrayAdapter<Contact> {
    private ImageCache dataHelper;
    private Handler handler;
    Activity activity;

    public InviteMessageAdapter(Handler handler, Activity context,
                                int textViewResourceId, List<Contact> objects) {
        super(context, textViewResourceId, objects);
        this.activity = context;
        this.handler = handler;
        dataHelper = new ImageCache(context);
    }

    /**
     * Sends a GET for the profile of userId. The response handler holds this adapter so it can
     * reach the activity.
     */
    final void openProfile(int userId) {
        CommonUtils.showLoading(activity);
        ProfileRequest request = new ProfileRequest(this, userId);
        ProfileResponseHandler callback = new ProfileResponseHandler(this);
        RequestManager.requestGet(activity, request, callback);

    }

    /**
     * Accepting means calling verifyFriend with status "1", which VerifyRequest sends as the
     * status parameter.
     */
    final void acceptFriend(Button button, Contact f) {
        verifyFriend(button, f, "1");

    }


    /**
     * Builds the POST for contact f and pairs it with an AcceptResponseHandler holding the same
     * contact, so the reply can set that contact's isAccepted flag.
     */
    private void verifyFriend(Button button, Contact f, String status) {
        CommonUtils.showLoading(activity);
        VerifyRequest api = new VerifyRequest(this, f, status);
        AcceptResponseHandler callback = new AcceptResponseHandler(this, f);
        RequestManager.requestPost(activity, api, callback);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteViewHolder holder;
        // A new row inflates the layout and caches its views in an InviteViewHolder stored as the
        // view's tag. A recycled row reads the holder back instead of looking up each view again.
        if (convertView == null) {
            //获得ViewHolder对象
            holder = new InviteViewHolder();
            //导入布局并赋值给convertview
            convertView = View.inflate(activity, R.layout.em_row_invite_msg, null);
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.avatar);
            holder.messageText = (TextView) convertView
                    .findViewById(R.id.message);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.name);
            holder.actionButton = (Button) convertView
                    .findViewById(R.id.user_state);
            holder.groupLayout = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.groupNameText = (TextView) convertView.findViewById(R.id.tv_groupName);
            //为convertview设置tag
            convertView.setTag(holder);
        } else {
            holder = (InviteViewHolder) convertView.getTag();
        }
        String str_added = activity.getResources().getString(R.string.Has_agreed_to_your_friend_request);
        String str_apply = activity.getResources().getString(R.string.agree);
        String str_request = activity.getResources().getString(R.string.Request_to_add_you_as_a_friend);
        String str_agreed = activity.getResources().getString(R.string.Has_agreed_to);

        final Contact msg = getItem(position);
        // A null item leaves the recycled row's old content in place.
        if (msg != null) {
            holder.groupLayout.setVisibility(View.GONE);
            holder.nameText.setText(msg.nick_name);
            // A pending request gets an enabled accept button with a new listener for this row's
            // contact, which replaces any listener left on a recycled view.
            if (!msg.isAccepted) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setEnabled(true);
                holder.actionButton.setBackgroundResource(android.R.drawable.btn_default);
                holder.actionButton.setText(str_apply);
                holder.messageText.setText(str_request);

                holder.actionButton.setOnClickListener(new AcceptClickListener(this, holder, msg));
            } else if (msg.isAccepted) {
                holder.actionButton.setText(str_agreed);
                holder.messageText.setText(str_added);
                holder.actionButton.setBackgroundDrawable(null);
                holder.actionButton.setEnabled(false);
            }

            //整行的点击
            convertView.setOnClickListener(new ProfileClickListener(this, msg));

        }
        return convertView;
    }

}
