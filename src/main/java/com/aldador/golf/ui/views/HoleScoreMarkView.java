/*
 * Builds an 80dp square cell for one player on one hole of one half, showing strokes, strokes
 * against par, push-rod count, the 让 handicap label and a fairway direction icon. Tapping the
 * score opens an entry dialog, a long press offers to clear it, and tapping the 让 label goes to
 * the handicap menu; small listener classes call back into this view for each case. The dialog
 * keeps its picker positions in package fields here, so the picker and confirm listeners share
 * them, and the server requests read the final counts from the same fields. Results reach the
 * screen's owner through messages on the supplied handler.
 */
package com.aldador.golf.ui.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.ToastUtil;

import common.net.api.model.scorecard.GameDetail;
import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.RoundStats;
import common.net.api.model.scorecard.ScoreEntry;
import common.net.api.model.scorecard.ScorePlayer;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.api.model.venue.CourseDetail;
import common.net.tool.RequestManager;

import java.util.HashMap;

public class HoleScoreMarkView extends LinearLayout {
	/**
	 * 是否允许编辑
	 */
	boolean editable = true;
	/**
	 * Used for dialogs, toasts and as the request context; the callbacks read it to show their
	 * toasts.
	 */
	Activity activity;
	/**
	 * The player this cell scores; its user_id goes into the request URLs and decides equality.
	 */
	public Member player;
	private ScorecardInfo group;
	public TextView points, pointsVsPar, pushRodPoints, beirangPoints, onRoadIcon;
	public ImageView icon;
	public int inOutType;
	public int holeNumber;
	/**
	 * Set by initData; a non-null value blocks handicap edits in HoleBeirangClickListener.
	 */
	ScorePlayer scoreRecord;
	/**
	 * Only read in HoleBeirangClickListener, where a non-null value also blocks handicap edits.
	 */
	RoundStats holeRecord;
	/**
	 * Written by ScoreConfirmListener just before scoreHole and read by ScoreHoleRequest when it
	 * builds the body.
	 */
	public int clubCnt, pushRodCnt, penaltyCnt, dogLegType;
	/**
	 * Picker positions into the dialog's arrays; showScoreDialog resets them on each opening,
	 * ScorePickerListener moves them and ScoreConfirmListener converts them into counts.
	 */
	int parIndex, tuiganIndex, roadIndex, penaltyIndex;
	int scorecardId;
	/**
	 * Standard strokes for this hole, filled once by loadHolePar; it sets the picker's starting
	 * position and the delta sent to the server.
	 */
	int holePar;
	/**
	 * Receives the messages sent by notifyScoreSaved and sendEditMessage.
	 */
	private Handler handler;
	/**
	 * When false, showScoreDialog only shows a toast.
	 */
	private boolean playerCountValid;
	private GameDetail courseType;
	private CourseDetail courseInfo;

	public HoleScoreMarkView(Activity context, int inOutType, int holeNumber,
			Member player, ScorecardInfo group,
			common.net.api.model.scorecard.GameDetail courseType,
			int scorecardId, CourseDetail courseInfo,
			boolean playerCountValid, Handler handler) {
		super(context);
		this.handler = handler;
		this.playerCountValid = playerCountValid;
		this.courseType = courseType;
		this.courseInfo = courseInfo;
		this.scorecardId = scorecardId;
		this.activity = context;
		this.player = player;
		this.group = group;
		this.inOutType = inOutType;
		this.holeNumber = holeNumber;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.golf_score_mark_item, null);
		view.setBackgroundResource(R.drawable.bg_shengfu_normal_title);
		icon = (ImageView) view.findViewById(R.id.score_mark_icon);
		beirangPoints = (TextView) view
				.findViewById(R.id.score_mark_beirang_points);
		points = (TextView) view.findViewById(R.id.score_mark_points);
		pointsVsPar = (TextView) view
				.findViewById(R.id.score_mark_points_than_index);
		pushRodPoints = (TextView) view
				.findViewById(R.id.score_mark_tuigan_points);
		onRoadIcon = (TextView) view.findViewById(R.id.score_mark_is_on_road);

