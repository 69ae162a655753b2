/*
 * Writes each settings toggle into the shared session and saves it. The two privacy toggles also
 * make the activity send the user info change.
 */
package com.aldador.golf.ui.activity.mine;

import android.widget.CompoundButton;

import com.aldador.golf.R;

import common.net.api.NetManager;

class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ActivitySetting activity;

    SettingToggleListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Toggles are matched by view id, so every switch must be added to this chain.
        if (id == R.id.toggle_hint) {
            NetManager.session.isReceive = isChecked;
        } else if (id == R.id.toggle_sound) {
            NetManager.session.isSound = isChecked;
        } else if (id == R.id.toggle_vibrate) {
            NetManager.session.isVibrate = isChecked;
        } else if (id == R.id.toggle_hide_user_data) {
            // Set before changeUserInfo runs, because SettingsRequest reads these session flags.
            NetManager.session.isHideUserData = isChecked;
            activity.changeUserInfo();
        } else if (id == R.id.toggle_hide_contact) {
            NetManager.session.isHideContact = isChecked;
            activity.changeUserInfo();
        }
        // Saved after every toggle, including ones not matched above, so the session on disk
        // follows the switches.
        NetManager.session.save(activity);
    }
}
