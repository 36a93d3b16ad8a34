package com.obriza.jyk.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Countdown for a "get code" text button. The view is held weakly so a closed screen can be
 * collected; ticks then do nothing.
 */
public class CountDownTimerUtil extends CountDownTimer {

    private WeakReference<TextView> weakReference;


    /**
     * @param textView          The view that shows the countdown.
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.weakReference = new WeakReference<>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = weakReference.get();
        if (textView == null) {
            return;
        }
        // Kept unclickable for every tick; only onFinish makes it clickable again.
        textView.setClickable(false);
        // Integer division truncates: 59,999 ms left shows "59s".
        String sms = (millisUntilFinished / 1000 + "s");
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setText(sms + "后重新获取");
    }

    @Override
    public void onFinish() {
        TextView textView = weakReference.get();
        if (textView == null) {
            return;
        }
        textView.setText("获取验证码");
        textView.setTextColor(Color.parseColor("#40D8E6"));
        textView.setClickable(true);
    }

}
