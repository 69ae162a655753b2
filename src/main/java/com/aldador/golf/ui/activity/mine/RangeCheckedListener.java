/*
 * Turns the chosen range button into a stored tab and range, then reloads the analysis.
 */
package com.aldador.golf.ui.activity.mine;

import android.widget.RadioGroup;

import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

class RangeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final AnalysisActivity activity;

    RangeCheckedListener(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Looks up the checked id in buttonIds. For example, button_15 is index 2, so the range
        // becomes 15. An id not in the table changes nothing and sends no request.
        for (int i = 0; i < AnalysisActivity.buttonIds.length; i++) {
            if (checkedId == AnalysisActivity.buttonIds[i]) {
                UserProfileView.selectedTab = i;
                UserProfileView.selectedRange = AnalysisActivity.rangeValues[i];
                // Sent only after both statics are set, because AnalysisRequest reads them while
                // building the request.
                activity.getPlayerData();
            }
        }
    }
}
