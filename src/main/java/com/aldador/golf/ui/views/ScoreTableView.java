/*
 * Builds one player's block of the scorecard: a top row with header, total and per-hole cells, a
 * title showing win/loss tallies for both halves, and a collapsible section of bet rows. Each
 * horizontal scroll area it makes is collected in scrollAreas for the caller. The Handler passed
 * in is shared by the header, the hole cells and the title listener, which post messages through
 * it. Which bet rows show follows in_score_rules and out_score_rules, and play_rules 12 hides the
 * title and rows.
 */
package com.aldador.golf.ui.views;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.constants.BetType;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScoreEntry;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.api.model.venue.CourseDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩列表
 * 
 */
public class ScoreTableView extends LinearLayout {

	private LayoutInflater inflater;
	/**
	 * Filled in a fixed order: the hole strip, then the bitou, bihe, biwei and all rows;
	 * getScrollArea returns this same list, not a copy.
	 */
	private List<ScoringSyncScrollView> scrollAreas;
	Handler handler;
	/**本行对应的球员**/
	public Member group;
	/**球员头像View**/
	public ScoreMarkView scoreHeader;
	/**某一个人的总分数**/
	public ScoreMarkItemView totalHeader;
	/**洞项**/
	public List<HoleScoreMarkView> holeCells;
	/**赛制规则**/
	private ScorecardInfo rules;
	
	/**
	 * 球场信息
	 */
	private CourseDetail scoreDelegate;

	private int courseIndex;
	/**
	 * 是否开放输入
	 */
	private boolean editable;

	/**
	 * Holds the four bet rows; ArrowToggleListener flips it between VISIBLE and GONE.
	 */
	public LinearLayout detailContainer;
	/**
	 * rowFirst, rowSecond, rowThird and rowAll carry the bitou, bihe, biwei and all categories.
	 */
	public ScoreRowView rowFirst;
	public ScoreRowView rowSecond;
	public ScoreRowView rowThird;
	public ScoreRowView rowAll;
	

