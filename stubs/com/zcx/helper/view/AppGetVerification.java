// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get SMS code" button: startCountDown disables it and shows the seconds left ("60s" ... "1s"),
 * then restores its text and enables it again. Clicks belong to the screen.
 */
public class AppGetVerification extends AppCompatTextView {

    private static final long COUNT_DOWN_MS = 60 * 1000L;

    private CountDownTimer timer;
    private CharSequence originalText;

    public AppGetVerification(Context context) {
        super(context);
    }

    public AppGetVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppGetVerification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the countdown; a running countdown goes on unchanged. */
    public void startCountDown() {
        if (timer != null) {
            return;
        }
        originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        timer.start();
    }

    private void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(originalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
