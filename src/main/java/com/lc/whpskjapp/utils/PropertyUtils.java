/*
 * Reports the status bar height in pixels from the platform's own dimension resource.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;

public class PropertyUtils {

    /** The status bar's height in px. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        // Without that resource, 24 dp is assumed: at density 3 this gives 72 px.
        return (int) (24 * context.getResources().getDisplayMetrics().density);
    }
}
