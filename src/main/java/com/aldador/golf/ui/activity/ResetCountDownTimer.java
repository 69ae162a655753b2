package com.aldador.golf.ui.activity;

import android.os.CountDownTimer;

class ResetCountDownTimer extends CountDownTimer {
    final ActivityResetPassword resetActivity;

    public ResetCountDownTimer(ActivityResetPassword next, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);
        resetActivity = next;
    }

    @Override
    public void onFinish() {
        resetActivity.codeButton.setText("获取");
        resetActivity.codeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        resetActivity.codeButton.setClickable(false);
        // Division by 1000 truncates, so 30,500 ms left shows as 30秒.
        resetActivity.codeButton.setText((millisUntilFinished / 1000) + "秒");
    }
}
