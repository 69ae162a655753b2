/*
 * Builds a text-only label cell for the score sheet. It inflates the shared score item layout,
 * hides the icon and every field except the points text, and shows the given text there at size
 * 12. The cell sits inside an 80 by 80 dp square.
 */
package com.aldador.golf.ui.views.scoremark;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.util.GolfUtils;

public class ScoreLabelView extends LinearLayout {

    public ImageView icon;
    public TextView beirangText;
    public TextView pointsText;
    public TextView pointsThanIndexText;
    public TextView tuiganText;
    public TextView onRoadText;

    public ScoreLabelView(Activity activity, String text) {
        super(activity);

        View view = LayoutInflater.from(activity).inflate(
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

        // The second block below sets every field but the icon to INVISIBLE after this. The final
        // state is: icon removed from layout, the other hidden fields still holding their space,
        // and only pointsText shown.
        beirangText.setVisibility(View.GONE);
        pointsThanIndexText.setVisibility(View.GONE);
        tuiganText.setVisibility(View.GONE);
        onRoadText.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);

        beirangText.setVisibility(View.INVISIBLE);
        pointsText.setVisibility(View.VISIBLE);
        pointsThanIndexText.setVisibility(View.INVISIBLE);
        tuiganText.setVisibility(View.INVISIBLE);
        beirangText.setVisibility(View.INVISIBLE);
        pointsThanIndexText.setVisibility(View.INVISIBLE);
        tuiganText.setVisibility(View.INVISIBLE);
        onRoadText.setVisibility(View.INVISIBLE);
        pointsText.setText(text);
        // The one-argument setTextSize uses scaled pixels, so 12 follows the user's font scale.
        pointsText.setTextSize(12);
        LayoutParams viewLP = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The outer layout is fixed at 80 by 80 dp, while the inflated item wraps its content
        // inside it.
        LayoutParams layoutLP = new LayoutParams(GolfUtils.dip2px(activity, 80),
                GolfUtils.dip2px(activity, 80));
        addView(view, viewLP);
        setLayoutParams(layoutLP);
    }
}
