/*
 * Touch listener that hides the soft keyboard when a view has focus and the window's soft input
 * mode is not SOFT_INPUT_STATE_HIDDEN.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final ContactlistActivity activity;

    HideKeyboardTouchListener(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if ((this.activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) && (this.activity.getCurrentFocus() != null)) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
        }
        // Returns false so the touch is not consumed and the touched view still receives the
        // event.
        return false;
    }
}
