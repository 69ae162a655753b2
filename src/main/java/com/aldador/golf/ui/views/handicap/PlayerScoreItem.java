/*
 * A per-player result unit inflated from a layout. It holds three counters that start at "0", an
 * on-course indicator and a stroke-give label. Clicking the stroke-give label opens a dialog with
 * five fixed options. A shared StrokeOptionListener writes the chosen value back into that label
 * and closes the dialog. Units are equal when their members share a user_id.
 */
package com.aldador.golf.ui.views.handicap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;
import common.net.api.model.scorecard.Member;

/**
 * 球员成绩单元
 * 
 */
public class PlayerScoreItem extends LinearLayout {
	public ImageView icon;
	public TextView points;
	public TextView rankPointsText;
	public TextView pushPointsText;
	public TextView onRoadView;
	/**
	 * Starts hidden; its text is set only by StrokeOptionListener, as one of "0", "0.5", "1",
	 * "1.5" or "2".
	 */
	public TextView strokeGiveText;

	private Activity activity;
	private Member player;

	/**
	 * The inflated view is added as a single wrap-content child, while this unit's own layout
	 * params are 80dp by 80dp.
	 */
	public PlayerScoreItem(Activity context, Member player) {
		super(context);
		activity = context;
		this.player=player;
		View view = LayoutInflater.from(context).inflate(
				R.layout.golf_score_mark_item, null);
		icon = (ImageView) view.findViewById(R.id.score_mark_icon);
		strokeGiveText = (TextView) view
				.findViewById(R.id.score_mark_beirang_points);
		points = (TextView) view.findViewById(R.id.score_mark_points);
		rankPointsText = (TextView) view
				.findViewById(R.id.score_mark_points_than_index);
		pushPointsText = (TextView) view
				.findViewById(R.id.score_mark_tuigan_points);
		onRoadView = (TextView) view.findViewById(R.id.score_mark_is_on_road);

		// Icon and stroke label use GONE so they take no space; the three counters are forced
		// visible with a starting value of "0".
		icon.setVisibility(View.GONE);
		strokeGiveText.setVisibility(View.GONE);
		points.setVisibility(View.VISIBLE);
		rankPointsText.setVisibility(View.VISIBLE);
		pushPointsText.setVisibility(View.VISIBLE);

		points.setText("0");
		rankPointsText.setText("0");
		pushPointsText.setText("0");

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		LayoutParams params1 = new LayoutParams(GolfUtils.dip2px(context, 80),
				GolfUtils.dip2px(context, 80));
		addView(view, params);
		setLayoutParams(params1);

		// Passes the Activity so the dialog is built on an Activity context.
		strokeGiveText.setOnClickListener(new ShowStrokeMenuListener(this, context));
	}
	/**
	 * Inflates nothing and leaves player and all view fields null, so earse, equals and getPlayer
	 * need an item built with the other constructor.
	 */
	public PlayerScoreItem(Activity context) {
		super(context);
		activity=context;
	}

	/*package*/final void showStrokeMenu(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View contentView = View.inflate(context,
				R.layout.golf_score_beirang_menu, null);
		builder.setView(contentView);
		Dialog dialog = builder.create();
		dialog.show();

		TextView zeroView = (TextView) contentView.findViewById(R.id.rang_zero);
		TextView halfView = (TextView) contentView
				.findViewById(R.id.rang_zero_p_five);
		TextView oneView = (TextView) contentView.findViewById(R.id.rang_one);
		TextView oneHalfView = (TextView) contentView
				.findViewById(R.id.rang_one_p_5);
		TextView twoView = (TextView) contentView.findViewById(R.id.rang_two);

		// One listener serves all five options and tells them apart by reference.
		StrokeOptionListener l = new StrokeOptionListener(this, dialog,
				zeroView, halfView, oneView, oneHalfView, twoView);

		zeroView.setOnClickListener(l);
		halfView.setOnClickListener(l);
		oneView.setOnClickListener(l);
		oneHalfView.setOnClickListener(l);
		twoView.setOnClickListener(l);
	}

	/**
	 * Clears the counters to empty text rather than "0". INVISIBLE keeps the indicator's space, so
	 * the layout does not shift.
	 */
	public void earse() {
		points.setText("");
		rankPointsText.setText("");
		pushPointsText.setText("");
		onRoadView.setVisibility(View.INVISIBLE);
	}
	@Override
	public boolean equals(Object o) {
		// Casts without a type check and compares only user_id, so two units for the same member
		// are equal.
		return player.user_id == ((PlayerScoreItem) o).getPlayer().user_id;
	}
	public Member getPlayer() {
		return player;
	}
}
