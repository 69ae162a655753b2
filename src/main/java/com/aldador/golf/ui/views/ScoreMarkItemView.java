/*
 * Fixed-size cell showing a member's points, pointsThanIndex and tuiganPoints, each starting at
 * "0", with the avatar and beirang label hidden. Tapping beirangPoints opens a five-option dialog
 * through ShowMenuClickListener and BeirangMenuItemListener, which only changes the label text
 * locally. earse blanks the values, and equals compares cells by the player's user_id.
 */
package com.aldador.golf.ui.views;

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

public class ScoreMarkItemView extends LinearLayout {

	public ImageView icon;
	public TextView beirangPoints;
	public TextView points;
	public TextView pointsThanIndex;
	public TextView tuiganPoints;
	public TextView isOnRoad;
	private Member player;
	private Activity activity;
	
	/**
	 * Inflates nothing and sets no player, so the child view fields and getPlayer stay null.
	 */
	public ScoreMarkItemView(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	public ScoreMarkItemView(Activity activity, Member player) {
		super(activity);
		this.activity = activity;
		this.player = player;

		// Inflated with no parent, then added with wrap-content params inside a cell that asks for
		// an 80dp square. The root's own layout_ attributes in the XML therefore do not apply.
		View view = LayoutInflater.from(activity).inflate(R.layout.golf_score_mark_item,null);

		icon = (ImageView) view.findViewById(R.id.score_mark_icon);
		beirangPoints = (TextView) view.findViewById(R.id.score_mark_beirang_points);
		points = (TextView) view.findViewById(R.id.score_mark_points);
		pointsThanIndex = (TextView) view.findViewById(R.id.score_mark_points_than_index);
		tuiganPoints = (TextView) view.findViewById(R.id.score_mark_tuigan_points);
		isOnRoad = (TextView) view.findViewById(R.id.score_mark_is_on_road);

		icon.setVisibility(View.GONE);
		beirangPoints.setVisibility(View.GONE);
		points.setVisibility(View.VISIBLE);
		pointsThanIndex.setVisibility(View.VISIBLE);
		tuiganPoints.setVisibility(View.VISIBLE);
		
		points.setText("0");
		pointsThanIndex.setText("0");
		tuiganPoints.setText("0");
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				GolfUtils.dip2px(activity, 80),
				GolfUtils.dip2px(activity, 80));

		addView(view, params);
		setLayoutParams(params1);

		this.beirangPoints.setOnClickListener(new ShowMenuClickListener(this, activity));
	}

	/**
	 * The dialog is shown before its options are looked up. This works because the option views
	 * come from the already inflated menu layout, not from the dialog window.
	 */
	final void showBeirangMenu(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		View view = View.inflate(context, R.layout.golf_score_beirang_menu, null);

		builder.setView(view);
		final Dialog dialog = builder.create();

		dialog.show();

		final TextView zeroView = (TextView) view.findViewById(R.id.rang_zero);
		final TextView halfView = (TextView) view.findViewById(R.id.rang_zero_p_five);
		final TextView oneView = (TextView) view.findViewById(R.id.rang_one);
		final TextView oneHalfView = (TextView) view.findViewById(R.id.rang_one_p_5);
		final TextView twoView = (TextView) view.findViewById(R.id.rang_two);

		BeirangMenuItemListener listener = new BeirangMenuItemListener(this,dialog, zeroView, halfView, oneView, oneHalfView, twoView);
		zeroView.setOnClickListener(listener);
		halfView.setOnClickListener(listener);
		oneView.setOnClickListener(listener);
		oneHalfView.setOnClickListener(listener);
		twoView.setOnClickListener(listener);
	}

	/**
	 * Blanks the three values rather than resetting them to "0", and hides isOnRoad while it keeps
	 * its space in the layout.
	 */
	public void earse() {
		points.setText("");
		pointsThanIndex.setText("");
		tuiganPoints.setText("");
		isOnRoad.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean equals(Object o) {
		// Expects o to be a ScoreMarkItemView with a player set. Two cells for the same user_id
		// are equal whatever values they display.
		return player.user_id==((ScoreMarkItemView)o).getPlayer().user_id;
	}

	public Member getPlayer() {
		return player;
	}
}
