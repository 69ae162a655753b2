/*
 * A two-column comparison panel, with the user's own statistics on the left and a picked friend's
 * on the right, plus a head-to-head record. init fills the left column from
 * UserProfileView.analysis and requests the VS summary. Picking a friend goes through
 * ActivityFriendsList and FriendSelectCallback to showOtherPlayer. That reaches getPlayerData and
 * PlayerAnalysisCallback, which fills the right column. The course buttons fetch or reuse the
 * course list and open CustomSpinner. Data reaches the picker screens through static fields of
 * UserProfileView, CustomSpinner and ActivityFriendsList, which must be set before each screen
 * opens.
 */
package com.aldador.golf.ui.activity.mine.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.ActivityScoreSetting;
import com.aldador.golf.ui.activity.mine.ActivityFriendsList;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.ui.activity.mine.ActivityUserMain;

import common.charts.PieSlice;
import common.charts.PieView;
import common.net.api.model.Friend;
import common.net.api.model.scorecard.HeadToHeadRecord;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.api.model.scorecard.StatsSummary;
import common.net.tool.CommonUtils;
import common.net.tool.CustomSpinner;
import common.net.tool.HttpCallback;
import common.net.tool.ImageDownloader;
import common.net.tool.RequestManager;
import common.net.tool.RequestSpec;

import java.util.ArrayList;

public class VersusView extends LinearLayout implements View.OnClickListener {

    // ==========================================================================
    // Constants
    // ==========================================================================

    private static final int ALBATROSS = 0xFFDCDF1B;
    /**
     * ALBATROSS and the three colours after it are ARGB slice colours passed to PieSlice, one for
     * each score category drawn by initPie and showSelfPie.
     */
    private static final int EAGLE = 0xFF817E04;
    private static final int BIRD = 0xFFFF6453;
    private static final int PAR = 0xFF35A8E8;

    // ==========================================================================
    // Fields
    // ==========================================================================


    Friend contact;

    /**
     * Set by CourseSpinnerListener when a specific course is chosen, and shown in groundText.
     */
    String selectedCourseName;

    /**
     * -1 means all courses. CourseSpinnerListener changes it, and getPlayerData receives it as
     * courseId.
     */
    int selectedCourseId = -1;

    ImageView iconImage;

    TextView nameText;

    TextView scoreText;

    TextView parText;

    PieView pie;

    ImageView icon2;

    TextView name2Text;

    TextView score2Text;

    TextView par2Text;

    PieView pie2;

    TextView groundText;
    Button friendButton;

    Button changeFriendButton;

    Button changeButton;

    Button groundButton;

    Button vsButton;

    Button againButton;

    /**
     * Copied from UserProfileView.analysis in loadData. initPie reads this field for the par slice
     * instead of the model passed to it.
     */
    int standardParAll;

    int parAll;

    /**
     * The empty-state placeholders. updateVisibility toggles 2 to 10 for the friend column, and
     * showVsResult hides 1 or 2 once a head-to-head result arrives.
     */
    LinearLayout layoutNull1;

    LinearLayout layoutNull2;

    LinearLayout layoutNull3;

    LinearLayout layoutNull4;

    LinearLayout layoutNull5;

    LinearLayout layoutNull6;

    LinearLayout layoutNull7;

    LinearLayout layoutNull8;

    LinearLayout layoutNull9;

    LinearLayout layoutNull10;

    TextView textGame;

    TextView textUp;

    TextView textSave;

    TextView textOn;

    TextView textPush;

    TextView textGir;

    TextView textGame2;

    TextView textUp2;

    TextView textSave2;

    TextView textOn2;

    TextView textPush2;

    TextView textGir2;

    View progressBar;

    View progressUp;

    View progressSave;

    View progressOn;

    View progressPush;

    View progressGir;

    View progressGame;


    View progressUp2;

    View progressSave2;

    View progressOn2;

    View progressPush2;

    View progressGir2;

    View progressGame2;

    /**
     * Used as the inflater source, the start point for other screens, and the context for the
     * loading indicator and requests.
     */
    Activity activity;


    /**
     * Built once in bindViews, with the default avatar as its placeholder.
     */
    private ImageDownloader imageLoader;

