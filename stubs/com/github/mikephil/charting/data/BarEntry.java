// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
