/*
 * Small view helpers: converting sp to pixels and a brief blinking alpha animation.
 */
package com.lc.whpskjapp.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewUtils {

    /**
     * Uses scaledDensity, so the user's font size setting counts: 14 sp at scaledDensity 3 is 42
     * px.
     */
    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Blinks the view a few times to draw the eye to it. */
    public static void startFlick(View view) {
        AlphaAnimation flick = new AlphaAnimation(1f, 0.2f);
        flick.setDuration(150);
        flick.setRepeatMode(Animation.REVERSE);
        // Five repeats with REVERSE make six 150 ms passes, 1 to 0.2 and back three times, about
        // 900 ms in all.
        flick.setRepeatCount(5);
        view.startAnimation(flick);
    }
}
