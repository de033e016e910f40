// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): one pie slice; it has a value and a label but no x position (x stays 0).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
