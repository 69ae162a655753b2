/*
 * Click listener that toggles a layout between visible and gone. It swaps the arrow's background
 * to match: down when the layout is hidden, up when it is shown.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;

/**
 * @Description: 菜单打开关闭
 */
class ToggleLayoutListener implements View.OnClickListener {
    final ActivityScoring activity;
    private final LinearLayout layout;
    private final TextView arrow;

    ToggleLayoutListener(ActivityScoring activity, LinearLayout layout, TextView arrow) {
        this.activity = activity;
        this.layout = layout;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as open. A layout that is INVISIBLE is treated as closed and made
        // visible on the next click.
        if (layout
                .getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.drawable.service_arrow_down);
        } else {
            layout.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.service_arrow_up);
        }
    }
}
