package com.lc.whpskjapp.pay;

import android.content.Context;

/**
 * Holds the context that WeChat pay runs with; MyApplication keeps one.
 */
public class WXPayAction {
    public Context context;

    public WXPayAction(Context context) {
        this.context = context;
    }
}
