/*
 * Sets view sizes and text sizes. The width and height setters halve the given number, treat the
 * result as dp and convert it to pixels. setStatusBarHeight uses its value as raw pixels.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConverUtils {

    // 指定控件宽度
    public static void setViewWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, width 200 becomes 100 dp, which is 300 px on a density-3 screen. The view
        // must already have layout params, or getLayoutParams returns null.
        params.width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, width / 2.0f, context
                        .getResources().getDisplayMetrics());
        view.setLayoutParams(params);
    }

    // 指定控件高度
    public static void setViewHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, height / 2.0f, context
                        .getResources().getDisplayMetrics());
        view.setLayoutParams(params);
    }
    // 指定控件高度
    public static void setStatusBarHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setTextSizePX(Context context, TextView tv, float
            sz) {
        // The size is applied as raw pixels, without any halving.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sz);
    }

    public static void setTextSizeDP(Context context, TextView tv,float
            sz) {
        // setTextSize(float) without a unit uses sp, and the int cast truncates, so sz 29 gives 14
        // sp.
        tv.setTextSize((int)(sz / 2.0f));
    }

}
