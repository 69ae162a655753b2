/*
 * Shows one scorecard game's detail: course, tee time, player count, creator avatar, the game
 * modes already set up and the members. onCreate inflates the layout, binds the views, then reads
 * "scorecard_id" from the launching intent and, if it is positive, issues a GET through
 * RequestManager. showScoreCard renders whatever GameDetail is held in scoreCard. onClick routes
 * the title back button, the group chat button and the two buttons that open
 * ActivityScoreCreateWanfa, which carry the loaded GameDetail.
 */
package com.aldador.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.easemob.ui.activity.ChatActivity;
import com.aldador.golf.ui.adapter.MemberListAdapter;
import com.aldador.golf.ui.adapter.ScoreGameAdapter;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;
import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScorecardStatus;
import common.net.tool.RequestManager;

import java.util.ArrayList;

public class ActivityScoreDetail extends BaseActivity
{
	private TextView groundName;
	private ImageView avatar;
	private TextView  timeText;
	private TextView joinerCountText;
	private View  createWanfaButton;
	private ListView scoreListView;
	private GridView memberGrid;
	private TextView chatGroupButton;
	private TextView scoreButton;
	/** 传过来的成绩单id */
	private int scorecardId;
	/**
	 * Passed to every ScoreGameAdapter this screen creates.
	 */
	private Handler handler = new RefreshHandler(this);
	GameDetail scoreCard;
	public ArrayList<Member> members;
	public ArrayList<ScorecardStatus> scoreCards;


	@Override
	protected void initViews ()
	{
		titleName.setText("超能记分");
		showTitleBack();
	}

	private void initContentViews ()
	{
		// Binds the base class's title views, which initViews and onClick's titleBack check rely
		// on.
		super.bindTitleBar();

		groundName = (TextView) findViewById(R.id.ground_name);
		avatar = (ImageView) findViewById(R.id.avatar);
		timeText = (TextView) findViewById(R.id.time);
		joinerCountText = (TextView) findViewById(R.id.joiner_counts);
		createWanfaButton = findViewById(R.id.create_new_wanfa);
		scoreListView = (ListView) findViewById(R.id.list_view_for_scrollview);//已有的玩法列表
		memberGrid = (GridView) findViewById(R.id.gridview);
		chatGroupButton = (TextView) findViewById(R.id.mygame_group_chat);
		scoreButton = (TextView) findViewById(R.id.mygame_score);

		chatGroupButton.setOnClickListener(this);
		scoreButton.setOnClickListener(this);
	}

	/**
	 * 加载比赛信息
	 */
	private void loadScoreCard(){
		Intent intent = getIntent();
		// Defaults to -1 when the extra is absent; only ids above zero trigger a request, so a
		// missing or zero id leaves the screen unfilled.
		scorecardId = intent.getIntExtra("scorecard_id", -1);
		if(scorecardId > 0){
			getScoreCardDetail(scorecardId);
		}
	}

	/** 加载 即时计分卡 记录 列表	 */
	final void showScoreCard ()
	{
		if(scoreCard != null){
			// A positive config_status greys out and disables the score button, so it can no
			// longer open the create screen.
			if(scoreCard.config_status > 0){
				scoreButton.setBackgroundColor(getResources().getColor(R.color.gray));
				scoreButton.setEnabled(false);
				scoreButton.setClickable(false);
			}

			groundName.setText(scoreCard.course_name);
			timeText.setText("开球时间：" + scoreCard.start_time);
			joinerCountText.setText("比赛人数：" + scoreCard.member_cnt + "人");
			ContactManager.getInstance(self).setUserAvatar(self,
					GolfUtils.getHXIdViaGolfId(scoreCard.creater_id),
					avatar);

			// A null or empty scorecard_list shows the create-mode button instead of the list.
			scoreCards = scoreCard.scorecard_list;
			if(scoreCards == null || scoreCards.size() < 1){
				createWanfaButton.setVisibility(View.VISIBLE);
				scoreListView.setVisibility(View.GONE);
				// The create button gets its listener only here, where scoreCard is known to be
				// non-null, which is why onClick's createWanfaButton branch needs no null check.
				createWanfaButton.setOnClickListener(this);
			} else {
				createWanfaButton.setVisibility(View.GONE);
				// The adapter receives the mode list, the whole detail object and the handler.
				scoreListView.setAdapter(new ScoreGameAdapter(this, scoreCards, scoreCard, handler));
			}

			members = scoreCard.member_list;
			// With a null member_list the grid is left without an adapter.
			if (members != null) {
				memberGrid.setAdapter(new MemberListAdapter(this, members));
			}
		} else {
			// A null detail is treated as a bad server response: the user sees a toast and the
			// screen closes.
			ToastUtil.show(self, "从服务器获取的记分数据有错误!!", true, false);
			finish();
		}
	}

	/** 获取详细的成绩单对象 */
	public void getScoreCardDetail (int scorecardId)
	{
		RequestManager.requestGet (this,
			new SuperScorecardUrlRequest (this, scorecardId),
			new SuperScorecardCallback (this, scorecardId)
		);
	}

	@Override
	public void onClick (View v)
	{
		if (v == titleBack) {
			finish ();
		} else if(v == createWanfaButton){
			Intent intent = new Intent();
			intent.setClass(self, ActivityScoreCreateWanfa.class);
			intent.putExtra("super_scorecard_id", scoreCard.super_scorecard_id);
			intent.putExtra("bean", scoreCard);
			// Started for a result with request code 0, unlike the score button, which starts the
			// same screen without one.
			startActivityForResult(intent, 0);
		} else if(v == chatGroupButton && scoreCard != null){
			String chatRoomId = scoreCard.chatroom_id;
			Intent intent = new Intent();
			intent.setClass(self, ChatActivity.class);
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", chatRoomId);
			startActivity(intent);
		} else if(v == scoreButton && scoreCard != null){
			Intent intent = new Intent();
			intent.setClass(self, ActivityScoreCreateWanfa.class);
			intent.putExtra("bean", scoreCard);
			intent.putExtra("super_scorecard_id", scoreCard.super_scorecard_id);
			startActivity(intent);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.golf_activity_score_detail);
		// Views must be bound before loadScoreCard, because the loaded detail is rendered into
		// them.
		initContentViews();

		loadScoreCard();
	}
}
