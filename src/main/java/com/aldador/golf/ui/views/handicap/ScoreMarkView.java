/*
 * A single score cell: one player, one hole, one half of a scorecard. The constructor inflates the
 * layout, wires the handicap tap, the score tap and the long press, then loads the hole's par. The
 * listeners open dialogs whose confirm buttons call deleteScoreHole, scoreHole or the give-rod
 * menu. Requests go through RequestManager with callback classes that call back into this view.
 * Results reach the owning screen as Handler messages 78 and 80, and GiveRodCallback adds 83.
 * initData and initData1vsN fill the texts from existing records, and setting either record blocks
 * later handicap changes.
 */
package com.aldador.golf.ui.views.handicap;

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

public class ScoreMarkView extends LinearLayout {

	public ImageView icon;
	/**
	 * Shows the handicap label; after a successful give-rod request GiveRodCallback writes the
	 * value itself into it.
	 */
	public TextView handicapText;
	public TextView scoreText;
	public TextView deltaParText;
	public TextView pushRodText;
	public TextView dogLegText;

	// Current positions of the pickers in the score input dialog
	int parIndex;
	int pushRodIndex;
	int roadIndex;
	int hitIndex;
	/**
	 * Committed values that ScoreConfirmListener copies from the picker indices just before
	 * scoreHole; parScore is parIndex + 1.
	 */
	public int parScore;
	public int pushRodLevel;
	public int roadType;
	public int hitLevel;

	/**
	 * 0 selects the course's out type and 1 its in type, both for the hole label and for the par
	 * lookup.
	 */
	public int halfType;
	public int holeNumber;

	private ScorecardInfo scoreCard;
	Activity activity;
	int scorecardId;
	public Member player;
	/**
	 * When false, the score input dialog is refused with a toast.
	 */
	private boolean playerCountMatches;

	/**
	 * Cleared by setGiveInInfo once a non-null entry arrives, and after that GiveRodClickListener
	 * refuses the give-rod menu.
	 */
	boolean canEdit = true;
	/**
	 * Set once by loadHolePar in the constructor. It drives the stroke picker default, the hiding
	 * of the road picker on par 3 and the dog-leg marker in initData.
	 */
	int holePar;
	private GameDetail courseInfo;
	private CourseDetail holeParInfo;

	/**
	 * Existing results set by initData or initData1vsN. While either is non-null,
	 * GiveRodClickListener refuses handicap changes.
	 */
	ScorePlayer holeScoreRecord;
	RoundStats record1vsN;
	/**
	 * Receives message 78 and message 80 from this view and message 83 from GiveRodCallback.
	 */
	Handler handler;

	public ScoreMarkView(Activity activity, int halfType, int holeNumber,
			Member player, ScorecardInfo scoreCard, GameDetail courseInfo,
			int scorecardId, CourseDetail holeParInfo,
			boolean playerCountMatches, Handler handler) {
		super(activity);
		this.handler = handler;
		this.playerCountMatches = playerCountMatches;
		this.courseInfo = courseInfo;
		this.holeParInfo = holeParInfo;
		this.scorecardId = scorecardId;
		this.activity = activity;
		this.player = player;
		this.scoreCard = scoreCard;
		this.halfType = halfType;
		this.holeNumber = holeNumber;

		// Inflated with no parent and added as a wrap-content child, while this view itself asks
		// for an 80dp square.
		View view = LayoutInflater.from(activity).inflate(
				R.layout.golf_score_mark_item, null);
		view.setBackgroundResource(R.drawable.bg_shengfu_normal_title);
		icon = (ImageView) view.findViewById(R.id.score_mark_icon);
		handicapText = (TextView) view.findViewById(R.id.score_mark_beirang_points);
		scoreText = (TextView) view.findViewById(R.id.score_mark_points);
		deltaParText = (TextView) view.findViewById(R.id.score_mark_points_than_index);
		pushRodText = (TextView) view.findViewById(R.id.score_mark_tuigan_points);
		dogLegText = (TextView) view.findViewById(R.id.score_mark_is_on_road);

		icon.setVisibility(View.GONE);
		handicapText.setVisibility(View.VISIBLE);
		scoreText.setVisibility(View.VISIBLE);
		deltaParText.setVisibility(View.VISIBLE);
		pushRodText.setVisibility(View.VISIBLE);

		// The user's own cell reads 被让 and other cells read 让. initData removes 让, so another
		// player's label becomes empty once a record loads.
		if (GolfUtils.isMe(player))
			handicapText.setText("被让");
		else
			handicapText.setText("让");
		LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LayoutParams lp2 = new LayoutParams(GolfUtils.dip2px(activity, 80),
				GolfUtils.dip2px(activity, 80));
		this.addView(view, lp1);
		this.setLayoutParams(lp2);

		handicapText.setOnClickListener(new GiveRodClickListener(this, activity));
		scoreText.setOnClickListener(new ScoreInputClickListener(this));
		scoreText.setOnLongClickListener(new ClearLongClickListener(this));

		// Must come after the assignments above, because it reads holeParInfo, courseInfo,
		// halfType and holeNumber.
		loadHolePar();
	}

