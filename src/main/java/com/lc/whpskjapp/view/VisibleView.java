package com.lc.whpskjapp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.whpskjapp.R;
import com.zcx.helper.view.AppCheck;

/**
 * Eye toggle beside a password field: checked means the password is shown. The owner listens with
 * setOnCheckChangeListener and calls MyPassWord.isPassword(!check). AppCheck marks the checked state
 * as selected, which the selector background shows.
 */
public class VisibleView extends AppCheck {

    public VisibleView(Context context) {
        this(context, null);
    }

    public VisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.selector_visible_view);
    }
}
