/*
 * Binds PieChartFragment's swipeRefreshLayout field to the required my_swipeRefreshLayout view,
 * throwing if that id is missing, and clears it in unbind; a second unbind throws because the
 * stored target is already null.
 */
package com.lc.whpskjapp.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class PieChartFragment_ViewBinding implements Unbinder {
  private PieChartFragment target;

  public PieChartFragment_ViewBinding(PieChartFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PieChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
