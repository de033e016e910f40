// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): the footer's interface.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();
}
