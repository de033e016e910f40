// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): the bar series of a bar chart, their bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the i-th bars of all series side by side in group i: group i starts at fromX + i * groupWidth, where
     * groupWidth = (barWidth + barSpace) * series + groupSpace, and each bar is moved to its x centre in the group.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        if (sets < 2) {
            return;
        }
        int groups = 0;
        for (IBarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        float groupWidth = (barWidth + barSpace) * sets + groupSpace;
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < sets; j++) {
                BarEntry e = dataSets.get(j).getEntryForIndex(i);
                if (e != null) {
                    e.setX(start + j * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
                }
            }
        }
    }
}
