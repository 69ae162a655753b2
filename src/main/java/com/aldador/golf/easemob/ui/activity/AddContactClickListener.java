/*
 * Click handler for the add-contact control. When the activity has isFromMine set, it shows the
 * popup menu anchored at the clicked view; otherwise it opens AddContactActivity directly.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.view.View;

class AddContactClickListener implements View.OnClickListener {
    final ContactlistActivity activity;

    AddContactClickListener(ContactlistActivity contactlistActivity) {
        this.activity = contactlistActivity;
    }

    public void onClick(View view) {
        if (this.activity.isFromMine) {
            this.activity.showPopupWindow(view);
        } else {
            this.activity.startActivity(new Intent(this.activity.getActivity(), AddContactActivity.class));
        }
    }
}
