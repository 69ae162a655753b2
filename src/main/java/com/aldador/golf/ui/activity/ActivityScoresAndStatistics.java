/*
 * Shows one golf game in a landscape screen with two tabs: a per-hole scorecard and a per-player
 * statistics table. onCreate binds the views, then readIntentExtras takes the game, course and
 * scorecard id from the intent and, for a positive id, starts two GET requests. fillScoreRows
 * reads groupResult and addStatRows reads teamResult, so each needs its field set first. The
 * header, par and index rows go into fixed slots at the top of the score container. bindHoleScore
 * reads the holePars map that addParRow loads, so addParRow has to run before any hole scores are
 * bound.
 */
package com.aldador.golf.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.views.scorecard.PlayerScoreRow;
import com.aldador.golf.ui.views.scorecard.RankScoreRow;
import com.aldador.golf.ui.views.scorecard.ScoreHeaderRow;
import com.aldador.golf.ui.views.scorecard.ScoreMarkItem;
import com.aldador.golf.ui.views.scorecard.ScoreTotalRow;
import com.aldador.golf.ui.views.scorecard.ScrollArea;
import com.aldador.golf.ui.views.scoremark.ScoreRowLayout;
import com.aldador.golf.ui.views.scoremark.StatPlayerView;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.venue.CourseDetail;
import common.net.api.model.scorecard.CourseScorecard;
import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.HoleResult;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.MemberResult;
import common.net.api.model.scorecard.PlayerHistory;
import common.net.api.model.scorecard.RankedHistory;
import common.net.api.model.scorecard.RankedMemberResult;
import common.net.api.model.scorecard.ScorecardDetail;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityScoresAndStatistics extends BaseActivity {
    private static final int SCORE_TAB = 1;
    private static final int STATISTICS_TAB = 2;
    private FrameLayout backButton;
    private TextView scoreTab;
    private TextView statsTab;
    /**
     * Starts on the score tab; onClick compares against this value to decide whether a tap
     * actually switches tabs.
     */
    private int selectedTab = SCORE_TAB;
    private TextView nameText;
    private TextView timeText;
    private LinearLayout scoreContainer;
    private LinearLayout statsContainer;

    protected List<ScrollArea> holeRows = new ArrayList<ScrollArea>();
    /**
     * Each statistics player's scroll rows are collected here as addStatRows builds them.
     */
    protected List<ScoreRowLayout> statRows = new ArrayList<ScoreRowLayout>(); // for
																			   // statistics
                                                                               // tab

    private GameDetail superScorecard;
    private ScorecardInfo subScorecard;
    private CourseDetail groundDetail;
    int scorecardId;
    /**
     * Source for fillScoreRows; if this or its member list is null, no player rows are drawn.
     */
    CourseScorecard groupResult;
    /**
     * Source for addStatRows; if this or its member_result is null, only the statistics title row
     * is shown.
     */
    ScorecardDetail teamResult;

    @Override protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.golf_activity_scores_statistics);
		// lock the screen to landscape
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    bindViews();
	    readIntentExtras();
    }

    private void readIntentExtras() {
		// A missing id gives -1, so the guard below skips both requests.
		scorecardId = getIntent().getIntExtra("scorecard_id", -1);
		superScorecard = (GameDetail) getIntent().getSerializableExtra("SuperScorecardDetail");
		subScorecard = (ScorecardInfo) getIntent().getSerializableExtra("SubScorecardDetail");
		groundDetail = (CourseDetail) getIntent().getSerializableExtra("groundDetail");

		// Both requests are started back to back, and each shows its own loading indicator.
		if (scorecardId>0) {
			getScore();
			getGameDetail();
		}
		// When no game detail was passed, the name and time labels keep their layout text, but the
		// row builders below still dereference superScorecard.
		if (superScorecard!=null) {
			nameText.setText(superScorecard.course_name);
			timeText.setText(superScorecard.start_time);
		}
	}

	@Override protected void onStop() {
	    super.onStop();
    }

	/**
	 * Matches on both the half (in_out_type) and the hole number, because the same hole number
	 * appears once per half; null means the row has no cell for that hole, and the caller skips
	 * it.
	 */
	private ScoreMarkItem findHoleItem(HoleResult result, PlayerScoreRow row) {
		for (ScoreMarkItem item : row.items) {
			if ((result.in_out_type == item.side) && (result.hole_number == item.hole)) {
				return item;
			}
		}
		return null;
	}

	private void bindHoleScore(ScoreMarkItem item, HoleResult result) {
		// Stays -1 when the half flag is neither 0 (out) nor 1 (in).
		int par = -1;
		if (result.in_out_type == 0) {
			String code = GolfUtils.getHalfCourseType(superScorecard.out_course_type);
			// The key is the half-course code followed by the hole number, for example code plus
			// "3" for hole 3; the Integer is unboxed, so holePars must be loaded and contain the
			// key.
			par = holePars.get(code + item.hole);
		} else if (result.in_out_type == 1) {
			String code = GolfUtils.getHalfCourseType(superScorecard.in_course_type);
			par = holePars.get(code + item.hole);
		}
		item.initData(result, par);
	}

	private PlayerScoreRow addPlayerRow(int rank, int userId) {
		// Each player row is appended after whatever rows the container already holds.
		PlayerScoreRow row = new PlayerScoreRow(this, superScorecard, subScorecard, userId, scorecardId, rank);
		scoreContainer.addView(row);
		return row;
	}

	private Member findMember(List<Member> members, int userId) {
		if (members != null) {
			for (Member member : members) {
				if (member.user_id == userId) {
					return member;
				}
			}
		}
		return null;
	}

	// a total equal to the previous one is marked as a tie with rank -1
	private ArrayList<RankedMemberResult> buildRankedMembers(ArrayList<MemberResult> memberResults) {
		ArrayList<RankedMemberResult> rankedMemberResults = new ArrayList<RankedMemberResult>();
		int prevClubCnt = -1;
		for (int i = 0; i < memberResults.size(); i++) {
			MemberResult member = memberResults.get(i);
			if (member.total_club_cnt == prevClubCnt) {
				rankedMemberResults.add(new RankedMemberResult(member, -1));
			} else {
				rankedMemberResults.add(new RankedMemberResult(member, i + 1));
			}
			prevClubCnt = member.total_club_cnt;
		}
		return rankedMemberResults;
	}

	// a count equal to the previous one is marked as a tie with rank -1
	private ArrayList<RankedHistory> buildRankedTotals(ArrayList<PlayerHistory> playerHistories) {
		ArrayList<RankedHistory> rankedHistories = new ArrayList<RankedHistory>();
		int prevClubCnt = -1;
		for (int i = 0; i < playerHistories.size(); i++) {
			PlayerHistory member = playerHistories.get(i);
			if (member.club_cnt == prevClubCnt) {
				rankedHistories.add(new RankedHistory(member, -1));
			} else {
				rankedHistories.add(new RankedHistory(member, i + 1));
			}
			prevClubCnt = member.club_cnt;
		}
		return rankedHistories;
	}

	/**
	 * Loaded by addParRow and read by bindHoleScore; it is keyed by half-course code plus hole
	 * number.
	 */
	private HashMap<String, Integer> holePars = null;

	// dynamically add ScoreRows which contains player data
	final void fillScoreRows() {
		if (groupResult == null || groupResult.member_result_list == null) return;

		ArrayList<RankedMemberResult> rankedMemberResults = buildRankedMembers(groupResult.member_result_list);

		for (int i = 0; i < rankedMemberResults.size(); i++) {
			RankedMemberResult member = rankedMemberResults.get(i);
			PlayerScoreRow row = addPlayerRow(member.paiming, member.user_id);

			// A null hole list still yields a row, with only its totals filled in.
			if (member.hole_result_list != null) {
				for (HoleResult holeResult : member.hole_result_list) {
					ScoreMarkItem item = findHoleItem(holeResult, row);
					if (item != null) bindHoleScore(item, holeResult);
				}
			}
			// The grand total cell is always written; the out and in total cells are written only
			// when the row has them.
			row.grandTotalItem.points.setText(new StringBuilder().append(member.total_club_cnt).toString());
			if (row.getOutTotalItem() != null && row.getOutTotalItem().points != null) {
				row.getOutTotalItem().points.setText(new StringBuilder().append(member.out_club_cnt).toString());
			}
			if (row.getInTotalItem() != null && row.getInTotalItem().points != null) {
				row.getInTotalItem().points.setText(new StringBuilder().append(member.in_club_cnt).toString());
			}
		}
	}

	final void addHoleRow() {
		// 1 means only the out half is played, 2 only the in half, 3 both; a half that isn't
		// played is passed to the header as -1.
		int duration = superScorecard.in_out_course_type;
		int out_course_type = -1;
		int in_course_type = -1;

		// out course exist
		if (duration == 1 || duration == 3) out_course_type = superScorecard.out_course_type;

		// in course exist
		if (duration == 2 || duration == 3) in_course_type = superScorecard.in_course_type;

		ScoreHeaderRow row = new ScoreHeaderRow(this, "球洞", superScorecard, out_course_type, in_course_type);
		// Index 0 keeps the hole header first even when player rows were added earlier.
		scoreContainer.addView(row,0);
    }


    /**
     * Slot 2 sits below the header (0) and the par row (1), so addHoleRow and addParRow must run
     * first or the container has too few children for this insert.
     */
    final void addIndexRow() {
		// Missing keys are kept as null entries in the array, unlike the par row, which unboxes
		// them.
		HashMap<String, Integer> indexes = groundDetail.hole_index;
		if (indexes == null) return;
		int out_course_type = -1;
		int in_course_type = -1;
		out_course_type = superScorecard.out_course_type;
		in_course_type = superScorecard.in_course_type;
		String out_type_str = GolfUtils.getHalfCourseType(out_course_type);
		String in_type_str = GolfUtils.getHalfCourseType(in_course_type);

		int duration = superScorecard.in_out_course_type;
		RankScoreRow mrow = null;
		if ( duration == 1) {
			// Nine hole indexes, then two -1 entries in the out-total and grand-total positions of
			// the one-half layout.
			Integer[] scores = {indexes.get(out_type_str+"1"), indexes.get(out_type_str+"2"), indexes.get(out_type_str+"3"),
					indexes.get(out_type_str+"4"), indexes.get(out_type_str+"5"), indexes.get(out_type_str+"6"),
					indexes.get(out_type_str+"7"), indexes.get(out_type_str+"8"), indexes.get(out_type_str+"9"),  -1, -1};
			mrow = new RankScoreRow(this, "Index", "", scores);
			scoreContainer.addView(mrow, 2);
		} else if (duration == 2) {
			Integer[] scores = {indexes.get(in_type_str+"1"), indexes.get(in_type_str+"2"), indexes.get(in_type_str+"3"),
					indexes.get(in_type_str+"4"), indexes.get(in_type_str+"5"), indexes.get(in_type_str+"6"),
					indexes.get(in_type_str+"7"), indexes.get(in_type_str+"8"), indexes.get(in_type_str+"9"),  -1, -1};
			mrow = new RankScoreRow(this, "Index", "", scores);
			scoreContainer.addView(mrow, 2);

		} else {

			// Any duration other than 1 or 2 takes this 21-entry layout: nine out indexes, -1 for
			// the out total, nine in indexes, then -1 for the in total and the grand total.
			Integer[] scores = {indexes.get(out_type_str+"1"), indexes.get(out_type_str+"2"), indexes.get(out_type_str+"3"),
					indexes.get(out_type_str+"4"), indexes.get(out_type_str+"5"), indexes.get(out_type_str+"6"),
					indexes.get(out_type_str+"7"), indexes.get(out_type_str+"8"), indexes.get(out_type_str+"9"), -1,
					indexes.get(in_type_str+"1"), indexes.get(in_type_str+"2"), indexes.get(in_type_str+"3"),
					indexes.get(in_type_str+"4"), indexes.get(in_type_str+"5"), indexes.get(in_type_str+"6"),
					indexes.get(in_type_str+"7"), indexes.get(in_type_str+"8"), indexes.get(in_type_str+"9"), -1, -1};
			mrow = new RankScoreRow(this, "Index", "", scores);
			scoreContainer.addView(mrow, 2);
		}

	}

	final void addParRow() {
		// Stored in the field as well as used here, because bindHoleScore reads the same map
		// later.
		holePars  = groundDetail.hole_par;
		if(holePars == null) return;

		int out_course_type = -1;
		int in_course_type = -1;
		out_course_type = superScorecard.out_course_type;
		in_course_type = superScorecard.in_course_type;

		String out_type_str = GolfUtils.getHalfCourseType(out_course_type);
		String in_type_str = GolfUtils.getHalfCourseType(in_course_type);

		// Only the halves in play for the duration are read and unboxed, so holePars must hold the
		// nine entries for each half that is played.
		int out_par = superScorecard.in_out_course_type == 2 ? 0 : holePars.get(out_type_str+"1") + holePars.get(out_type_str+"2") + holePars.get(out_type_str+"3")
                + holePars.get(out_type_str+"4") + holePars.get(out_type_str+"5") + holePars.get(out_type_str+"6")
				+ holePars.get(out_type_str+"7") + holePars.get(out_type_str+"8") + holePars.get(out_type_str+"9");
		int in_par = superScorecard.in_out_course_type == 1 ? 0 : holePars.get(in_type_str+"1") + holePars.get(in_type_str+"2") + holePars.get(in_type_str+"3")
				+ holePars.get(in_type_str+"4") + holePars.get(in_type_str+"5") + holePars.get(in_type_str+"6")
				+ holePars.get(in_type_str+"7") + holePars.get(in_type_str+"8") + holePars.get(in_type_str+"9");

		int duration = superScorecard.in_out_course_type;
		Integer[] scores = null;
		ScoreTotalRow row = null;
		if (duration == 1) {
			// For a single half, the half total and the grand total are the same value, so out_par
			// fills both last slots.
			scores = new Integer[] {holePars.get(out_type_str+"1"), holePars.get(out_type_str+"2"), holePars.get(out_type_str+"3"),
                    holePars.get(out_type_str+"4"), holePars.get(out_type_str+"5"), holePars.get(out_type_str+"6"),
                    holePars.get(out_type_str+"7"), holePars.get(out_type_str+"8"), holePars.get(out_type_str+"9"),
                    out_par, out_par};
            row = new ScoreTotalRow(this, "标杆", scores);
            scoreContainer.addView(row, 1);
		} else if (duration == 2) {

			scores = new Integer[] {holePars.get(in_type_str+"1"), holePars.get(in_type_str+"2"), holePars.get(in_type_str+"3"),
                    holePars.get(in_type_str+"4"), holePars.get(in_type_str+"5"), holePars.get(in_type_str+"6"),
                    holePars.get(in_type_str+"7"), holePars.get(in_type_str+"8"), holePars.get(in_type_str+"9"),
                    in_par,in_par};
            row = new ScoreTotalRow(this, "标杆", scores);
            scoreContainer.addView(row, 1);
		} else {
			// Follows the index row layout: out pars, out_par, in pars, in_par, then out_par plus
			// in_par.
			scores = new Integer[] {holePars.get(out_type_str+"1"), holePars.get(out_type_str+"2"), holePars.get(out_type_str+"3"),
					holePars.get(out_type_str+"4"), holePars.get(out_type_str+"5"), holePars.get(out_type_str+"6"),
					holePars.get(out_type_str+"7"), holePars.get(out_type_str+"8"), holePars.get(out_type_str+"9"), out_par,
					holePars.get(in_type_str+"1"), holePars.get(in_type_str+"2"), holePars.get(in_type_str+"3"),
					holePars.get(in_type_str+"4"), holePars.get(in_type_str+"5"), holePars.get(in_type_str+"6"),
					holePars.get(in_type_str+"7"), holePars.get(in_type_str+"8"), holePars.get(in_type_str+"9"),
                    in_par, out_par+in_par};
			row = new ScoreTotalRow(this, "标杆", scores);
			scoreContainer.addView(row, 1);
		}

    }

	final void addStatRows() {
		// The title row is added before the data check, so the statistics tab always shows headers
		// even when there are no results.
		String[] headers = new String[] { "鹰及以下", "   小鸟  ", "PAR", "柏忌", "双柏忌及以上", "上球道率 ", "标ON率", "救球率", "平均推杆",
				"每GIR推杆", "罚杆", "总杆" };
		com.aldador.golf.ui.views.scoremark.ScoreHeaderRow titleRow = new com.aldador.golf.ui.views.scoremark.ScoreHeaderRow(this, "排名", "姓名", headers);
		LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		statsContainer.addView(titleRow, layout);

		if (teamResult == null || teamResult.member_result == null) return;

		ArrayList<RankedHistory> rankedHistories = buildRankedTotals(teamResult.member_result);

		for (int i = 0; i < rankedHistories.size(); i++) {
			RankedHistory playerTotal = rankedHistories.get(i);
			// A player whose user_id is missing from the game's member list gets no statistics
			// row, but rank numbers still count that entry, so the shown ranks can skip a number.
			Member m = findMember(superScorecard.member_list, playerTotal.user_id);
			if (m == null || playerTotal == null) continue;
			StatPlayerView player = new StatPlayerView(this, playerTotal.paiming, m, playerTotal);
			statsContainer.addView(player);
			for (ScoreRowLayout row : player.getScrollArea()) {
				statRows.add(row);
			}
		}

	}

    /**
     * Left empty; view lookup is done in bindViews, which onCreate calls before reading the
     * extras.
     */
    @Override protected void initViews() {

    }

    private void bindViews() {
	    // The click handler tells the three listeners apart by comparing the view instance.
	    scoreTab = (TextView) findViewById(R.id.chengjika);
	    scoreTab.setOnClickListener(this);
	    statsTab = (TextView) findViewById(R.id.tongjika);
	    statsTab.setOnClickListener(this);
	    backButton = (FrameLayout) findViewById(R.id.navi_go_up);
	    backButton.setOnClickListener(this);

	    scoreContainer = (LinearLayout) findViewById(R.id.chengjika_container);
	    statsContainer = (LinearLayout) findViewById(R.id.tongjika_container);
		nameText = (TextView) findViewById(R.id.name);
		timeText = (TextView) findViewById(R.id.time);

    }

	public void getGameDetail() {
		CommonUtils.showLoading(this);
		// The request and callback are both given this activity, so results come back to this
		// screen.
		RequestManager.requestGet(this, new ScoreAnalysisRequest(this),
				new ScoreAnalysisCallback(this));
	}

	public void getScore() {
		CommonUtils.showLoading(this);
		RequestManager.requestGet(this, new ScoreResultRequest(this),
				new ScoreResultCallback(this));
	}

    @Override public void onClick(View v) {
	    if (v == backButton) {
		    this.finish();
	    } else if (v == scoreTab) {

		    // Acts only when the other tab is showing, so tapping the current tab again does
		    // nothing. INVISIBLE keeps the hidden container's layout space.
		    if (selectedTab == STATISTICS_TAB) {
			    statsContainer.setVisibility(View.INVISIBLE);
			    scoreContainer.setVisibility(View.VISIBLE);
			    scoreTab.setBackgroundResource(R.drawable.chengji_tongji_pressed);
			    scoreTab.setTextColor(Color.parseColor("#333333"));
			    statsTab.setTextColor(getResources().getColor(R.color.white));
			    statsTab.setBackgroundResource(R.drawable.chengji_tongji_normal);
			    this.selectedTab = SCORE_TAB;
		    }
	    } else if (v == statsTab) {
		    // Mirror of the score branch: this swaps the visible container, the text colours and
		    // the backgrounds, then records the new tab.
		    if (selectedTab == SCORE_TAB) {
			    statsContainer.setVisibility(View.VISIBLE);
			    scoreContainer.setVisibility(View.INVISIBLE);
			    scoreTab.setTextColor(getResources().getColor(R.color.white));
			    statsTab.setTextColor(Color.parseColor("#333333"));
			    statsTab.setBackgroundResource(R.drawable.chengji_tongji_pressed);
			    scoreTab.setBackgroundResource(R.drawable.chengji_tongji_normal);
			    this.selectedTab = STATISTICS_TAB;
		    }
	    }
    }

    @Override protected void onPause() {
	    super.onPause();
    }

    @Override protected void onResume() {
	    super.onResume();
    }

}
