/*
 * Counts down on the code send button of the change password screen. While it runs the button
 * cannot be tapped and shows the seconds left, and at the end it reads "获取" and can be tapped
 * again.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.CountDownTimer;

class PasswordCaptchaCountDownTimer extends CountDownTimer {

    final ActivityChangePassword activity;
    
    public PasswordCaptchaCountDownTimer(
            ActivityChangePassword activity,
            long millisInFuture, long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendButton.setText("获取");
        activity.sendButton.setClickable(true);
    }

    @Override
    public void onTick(long seconds) {
        activity.sendButton.setClickable(false);
        // The value is milliseconds until finish, and integer division truncates it: 59500 shows
        // "59秒".
        activity.sendButton.setText(seconds / 1000  + "秒");
    }

}
