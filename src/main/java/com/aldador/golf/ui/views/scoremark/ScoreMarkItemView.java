/*
 * Builds a narrow 40 by 80 dp score cell that shows a number in its points field and offers a
 * five-button stroke-allowance dialog. A click on beirangText reaches showBeirangMenu through
 * ScoreMarkItemClickListener. The ScoreMarkMenuListener it installs writes the chosen value back
 * into beirangText as text, and no request is sent. equals compares cells by their player's
 * user_id.
 */
package com.aldador.golf.ui.views.scoremark;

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
    public TextView beirangText;
    public TextView pointsText;
    public TextView pointsThanIndexText;
    public TextView tuiganText;
    public TextView onRoadText;
    private Activity activity;
    private Member player;

    /**
     * Sets only the activity; nothing is inflated, so the view fields stay null.
     */
    public ScoreMarkItemView(Activity activity2) {
        super(activity2);
        activity = activity2;
    }

    /**
     * par is only displayed; the view does not store it.
     */
    public ScoreMarkItemView(Activity activity2, int par) {
        super(activity2);
        activity = activity2;
        this.player = player;
        View view = LayoutInflater.from(activity2).inflate(
                R.layout.golf_score_mark_item, null);
        icon = (ImageView) view.findViewById(R.id.score_mark_icon);
        beirangText = (TextView) view
                .findViewById(R.id.score_mark_beirang_points);
        pointsText = (TextView) view.findViewById(R.id.score_mark_points);
        pointsThanIndexText = (TextView) view
                .findViewById(R.id.score_mark_points_than_index);
        tuiganText = (TextView) view
                .findViewById(R.id.score_mark_tuigan_points);
        onRoadText = (TextView) view.findViewById(R.id.score_mark_is_on_road);
        icon.setVisibility(View.GONE);
        beirangText.setVisibility(View.INVISIBLE);
        pointsText.setVisibility(View.VISIBLE);
        pointsThanIndexText.setVisibility(View.INVISIBLE);
        tuiganText.setVisibility(View.INVISIBLE);
        // Only positive values are shown, so 0 or a negative par leaves the points text empty; a
        // par of 4 shows "4".
        if (par > 0) {
            pointsText.setText(new StringBuilder().append(par).toString());
        } else {
            pointsText.setText("");
        }
        LayoutParams viewLP = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Same 40 by 80 dp size as the narrow header cells built by ScoreHeaderRow.
        LayoutParams layoutLP = new LayoutParams(GolfUtils.dip2px(activity2, 40),
                GolfUtils.dip2px(activity2, 80));
        addView(view, viewLP);
        // Only beirangText gets a listener, so taps elsewhere in the cell are not handled here.
        beirangText.setOnClickListener(new ScoreMarkItemClickListener(this,
                activity2));
        setLayoutParams(layoutLP);
    }

    /**
     * Each call inflates a new dialog from the same menu layout that PlayerHandicapView uses, and
     * one listener is shared by all five buttons.
     */
    final void showBeirangMenu(Context context) {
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
        ScoreMarkMenuListener listener = new ScoreMarkMenuListener(this, dialog,
                zeroButton, halfButton, oneButton, onePointFiveButton,
                twoButton);
        zeroButton.setOnClickListener(listener);
        halfButton.setOnClickListener(listener);
        oneButton.setOnClickListener(listener);
        onePointFiveButton.setOnClickListener(listener);
        twoButton.setOnClickListener(listener);
    }

    /**
     * Cells count as equal when their players have the same user_id. The argument is cast to
     * ScoreMarkItemView and both cells' players are read, so only cells of this type that hold a
     * player should be compared.
     */
    @Override
    public boolean equals(Object o) {
        ScoreMarkItemView scoreMarkItem = (ScoreMarkItemView) o;
        return player.user_id == scoreMarkItem.getPlayer().user_id;
    }

    /**
     * @return the player
     */
    public Member getPlayer() {
        return player;
    }
}
