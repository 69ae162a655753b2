/*
 * Keeps the course search screen in step with its text box. Each change either clears the results
 * when the box is empty or starts a search for the whole current text. Once the box becomes empty,
 * the empty-state view is hidden and the nearby list is shown again.
 */
package com.aldador.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import static common.net.tool.CommonUtils.isNullOrEmpty;

class CourseSearchTextWatcher implements TextWatcher {
    /**
     * constructor
     * @param activitymygamesearchground course search screen
     */
    CourseSearchTextWatcher(final ActivityMyGameSearchGround activitymygamesearchground) {
        super();
        searchActivity = activitymygamesearchground;
    }

    public void afterTextChanged(final Editable s) {
        // Only an empty box triggers this view switch; non-empty text leaves both views as they
        // are.
        if (s.toString().length() == 0) {
            searchActivity.emptyView.setVisibility(View.GONE);
            searchActivity.nearbyListView.setVisibility(View.VISIBLE);
        }
    }

    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // The full box text is read from the screen rather than the changed span, so typing "ab"
        // starts a search for "a" and then one for "ab".
        String s1 = searchActivity.searchEdit.getText().toString();
        if (isNullOrEmpty(s1)) {
            searchActivity.searchResult = null;
            searchActivity.refreshResultList();
        } else {
            searchActivity.getBallParkList(s1);
        }
    }

    final ActivityMyGameSearchGround searchActivity;
}
