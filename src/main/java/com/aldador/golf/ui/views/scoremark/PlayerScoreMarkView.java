/*
 * Builds a display-only player cell for the score sheet. It inflates the shared score item layout,
 * shows only the avatar, name and platform badge, and sizes itself as an 80 by 80 dp square.
 * Unlike PlayerHandicapView it attaches no click listeners and keeps no player, handler or round
 * state.
 */
package com.aldador.golf.ui.views.scoremark;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.avatar.ContactManager;
import com.aldador.golf.util.GolfUtils;

import common.net.api.model.scorecard.Member;

public class PlayerScoreMarkView extends LinearLayout {
    private Activity activity;
    public ImageView avatar;
    public TextView beirangText;
    public TextView pointsText;
    public TextView pointsThanIndexText;
    public TextView tuiganText;
    public TextView onRoadText;
    public TextView nameText;
    public TextView creatorNameText;

    /**
     * Sets only the activity; nothing is inflated and every view field stays null.
     */
    public PlayerScoreMarkView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public PlayerScoreMarkView(Activity activity, Member player) {
        super(activity);
        this.activity = activity;
        // A null parent means the item's root layout attributes are not applied; addView below
        // supplies wrap_content params instead.
        View view = LayoutInflater.from(activity).inflate(
                R.layout.golf_score_mark_item, null);
        avatar = (ImageView) view.findViewById(R.id.score_mark_icon);
        beirangText = (TextView) view
                .findViewById(R.id.score_mark_beirang_points);
        pointsText = (TextView) view.findViewById(R.id.score_mark_points);
        pointsThanIndexText = (TextView) view
                .findViewById(R.id.score_mark_points_than_index);
        tuiganText = (TextView) view
                .findViewById(R.id.score_mark_tuigan_points);
        onRoadText = (TextView) view.findViewById(R.id.score_mark_is_on_road);
        nameText = (TextView) view.findViewById(R.id.name);
        creatorNameText = (TextView) view.findViewById(R.id.creater_name);
        // The four score-related fields use GONE, so they take no space and the avatar and name
        // fill the cell.
        beirangText.setVisibility(View.GONE);
        avatar.setVisibility(View.VISIBLE);
        nameText.setText(player.user_name);
        nameText.setVisibility(View.VISIBLE);
        pointsText.setVisibility(View.GONE);
        pointsThanIndexText.setVisibility(View.GONE);
        tuiganText.setVisibility(View.GONE);
        creatorNameText.setVisibility(VISIBLE);
        // getTTypeRes picks the badge background drawable from the player's tplatform value.
        creatorNameText.setBackgroundResource(GolfUtils
                .getTTypeRes(player.tplatform));

        LayoutParams viewLP = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The inflated item wraps its content inside an outer layout fixed at 80 by 80 dp,
        // converted for screen density.
        LayoutParams layoutLP = new LayoutParams(GolfUtils.dip2px(activity, 80),
                GolfUtils.dip2px(activity, 80));
        addView(view, viewLP);
        setLayoutParams(layoutLP);
        // The avatar loads through ContactManager, keyed by an id derived from the golf user id.
        ContactManager
                .getInstance(activity)
                .setUserAvatar(
                        activity,
                        GolfUtils.getHXIdViaGolfId(player.user_id),
                        avatar);
    }

}
