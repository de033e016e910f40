// Stand-in for vlayout's LayoutHelper (served only built against the old support library): names how a sub-adapter's rows are arranged; the stand-in lays every row out in one vertical list.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
