/*
 * Builds a keypad from an array of key labels, three per row in a vertical stack, and forwards
 * each tap to one listener with the key's index and label. setKeyboardKeys rebuilds every row each
 * time, so it can be called again with new keys. The listener is read at tap time, so it may be
 * set before or after the keys.
 */
package com.lc.whpskjapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.whpskjapp.R;

/**
 * Numeric keypad for the payment password: the keys given to setKeyboardKeys, three to a row. A
 * tap reports the key's position and its text; a key with empty text is a blank one.
 */
public class Keyboard extends LinearLayout {

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    private OnClickKeyboardListener onClickKeyboardListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Clears earlier keys first. With ten keys the rows hold 3, 3, 3 and 1, and the last row's
     * single key spans the full width because each key has weight 1.
     */
    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new 54 dp row starts at indices 0, 3, 6 and so on; index 0 always opens one, so
            // row is set before any key is added.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(54)));
            }
            final int position = i;
            // A null label is treated as an empty one, i.e. a blank key.
            final String value = keys[i] == null ? "" : keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            key.setTextColor(getResources().getColor(R.color.text_black));
            key.setBackgroundColor(value.isEmpty() ? getResources().getColor(R.color.rl_bg) : Color.WHITE);
            // Blank keys are grey and disabled, so their taps never reach the listener.
            key.setEnabled(!value.isEmpty());
            key.setOnClickListener(v -> {
                if (onClickKeyboardListener != null) {
                    onClickKeyboardListener.onKeyClick(position, value);
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Leaves 1 px gaps around each key.
            params.setMargins(1, 1, 1, 1);
            row.addView(key, params);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        onClickKeyboardListener = listener;
    }

    /**
     * Converts dp to whole pixels, truncating: 54 dp at density 2.75 gives 148 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