    /**
     * Rows of the friend column. updateVisibility shows them only while selfStats is set.
     */
    RelativeLayout layoutOn2;
    RelativeLayout layoutUp2;
    RelativeLayout layoutPush2;
    RelativeLayout layoutSave2;
    RelativeLayout layoutGir2;
    RelativeLayout layoutGame2;

    /** 好友分析 */
    public PlayerHistory selfStats;

    /** 对战分析 */
    public HeadToHeadRecord vsResult;


    public VersusView(Activity activity) {
        super(activity);
        // Assigned before initViews, because inflation and the ImageDownloader both read activity.
        this.activity = activity;
        initViews();
    }
    public VersusView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
        initViews();
    }



    /** 添加数据 */
    private void loadData() {

        // With no own analysis, the par totals and the left pie are left untouched.
        if (UserProfileView.analysis != null) {
            this.parAll = UserProfileView.analysis.getParAll();
            // Must be set before initPie, which reads this field rather than the model.
            this.standardParAll = UserProfileView.analysis.getStandardParAll();

            initPie(UserProfileView.analysis);
        }

        // Called even when analysis is null, because showSelfStats checks for null itself.
        showSelfStats(UserProfileView.analysis);

        // Hides the friend column until a friend's analysis sets selfStats.
        updateVisibility();

    }


    final void initViews() {

        final LayoutInflater inflater =
                (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the layout's views as children, so the findViewById
        // calls in bindViews work only after this line.
        inflater.inflate(R.layout.mine_vs_new, this);

        bindViews();
    }

    private void bindViews() {

        iconImage = (ImageView) findViewById(R.id.image_icon);
        nameText = (TextView) findViewById(R.id.text_name);
        scoreText = (TextView) findViewById(R.id.text_score);
        parText = (TextView) findViewById(R.id.text_par);
        pie = (PieView) findViewById(R.id.pie);

        icon2 = (ImageView) findViewById(R.id.image_icon_2);
        name2Text = (TextView) findViewById(R.id.text_name_2);
        score2Text = (TextView) findViewById(R.id.text_score_2);
        par2Text = (TextView) findViewById(R.id.text_par_2);
        pie2 = (PieView) findViewById(R.id.pie_2);
        groundText=(TextView) findViewById(R.id.text_ground);

        changeButton = (Button) findViewById(R.id.button_change);
        changeFriendButton = (Button) findViewById(R.id.button_change_friend);
        groundButton = (Button) findViewById(R.id.button_ground);

        friendButton = (Button) findViewById(R.id.button_friend);
        vsButton = (Button) findViewById(R.id.button_vs);
        againButton = (Button) findViewById(R.id.button_again);
        progressBar = findViewById(R.id.bar_progress);

        layoutNull1 = (LinearLayout) findViewById(R.id.text_null_1);
        layoutNull2 = (LinearLayout) findViewById(R.id.text_null_2);
        layoutNull3 = (LinearLayout) findViewById(R.id.text_null_3);
        layoutNull4 = (LinearLayout) findViewById(R.id.text_null_4);
        layoutNull5 = (LinearLayout) findViewById(R.id.text_null_5);
        layoutNull6 = (LinearLayout) findViewById(R.id.text_null_6);
        layoutNull7 = (LinearLayout) findViewById(R.id.text_null_7);
        layoutNull8 = (LinearLayout) findViewById(R.id.text_null_8);
        layoutNull9 = (LinearLayout) findViewById(R.id.text_null_9);
        layoutNull10 = (LinearLayout) findViewById(R.id.text_null_10);

        textGame = (TextView) findViewById(R.id.text_game);
        textUp = (TextView) findViewById(R.id.text_up);
        textOn = (TextView) findViewById(R.id.text_on);
        textSave = (TextView) findViewById(R.id.text_save);
        textPush = (TextView) findViewById(R.id.text_push);
        textGir = (TextView) findViewById(R.id.text_gir);

        textGame2 = (TextView) findViewById(R.id.text_game_2);
        textUp2 = (TextView) findViewById(R.id.text_up_2);
        textOn2 = (TextView) findViewById(R.id.text_on_2);
        textSave2 = (TextView) findViewById(R.id.text_save_2);
        textPush2 = (TextView) findViewById(R.id.text_push_2);
        textGir2 = (TextView) findViewById(R.id.text_gir_2);

        progressGame = findViewById(R.id.progress_game);
        progressUp = findViewById(R.id.progress_up);
        progressOn = findViewById(R.id.progress_on);
        progressSave = findViewById(R.id.progress_save);
        progressPush = findViewById(R.id.progress_push);
        progressGir = findViewById(R.id.progress_gir);

        progressGame2 = findViewById(R.id.progress_game_2);
        progressUp2 = findViewById(R.id.progress_up_2);
        progressOn2 = findViewById(R.id.progress_on_2);
        progressSave2 = findViewById(R.id.progress_save_2);
        progressPush2 = findViewById(R.id.progress_push_2);
        progressGir2 = findViewById(R.id.progress_gir_2);


        layoutGame2 = (RelativeLayout) findViewById(R.id.layout_game_2);
        layoutUp2 = (RelativeLayout) findViewById(R.id.layout_up_2);
        layoutOn2 = (RelativeLayout) findViewById(R.id.layout_on_2);
        layoutSave2 = (RelativeLayout) findViewById(R.id.layout_save_2);
        layoutPush2 = (RelativeLayout) findViewById(R.id.layout_push_2);
        layoutGir2 = (RelativeLayout) findViewById(R.id.layout_gir_2);


        changeButton.setOnClickListener(this);
        groundButton.setOnClickListener(this);
        friendButton.setOnClickListener(this);
        changeFriendButton.setOnClickListener(this);
        vsButton.setOnClickListener(this);
        againButton.setOnClickListener(this);

        if (imageLoader == null) {
            imageLoader = new ImageDownloader(activity, R.drawable.default_avatar);
        }

        // The course-change, VS and again buttons start hidden. CourseSpinnerListener shows
        // changeButton for a specific course, and showVsResult shows againButton.
        changeButton.setVisibility(View.GONE);
        vsButton.setVisibility(View.GONE);
        againButton.setVisibility(View.GONE);


        // The starting record shown on the left until showVsResult replaces it.
        scoreText.setText("0胜0负");

    }

    /**
     * Width in dp is 110 × value / 100, truncated and then converted to pixels. A rate of 50 gives
     * 55 dp, and 100 fills the full 110 dp.
     */
    final void setBarWidth(View progressBar, float value) {
       float basicWidth = 110;
        CommonUtils.setLayoutWidth(progressBar
                , CommonUtils.dip2px(activity, (int) (basicWidth*value / 100F)));
    }

    /**
     * Fills the left column. The avatar and nickname come from ActivityUserMain.userProfile, and
     * only the numbers come from summary.
     */
    final void showSelfStats(StatsSummary summary) {
        if (summary != null) {

            if (!CommonUtils.isNullOrEmpty(ActivityUserMain.userProfile.photo)) {
                iconImage.setTag(ActivityUserMain.userProfile.photo);
                imageLoader.DisplayImage(ActivityUserMain.userProfile.photo,ActivityMine.instance,iconImage);
            } else {
                iconImage.setImageResource(R.drawable.default_avatar);
            }

            nameText.setText(ActivityUserMain.userProfile.nick_name);
            parText.setText(summary.club_cnt + "");

            textUp.setText(CommonUtils.getRate(summary.dog_leg_rate));
            textOn.setText(CommonUtils.getRate(summary.standard_rate));
            textSave.setText(CommonUtils.getRate(summary.ball_rate));

            textPush.setText(summary.push_rod_cnt + "");
            textGir.setText(summary.standard_push_rod_cnt + "");

            setBarWidth(progressUp,summary.dog_leg_rate);
            setBarWidth(progressOn,summary.standard_rate);
            setBarWidth(progressSave,summary.ball_rate);
            // Counts are scaled by 10 to fit the 0–100 input of setBarWidth. For example, 3 putts
            // gives 30, which is 33 dp, and 10 putts fills the full width.
            setBarWidth(progressPush, 10F*summary.push_rod_cnt);
            setBarWidth(progressGir,10F*summary.standard_push_rod_cnt);
        }
    }

    /**
     * Fills the right column. Visibility and the pie come from selfStats, not from history, so
     * callers assign selfStats first, as PlayerAnalysisCallback does.
     */
    final void showOtherStats(PlayerHistory history) {
        if (history != null) {

            // Shows the friend rows, since selfStats is already set by then.
            updateVisibility();

            showSelfPie();

            par2Text.setText(history.club_cnt + "");

            textUp2.setText(CommonUtils.getRate(history.dog_leg_rate));
            textOn2.setText(CommonUtils.getRate(history.standard_rate));
            textSave2.setText(CommonUtils.getRate(history.ball_rate));
            textPush2.setText(history.push_rod_cnt + "");
            textGir2.setText(history.standard_push_rod_cnt + "");

            // The game bar starts at zero. showVsResult(false) sets it once the head-to-head
            // counts arrive.
            setBarWidth(progressGame2,0);
            setBarWidth(progressUp2,history.dog_leg_rate);
            setBarWidth(progressOn2,history.standard_rate);
            setBarWidth(progressSave2,history.ball_rate);
            setBarWidth(progressPush2, 10F*history.push_rod_cnt);
            setBarWidth(progressGir2,10F*history.standard_push_rod_cnt);
        }
    }

    /**
     * Starts the screen with a bare intent that carries no extras. Callers pass data through
     * static fields instead, as showCourseFilter and onClick do.
     */
    protected void openActivity(Class pClass){
        Intent intent=new Intent();
        intent.setClass(activity, pClass);
        activity.startActivity(intent);
    }




    /** 显示 PK 结果 */
    final void showVsResult(boolean isSelf) {
        // Does nothing until a head-to-head result is present. isSelf picks the column: true fills
        // the left side from the src count, and false fills the right side from the dst count.
        if (vsResult != null) {
            if (isSelf) {
                scoreText.setText(vsResult.getMyWinInfo());
                scoreText.setVisibility(View.VISIBLE);
                layoutNull1.setVisibility(View.GONE);
                textGame.setText(""+vsResult.getSrcCount());
                setBarWidth(progressGame,vsResult.getSrcCount());
            } else {
                score2Text.setText(vsResult.getOtherWinInfo());
                score2Text.setVisibility(View.VISIBLE);
                layoutNull2.setVisibility(View.GONE);
                textGame2.setText(""+vsResult.getDstCount());
                setBarWidth(progressGame2,vsResult.getDstCount());
                // Once the friend's record is shown, the button row switches to againButton.
                vsButton.setVisibility(View.GONE);
                againButton.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Driven only by selfStats. When it is null, the friend column is hidden and placeholders 2 to
     * 10 are shown. Otherwise the reverse happens, and changeFriendButton replaces friendButton.
     */
    final void updateVisibility() {

        if (selfStats == null) {

            textGame2.setVisibility(View.INVISIBLE);
            textUp2.setVisibility(View.INVISIBLE);
            textOn2.setVisibility(View.INVISIBLE);
            textSave2.setVisibility(View.INVISIBLE);
            textPush2.setVisibility(View.INVISIBLE);
            textGir2.setVisibility(View.INVISIBLE);

            layoutGame2.setVisibility(View.GONE);
            layoutUp2.setVisibility(View.GONE);
            layoutOn2.setVisibility(View.GONE);
            layoutSave2.setVisibility(View.GONE);
            layoutPush2.setVisibility(View.GONE);
            layoutGir2.setVisibility(View.GONE);


            // INVISIBLE keeps the avatar, name and change button in the layout space, while the
            // GONE views collapse.
            icon2.setVisibility(View.INVISIBLE);
            name2Text.setVisibility(View.INVISIBLE);
            score2Text.setVisibility(View.GONE);
            par2Text.setVisibility(View.GONE);
            pie2.setVisibility(View.GONE);
            changeFriendButton.setVisibility(View.INVISIBLE);

            layoutNull2.setVisibility(View.VISIBLE);
            layoutNull3.setVisibility(View.VISIBLE);
            layoutNull4.setVisibility(View.VISIBLE);
            layoutNull5.setVisibility(View.VISIBLE);
            layoutNull6.setVisibility(View.VISIBLE);
            layoutNull7.setVisibility(View.VISIBLE);
            layoutNull8.setVisibility(View.VISIBLE);
            layoutNull9.setVisibility(View.VISIBLE);
            layoutNull10.setVisibility(View.VISIBLE);

        } else {

            textGame2.setVisibility(View.VISIBLE);
            textUp2.setVisibility(View.VISIBLE);
            textOn2.setVisibility(View.VISIBLE);
            textSave2.setVisibility(View.VISIBLE);
            textPush2.setVisibility(View.VISIBLE);
            textGir2.setVisibility(View.VISIBLE);

            layoutGame2.setVisibility(View.VISIBLE);
            layoutUp2.setVisibility(View.VISIBLE);
            layoutOn2.setVisibility(View.VISIBLE);
            layoutSave2.setVisibility(View.VISIBLE);
            layoutPush2.setVisibility(View.VISIBLE);
            layoutGir2.setVisibility(View.VISIBLE);

            icon2.setVisibility(View.VISIBLE);
            name2Text.setVisibility(View.VISIBLE);
            score2Text.setVisibility(View.VISIBLE);
            par2Text.setVisibility(View.VISIBLE);
            pie2.setVisibility(View.VISIBLE);
            friendButton.setVisibility(View.GONE);
            changeFriendButton.setVisibility(View.VISIBLE);

            layoutNull2.setVisibility(View.GONE);
            layoutNull3.setVisibility(View.GONE);
            layoutNull4.setVisibility(View.GONE);
            layoutNull5.setVisibility(View.GONE);
            layoutNull6.setVisibility(View.GONE);
            layoutNull7.setVisibility(View.GONE);
            layoutNull8.setVisibility(View.GONE);
            layoutNull9.setVisibility(View.GONE);
            layoutNull10.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the right pie from selfStats, the friend's analysis. When getGoodPar() is not
     * positive, pie2 keeps whatever data it had.
     */
    final void showSelfPie() {
        if (selfStats.getGoodPar() > 0) {
            final ArrayList<PieSlice> slices = new ArrayList<PieSlice>();

            // Each category becomes a slice only when its count is positive, and every slice uses
            // getGoodPar() as its total. For example, 1 hole-in-one, 0 eagles and 4 birdies give a
            // combined first slice and a birdie slice, and no eagle slice.
            if (selfStats.albatross_cnt + selfStats.holdinone_cnt > 0)
                slices.add(new PieSlice(selfStats.albatross_cnt + selfStats.holdinone_cnt,
                        selfStats.getGoodPar(), ALBATROSS, "信天翁及以下"));
            if (selfStats.eagle_cnt > 0)
                slices.add(new PieSlice(selfStats.eagle_cnt,
                        selfStats.getGoodPar(), EAGLE, "老鹰"));

            if (selfStats.birdie_cnt > 0)
                slices.add(new PieSlice(selfStats.birdie_cnt,
                        selfStats.getGoodPar(), BIRD, "小鸟"));

            if (selfStats.getStandardParAll() > 0)
                slices.add(new PieSlice(selfStats.getStandardParAll(),
                        selfStats.getGoodPar(), PAR, "标准杆"));

            PieSlice.initListData(slices);
            pie2.setData(slices);
        }
    }
    /**
     * Builds the spinner labels with "全部球场" first and then the course names in response order.
     * Three courses give four labels, and a null or empty list gives only the first label. Nothing
     * happens while parkList is null.
     */
    final void showCourseFilter() {
        if (UserProfileView.parkList!=null) {
            String[] values;
            if (UserProfileView.parkList.response_data == null
                    || UserProfileView.parkList.response_data.size() < 1) {
                values = new String[]{"全部球场"};
            } else {
                values = new String[UserProfileView.parkList.response_data.size() + 1];
                values[0] = "全部球场";
                for (int i = 0; i < UserProfileView.parkList.response_data.size(); i++) {
                    values[i + 1] = UserProfileView.parkList.response_data.get(i).name;
                }
            }

            // Both static fields are set before the spinner screen opens, because openActivity
            // sends no extras and the spinner reads its items and listener from here.
            CustomSpinner.items = values;
            CustomSpinner.holder = new CourseSpinnerListener(this);

            this.openActivity(CustomSpinner.class);
        }
    }

    /**
     * Does nothing until a friend is picked. Otherwise it fetches that friend's analysis for this
     * view's course and the range stored in UserProfileView.
     */
    final void showOtherPlayer() {
        if (contact != null) {

            // Without a photo, the default avatar is set directly and no download starts.
            if (!CommonUtils.isNullOrEmpty(contact.photo)) {
                icon2.setTag(contact.photo);
                imageLoader.DisplayImage(contact.photo,ActivityMine.instance,icon2);
			} else {
				icon2.setImageResource( R.drawable.default_avatar);
			}


            name2Text.setText(contact.nick_name);
            getPlayerData(selectedCourseId,UserProfileView.selectedRange,contact.user_id);
        }
    }


    /** 点击球场 */
    public void getHistoryParkList() {
        // The course list is stored statically. The first click fetches it through
        // VsCourseRequest, and CourseListCallback then stores it and calls showCourseFilter. Later
        // clicks open the filter at once.
        if (UserProfileView.parkList!=null) {
            showCourseFilter();
        } else {
            RequestSpec req = new VsCourseRequest(this);
            HttpCallback cb = new CourseListCallback(this);

            RequestManager.requestGet(activity, req, cb);
        }
    }

    /**
     * Shows the loading indicator, which PlayerAnalysisCallback cancels when a response arrives. A
     * playerId equal to NetManager.userId marks the request as the user's own.
     */
    public void getPlayerData(int courseId, int range,int playerId) {
        CommonUtils.showLoading(activity);

        // The same playerId goes to the callback, which compares it with NetManager.userId to pick
        // the column for the response.
        RequestSpec req = new PlayerAnalysisRequest(this,playerId,courseId,range);
        HttpCallback cb = new PlayerAnalysisCallback(this,playerId);
        RequestManager.requestGet(activity, req, cb);
    }


    /**
     * Requests the head-to-head summary. isSelf is given to both the request, which sends
     * dst_user_id 0 when it is true, and MineResponseCallback.
     */
    public void getPlayerVSData(boolean isSelf) {
        CommonUtils.showLoading(activity);

        RequestSpec req = new VsAnalysisRequest(this,isSelf);
        MineResponseCallback cb = new MineResponseCallback(this,isSelf);
        RequestManager.requestGet(activity, req, cb);
    }

    public final void init() {
        // Runs only while no head-to-head result is held, so a later call after a result arrives
        // does not refetch.
        if (vsResult == null) {
            loadData();
            getPlayerVSData(true);
        }
    }

    /**
     * Builds the left pie with the same slice rules as showSelfPie. The par slice reads the
     * standardParAll field, so loadData sets that field before calling this method.
     */
    public final void initPie(PlayerHistory model) {

        if (model.getGoodPar() > 0) {
            final ArrayList<PieSlice> slices = new ArrayList<PieSlice>();

            if (model.albatross_cnt + model.holdinone_cnt > 0)
                slices.add(new PieSlice(model.albatross_cnt + model.holdinone_cnt,
                        model.getGoodPar(), ALBATROSS, "信天翁及以下"));
            if (model.eagle_cnt > 0)
                slices.add(new PieSlice(model.eagle_cnt,
                        model.getGoodPar(), EAGLE, "老鹰"));

            if (model.birdie_cnt > 0)
                slices.add(new PieSlice(model.birdie_cnt,
                        model.getGoodPar(), BIRD, "小鸟"));

            if (standardParAll > 0)
                slices.add(new PieSlice(standardParAll,
                        model.getGoodPar(), PAR, "标准杆"));

            PieSlice.initListData(slices);
            pie.setData(slices);
            // Asks for a redraw of the left pie after its data changes.
            pie.postInvalidate();
        }
    }


    @Override
    public void onClick(View v) {
        // changeButton and groundButton both open the course filter through getHistoryParkList.
        if (v==changeButton) {
            this.getHistoryParkList();
        }
        else if (v==groundButton) {
            this.getHistoryParkList();
        }
        else if (v==vsButton || v==againButton) {
            //开球
            final Friend f = this.contact;
            Intent mIntent = new Intent();
            mIntent.setClass(activity, ActivityScoreSetting.class);
            // Starts score setup in VS mode, passing the current contact as the "user" extra.
            mIntent.putExtra("isFromVS", true);
            mIntent.putExtra("user", f);
            activity.startActivity(mIntent);
        }
        else if (v==friendButton || v==changeFriendButton) {
            // Registered before the friends list opens. ActivityFriendsList reaches this view only
            // through this static handler.
            ActivityFriendsList.pickerAdapter=new FriendSelectCallback(this);

            this.openActivity(ActivityFriendsList.class);
        }
    }
}
