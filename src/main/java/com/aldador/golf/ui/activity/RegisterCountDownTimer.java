package com.aldador.golf.ui.activity;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {
    final ActivityRegisterNext registerActivity;

    public RegisterCountDownTimer(ActivityRegisterNext next, long millisInFuture,
                                  long countDownInterval) {
        super(millisInFuture, countDownInterval);
        registerActivity = next;
    }

    @Override
    public void onFinish() {
        registerActivity.codeButton.setText("获取");
        registerActivity.codeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        registerActivity.codeButton.setClickable(false);
        // Integer division truncates, so 59,999 ms left shows as 59秒.
        registerActivity.codeButton.setText((millisUntilFinished / 1000) + "秒");
    }
}
