/*
 * Highlights a tapped text cell with the green rounded background and toasts the cell's text.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldador.golf.R;

class TextClickListener implements View.OnClickListener {
    final ActivityScoring1vsN activity;

    TextClickListener(ActivityScoring1vsN activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setBackgroundResource(R.drawable.linearlayout_green_round_selector);
        // The clicked view is cast to TextView, so this listener must only be attached to
        // TextViews, or the cast throws.
        Toast.makeText(activity.self, "点击了:" + ((TextView) v).getText(), Toast.LENGTH_SHORT).show();
    }
}
