/*
 * Screen for finding and adding friends: it searches users, sends friend requests and loads
 * profiles over the network, and links to the phone-book friend list. Every network action first
 * shows the shared loading indicator. It then passes RequestManager a request object and a
 * response handler, each built with this activity, so the handlers can reach its package-visible
 * fields such as searchResult and the result views.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.mine.ActivityContactList;

import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

/**
 * 添加好友：按昵称或手机号找人、发好友申请、看资料；手机通讯录里的好友也从这里进
 */
public class AddContactActivity extends TitleBarActivity {
    Context context;
    EditText searchEditText;
    FriendListResponse searchResult;
    View resultLayout;
    View hintView;
    View emptyView;
    ListView resultListView;
    ProgressDialog progressDialog;
    boolean requestSent;
    private View searchButton;
    private View phoneContactsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_add_contact);
        context = this;
        initTitleBar();
        searchEditText = (EditText) findViewById(R.id.edit_note);
        resultLayout = findViewById(R.id.ll_user);
        hintView = findViewById(R.id.tv_hint);
        emptyView = findViewById(R.id.empty);
        resultListView = (ListView) findViewById(R.id.list);
        progressDialog = new ProgressDialog(this);
        searchButton = findViewById(R.id.search);
        // Both clickable views route to onClick, which tells them apart by identity.
        searchButton.setOnClickListener(this);
        phoneContactsView = findViewById(R.id.phone_contacts);
        phoneContactsView.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleText.setText("添加好友");
        showBackButton();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == searchButton) {
            // Hiding the empty view first keeps a previous search's "no result" state off screen
            // while the new search runs.
            emptyView.setVisibility(View.GONE);
            CommonUtils.showLoading(this);
            RequestManager.requestGet(this, new SearchRequest(this), new SearchResponseHandler(this));
        } else if (v == phoneContactsView) {
            // A friend tapped in the phone book comes back here and opens that friend's profile.
            ActivityContactList.pickListener = new ContactSelectListener(this);
            // pickListener is static on ActivityContactList and is set just before the screen
            // starts, so the listener it holds points at this activity.
            startActivity(new Intent(this, ActivityContactList.class));
        }
    }

    /**
     * POSTs a friend request for the given golf user id; the handler gets this activity so it can
     * report the outcome there.
     */
    void addFriend(int userId) {
        CommonUtils.showLoading(this);
        RequestManager.requestPost(this, new AddFriendRequest(this, userId), new AddFriendResponseHandler(this));
    }

    /**
     * Loads the profile of the given golf user id with a GET.
     */
    void getProfile(int userId) {
        CommonUtils.showLoading(this);
        RequestManager.requestGet(this, new ProfileRequest(this, userId), new ProfileResponseHandler(this));
    }
}
