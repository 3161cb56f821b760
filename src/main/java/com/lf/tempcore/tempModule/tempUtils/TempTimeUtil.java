/*
 * Ties a CountDownTimer to one TextView: onFinish puts back the text read at construction, so
 * changes made to the label later are lost.
 */
package com.lf.tempcore.tempModule.tempUtils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class TempTimeUtil extends CountDownTimer {
    private final TextView mView;
    private final CharSequence mText;

    public TempTimeUtil(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        mView = view;
        mText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setEnabled(false);
        // Rounds remaining time up: 59001 ms shows 60 and 1 ms shows 1.
        mView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mView.setEnabled(true);
        mView.setText(mText);
    }
}
