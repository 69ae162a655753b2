/*
 * Stores an accepted course id on ActivityMine.
 */
package com.aldador.golf.ui.activity.mine;

class AcceptApplyListener implements AcceptApplyCallback {

    final ActivityMine activity;

    AcceptApplyListener(ActivityMine activity) {
        this.activity = activity;
    }

    @Override
    public void onAcceptApplay(int course_id) {
        // Overwrites any earlier value, so only the latest accepted id is kept.
        activity.acceptedId = course_id;
    }
}
