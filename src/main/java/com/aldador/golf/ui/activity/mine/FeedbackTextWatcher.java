/*
 * Keeps the feedback character counter up to date. onTextChanged keeps the latest text, and
 * afterTextChanged writes its length over 300 into numberText.
 */
package com.aldador.golf.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
    final ActivityFeedback feedback;
    private CharSequence     lastText;
    private int              selectionStart;
    private int              selectionEnd;

    FeedbackTextWatcher(ActivityFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = feedback.contentEdit.getSelectionStart();
        selectionEnd = feedback.contentEdit.getSelectionEnd();
        // This relies on onTextChanged having already run for the same edit, as the TextWatcher
        // call order ensures. For example, 12 characters show as "12/300", and 300 is only
        // displayed, not enforced here.
        String text = lastText.length() + "/300";
        feedback.numberText.setText(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        lastText = s;
    }
}
