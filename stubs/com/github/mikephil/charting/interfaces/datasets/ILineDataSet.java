// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a line chart's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
