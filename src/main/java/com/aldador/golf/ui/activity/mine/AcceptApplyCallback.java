/*
 * Callback interface that reports the course id of an accepted application.
 */
package com.aldador.golf.ui.activity.mine;

/**
 * 接受申请的回调接口
 */
public interface AcceptApplyCallback {

    /**
     * Receives that accepted course id.
     */
    void onAcceptApplay(int course_id);
}
