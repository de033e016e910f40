package com.lc.whpskjapp.utils;

import android.text.TextUtils;

public class MyTextUtil {

    /** The sales line of a goods card: "销量：12", "销量：0" when there is none. */
    public static String getSaleText(String sales) {
        return "销量：" + (TextUtils.isEmpty(sales) ? "0" : sales);
    }
}