	/**
	 * Any halfType other than 1 falls back to the out course type.
	 */
	private String getHoleLabel(int halfType) {
		String s;
		switch (halfType) {
		case 0:
			s = GolfUtils.getHoleLable(courseInfo.out_course_type);
			break;
		case 1:
			s = GolfUtils.getHoleLable(courseInfo.in_course_type);
			break;
		default:
			s = GolfUtils.getHoleLable(courseInfo.out_course_type);
			break;
		}
		return s;
	}

	void showGiveRodMenu(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = View.inflate(context, R.layout.golf_score_beirang_menu,
				null);
		builder.setView(view);
		Dialog dialog = builder.create();
		dialog.show();
		TextView rangZero = (TextView) view.findViewById(R.id.rang_zero);
		TextView rangZeroPziveSuffix = (TextView) view
				.findViewById(R.id.rang_zero_p_five);
		TextView rangOne = (TextView) view.findViewById(R.id.rang_one);
		TextView rangOnePFive = (TextView) view.findViewById(R.id.rang_one_p_5);
		TextView rangTwo = (TextView) view.findViewById(R.id.rang_two);
		// All five option views share one HoleParClickListener, which is given the dialog and
		// every option view.
		HoleParClickListener listener = new HoleParClickListener(this, dialog,
				rangZero, rangZeroPziveSuffix, rangOne, rangOnePFive, rangTwo);

		rangZero.setOnClickListener(listener);
		rangZeroPziveSuffix.setOnClickListener(listener);
		rangOne.setOnClickListener(listener);
		rangOnePFive.setOnClickListener(listener);
		rangTwo.setOnClickListener(listener);
	}

	/**
	 * True when the scorecard status is 1 or this cell's player status is 4. The score tap, the
	 * long press and the own-cell handicap tap then do nothing.
	 */
	final boolean isScoreLocked() {
		return (scoreCard.status == 1 || player.status == 4);
	}

	/**
	 * Inclusive on both ends: range(0, 10) gives the 11 values 0 to 10, so each value equals its
	 * index.
	 */
	private int[] range(int start, int end) {
		int[] data = new int[end - start + 1];
		for (int i = 0; i < end - start + 1; i++)
			data[i] = start + i;
		return data;
	}

	/**
	 * The map key is the half-course prefix followed by the hole number, so a prefix P with hole 7
	 * looks up P7. A halfType other than 0 or 1 keeps course type 0. A missing key returns null,
	 * and unboxing that into the int field throws NullPointerException.
	 */
	private void loadHolePar() {
		HashMap<String, Integer> courseParMap = holeParInfo.hole_par;
		int courseType = 0;
		switch (halfType) {
		case 0:
			courseType = courseInfo.out_course_type;
			break;
		case 1:
			courseType = courseInfo.in_course_type;
			break;
		}
		String halfCourseType = GolfUtils.getHalfCourseType(courseType);
		holePar = courseParMap.get(halfCourseType + holeNumber);
	}

	/**
	 * Cancel only closes the dialog; confirm calls deleteScoreHole.
	 */
	final void showClearDialog() {
		GolfUtils.showSimpleDialog(null, "是否清除当前球洞成绩?", activity,
				new CancelDialogListener(this), new DeleteConfirmListener(this));
	}

