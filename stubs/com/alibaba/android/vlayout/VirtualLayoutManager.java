// Stand-in for vlayout's VirtualLayoutManager (served only built against the old support library): a vertical LinearLayoutManager; every sub-adapter's rows are laid out one under the other.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
