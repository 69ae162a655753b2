/*
 * Flips the isCheckedArray flag of the tapped row in the activity's contactAdapter and redraws the
 * list so the row shows the new state.
 */
package com.aldador.golf.easemob.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row checks or unchecks that contact.
 */
class PickContactItemClickListener implements AdapterView.OnItemClickListener {
    final GroupPickContactsActivity activity;

    PickContactItemClickListener(GroupPickContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the array directly; tapping row 3 twice leaves it as it started.
        activity.contactAdapter.isCheckedArray[position] = !activity.contactAdapter.isCheckedArray[position];
        activity.contactAdapter.notifyDataSetChanged();
    }
}
