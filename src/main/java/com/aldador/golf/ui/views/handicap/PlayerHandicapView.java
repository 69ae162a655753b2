/*
 * Shows one player in a round as an 80 by 80 dp cell with avatar, name, platform badge, team flag
 * and handicap label, and drives the stroke-allowance flow for that player. Tapping another
 * player's label opens a five-choice dialog whose PlayerParClickListener calls back into
 * givePlayerPar, which posts the chosen value through PlayerParRequest. Tapping the local user's
 * label instead sends a message to the supplied Handler. initGiveIn later writes a saved score
 * into the same label.
 */
package com.aldador.golf.ui.views.handicap;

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

public class PlayerHandicapView extends LinearLayout {
    Activity activity;
    public ImageView avatar;
    public TextView handicapText;
    public TextView scoreText;
    public TextView indexPointsText;
    public TextView tuiganPointsText;
    public TextView onRoadText;
    public TextView nameText;
    public TextView creatorNameText;
    public ImageView teamFlag;
    /**
     * player, handler and roundId are set only by the four-argument constructor. The request and
     * refresh paths read them, so with the one-argument constructor they stay null or 0.
     */
    Member player;
    Handler handler;
    /**
     * Fills the scorecard slot of the let_rod URL built by PlayerParRequest.
     */
    int roundId;

    /**
     * Builds an empty layout: nothing is inflated and player, handler and roundId keep their
     * defaults, so the click paths below need the four-argument constructor.
     */
    public PlayerHandicapView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public PlayerHandicapView(Activity activity, Member player, int roundId,
            Handler handler) {
        super(activity);
        this.activity = activity;
        this.handler = handler;
        this.roundId = roundId;
        this.player = player;
        // Inflated with a null parent, so the item's root layout attributes are not applied; it is
        // added below with wrap_content params instead.
        View view = LayoutInflater.from(activity).inflate(
                R.layout.golf_score_mark_item, null);
        avatar = (ImageView) view.findViewById(R.id.score_mark_icon);
        handicapText = (TextView) view
                .findViewById(R.id.score_mark_beirang_points);
        scoreText = (TextView) view.findViewById(R.id.score_mark_points);
        indexPointsText = (TextView) view
                .findViewById(R.id.score_mark_points_than_index);
        tuiganPointsText = (TextView) view
                .findViewById(R.id.score_mark_tuigan_points);
        onRoadText = (TextView) view.findViewById(R.id.score_mark_is_on_road);
        nameText = (TextView) view.findViewById(R.id.name);
        nameText.setVisibility(VISIBLE);
        creatorNameText = (TextView) view.findViewById(R.id.creater_name);
        teamFlag = (ImageView) view.findViewById(R.id.team_flag);
        avatar.setVisibility(View.VISIBLE);
        avatar.setOnClickListener(new PlayerAvatarClickListener(this, player,
                activity));
        nameText.setText(player.user_name);
        handicapText.setVisibility(VISIBLE);
        // These use INVISIBLE rather than GONE, so the hidden fields still take up room in the
        // item.
        scoreText.setVisibility(INVISIBLE);
        indexPointsText.setVisibility(INVISIBLE);
        tuiganPointsText.setVisibility(INVISIBLE);
        creatorNameText.setVisibility(VISIBLE);
        creatorNameText.setBackgroundResource(GolfUtils
                .getTTypeRes(player.tplatform));
        // Only a user_group of 1 shows the team flag; any other value hides it but keeps its
        // space.
        if (player.user_group == 1) {
            teamFlag.setVisibility(VISIBLE);
        } else {
            teamFlag.setVisibility(INVISIBLE);
        }

        // The inner item wraps its content, while this outer layout is pinned to 80 by 80 dp,
        // converted to pixels for the screen density.
        LinearLayout.LayoutParams viewLP = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutLP = new LayoutParams(
                GolfUtils.dip2px(activity, 80), GolfUtils.dip2px(activity, 80));
        addView(view, viewLP);
        setLayoutParams(layoutLP);

        // The label text differs between the local user and other players; initGiveIn later
        // replaces it with a numeric value.
        if (GolfUtils.isMe(player)) {
            handicapText.setText("被让");
        } else {
            handicapText.setText("让");
        }

        handicapText.setOnClickListener(new HandicapClickListener(this, player,
                activity));
        // The avatar image is loaded through ContactManager, keyed by an id derived from the golf
        // user id by getHXIdViaGolfId.
        ContactManager
                .getInstance(activity)
                .setUserAvatar(
                        activity,
                        GolfUtils.getHXIdViaGolfId(player.user_id),
                        avatar);
    }

    /**
     * Sends a message whose what is 81 to the handler given at construction; the receiving handler
     * decides what that code does.
     */
    final void sendRefreshMessage() {
        Message msg = new Message();
        msg.what = 81;
        handler.sendMessage(msg);
    }

    /**
     * Each call inflates a new menu and dialog. The button listeners are attached right after show
     * on the same thread, before any tap can be dispatched.
     */
    final void showHandicapMenu(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context,
                R.layout.golf_score_beirang_menu, null);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();

        TextView zeroButton = (TextView) view.findViewById(R.id.rang_zero);
        TextView halfButton = (TextView) view
                .findViewById(R.id.rang_zero_p_five);
        TextView oneButton = (TextView) view.findViewById(R.id.rang_one);
        TextView onePointFiveButton = (TextView) view
                .findViewById(R.id.rang_one_p_5);
        TextView twoButton = (TextView) view.findViewById(R.id.rang_two);
        // One listener serves all five buttons and tells them apart by identity. It then dismisses
        // the dialog and calls givePlayerPar.
        PlayerParClickListener listener = new PlayerParClickListener(this,
                dialog, zeroButton, halfButton, oneButton, onePointFiveButton,
                twoButton);
        zeroButton.setOnClickListener(listener);
        halfButton.setOnClickListener(listener);
        oneButton.setOnClickListener(listener);
        onePointFiveButton.setOnClickListener(listener);
        twoButton.setOnClickListener(listener);
    }

    /**
     * Shows the loading indicator, then posts the chosen allowance, and hands GiveStrokeCallback
     * this view and the same value to handle the response.
     */
    public void givePlayerPar(final float par) {
        CommonUtils.showLoading(activity);
        PlayerParRequest request = new PlayerParRequest(this, par);
        final GiveStrokeCallback callback = new GiveStrokeCallback(this, par);
        RequestManager.requestPost(activity, request, callback);
    }

    /**
     * Makes the handicap label visible and replaces its text with the string form of entry.score.
     */
    public void initGiveIn(ScoreEntry entry) {
        handicapText.setVisibility(View.VISIBLE);
        handicapText.setText(new StringBuilder().append(entry.score)
                .toString());
    }
}
