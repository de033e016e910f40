// Replacement for the maker's framework com.zcx.helper (not served), written from the app's callers.
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A check box image: a click toggles the state and tells the listener; the state is shown as the
 * view's selected state (so XML selectors show it). setCheck changes it without telling.
 */
public class AppCheck extends AppCompatImageView {

    public interface OnCheckChangeListener {
        void onCheckChange(View view, boolean check);
    }

    private boolean check;
    private OnCheckChangeListener onCheckChangeListener;

    public AppCheck(Context context) {
        super(context);
        setClickable(true);
    }

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AppCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        setCheck(!check);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChange(this, check);
        }
        return super.performClick();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        onCheckChangeListener = listener;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        setSelected(check);
    }
}
