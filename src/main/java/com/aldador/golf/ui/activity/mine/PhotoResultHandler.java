/*
 * Receives a picked picture path, refreshes the avatar with it, and then calls changeUserInfo, in
 * that order.
 */
package com.aldador.golf.ui.activity.mine;

import common.net.tool.ShotCallback;

class PhotoResultHandler implements ShotCallback {

    final ActivityUserMain activity;
    
    PhotoResultHandler(ActivityUserMain activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleShot(String picturePath) {
        activity.refreshAvatar(picturePath);
        activity.changeUserInfo();
    }

}