	/**
	 * Each opening resets all four picker indices, which PickerClickListener then moves and
	 * ScoreConfirmListener reads.
	 */
	final void showScoreInputDialog() {
		if (playerCountMatches) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			View v = View.inflate(activity, R.layout.golf_scoring_mark_input,
					null);
			builder.setView(v);

			TextView holeId = (TextView) v.findViewById(R.id.hole_id);
			TextView holeIndexText = (TextView) v
					.findViewById(R.id.hold_index_points);
			ImageView icon = (ImageView) v.findViewById(R.id.icon);
			TextView name = (TextView) v.findViewById(R.id.name);
			TextView tType = (TextView) v.findViewById(R.id.t_platform);

			ContactManager.getInstance(activity).setUserAvatar(activity,
					GolfUtils.getHXIdViaGolfId(player.user_id), icon);
			name.setText(player.user_name + "");
			holeIndexText.setText("标准杆:" + holePar);
			holeId.setText(getHoleLabel(halfType) + holeNumber);
			tType.setBackgroundResource(getTResId());

			View scorePointsView = v.findViewById(R.id.score_mark_points);
			final String[] data1 = GolfUtils.getPars(holePar);
			ImageView scoreUpClick = (ImageView) scorePointsView
					.findViewById(R.id.common_up);
			ImageView scoreDownClick = (ImageView) scorePointsView
					.findViewById(R.id.common_down);
			final TextView scorePointsText = (TextView) scorePointsView
					.findViewById(R.id.common_points);
			// The stroke picker starts at par: par 4 gives index 3 and shows data1[3]. Without a
			// positive par it also starts at index 3.
			if (holePar > 0) {
				scorePointsText.setText(data1[holePar - 1]);
				parIndex = holePar - 1;
			} else {
				scorePointsText.setText(data1[3]);
				parIndex = 3;
			}

			View pushRod = v.findViewById(R.id.score_mark_tuigan_points);
			final int[] data2 = this.range(0, 10);
			ImageView pushRodUp = (ImageView) pushRod
					.findViewById(R.id.common_up);
			ImageView pushRodDown = (ImageView) pushRod
					.findViewById(R.id.common_down);
			final TextView pushRodText = (TextView) pushRod
					.findViewById(R.id.common_points);
			pushRodText.setText(data2[2] + "");
			// The push-rod picker starts at 2 each time.
			pushRodIndex = 2;

			View isRoad = v.findViewById(R.id.score_mark_road);
			final String[] data3 = { "左", "中", "右" };
			ImageView isRoadUp = (ImageView) isRoad
					.findViewById(R.id.common_up);
			ImageView isRoadDown = (ImageView) isRoad
					.findViewById(R.id.common_down);
			final TextView isRoadText = (TextView) isRoad
					.findViewById(R.id.common_points);
			isRoadText.setText(data3[1]);
			// The road picker starts at the middle. On a par-3 hole the picker is hidden but
			// roadIndex stays 1, so confirming gives roadType 0.
			roadIndex = 1;
			// Par-3 holes have no fairway picker
			if (holePar == 3) {
				isRoad.setVisibility(View.GONE);
				v.findViewById(R.id.tv_title).setVisibility(View.GONE);
			}

			View fagan = v.findViewById(R.id.score_mark_fagan_points);
			final int[] data5 = this.range(0, 5);
			ImageView faganUp = (ImageView) fagan.findViewById(R.id.common_up);
			ImageView faganDown = (ImageView) fagan
					.findViewById(R.id.common_down);
			final TextView faganText = (TextView) fagan
					.findViewById(R.id.common_points);
			faganText.setText(data5[0] + "");
			hitIndex = 0;

			PickerClickListener listener = new PickerClickListener(this, scoreUpClick, data1,
					scorePointsText, pushRodText, scoreDownClick, pushRodUp,
					data2, pushRodDown, isRoadUp, data3, isRoadText,
					isRoadDown, faganUp, data5, faganText, faganDown);

			scoreUpClick.setOnClickListener(listener);
			scoreDownClick.setOnClickListener(listener);
			pushRodUp.setOnClickListener(listener);
			pushRodDown.setOnClickListener(listener);
			isRoadUp.setOnClickListener(listener);
			isRoadDown.setOnClickListener(listener);
			faganUp.setOnClickListener(listener);
			faganDown.setOnClickListener(listener);

			TextView confirm = (TextView) v.findViewById(R.id.confirm);
			TextView cancel = (TextView) v.findViewById(R.id.cancel);

			// The dialog must exist before ScoreConfirmListener, which needs it to close it.
			// Cancel shares that listener and only closes.
			Dialog dialog = builder.create();
			dialog.show();

			ScoreConfirmListener l = new ScoreConfirmListener(this, dialog, confirm);
			confirm.setOnClickListener(l);
			cancel.setOnClickListener(l);
		} else {
			// The toast says the current player count does not match the count the game mode
			// allows.
			ToastUtil.show(activity, "当前人数和玩法允许人数不一致", true, false);
		}
	}

	/**
	 * Blanks the score texts and hides the dog-leg marker without touching the handicap label.
	 * DeleteScoreCallback calls it after a successful delete.
	 */
	final void resetScoreTexts() {
		scoreText.setText("");
		deltaParText.setText("");
		pushRodText.setText("");
		dogLegText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Message 78 carries no data and is sent after a score is saved or deleted.
	 */
	final void sendScoreUpdated() {
		Message msg = new Message();
		msg.what = 78;
		handler.sendMessage(msg);
	}

	/**
	 * The Bundle travels in msg.obj, not through setData, so the receiver has to cast obj.
	 */
	final void sendHoleSelected() {
		Message msg = new Message();
		msg.what = 80;
		Bundle data = new Bundle();
		data.putInt("in_out_type", halfType);
		data.putInt("hole_number", holeNumber);
		msg.obj = data;
		handler.sendMessage(msg);
	}

	/**
	 * Returns the card member whose user_id equals the application's golf user name. It returns
	 * null when the card, its member list or a match is missing.
	 */
	final Member getMyPlayerInfo() {
		Member p = null;
		if (scoreCard != null && scoreCard.member_list != null) {
			for (Member sp : scoreCard.member_list) {
				if (sp.user_id == MyApplication.getInstance()
						.getGolfUserName())
					return sp;
			}
		}
		return p;
	}

	private int getTResId() {
		return GolfUtils.getTTypeRes(player.tplatform);
	}

	/**
	 * On success DeleteScoreCallback blanks the texts and sends message 78.
	 */
	public void deleteScoreHole() {
		DeleteScoreHoleRequest rh = new DeleteScoreHoleRequest(this);
		DeleteScoreCallback callback = new DeleteScoreCallback(this);
		RequestManager.requestDelete(activity, rh, callback);
	}

	/**
	 * Does the same clearing as resetScoreTexts.
	 */
	public void earse() {
		scoreText.setText("");
		deltaParText.setText("");
		pushRodText.setText("");
		dogLegText.setVisibility(View.INVISIBLE);

	}

	/**
	 * Two cells are equal when they share the player id, the half and the hole. The argument is
	 * cast without a type check.
	 */
	@Override
	public boolean equals(Object o) {
		return this.player.user_id == ((ScoreMarkView) o).player.user_id
				&& this.halfType == ((ScoreMarkView) o).halfType
				&& this.holeNumber == ((ScoreMarkView) o).holeNumber;
	}

	public Member getPlayer() {
		return player;
	}

	/**
	 * Posts the chosen value. On success GiveRodCallback shows it, for example 1.5f as "1.5", and
	 * sends message 83.
	 */
	public void giveHolePar(float rodNumber) {
		GiveRodRequest rh = new GiveRodRequest(this, rodNumber);
		GiveRodCallback c = new GiveRodCallback(this, rodNumber);
		RequestManager.requestPost(activity, rh, c);
	}

	public void initData(ScorePlayer holeScoreRecord) {
		this.holeScoreRecord = holeScoreRecord;
		// The delta par shows no sign here, so 2 shows as "2".
		scoreText.setText(holeScoreRecord.club_cnt + "");
		deltaParText.setText(holeScoreRecord.delta_par_cnt + "");
		pushRodText.setText(holeScoreRecord.push_rod_cnt + "");
		if (!GolfUtils.isMe(player)) {
			handicapText.setText(handicapText.getText().toString().replace("让", ""));
		}
		// The dog-leg marker shows only for type 0 on holes with a par above 3.
		if (holeScoreRecord.dog_leg_type == 0 && holePar > 3) {
			dogLegText.setVisibility(View.VISIBLE);
		} else {
			dogLegText.setVisibility(View.INVISIBLE);
		}
	}

	public void initData1vsN(RoundStats record) {
		this.record1vsN = record;
		scoreText.setText(record.club_cnt + "");
		// Positive values get a plus sign: 2 shows "+2", -1 shows "-1" and 0 shows "0".
		deltaParText.setText((record.delta_par_cnt > 0 ? "+" : "") + record.delta_par_cnt);
		pushRodText.setText(record.push_rod_cnt + "");
		if (!GolfUtils.isMe(player)) {
			handicapText.setText(handicapText.getText().toString().replace("让", ""));
		}
		// Unlike initData, the dog-leg check here ignores par.
		if (record.dog_leg_type == 0) {
			dogLegText.setVisibility(View.VISIBLE);
		} else {
			dogLegText.setVisibility(View.INVISIBLE);
		}
	}

	public void scoreHole() {
		HoleScoreRequest scoreHole = new HoleScoreRequest(this);
		ScoreHoleCallback callback = new ScoreHoleCallback(this);
		RequestManager.requestPost(activity, scoreHole, callback);
	}

	/**
	 * A null entry changes nothing. A non-null entry locks handicap editing through canEdit and
	 * shows the entry's score in the label.
	 */
	public void setGiveInInfo(ScoreEntry e) {
		if (e != null) {
			canEdit = false;
			handicapText.setVisibility(View.VISIBLE);
			handicapText.setText(e.score + "");
		}
	}

}
