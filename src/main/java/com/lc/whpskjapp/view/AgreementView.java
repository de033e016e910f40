package com.lc.whpskjapp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.whpskjapp.R;
import com.zcx.helper.view.AppCheck;

/**
 * The "I have read and agree" tick box in front of the agreement line (the line itself is a TextView
 * that LinkClickableActivity.initAgreementRemindTv fills with its links). A tap toggles it; screens
 * read isCheck() before submitting. AppCheck marks the checked state as selected, which the selector
 * background shows.
 */
public class AgreementView extends AppCheck {

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.selector_agreement_check);
    }
}
