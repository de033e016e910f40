// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): keeps the zoom matrix the app sets; charts show 1/scaleX of their x range and a horizontal drag moves along it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrix = new Matrix();
    private float transX;

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        transX = 0f;
        if (invalidate) {
            chart.invalidate();
        }
        return matrix;
    }

    public float getScaleX() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X] < 1f ? 1f : values[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_Y] <= 0f ? 1f : values[Matrix.MSCALE_Y];
    }

    /** The part of the zoomed content scrolled off to the left, 0 to 1 - 1/scaleX. */
    public float getTransX() {
        return transX;
    }

    public void setTransX(float fraction) {
        float max = 1f - 1f / getScaleX();
        transX = Math.max(0f, Math.min(max, fraction));
    }

    public void fitScreen() {
        matrix.reset();
        transX = 0f;
    }
}
