package com.lc.whpskjapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lc.whpskjapp.R;

/**
 * Round check mark of a selectable row; the row's adapter decides whether it is checked.
 */
public class CheckView extends AppCompatImageView {

    private boolean check;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheck(false);
    }

    public void setCheck(boolean check) {
        this.check = check;
        setImageResource(check ? R.mipmap.public_check_on : R.mipmap.public_check_off);
    }

    public boolean isCheck() {
        return check;
    }
}
