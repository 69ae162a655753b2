/*
 * Touch listener that switches the grid adapter's remove mode off on a press while it is on, and
 * otherwise lets touches through.
 */
package com.aldador.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoreTouchListener implements View.OnTouchListener {
    final ActivityScoring activity;

    ScoreTouchListener(ActivityScoring activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 删除模式打开时，按下即关闭删除模式
                if (activity.gridAdapter.editMode) {
                    activity.gridAdapter.editMode = false;
                    activity.gridAdapter.notifyDataSetChanged();
                    // The press is consumed only in that case, so closing remove mode does not
                    // also act on the touched view. Moves, releases, and presses outside remove
                    // mode return false.
                    consumed = true;
                }
                break;
            default:
                break;
        }
        return consumed;
    }
}
