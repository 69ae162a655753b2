/*
 * Shows the current user's friend list screen. onCreate sets the layout, creates an empty friends
 * list, binds the title bar and the contacts ListView, and then sends a GET request whose request
 * and handler objects are both built with this activity. A loading indicator is shown just before
 * the request. Clicks are handled only for the back button, which closes the screen.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.ui.activity.TitleBarActivity;
import com.aldador.golf.ui.activity.mine.adapter.ContactCallback;
import common.net.api.model.Friend;
import common.net.api.model.FriendListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 显示好友列表.
 */
public class ActivityFriendsList extends TitleBarActivity {

    /**
     * Created empty in initFriends, before the list view is bound or the request is sent.
     */
    private List<Friend> friends;
    ContactPickAdapter adapter;//适配器

    /**
     * Static, so it is shared by every instance of this screen and outlives any single one of
     * them.
     */
    public static ContactCallback pickerAdapter;

    ListView contactsList;

    Set<Integer> selectedIds;
    FriendListResponse friendsResult;

    /**
     * 控件初始化.
     */
    private void initListView() {
        // Title bar setup from the parent class runs before the list view is looked up.
        super.initTitleBar();

        contactsList = (ListView) findViewById(R.id.contacts_pick_list);
    }

    /**
     * 初始化好友列表.
     */
    private void initFriends() {
        friends = new ArrayList<Friend>();
    }

    private void loadFriendsList() {
        getFriendsList();
    }

    @Override
    protected void initTitle() {
        titleText.setText("好友列表");
        showBackButton();
    }

    /**
     * 请求当前用户的好友.
     */
    public void getFriendsList() {

        // The request and its handler are each given this activity as their context.
        CommonUtils.showLoading(this);
        RequestManager.requestGet(this, new FriendsListRequest(this), new FriendsListResponseHandler(this));
    }

    /**
     * 左上角"取消"返回事件.
     */
    @Override
    public void onClick(View v) {
        // Only the inherited back button is handled; clicks on any other view are ignored.
        if (v == backButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_contacts_pick);
        // The list is created and the views are bound before the request starts, so both already
        // exist when the reply is handled.
        initFriends();
        initListView();
        loadFriendsList();
    }
}
