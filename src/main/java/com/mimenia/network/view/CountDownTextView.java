package com.mimenia.network.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * "获取验证码" button for SMS codes. start() disables it and counts 60 seconds down in its text;
 * at the end, or on reset(), it shows the prompt again and can be tapped.
 */
public class CountDownTextView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60_000;
    private static final String NORMAL_TEXT = "获取验证码";

    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(NORMAL_TEXT);
    }

    public void start() {
        cancelTimer();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void reset() {
        cancelTimer();
        setText(NORMAL_TEXT);
        setEnabled(true);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
