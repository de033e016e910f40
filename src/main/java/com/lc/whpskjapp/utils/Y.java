/*
 * Short aliases: a toast that skips null or empty text, and an error log under tag Y that prints
 * null as "null".
 */
package com.lc.whpskjapp.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

public class Y {

    public static void showShort(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showShort(text);
        }
    }

    public static void e(String text) {
        Log.e("Y", String.valueOf(text));
    }
}
