// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): the easing options the app names; the stand-in draws without animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }
}