	/**
	 * members is the player this block shows; course.in_out_course_type picks which nines get hole
	 * cells, and allowEdit goes to each hole cell.
	 */
	@SuppressWarnings("deprecation")
	public ScoreTableView(final Activity activity, GameDetail course,
			ScorecardInfo rl, Member members, int courseIndex,
			CourseDetail courseDetail, boolean allowEdit,
			Handler handler) {
		super(activity);
		this.group = members;
		this.handler =handler;
		this.editable = allowEdit;
		this.scoreDelegate = courseDetail;
		this.rules = rl;
		this.courseIndex = courseIndex;
		holeCells = new ArrayList<HoleScoreMarkView>();

		
		inflater = LayoutInflater.from(activity);
		// 设置纵向排列
		setOrientation(LinearLayout.VERTICAL);
		scrollAreas = new ArrayList<ScoringSyncScrollView>();
		LinearLayout playerRow =new LinearLayout(activity);
		playerRow.setOrientation(LinearLayout.HORIZONTAL);
		scoreHeader = new ScoreMarkView(activity, members, courseIndex,
				this.handler);
		
		playerRow.addView(scoreHeader);
		// For the current user's own block, beirangPoints is hidden here and on each hole cell;
		// INVISIBLE keeps its space, so the cells keep their size.
		if(GolfUtils.isMe(members))
			scoreHeader.beirangPoints.setVisibility(View.INVISIBLE);
		if(rules.play_rules==5)
			scoreHeader.teamFlag.setImageResource(R.drawable.green_hat);
		
		totalHeader = new ScoreMarkItemView(activity, members);
		playerRow.addView(totalHeader);
		
		LinearLayout holeRow =new LinearLayout(activity);
		holeRow.setOrientation(LinearLayout.HORIZONTAL);
		// 逐洞创建成绩单元格
		int inOutCourseType = course.in_out_course_type;
		HoleScoreMarkView cell;
		// Type 1 builds only nineIndex 0 cells, 2 only nineIndex 1, and 3 both, giving 9, 9 or 18
		// cells; any other value leaves the hole row empty.
		if (inOutCourseType == 1 || inOutCourseType == 3) {
			for (int i = 1; i <10; i++) {
				    cell = new HoleScoreMarkView(activity, 0, i , members, rules,
						course,courseIndex, scoreDelegate, allowEdit,
						this.handler);
					if(GolfUtils.isMe(members))
						cell.beirangPoints.setVisibility(View.INVISIBLE);
					holeRow.addView(cell);
					holeCells.add(cell);
			}
		}
		if (inOutCourseType == 2 || inOutCourseType == 3) {
			for (int i = 1; i <10; i++) {
				cell = new HoleScoreMarkView(activity, 1, i , members, rules,
						course,courseIndex, scoreDelegate, allowEdit,
						this.handler);
				if(GolfUtils.isMe(members))
					cell.beirangPoints.setVisibility(View.INVISIBLE);
				holeRow.addView(cell);
				holeCells.add(cell);
			}
		}
		
		ScoringSyncScrollView holeScroll = new ScoringSyncScrollView(activity);
		holeScroll.addView(holeRow);
		scrollAreas.add(holeScroll);
		playerRow.addView(holeScroll);
		this.addView(playerRow);
	
		
		View titleView = inflater.inflate(R.layout.golf_score_shengfu_title,
				null);
		final ImageView arrow = (ImageView) titleView.findViewById(R.id.arrow);
		TextView ground_name = (TextView) titleView
				.findViewById(R.id.ground_name);
	
		// The first line uses the out_score fields, labeled as the first half, and the second line
		// the in_score fields, labeled as the second half; GolfUtils.getShengfuTotal computes each
		// count.
		StringBuffer sb = new StringBuffer();
		sb.append("胜负统计(")
				.append(GolfUtils.getShengfuTotal(rl.play_rules,rl.out_score_rules,
						rl.out_score_top_level)).append(")/上半场").append("\n(")
				.append(GolfUtils.getShengfuTotal(rl.play_rules,rl.in_score_rules, rl
						.in_score_top_level)).append(")/下半场");
		ground_name.setText(sb.toString());
		addView(titleView);
		// Only when the current user is the owner and this is their own block does a title tap
		// send message 84 through the handler.
		if(isOwnerMember()&&GolfUtils.isMe(members)){
			titleView.setOnClickListener(new TitleClickListener(this));
		}
		detailContainer = new LinearLayout(activity);
		detailContainer.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bitouLayout = new LinearLayout(activity);
		bitouLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowFirst = new ScoreRowView(activity, course, rules, members,
				BetType.bitou);
		ScoringSyncScrollView bitouScroll = rowFirst.getScrollArea();
		
		// One 40 dp tall params object is shared by the bitou, bihe and biwei rows and their
		// wrappers; the all row and its wrapper use default params.
		LayoutParams par = new LayoutParams(LayoutParams.WRAP_CONTENT,
				GolfUtils.dip2px(activity, 40));
		bitouLayout.addView(rowFirst, par);
		detailContainer.addView(bitouLayout, par);
		scrollAreas.add(bitouScroll);
		
		LinearLayout biheLayout = new LinearLayout(activity);
		biheLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowSecond = new ScoreRowView(activity, course, rules, members,
				BetType.bihe);
		ScoringSyncScrollView biheScroll = rowSecond.getScrollArea();
		biheLayout.addView(rowSecond, par);
		detailContainer.addView(biheLayout, par);
		scrollAreas.add(biheScroll);
		
		LinearLayout biweiLayout = new LinearLayout(activity);
		biweiLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowThird = new ScoreRowView(activity, course, rules,
				members, BetType.biwei);
		ScoringSyncScrollView biweiScroll = rowThird.getScrollArea();
		biweiLayout.addView(rowThird, par);
		detailContainer.addView(biweiLayout, par);
		scrollAreas.add(biweiScroll);
		

		LinearLayout allLayout = new LinearLayout(activity);
		allLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowAll = new ScoreRowView(activity, course, rules, members,
				BetType.all);
		ScoringSyncScrollView allScroll = rowAll.getScrollArea();
		allLayout.addView(rowAll);
		detailContainer.addView(allLayout);
		scrollAreas.add(allScroll);
		
	
		// The three specific rows start GONE and both switches only make them VISIBLE, so a row
		// shows if either code asks for it. The all row starts visible: in_score_rules 1 to 4 hide
		// it, 5 to 7 keep it, and codes outside 1 to 7 in both switches leave the all row as the
		// only one shown.
		bitouLayout.setVisibility(View.GONE);
		biheLayout.setVisibility(View.GONE);
		biweiLayout.setVisibility(View.GONE);
		switch (rl.in_score_rules) {
		case 1:
			bitouLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.GONE);
			break;
		case 2:
			biheLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.GONE);
			break;
		case 3:
			bitouLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.GONE);
			break;
		case 4:
			bitouLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.GONE);
			break;
		case 5:
			bitouLayout.setVisibility(View.VISIBLE);
			biheLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.VISIBLE);
			break;
		case 6:
			bitouLayout.setVisibility(View.VISIBLE);
			biweiLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.VISIBLE);
			break;
		case 7:
			bitouLayout.setVisibility(View.VISIBLE);
			biheLayout.setVisibility(View.VISIBLE);
			biweiLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.VISIBLE);
			break;
		}
		// Runs after the in switch, so for codes 3 to 7 it decides the all row, while 1 and 2 keep
		// what the in switch chose. Example: in 1 with out 5 shows bitou, bihe and all.
		switch (rl.out_score_rules) {
		case 1:
			bitouLayout.setVisibility(View.VISIBLE);

			break;
		case 2:
			biheLayout.setVisibility(View.VISIBLE);

			break;
		case 3:
			bitouLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.GONE);
			break;
		case 4:
			bitouLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.GONE);
			break;
		case 5:
			bitouLayout.setVisibility(View.VISIBLE);
			biheLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.VISIBLE);
			break;
		case 6:
			bitouLayout.setVisibility(View.VISIBLE);
			biweiLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.VISIBLE);
			break;
		case 7:
			bitouLayout.setVisibility(View.VISIBLE);
			biheLayout.setVisibility(View.VISIBLE);
			biweiLayout.setVisibility(View.VISIBLE);
			allLayout.setVisibility(View.VISIBLE);
			break;
		}
		
		
		addView(detailContainer);
		if(GolfUtils.isMe(members)){
			detailContainer.setVisibility(View.VISIBLE);
			arrow.setImageResource(R.drawable.service_arrow_up);
		}else{
			arrow.setImageResource(R.drawable.service_arrow_down);
		}
		// The listener reads the container's visibility on each tap, so it works from whatever
		// state the lines above leave.
		arrow.setOnClickListener(new ArrowToggleListener(this,arrow));
		// Runs last so it overrides the visibility set above; the arrow sits inside the hidden
		// title, so the rows cannot be reopened by tapping.
		if(rl.play_rules==12){
			titleView.setVisibility(View.GONE);
			detailContainer.setVisibility(View.GONE);
		}
	}
	/**判断当前用户是否是群主，群主可以设置临时胜负**/
	private boolean isOwnerMember() {
		// Takes the first member with user_role 0 and compares its user_id to the app's current
		// user; with no such member the result is false.
		boolean isOwner=false;
		List<Member> members=rules.member_list;
		for(Member member:members){
			if(member.user_role==0){
				isOwner= member.user_id==MyApplication.getInstance().getGolfUserName();
				break;
			}
		}
		return isOwner;
	}
	/**获得横向滚动布局**/
	public List<ScoringSyncScrollView> getScrollArea() {
		return scrollAreas;
	}
	/**设置分数头像对象**/
	public void setIconData(Member userName) {
		// Passes the member to the header view built in the constructor.
		scoreHeader.setIconData(userName);
	}
	/**初始化让分的成绩**/
	public void setIconGiveIn(ScoreEntry giveIn) {
		scoreHeader.initGiveIn(giveIn);
	}

}
