/*
 * Profile screen view showing a header (avatar, name, golfing age) and golf statistics, either for
 * the signed-in user or for another user. The host calls init, which binds views for the chosen
 * mode and then selects the all-records tab. Each tab selection calls getUserInfo, which fetches
 * the own profile when it is not cached and then calls getPlayerData; that callback fills the
 * chart and course grid. Course choice runs through getHistoryParkList, showParkPicker and
 * SpinnerSelectListener, which reloads data with the stored range. Friend buttons send accept, add
 * or delete requests whose callbacks update this view. Several widgets and all selection state are
 * static and shared by every instance.
 */
package com.aldador.golf.ui.activity.mine.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.ui.activity.mine.AcceptApplyCallback;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.ui.activity.mine.ActivityUserMain;
import com.aldador.golf.ui.activity.mine.adapter.StatsMenuAdapter;
import com.aldador.golf.util.GolfUtils;

import common.charts.DataPoint;
import common.charts.LinePointView;
import common.net.api.NetManager;
import common.net.api.model.UserProfile;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.api.model.scorecard.ScorecardSummary;
import common.net.api.model.venue.ClubListResponse;
import common.net.tool.CommonUtils;
import common.net.tool.CustomSpinner;
import common.net.tool.ImageDownloader;
import common.net.tool.RequestManager;
import common.net.view.RoundImageView;

import java.util.ArrayList;

public class UserProfileView extends LinearLayout implements View.OnClickListener {
    /**
     * Static, so these refer to the widgets of whichever instance ran bindViews last;
     * SpinnerSelectListener reaches parkButton this way.
     */
    public static RoundImageView avatarView;
    public static TextView nameView;
    public static TextView ageView;
    public static Button parkButton;
    /**
     * Cached course list; getHistoryParkList skips the network request while this is non-null.
     */
    public static ClubListResponse parkList;
    /**
     * Last statistics reply, stored by PlayerDataCallback and read by refreshCourseGrid.
     */
    public static PlayerHistory analysis;
    /**
     * Profile shown in friend view; in own-profile mode the header comes from
     * ActivityUserMain.userProfile instead.
     */
    UserProfile user;
    Activity activity;
    TextView labelView;
    LinearLayout contentLayout, emptyLayout;
    Button addFriendButton, chatButton;
    RelativeLayout infoLayout;
    /**
     * True when showing another user. It selects the header source, the visible buttons and
     * whether the header is clickable. It also decides which user_id PlayerDataRequest sends.
     */
    boolean isFriendView;
    AcceptApplyCallback acceptListener;
    /**
     * Filled in bindViews in the order 5, 10, 15, 20, all, so indices 0 to 4 are the tab ids used
     * by selectTab.
     */
    Button tabButtons[] = null;
    TextView infoText, idText, avgClubText, noDataText;
    LinePointView chartView;
    Button buttonAll, button5, button10, button15, button20;
    GridView gridView;
    StatsMenuAdapter adapter;
    
    private ImageDownloader imageLoader;
    
    public static String selectedPark;
    /**
     * selectedTab -1 means no tab is highlighted and selectedCourseId -1 means all courses. These
     * fields are static and outlive the view, which is why init resets selectedTab.
     */
    public static int selectedTab = -1, selectedCourseId = -1, selectedRange = 0;

    /**
     * Set from init's beRequest. The accept button appears only when this is true and user.status
     * is STATUS_FRIEND_IT_ADD_ME.
     */
    private boolean isPendingRequest;//被请求加为好友

    public UserProfileView(Activity context) {
        super(context);
        this.activity = context;
        inflateLayout();
    }

    public UserProfileView(Activity context, AttributeSet AttributeSet) {
        super(context, AttributeSet);
        this.activity = context;
        inflateLayout();
    }

