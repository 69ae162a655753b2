/*
 * Runnable that walks the scoring screen's rows and hides the detail container of each row whose
 * group user_id is not == the value from MyApplication's getGolfUserName. Matching rows keep
 * whatever visibility they already had.
 */
package com.aldador.golf.ui.activity;

import android.view.View;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.views.ScoreTableView;

class HideRemoveButtonsTask implements Runnable {

    final ActivityScoring activity;

    HideRemoveButtonsTask(ActivityScoring activity) {
        this.activity = activity;
    }

    private boolean isCurrentUserRow(ScoreTableView row) {
        return row.group
                .user_id == MyApplication.getInstance()
                .getGolfUserName();
    }

    @Override
    public void run() {
        // 不是当前用户的行隐藏该区域
        for (final ScoreTableView row : activity.rows) {
            if (!isCurrentUserRow(row)) {
                row.detailContainer.setVisibility(View.GONE);
            }
        }
    }
}
