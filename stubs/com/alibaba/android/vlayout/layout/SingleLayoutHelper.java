// Stand-in for vlayout's SingleLayoutHelper (served only built against the old support library): one row, as the stand-in lays out anyway.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {
}