		// The icon is hidden and the four text fields are shown, whatever the layout declares.
		icon.setVisibility(View.GONE);
		beirangPoints.setVisibility(View.VISIBLE);
		points.setVisibility(View.VISIBLE);
		pointsVsPar.setVisibility(View.VISIBLE);
		pushRodPoints.setVisibility(View.VISIBLE);
		if (GolfUtils.isMe(player)) {
			beirangPoints.setText("被让");
		} else {
			beirangPoints.setText("让");
		}
		// The inflated layout wraps its content, while the cell itself asks its parent for 80dp by
		// 80dp.
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LayoutParams params2 = new LayoutParams(
				GolfUtils.dip2px(context, 80.0f),
				GolfUtils.dip2px(context, 80.0f));
		addView(view, params);
		setLayoutParams(params2);
		beirangPoints.setOnClickListener(new HoleBeirangClickListener(this,
				context));
		points.setOnClickListener(new ScoreClickListener(this));
		points.setOnLongClickListener(new ScoreLongClickListener(this));
		// Runs last because it reads courseInfo, courseType, inOutType and holeNumber, which must
		// already be set.
		loadHolePar();

	}

	/**
	 * 根据球场类型获取前后几洞
	 */
	private String getHoleLabel(int type) {
		String typeName = "";
		// Half 0 uses the out course type, 1 uses the in course type, and any other value falls
		// back to out.
		switch (type) {
		case 0:
			typeName = GolfUtils.getHoleLable(courseType.out_course_type);
			break;
		case 1:
			typeName = GolfUtils.getHoleLable(courseType.in_course_type);
			break;
		default:
			typeName = GolfUtils.getHoleLable(courseType.out_course_type);
			break;
		}
		return typeName;
	}

	/**
	 * 显示让球菜单
	 */
	void showBeirangDialog(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = View.inflate(context, R.layout.golf_score_beirang_menu,
				null);
		builder.setView(view);
		Dialog dialog = builder.create();
		dialog.show();

		TextView rangZero = (TextView) view.findViewById(R.id.rang_zero);
		TextView rangP5 = (TextView) view.findViewById(R.id.rang_zero_p_five);
		TextView rangOne = (TextView) view.findViewById(R.id.rang_one);
		TextView rang1p5 = (TextView) view.findViewById(R.id.rang_one_p_5);
		TextView rangTwo = (TextView) view.findViewById(R.id.rang_two);
		// One listener serves all five buttons and tells them apart by identity.
		HoleParClickListener clickListener = new HoleParClickListener(this,
				dialog, rangZero, rangP5, rangOne, rang1p5, rangTwo);
		rangZero.setOnClickListener(clickListener);
		rangP5.setOnClickListener(clickListener);
		rangOne.setOnClickListener(clickListener);
		rang1p5.setOnClickListener(clickListener);
		rangTwo.setOnClickListener(clickListener);
	}

	/**
	 * 根据成绩单状态确定当前球员是否可以记分
	 * 
	 * @return 不允许记分时返回 true
	 */
	final boolean checkCanScore() {
		// 没分组时显示提示
		boolean isNotReady = true;
		// Status 1 returns true with no toast, status 0 shows the 未分组 toast and returns true, and
		// any other status allows scoring unless this cell's player has status 4.
		if (group.status != 1) {
			if (group.status == 0) {
				ToastUtil.show(activity, "未分组", true, false);
			} else {
				if (player.status != 4) {
					isNotReady = false;
				}
			}

		}

		return isNotReady;
	}

	private int[] rangeOf(int start, int end) {
		// Both ends are inclusive, so rangeOf(0, 5) gives {0, 1, 2, 3, 4, 5}; end must be at least
		// start - 1, or the array size is negative.
		int[] retValue = new int[end - start + 1];
		for (int i = 0; i < end - start + 1; i++) {
			retValue[i] = start + i;
		}

		return retValue;
	}

	/**
	 * 根据场地类型初始化标准杆
	 */
	private void loadHolePar() {
		HashMap<String, Integer> holeParMap = courseInfo.hole_par;
		int courseType = 0;
		// Unlike getHoleLabel, a half other than 0 or 1 leaves the course type at 0.
		switch (this.inOutType) {
		case 0:
			courseType = this.courseType.out_course_type;
			break;
		case 1:
			courseType = this.courseType.in_course_type;
			break;
		default:
			break;
		}

		String key = GolfUtils.getHalfCourseType(courseType);
		// The key is the half-course prefix followed by the hole number; it must be in hole_par,
		// because the Integer looked up is unboxed into holePar.
		holePar = holeParMap.get(key + this.holeNumber);
	}

	final void confirmClearScore() {
		String content = "是否清除当前球洞成绩?";

		// Only DeleteConfirmListener deletes anything; the other listener just closes the dialog.
		GolfUtils.showSimpleDialog(null, content, activity,
				new DismissDialogListener(this), new DeleteConfirmListener(this));
	}

	final void showScoreDialog() {
		// If the player count and the game's allowed count differ, scoring stops here with a
		// toast, before any dialog is built.
		if (!playerCountValid) {
			ToastUtil.show(activity, "当前人数和玩法允许人数不一致", true, false);
		} else {

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			View view = View.inflate(activity, R.layout.golf_scoring_mark_input,
					null);
			builder.setView(view);
			TextView holdId = (TextView) view.findViewById(R.id.hole_id), holdIndex = (TextView) view
					.findViewById(R.id.hold_index_points);
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			TextView name = (TextView) view.findViewById(R.id.name);
			TextView tplatform = (TextView) view.findViewById(R.id.t_platform);
			ContactManager.getInstance(activity).setUserAvatar(activity,
					GolfUtils.getHXIdViaGolfId(player.user_id), icon);
			name.setText(player.user_name + "");
			holdIndex.setText("标准杆:" + holePar);
			holdId.setText(getHoleLabel(inOutType) + holeNumber);
			tplatform.setBackgroundResource(getTResId());
			View scorePointEntry = view
					.findViewById(R.id.score_mark_points);
			// Labels for the stroke choices; the confirm step treats position i as i + 1 strokes,
			// so the array needs at least holePar entries.
			final String scorePoints[] = GolfUtils.getPars(holePar);
			ImageView scoreUpButton = (ImageView) scorePointEntry
					.findViewById(R.id.common_up);
			ImageView scoreDownButton = (ImageView) scorePointEntry
					.findViewById(R.id.common_down);
			final TextView scoreTextView = (TextView) scorePointEntry
					.findViewById(R.id.common_points);
			// The picker starts at par: for a par 4, parIndex is 3, and confirming without changes
			// sends 4 strokes with delta 0. A par of zero or less starts at index 3.
			if (holePar > 0) {
				scoreTextView.setText(scorePoints[holePar - 1]);
				parIndex = holePar - 1;
			} else {
				scoreTextView.setText(scorePoints[3]);
				parIndex = 3;
			}
			View tuiganEntry = view
					.findViewById(R.id.score_mark_tuigan_points);
			// Eleven choices from 0 to 10, so an index equals its push-rod count; the dialog
			// starts at 2.
			int tuiganPoints[] = rangeOf(0, 10);
			ImageView tuiganUpButton = (ImageView) tuiganEntry
					.findViewById(R.id.common_up);
			ImageView tuiganDownButton = (ImageView) tuiganEntry
					.findViewById(R.id.common_down);
			final TextView tuiganTextView = (TextView) tuiganEntry
					.findViewById(R.id.common_points);
			tuiganTextView.setText(tuiganPoints[2] + "");
			tuiganIndex = 2;
			View roadEntry = view.findViewById(R.id.score_mark_road);
			// 球道转向：左、中、右，确认时分别记为 dog_leg_type 1、0、2
			String[] roadConfig = new String[] { "左", "中", "右" };
			ImageView roadUpButton = (ImageView) roadEntry
					.findViewById(R.id.common_up);
			ImageView roadDownButton = (ImageView) roadEntry
					.findViewById(R.id.common_down);
			final TextView roadTextView = (TextView) roadEntry
					.findViewById(R.id.common_points);
			roadTextView.setText(roadConfig[1]);
			roadIndex = 1;
			// Par 3 holes hide the direction picker, so roadIndex stays at 1 and the score is sent
			// with dog_leg_type 0.
			if (holePar == 3) {
				roadEntry.setVisibility(View.GONE);
				view.findViewById(R.id.tv_title).setVisibility(View.GONE);
			}
			View faganEntry = view
					.findViewById(R.id.score_mark_fagan_points);
			// Six penalty choices from 0 to 5, starting at 0.
			int faganPoints[] = rangeOf(0, 5);
			ImageView faganUpButton = (ImageView) faganEntry
					.findViewById(R.id.common_up);
			ImageView faganDownButton = (ImageView) faganEntry
					.findViewById(R.id.common_down);
			final TextView faganTextView = (TextView) faganEntry
					.findViewById(R.id.common_points);
			faganTextView.setText(faganPoints[0] + "");
			penaltyIndex = 0;

			// The listener gets both the score text and the push-rod text, so that lowering the
			// score to its minimum can reset the push rods.
			ScorePickerListener scorePickerListener = new ScorePickerListener(
					this, scoreUpButton, scorePoints, scoreTextView,
					tuiganTextView, scoreDownButton, tuiganUpButton,
					tuiganPoints, tuiganDownButton, roadUpButton, roadConfig,
					roadTextView, roadDownButton, faganUpButton, faganPoints,
					faganTextView, faganDownButton);
			scoreUpButton.setOnClickListener(scorePickerListener);
			scoreDownButton.setOnClickListener(scorePickerListener);
			tuiganUpButton.setOnClickListener(scorePickerListener);
			tuiganDownButton.setOnClickListener(scorePickerListener);
			roadUpButton.setOnClickListener(scorePickerListener);
			roadDownButton.setOnClickListener(scorePickerListener);
			faganUpButton.setOnClickListener(scorePickerListener);
			faganDownButton.setOnClickListener(scorePickerListener);

			TextView confirm = (TextView) view.findViewById(R.id.confirm), cancel = (TextView) view
					.findViewById(R.id.cancel);
			// The confirm listener needs this dialog in order to close it, so the dialog is
			// created before that listener.
			Dialog dialog = builder.create();
			dialog.show();
			// Confirm and cancel share this listener; only the confirm button triggers scoreHole.
			ScoreConfirmListener scoreConfirmListener = new ScoreConfirmListener(
					this, dialog, confirm);
			confirm.setOnClickListener(scoreConfirmListener);
			cancel.setOnClickListener(scoreConfirmListener);
		}
	}

	/**
	 * 清空本洞成绩的显示
	 */
	final void clearDisplay() {
		// Called after a successful delete; the 让 label and the direction icon's background stay
		// as they are.
		points.setText("");
		pointsVsPar.setText("");
		pushRodPoints.setText("");
		onRoadIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * 通知UI刷新
	 */
	final void notifyScoreSaved() {
		Message msg = new Message();
		// The handler's owner tells this message apart by its what value; it carries no data about
		// the hole.
		msg.what = 0x4e;
		handler.sendMessage(msg);
	}

	final void sendEditMessage() {
		Message msg = new Message();
		msg.what = 80;
		// The half and the hole number travel in a Bundle set as obj, not through setData.
		Bundle bundle = new Bundle();
		bundle.putInt("in_out_type", inOutType);
		bundle.putInt("hole_number", holeNumber);
		msg.obj = bundle;
		handler.sendMessage(msg);
	}

	final Member getMyPlayerInfo() {
		if (group != null && group.member_list != null) {
			for (Member player : group.member_list) {
				// Matches by comparing each member's user_id with getGolfUserName() and returns
				// the first match; it returns null when the group, its list or a match is absent.
				if (player.user_id == MyApplication.getInstance()
						.getGolfUserName()) {
					return player;
				}
			}
		}
		return null;
	}

	private int getTResId() {
		return GolfUtils.getTTypeRes(player.tplatform);
	}

	public void deleteScoreHole() {
		DeleteScoreHoleRequest quest = new DeleteScoreHoleRequest(this);
		DeleteScoreHoleCallback callback = new DeleteScoreHoleCallback(this);
		// Sent as a DELETE; DeleteScoreHoleCallback clears the cell when the server accepts it.
		RequestManager.requestDelete(activity, quest, callback);
	}

	@Override
	public boolean equals(Object o) {
		// Cells are equal when player, half and hole match, whatever their score or handicap.
		return player.user_id == ((HoleScoreMarkView) o).player.user_id
				&& inOutType == ((HoleScoreMarkView) o).inOutType
				&& holeNumber == ((HoleScoreMarkView) o).holeNumber;
	}

	public void eraser() {
		// Blanks the same fields as clearDisplay, without any server call.
		points.setText("");
		pointsVsPar.setText("");
		pushRodPoints.setText("");
		onRoadIcon.setVisibility(View.INVISIBLE);
	}

	public Member getPlayer() {
		return player;
	}

	public void giveHolePar(float letRodCnt) {
		GiveHoleParRequest quest = new GiveHoleParRequest(this, letRodCnt);
		GiveHoleParCallback callback = new GiveHoleParCallback(this,
				letRodCnt);
		// The callback also receives the count, so it can write it into the 让 label once the
		// server agrees.
		RequestManager.requestPost(activity, quest, callback);
	}

	public void initData(ScorePlayer scorePlayer) {
		this.scoreRecord = scorePlayer;
		points.setText(scorePlayer.club_cnt + "");
		// Only positive deltas get a plus sign: 1 shows "+1", 0 shows "0" and -1 shows "-1".
		pointsVsPar
				.setText(((scorePlayer.delta_par_cnt > 0) ? "+" : "")
						+ scorePlayer.delta_par_cnt);
		pushRodPoints.setText(scorePlayer.push_rod_cnt + "");
		// On other players' cells the 让 character is removed from the label, so a label that still
		// reads 让 becomes empty.
		if (!GolfUtils.isMe(player)) {
			beirangPoints.setText(beirangPoints.getText().toString()
					.replace("让", ""));
		}
		// A centre value shows the icon only beyond par 3, in line with the dialog hiding the
		// direction picker on par 3; any other value leaves the icon as it was.
		if (scorePlayer.dog_leg_type == 0 && holePar > 3) {
			onRoadIcon.setVisibility(View.VISIBLE);
		} else if (scorePlayer.dog_leg_type == 1) {
			onRoadIcon.setVisibility(View.VISIBLE);
			onRoadIcon.setBackgroundResource(R.drawable.service_left_icon);

		} else if (scorePlayer.dog_leg_type == 2) {
			onRoadIcon.setVisibility(View.VISIBLE);
			onRoadIcon.setBackgroundResource(R.drawable.service_right_icon);
		}

	}

	public void scoreHole() {
		ScoreHoleRequest quest = new ScoreHoleRequest(this);
		ScoreHoleCallback callback = new ScoreHoleCallback(this);
		// The body is built from clubCnt and the other count fields, so ScoreConfirmListener must
		// fill them first.
		RequestManager.requestPost(activity, quest, callback);
	}

	public void setGiveInInfo(ScoreEntry entry) {
		// A non-null entry locks the cell against handicap edits and shows entry.score in the 让
		// label; null changes nothing.
		if (entry != null) {
			editable = false;
			beirangPoints.setVisibility(View.VISIBLE);
			beirangPoints.setText(entry.score + "");
		}
	}
}
