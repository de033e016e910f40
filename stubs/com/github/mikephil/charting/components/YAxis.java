// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
