/*
 * Shows the progress of a six-digit password as six boxes and keeps the typed digits in a buffer.
 * A keypad owner pushes digits with add, takes the last one back with remove and clears everything
 * with removeAll. The listener fires when the buffer reaches six characters. Box i shows a dot
 * exactly when the buffer holds more than i characters.
 */
package com.lc.whpskjapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.whpskjapp.R;

/**
 * Six boxes for the payment password, filled by the keypad: each digit shows as a dot. Filling the
 * sixth box reports the six digits.
 */
public class PayEditText extends LinearLayout {

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder password = new StringBuilder();
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.rl_bg));
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(getResources().getColor(R.color.text_black));
            boxes[i].setBackgroundColor(getResources().getColor(R.color.white));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(1, 1, 1, 1);
            addView(boxes[i], params);
        }
    }

    public void add(String digit) {
        // Input beyond six is ignored, so the listener fires only on the step that reaches six. A
        // new attempt needs removeAll first.
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        // The box matching the new length gets the dot: the first digit marks boxes[0].
        boxes[password.length() - 1].setText("●");
        // Passes the whole buffer, e.g. "123456". The buffer is not cleared here.
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    public void remove() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            // After the delete, the length equals the index of the box that held the removed dot:
            // going from 3 digits to 2 clears boxes[2].
            boxes[password.length()].setText("");
        }
    }

    /**
     * Resets the buffer and every box without calling the listener.
     */
    public void removeAll() {
        password.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        onInputFinishedListener = listener;
    }
}
