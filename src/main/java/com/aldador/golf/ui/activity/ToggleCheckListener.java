/*
 * Toggles a member's selection in CheckableMemberAdapter when its avatar button is tapped, using
 * the position stored in the button's tag. Deselecting always succeeds. Selecting is capped by the
 * sub scorecard's play_rules, and a blocked selection only shows the team-full toast. Each change
 * updates both the button colour and the shared checkedPositions, then refreshes the activity's
 * grid.
 */
package com.aldador.golf.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.aldador.golf.R;

class ToggleCheckListener implements View.OnClickListener {
    final CheckableMemberAdapter adapter;
    private final LinearLayout layout;

    ToggleCheckListener(CheckableMemberAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The tag is read at click time, so it reflects the position the row was last bound to in
        // getView.
        if (adapter.checkedPositions.contains((Integer) layout.getTag())) {
            layout.setBackgroundColor(adapter.activity.getResources().getColor(R.color.transparent));
            adapter.checkedPositions.remove((Integer) layout.getTag());
            adapter.activity.gridAdapter.notifyDataSetChanged();
        } else {
            // 检查分队不能超过约定人数
            switch (adapter.activity.subScorecard.play_rules) {
                // The size check runs before adding, so each cap is one more than its threshold.
                // Rules 4, 5, 6 and 8 allow 2 selected (a third tap is blocked), rule 7 allows 3,
                // and any other rule has no cap.
                case 4:
                    if (adapter.checkedPositions.size() > 1) {
                        adapter.showTeamFullToast();
                        return;
                    }
                    break;
                case 5:
                    if (adapter.checkedPositions.size() > 1) {
                        adapter.showTeamFullToast();
                        return;
                    }
                    break;
                case 6:
                    if (adapter.checkedPositions.size() > 1) {
                        adapter.showTeamFullToast();
                        return;
                    }
                    break;
                case 7:
                    if (adapter.checkedPositions.size() > 2) {
                        adapter.showTeamFullToast();
                        return;
                    }
                    break;
                case 8:
                    if (adapter.checkedPositions.size() > 1) {
                        adapter.showTeamFullToast();
                        return;
                    }
                default:
                    break;
            }
            layout.setBackgroundColor(adapter.activity.getResources().getColor(R.color.offical_color));
            adapter.checkedPositions.add((Integer) layout.getTag());
            adapter.activity.gridAdapter.notifyDataSetChanged();

        }
    }
}
