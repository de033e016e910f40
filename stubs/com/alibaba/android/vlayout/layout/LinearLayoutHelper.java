// Stand-in for vlayout's LinearLayoutHelper (served only built against the old support library): rows one under the other, as the stand-in lays out anyway.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
