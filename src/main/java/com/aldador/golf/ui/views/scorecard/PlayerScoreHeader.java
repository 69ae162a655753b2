/*
 * Builds the 80 by 80 dp player cell at the left of a scorecard row, inflated from
 * golf_score_mark_item. Only the avatar, the name and the createrName badge are shown.
 * handicapPoints stays INVISIBLE, yet it gets a listener that opens the handicap dialog, and
 * HandicapOptionListener writes the chosen value back through the public handicapPoints field. The
 * avatar is set through ContactManager, using the player's id mapped by
 * GolfUtils.getHXIdViaGolfId.
 */
package com.aldador.golf.ui.views.scorecard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;

public class PlayerScoreHeader extends LinearLayout {
	private Activity activity;
    /**
     * These fields are public so that listeners and row code can read or set them. They stay null
     * when the one-argument constructor is used.
     */
    public TextView points;
    public TextView handicapPoints;
    public TextView pointsThanIndex;
    public TextView tuiganPoints;
    public TextView isOnRoad;
    public TextView playerName;
    public TextView createrName;
    public ImageView icon;

	/**
	 * Builds an empty layout with no inflated child, so every view field remains null.
	 */
	public PlayerScoreHeader(Activity activity){
		super(activity);
		this.activity = activity;
	}
	
	public PlayerScoreHeader(Activity activity, Member forWho) {
		super(activity);
		this.activity = activity;
        // The layout is inflated with a null parent, so its root layout params are dropped.
        // params1 then sizes it to wrap content inside this layout.
        View view = LayoutInflater.from(activity).inflate(
                R.layout.golf_score_mark_item, null);
        this.icon = (ImageView) view.findViewById(R.id.score_mark_icon);
        this.handicapPoints = (TextView) view.findViewById(R.id.score_mark_beirang_points);
        this.points = (TextView) view.findViewById(R.id.score_mark_points);
        this.pointsThanIndex = (TextView) view.findViewById(R.id.score_mark_points_than_index);
        this.tuiganPoints = (TextView) view.findViewById(R.id.score_mark_tuigan_points);
        this.isOnRoad = (TextView) view.findViewById(R.id.score_mark_is_on_road);
        this.playerName = (TextView) view.findViewById(R.id.name);
        this.createrName = (TextView) view.findViewById(R.id.creater_name);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header is fixed at 80 dp square, converted to pixels by GolfUtils.dip2px, the same
        // size as a ScoreMarkItem cell.
        LinearLayout.LayoutParams parent_params = new LinearLayout.LayoutParams(GolfUtils.dip2px(activity, 80),GolfUtils.dip2px(activity,80));
        addView(view, params1 );
        setLayoutParams(parent_params);

        icon.setVisibility(View.VISIBLE);
        playerName.setText(forWho.user_name);
        playerName.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the view's space in the layout, while the score fields are GONE because
        // a header shows no score.
        handicapPoints.setVisibility(View.INVISIBLE);
        points.setVisibility(View.GONE);
        pointsThanIndex.setVisibility(View.GONE);
        tuiganPoints.setVisibility(View.GONE);
        isOnRoad.setVisibility(View.INVISIBLE);
        createrName.setVisibility(View.VISIBLE);
        // GolfUtils.getTTypeRes picks the badge background from the member's tplatform.
        createrName.setBackgroundResource(GolfUtils.getTTypeRes(forWho.tplatform));
        // The listener sits on handicapPoints, which is INVISIBLE here, so it only reacts to taps
        // once some caller makes that view visible.
        handicapPoints.setOnClickListener(new PlayerHeaderClickListener(this, activity));
		ContactManager.getInstance(activity).setUserAvatar(activity, GolfUtils.getHXIdViaGolfId(forWho.user_id), icon);
	}

	/**
	 * Builds and shows the handicap dialog, then wires its five option views to one shared
	 * HandicapOptionListener. The views are looked up on root, the layout passed to setView, so
	 * the lookups work after show().
	 */
	final void showBeirangMenu(Context activity){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View root = View.inflate(activity, R.layout.golf_score_beirang_menu, null);
        builder.setView(root);
        Dialog alertDialog = builder.create();
        alertDialog.show();
        TextView zero = (TextView) root.findViewById(R.id.rang_zero);
        TextView zero_p_5 = (TextView) root.findViewById(R.id.rang_zero_p_five);
        TextView one = (TextView) root.findViewById(R.id.rang_one);
        TextView one_p_5 = (TextView) root.findViewById(R.id.rang_one_p_5);
        TextView two = (TextView) root.findViewById(R.id.rang_two);
        HandicapOptionListener listener = new HandicapOptionListener(this, alertDialog, zero, zero_p_5, one, one_p_5, two);
        zero.setOnClickListener(listener);
        zero_p_5.setOnClickListener(listener);
        one.setOnClickListener(listener);
        one_p_5.setOnClickListener(listener);
        two.setOnClickListener(listener);
	}
	
}
