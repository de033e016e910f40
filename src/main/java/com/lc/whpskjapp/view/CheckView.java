package com.lc.whpskjapp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.whpskjapp.R;
import com.zcx.helper.view.AppCheck;

/**
 * The round check mark of a selectable row (pay types, parameters). It only shows the state the
 * adapter gives it through setCheck; the row itself takes the tap.
 */
public class CheckView extends AppCheck {

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setBackgroundResource(R.drawable.selector_agreement_check);
    }
}
