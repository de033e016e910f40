/*
 * ButterKnife view binding for LineChartFragment. The constructor finds my_swipeRefreshLayout in
 * source and assigns it to the fragment's swipeRefreshLayout, and unbind() clears that reference.
 */
package com.lc.whpskjapp.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class LineChartFragment_ViewBinding implements Unbinder {
  private LineChartFragment target;

  public LineChartFragment_ViewBinding(LineChartFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LineChartFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding object can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
