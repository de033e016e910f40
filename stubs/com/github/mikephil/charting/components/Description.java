// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): the chart's description text (drawn bottom right when enabled and not empty).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
