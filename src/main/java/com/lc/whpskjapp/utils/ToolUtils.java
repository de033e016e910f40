package com.lc.whpskjapp.utils;

import android.content.Context;
import android.os.Vibrator;

public class ToolUtils {

    /** A short vibration; repeat keeps it going until cancelled. */
    public static void playVibrate(Context context, boolean repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(new long[]{0, 200}, repeat ? 0 : -1);
        }
    }
}
