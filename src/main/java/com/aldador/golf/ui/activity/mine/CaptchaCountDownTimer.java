/*
 * Counts down on the captcha send button, showing the seconds left and keeping the button disabled
 * until the countdown ends.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.CountDownTimer;

class CaptchaCountDownTimer extends CountDownTimer {

    final ActivityInputMobile activity;

    public CaptchaCountDownTimer(ActivityInputMobile activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Puts back the original label and lets the user ask for a new code.
        activity.sendButton.setText("获取");
        activity.sendButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendButton.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows "59秒".
        activity.sendButton.setText(millisUntilFinished / 1000 + "秒");
    }
}
