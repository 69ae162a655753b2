/*
 * Per-player scorecard cell that shows the avatar, name, platform badge, team flag and a beirang
 * label, and drives the let_rod flow. Tapping another player's label opens a five-option menu. The
 * choice goes through givePlayerPar to a POST built by LetRodRequest, and LetRodResponseHandler
 * writes the accepted value back and signals the handler. Tapping one's own label only sends
 * message 81 to the handler.
 */
package com.aldador.golf.ui.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScoreEntry;
import common.net.tool.CommonUtils;
import common.net.tool.RequestManager;

public class ScoreMarkView extends LinearLayout {

	public ImageView icon;
	public TextView beirangPoints;
	public TextView points;
	public TextView pointsThanIndex;
	public TextView tuiganPoints;
	public TextView isOnRoad;
	public TextView name;
	public TextView creatorName;
	public ImageView teamFlag;

	/**
	 * These fields are package-private because the listener, request and response classes read
	 * them from their owner.
	 */
	Activity activity;
	Member player;
	int scorecardId;
	Handler handler;
	
	public ScoreMarkView(final Activity activity, Member player, int scorecardId, Handler handler) {
		super(activity);
		this.activity = activity;
		this.handler = handler;
		this.scorecardId = scorecardId;
		this.player = player;

		View view = LayoutInflater.from(activity).inflate(R.layout.golf_score_mark_item,null);

		icon = (ImageView) view.findViewById(R.id.score_mark_icon);
		beirangPoints = (TextView) view.findViewById(R.id.score_mark_beirang_points);
		points = (TextView) view.findViewById(R.id.score_mark_points);
		pointsThanIndex = (TextView) view.findViewById(R.id.score_mark_points_than_index);
		tuiganPoints = (TextView) view.findViewById(R.id.score_mark_tuigan_points);
		isOnRoad = (TextView) view.findViewById(R.id.score_mark_is_on_road);

		name = (TextView) view.findViewById(R.id.name);
		name.setVisibility(View.VISIBLE);

		creatorName = (TextView) view.findViewById(R.id.creater_name);
		teamFlag = (ImageView) view.findViewById(R.id.team_flag);

		icon.setVisibility(View.VISIBLE);
		//如果不是自己，点击头像跳转
		icon.setOnClickListener(new IconClickListener(this, player, activity));
		
		name.setText(player.user_name);

		beirangPoints.setVisibility(View.VISIBLE);
		// The score values stay INVISIBLE in this cell but keep their space; only the beirang
		// label is shown.
		points.setVisibility(View.INVISIBLE);
		pointsThanIndex.setVisibility(View.INVISIBLE);
		tuiganPoints.setVisibility(View.INVISIBLE);
		creatorName.setVisibility(View.VISIBLE);

		// GolfUtils.getTTypeRes maps player.tplatform to the background resource for creatorName.
		creatorName.setBackgroundResource(GolfUtils.getTTypeRes(player.tplatform));

		// The team flag is shown only for user_group 1; setIconData applies the same rule later
		// for a given member.
		if(player.user_group == 1) {
			teamFlag.setVisibility(View.VISIBLE);
		} else {
			teamFlag.setVisibility(View.INVISIBLE);
		}
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				GolfUtils.dip2px(activity, 80),
				GolfUtils.dip2px(activity, 80));

		addView(view, params);
		setLayoutParams(params1);

		// The label text depends on whether the player is the current user: 被让 for them, 让 for
		// everyone else.
		if (GolfUtils.isMe(player)) {
			this.beirangPoints.setText("被让");
		} else {
			this.beirangPoints.setText("让");
		}
		
		this.beirangPoints.setOnClickListener(new BeirangClickListener(this, player, activity));

		// The avatar is looked up by the ID that GolfUtils.getHXIdViaGolfId returns, not by
		// user_id directly.
		String hxId = GolfUtils.getHXIdViaGolfId(player.user_id);
		ContactManager.getInstance(activity).setUserAvatar(activity, hxId, icon);
	}

	//发送更新数据的通知
	final void notifyUpdate() {
		// Sends a new Message whose only field set is what = 81, with no payload and no delay.
		Message msg = new Message();
		msg.what = 81;
		handler.sendMessage(msg);
	}

	/**
	 * Same menu layout as ScoreMarkItemView's, but this listener sends the choice to the server
	 * instead of setting the label itself.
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

		BeirangMenuListener listener = new BeirangMenuListener(this, dialog, zeroView, halfView, oneView, oneHalfView, twoView);
		zeroView.setOnClickListener(listener);
		halfView.setOnClickListener(listener);
		oneView.setOnClickListener(listener);
		oneHalfView.setOnClickListener(listener);
		twoView.setOnClickListener(listener);
	}

	/**
	 * Shows loading first; LetRodResponseHandler cancels it on a reply, and beirangPoints changes
	 * only when the server reports success.
	 */
	public void givePlayerPar(final float par) {
		CommonUtils.showLoading(activity);
		LetRodRequest letRodRequest= new LetRodRequest(this, par);
		LetRodResponseHandler letRodResponseHandler= new LetRodResponseHandler(this, par);
		RequestManager.requestPost(activity, letRodRequest, letRodResponseHandler);
	}

	/**
	 * Shows se.score in the label by string concatenation, replacing the 让 or 被让 text set in the
	 * constructor.
	 */
	public void initGiveIn(ScoreEntry se){
		this.beirangPoints.setVisibility(View.VISIBLE);
		this.beirangPoints.setText(se.score + "");
	}
	
	/**
	 * Touches only teamFlag; no other field of member is read.
	 */
	public void setIconData(Member member){
		if(member.user_group == 1) {
			teamFlag.setVisibility(View.VISIBLE);
		} else {
			teamFlag.setVisibility(View.INVISIBLE);
		}
	}
}
