/*
 * Builds one player's block of the scoring screen. A horizontal row holds the handicap header, the
 * score unit and a scrolling strip of ScoreMarkViews. Which halves the strip covers depends on the
 * course's in_out_course_type. When the player is the current user, the block also adds a
 * collapsible win/loss section: a title summarising each half, then a PlayerRowView for every
 * other member. Every SyncScrollView created here is collected in scrollAreas so the caller can
 * keep them in step.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.util.GolfUtils;
import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScoreEntry;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.api.model.venue.CourseDetail;

import java.util.ArrayList;
import java.util.List;

public class ScoringGroupView extends LinearLayout {

	/**
	 * Holds this block's own hole strip first, then one strip per other-member row in member_list
	 * order.
	 */
	private List<SyncScrollView> scrollAreas;
	public PlayerHandicapView header;
	public PlayerScoreItem playerItem;

	private LayoutInflater inflater;

	public Member player;
	private ScorecardInfo matchInfo;
	private CourseDetail rules;

	private int groupId;

	/**
	 * Stays null unless the player is the current user, since it is created only in that branch.
	 */
	public List<PlayerRowView> memberRows;
	public List<ScoreMarkView> holeCells;
	Handler handler;
	private Context context;
	private boolean enabled;

	public ScoringGroupView(Activity context, GameDetail courseInfo,
			ScorecardInfo matchInfo2, Member player2, final int groupId1,
			CourseDetail holeRuleInfos, boolean enabled, Handler handler) {
		super(context);
		this.context = context;
		this.player = player2;
		this.handler = handler;
		this.enabled = enabled;
		this.rules = holeRuleInfos;
		this.groupId = groupId1;

		holeCells = new ArrayList<ScoreMarkView>();
		inflater = LayoutInflater.from(context);
		setOrientation(LinearLayout.VERTICAL);
		scrollAreas = new ArrayList<SyncScrollView>();

		this.matchInfo = matchInfo2;

		LinearLayout avatarAndScoreRow = new LinearLayout(context);
		avatarAndScoreRow.setOrientation(LinearLayout.HORIZONTAL);// 横向放置
		header = new PlayerHandicapView(context, player2, groupId1, this.handler);
		// The current user gets no handicap text, either in the header or in each hole cell below.
		if (GolfUtils.isMe(player)) {
			header.handicapText.setVisibility(View.INVISIBLE);
		}

		avatarAndScoreRow.addView(header);
		playerItem = new PlayerScoreItem(context, player2);
		avatarAndScoreRow.addView(playerItem);

		LinearLayout areaContainer = new LinearLayout(context);
		areaContainer.setOrientation(LinearLayout.HORIZONTAL);
		// A value of 1 builds side 0 only, 2 builds side 1 only, and 3 builds both: 9, 9 or 18
		// cells. Any other value leaves the strip empty.
		int whole = courseInfo.in_out_course_type;

		if (whole == 1 || whole == 3) {
			for (int i = 1; i < 10; i++) {
				ScoreMarkView o = new ScoreMarkView(context, 0, i, player2,
						matchInfo2, courseInfo, groupId1, rules, enabled,
						this.handler);
				if (GolfUtils.isMe(player)) {
					o.handicapText.setVisibility(View.INVISIBLE);
				}
				areaContainer.addView(o);
				holeCells.add(o);
			}
		}

		if (whole == 2 || whole == 3) {
			for (int i = 1; i < 10; i++) {
				ScoreMarkView o = new ScoreMarkView(context, 1, i, player2,
						matchInfo2, courseInfo, groupId1, rules, enabled,
						this.handler);
				if (GolfUtils.isMe(player)) {
					o.handicapText.setVisibility(View.INVISIBLE);
				}
				areaContainer.addView(o);
				holeCells.add(o);
			}
		}

		SyncScrollView scrollArea = new SyncScrollView(context);
		scrollArea.addView(areaContainer);
		scrollAreas.add(scrollArea);

		avatarAndScoreRow.addView(scrollArea);
		addView(avatarAndScoreRow);
		// Only the current user's block gets the win/loss section.
		if (GolfUtils.isMe(player)) {
			View shengfuShow = inflater.inflate(R.layout.golf_score_shengfu_title, null);
			View shengfuIcon = shengfuShow.findViewById(R.id.arrow);
			TextView shengfuTextView = (TextView) shengfuShow
					.findViewById(R.id.ground_name);
			// With layout type 3, the title holds both halves separated by a newline. Each half
			// adds its total from getShengfuTotal in parentheses, followed by its half label.
			StringBuffer text = new StringBuffer("胜负统计");
			if (whole == 1 || whole == 3) {
				text.append("("
						+ GolfUtils.getShengfuTotal(matchInfo2.play_rules,
								matchInfo2.out_score_rules,
								matchInfo2.out_score_top_level) + ")"
						+ "/上半场" + "\n");
			}
			if (whole == 2 || whole == 3) {
				text.append("("
						+ GolfUtils.getShengfuTotal(matchInfo2.play_rules,
								matchInfo2.in_score_rules,
								matchInfo2.in_score_top_level) + ")"
						+ "/下半场");
			}
			shengfuTextView.setText(text.toString());
			addView(shengfuShow);
			// The title is clickable only when isCaptain is true; the click then posts message 84
			// through ShengfuClickListener.
			if (isCaptain() && GolfUtils.isMe(player)) {
				shengfuShow.setOnClickListener(new ShengfuClickListener(this));
			}
			memberRows = new ArrayList<PlayerRowView>();
			LinearLayout shengfuContainer = new LinearLayout(context);
			shengfuContainer.setOrientation(LinearLayout.VERTICAL);

			// Rows are built for every member except the current user, and each row's strip joins
			// scrollAreas.
			for (Member m : matchInfo2.member_list) {
				if (!GolfUtils.isMe(m)) {
					PlayerRowView row = new PlayerRowView(context, courseInfo,
							matchInfo2, m);
					shengfuContainer.addView(row);
					scrollAreas.add(row.getScrollArea());
					memberRows.add(row);
				}
			}
			addView(shengfuContainer);

			// Only the arrow toggles the rows; a click elsewhere on the title does not collapse
			// them.
			shengfuIcon.setOnClickListener(new ToggleVisibilityListener(this,
					shengfuContainer, shengfuIcon));
		}

	}

	/**
	 * Uses only the first member with user_role 0. It returns true when that member's user_id
	 * equals the value from getGolfUserName, and false when no member has role 0.
	 */
	private boolean isCaptain() {
		boolean isCaptain = false;
		for (Member mem : matchInfo.member_list) {
			if (mem.user_role == 0) {
				isCaptain = mem.user_id == MyApplication.getInstance()
						.getGolfUserName();
				break;
			}
		}
		return isCaptain;
	}

	public List<SyncScrollView> getScrollArea() {
		return scrollAreas;
	}

	/**
	 * Delegates to the header. The entry is handled entirely by PlayerHandicapView.initGiveIn.
	 */
	public void setIconGiveIn(ScoreEntry entry) {
		header.initGiveIn(entry);
	}

}