    /**
     * Widgets are looked up later in bindViews, which needs isFriendView and user set first, so
     * init has to run before the view is used.
     */
    final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_new, this);
    }

    /**
     * Looks up and wires the widgets, then sets button visibility from isFriendView, user.status
     * and isPendingRequest. AcceptFriendCallback calls it again after an acceptance, and the image
     * loader is created only on the first call.
     */
    final void bindViews() {
        labelView = (TextView) findViewById(R.id.button_label);

        parkButton = (Button) findViewById(R.id.button_ground);
        buttonAll = (Button) findViewById(R.id.button_all);
        button5 = (Button) findViewById(R.id.button_5);
        button10 = (Button) findViewById(R.id.button_10);
        button15 = (Button) findViewById(R.id.button_15);
        button20 = (Button) findViewById(R.id.button_20);
        labelView.setOnClickListener(this);
        parkButton.setOnClickListener(this);
        buttonAll.setOnClickListener(this);
        button5.setOnClickListener(this);
        button10.setOnClickListener(this);
        button15.setOnClickListener(this);
        button20.setOnClickListener(this);
        // This order defines the tab ids: 0 is 5 rounds, 1 is 10, 2 is 15, 3 is 20 and 4 is all.
        tabButtons = new Button[] { button5, button10, button15, button20,
                buttonAll };

        avatarView = (RoundImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.name);
        idText = (TextView) findViewById(R.id.user_id);
        infoText = (TextView) findViewById(R.id.text_info);
        ageView = (TextView) findViewById(R.id.ages);
        avgClubText = (TextView) findViewById(R.id.text_par_all);
        noDataText = (TextView) findViewById(R.id.text_no_data);
        chartView = (LinePointView) findViewById(R.id.line_chart);
        // The chart stays hidden until updateChart makes it visible.
        chartView.setVisibility(View.GONE);
        gridView = (GridView) findViewById(R.id.grid_main);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        infoLayout = (RelativeLayout) findViewById(R.id.layout_info);
        infoLayout.setOnClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        addFriendButton = (Button) findViewById(R.id.button_add);
        addFriendButton.setOnClickListener(this);
        if (null == imageLoader) {
            imageLoader = new ImageDownloader(activity, R.drawable.default_avatar);//初始化的异步加载类
        }

        ImageView arrowImage = (ImageView) findViewById(R.id.image_arrow);
        chatButton = (Button) findViewById(R.id.button_chat);
        chatButton.setOnClickListener(this);
        if (isFriendView) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // A pending incoming request offers acceptance. An existing friend gets the delete
            // label, but the button stays hidden. Any other status offers adding. onClick repeats
            // this test to choose the action.
            if ( user.status == common.net.api.model.UserProfile.STATUS_FRIEND_IT_ADD_ME
                    && isPendingRequest) {
                addFriendButton.setVisibility(View.VISIBLE);
                addFriendButton.setText("通过验证");
            } else if ( user.status == common.net.api.model.UserProfile.STATUS_FRIEND_YES) {
                addFriendButton.setVisibility(View.GONE);
                addFriendButton.setText("删除好友");
            } else {
                addFriendButton.setVisibility(View.VISIBLE);
                addFriendButton.setText("加为好友");
            }

            chatButton.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.GONE);
        } else {
            // Own profile: no friend or chat buttons, and the arrow marks the header as a link to
            // ActivityUserMain.
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            addFriendButton.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
            arrowImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the previous tab's background, highlights the new one and loads data for its range;
     * choosing the current tab again does nothing. For example, tapping button10 calls
     * selectTab(1), which requests range 10 and then stores it for later course changes.
     */
    @SuppressLint("ResourceAsColor")
    final void selectTab(int tabID) {
        if (selectedTab != tabID) {
            if (selectedTab != -1) {
                // The outer tabs 0 and 4 use corner-shaped backgrounds, and the middle three use
                // the plain shape.
                switch (selectedTab) {
                    case 0:
                        tabButtons[selectedTab]
                                .setBackgroundResource(R.drawable.bg_shape_leftbottom_normal);
                        break;
                    case 1:
                        tabButtons[selectedTab]
                                .setBackgroundResource(R.drawable.bg_shape_normal);
                        break;
                    case 2:
                        tabButtons[selectedTab]
                                .setBackgroundResource(R.drawable.bg_shape_normal);
                        break;
                    case 3:
                        tabButtons[selectedTab]
                                .setBackgroundResource(R.drawable.bg_shape_normal);
                        break;
                    case 4:
                        tabButtons[selectedTab]
                                .setBackgroundResource(R.drawable.bg_shape_rightbottom_normal);
                        break;
                }
            }
            selectedTab = tabID;

            // range 0 means all records
            switch (selectedTab) {
                case 0:
                    tabButtons[tabID].setBackgroundResource(R.drawable.bg_shape_leftbottom_select);
                    // getUserInfo gets the range as an argument, so storing selectedRange
                    // afterwards does not change this request.
                    getUserInfo(5);
                    selectedRange = 5;
                    break;
                case 1:
                    tabButtons[tabID].setBackgroundResource(R.drawable.bg_shape_select);
                    getUserInfo(10);
                    selectedRange = 10;
                    break;
                case 2:
                    tabButtons[tabID].setBackgroundResource(R.drawable.bg_shape_select);
                    getUserInfo(15);
                    selectedRange = 15;
                    break;
                case 3:
                    tabButtons[tabID].setBackgroundResource(R.drawable.bg_shape_select);
                    getUserInfo(20);
                    selectedRange = 20;
                    break;
                case 4:
                    tabButtons[tabID].setBackgroundResource(R.drawable.bg_shape_rightbottom_select);
                    getUserInfo(0);
                    selectedRange = 0;
                    break;
            }
        }
    }

    /**
     * Entry point the host has to call before the view is shown. selectedTab is static and may
     * still be 4 from an earlier screen, which would make selectTab(4) skip loading, so it is
     * reset to -1 first.
     */
    public final void init(boolean isFriendView,UserProfile user,boolean beRequest,AcceptApplyCallback listener ) {
        selectedTab=-1;
        this.isFriendView = isFriendView;
        this.user = user;
        this.isPendingRequest = beRequest;
        acceptListener = listener;

        bindViews();
        initExtras();
        selectTab(4);
    }

    @Override
    public void onClick(View view) {
        if (view == infoLayout) {
            // Tapping the header opens ActivityUserMain only when showing one's own profile.
            if (!isFriendView)
                startActivityOf(ActivityUserMain.class);
        } else if (view == parkButton || view == labelView) {
            // Both the course button and its label open the course picker.
            getHistoryParkList();
        } else if (view == buttonAll) {
            selectTab(4);
        } else if (view == button5) {
            selectTab(0);
        } else if (view == button10) {
            selectTab(1);
        } else if (view == button15) {
            selectTab(2);
        } else if (view == button20) {
            selectTab(3);
        } else if (view == chartView) {
            // taps on the chart are ignored
        } else if (view == chatButton) {
            UserProfile user = this.user;
            Intent intent = new Intent();
            intent.setClass(activity, ChatActivity.class);
            intent.putExtra("chatType", 1);
            // The chat target is derived from user_id by GolfUtils.getHXIdViaGolfId and passed as
            // a string extra.
            intent.putExtra("userId", (GolfUtils.getHXIdViaGolfId(user.user_id))+"");
            activity.startActivity(intent);
            CommonUtils.log("跳转到好友");
        } else if (view == addFriendButton) {
            final UserProfile user = this.user;
            // Same test as in bindViews, so the action always matches the button's label.
            if ( user.status == common.net.api.model.UserProfile.STATUS_FRIEND_IT_ADD_ME
                    && isPendingRequest) {
                acceptFriend(this.user.user_id);
            } else if ( user.status == common.net.api.model.UserProfile.STATUS_FRIEND_YES) {
                deleteFriend(this.user.user_id);
            } else {
                addFriend(this.user.user_id);
            }

        }
    }

    /**
     * Starts c from the host activity with no extras; CustomSpinner gets its items and listener
     * through static fields instead.
     */
    protected void startActivityOf(Class c) {
        Intent intent=new Intent();
        intent.setClass(activity, c);
        activity.startActivity(intent);
    }

    /**
     * Builds one point per summary, labelled by handleTime with its club_cnt, walking the list
     * from last to first; history [A, B, C] gives points C, B, A.
     */
    final void updateChart(ArrayList<ScorecardSummary> history) {
        if (history != null && history.size() > 0) {
            chartView.setTitle("时间", "杆数");
            ArrayList<DataPoint> dats = new ArrayList<DataPoint>();
            String name;
            int value;
            for (int i = history.size() - 1; i >= 0; i--) {
                name = history.get(i).handleTime();
                value = history.get(i).club_cnt;
                dats.add(new DataPoint(name, value));
            }
            chartView.setData(dats);
            chartView.setVisibility(View.VISIBLE);
            avgClubText.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        } else {
            // For a null or empty history the chart stays visible with only axis titles, and the
            // no-data text replaces the average text.
            chartView.setTitle("时间", "杆数");
            chartView.setVisibility(View.VISIBLE);
            avgClubText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each friend action shows loading before sending, and its callback cancels it on a response.
     * The user id is also given to the callback so it can pass it to acceptListener.
     */
    private void acceptFriend(int userId) {
        CommonUtils.showLoading(activity);
        AcceptFriendRequest  request = new AcceptFriendRequest(this,userId);
        AcceptFriendCallback  callback = new AcceptFriendCallback(this,userId);
        RequestManager.requestPost(activity, request, callback);
    }

    public void addFriend(int userId) {
        CommonUtils.showLoading(activity);
        AddFriendRequest  request = new AddFriendRequest(this,userId);
        AddFriendCallback  callback = new AddFriendCallback(this);
        RequestManager.requestPost(activity, request, callback);
    }

    public void deleteFriend(int userId) {
        CommonUtils.showLoading(activity);
        DeleteFriendRequest  request = new DeleteFriendRequest(this,userId);
        DeleteFriendCallback  callback = new DeleteFriendCallback(this);
        // Removal goes out as a DELETE, while accepting and adding are sent as POSTs.
        RequestManager.requestDelete(activity, request, callback);
    }

    /**
     * Fills the header from user in friend view or from ActivityUserMain.userProfile otherwise,
     * and does nothing if that source is null.
     */
    final void refreshUserInfo() {
        if (isFriendView) {
            if (user != null) {
                // sex 0 shows the plain nickname and 1 or 2 add a male or female suffix; any other
                // value leaves the previous text in place.
                switch (user.sex){
                    case 0:
                        nameView.setText(user.nick_name);
                        break;
                    case 1:
                        nameView.setText(user.nick_name + "(" + "男" + ")");
                        break;
                    case 2:
                        nameView.setText(user.nick_name + "(" + "女" + ")");
                        break;
                }
                idText.setText("ID:"+user.user_id);
                // The ID text is filled in but kept hidden.
                idText.setVisibility(View.GONE);
                ageView.setText("球龄:" + user.game_age + "年");
                ageView.setVisibility(View.VISIBLE);
                if (!CommonUtils.isNullOrEmpty(user.photo)) {
                    avatarView.setTag(user.photo);
                    imageLoader.DisplayImage(user.photo,
                            ActivityMine.instance, avatarView);
                } else {
                    avatarView.setImageResource(R.drawable.default_avatar);
                }
            }
        } else {
            if (ActivityUserMain.userProfile != null) {
                // Set before the switch, so an unknown sex value still shows the plain nickname
                // here, unlike in the friend branch.
                nameView.setText(ActivityUserMain.userProfile.nick_name);
                switch (ActivityUserMain.userProfile.sex){
                    case 0:
                        nameView.setText(ActivityUserMain.userProfile.nick_name);
                        break;
                    case 1:
                        nameView.setText(ActivityUserMain.userProfile.nick_name + "(" + "男" + ")");
                        break;
                    case 2:
                        nameView.setText(ActivityUserMain.userProfile.nick_name + "(" + "女" + ")");
                        break;
                }
                idText.setText("ID:"+ NetManager.userId);
                idText.setVisibility(View.GONE);
                ageView.setText("球龄:" + ActivityUserMain.userProfile.game_age + "年");
                CommonUtils.logE("MINE game_age = "+ ActivityUserMain.userProfile.game_age);
                ageView.setVisibility(View.VISIBLE);
                if (!CommonUtils.isNullOrEmpty(ActivityUserMain.userProfile.photo)) {
                    avatarView.setTag(ActivityUserMain.userProfile.photo);
                    imageLoader.DisplayImage(ActivityUserMain.userProfile.photo,
                            ActivityMine.instance, avatarView);
                } else {
                    avatarView.setImageResource(R.drawable.default_avatar);
                }
            }
        }
    }

    /**
     * Builds the spinner items with the all-courses entry at index 0, followed by the course
     * names, so SpinnerSelectListener subtracts one. With three courses the array has four
     * entries. Nothing happens while parkList is null.
     */
    final void showParkPicker() {
        if (parkList != null) {
            String[] parks;
            if (parkList.response_data == null ||
                    parkList.response_data.size() < 1) {
                parks = new String[1];
                parks[0] = "全部球场";
            } else {
                parks = new String[parkList.response_data.size() + 1];
                parks[0] = "全部球场";
                for (int i = 0; i < parkList.response_data.size(); i++) {
                    parks[i + 1] = parkList.response_data.get(i).name;
                }
            }

            // CustomSpinner reads these static fields, so they are set before its activity is
            // started.
            CustomSpinner.holder = new SpinnerSelectListener(this);
            CustomSpinner.items= parks;
            startActivityOf(CustomSpinner.class);

        }
    }

    /**
     * Creates the adapter and item click listener on the first reply, then only passes later
     * analysis values to it.
     */
    final void refreshCourseGrid() {
        if (adapter == null) {
            adapter = new StatsMenuAdapter(activity, analysis);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new ScoreItemClickListener(this));
        } else {
            adapter.updateData(analysis);
        }
    }

    private void initExtras() {

    }

    /**
     * Uses the cached list when one is present; otherwise it fetches the list and ParkListCallback
     * opens the picker.
     */
    public void getHistoryParkList() {
        if (parkList != null) {
            showParkPicker();
            return;
        }
        ParkListRequest  request = new ParkListRequest(this);
        ParkListCallback  callback = new ParkListCallback(this);
        RequestManager.requestGet(activity, request, callback);
    }

    /**
     * Shows loading, which PlayerDataCallback cancels both on a reply and on a server error; a
     * courseId of -1 asks for all courses.
     */
    public void getPlayerData(int courseId, int rangeType) {
        CommonUtils.showLoading(activity);
        PlayerDataRequest  request = new PlayerDataRequest(this,courseId,rangeType);
        PlayerDataCallback  callback = new PlayerDataCallback(this);
        RequestManager.requestGet(activity, request, callback);
    }

    /**
     * Friend view loads data right away, but only when user is set. Own mode uses the cached
     * ActivityUserMain.userProfile, or fetches it first; ProfileCallback then refreshes the header
     * and calls getPlayerData with this range.
     */
    public void getUserInfo(int rangeType) {
        if (isFriendView) {
            if (user != null) {
                refreshUserInfo();
                getPlayerData(selectedCourseId, rangeType);
            }
        } else {
            if (ActivityUserMain.userProfile != null) {
                refreshUserInfo();
                getPlayerData(selectedCourseId, rangeType);
            } else {
                CommonUtils.showLoading(activity);
                ProfileRequest request = new ProfileRequest(this);
                ProfileCallback  callback = new ProfileCallback(this,rangeType);
                RequestManager.requestGet(activity, request, callback);
            }
        }
    }
}
