/*
 * Lets a press anywhere on the watched view take the member list out of edit mode.
 */
package com.aldador.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoreSettingTouchListener implements View.OnTouchListener {
    final ActivityScoreSetting activity;

    ScoreSettingTouchListener(ActivityScoreSetting activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Returning true after leaving edit mode consumes the press, so it does not also
                // act as a normal tap; other actions, or a press outside edit mode, return false
                // and pass through.
                if (activity.memberAdapter.editMode) {
                    activity.memberAdapter.editMode = false;
                    activity.memberAdapter.notifyDataSetChanged();
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
