// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry): the header's interface.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
