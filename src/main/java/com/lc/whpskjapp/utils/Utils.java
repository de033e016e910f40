package com.lc.whpskjapp.utils;

import android.os.SystemClock;

public class Utils {
    private static final long MIN_INTERVAL = 800;
    private static long lastClick = -MIN_INTERVAL;

    /** False when the last accepted click was less than 800 ms ago. */
    public static boolean notFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < MIN_INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
