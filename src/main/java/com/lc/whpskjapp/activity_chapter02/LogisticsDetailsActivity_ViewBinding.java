/*
 * ButterKnife binding for LogisticsDetailsActivity. Its constructor finds the tracking
 * RecyclerView and the SmartRefreshLayout by id, in the decor view unless another source view is
 * given, and assigns both to the activity. unbind nulls both fields and the target, so it works
 * once. A second unbind throws IllegalStateException.
 */
package com.lc.whpskjapp.activity_chapter02;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    // The default source is the window's decor view, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.logistics_recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Each lookup throws if its id is absent or the view has the wrong type, so the layout must
    // contain both views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.logistics_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    // Because target is cleared just below, only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
