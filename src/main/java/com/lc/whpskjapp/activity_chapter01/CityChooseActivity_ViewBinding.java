/*
 * Binds the city screen's list, index bar, letter overlay and refresh layout from the activity's
 * window into its fields. CityChooseActivity.initView uses these fields right after
 * ButterKnife.bind, so each lookup must succeed. unbind nulls all four fields and throws if called
 * a second time.
 */
package com.lc.whpskjapp.activity_chapter01;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.view.QuickIndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CityChooseActivity_ViewBinding implements Unbinder {
  private CityChooseActivity target;

  public CityChooseActivity_ViewBinding(CityChooseActivity target) {
    // The decor view is the search root, which works because the activity sets its content view
    // before initView binds.
    this(target, target.getWindow().getDecorView());
  }

  public CityChooseActivity_ViewBinding(CityChooseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.city_choose_rec, "field 'recyclerView'", RecyclerView.class);
    target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.city_choose_quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
    target.mBrandTvLetter = Utils.findRequiredViewAsType(source, R.id.brand_tv_letter, "field 'mBrandTvLetter'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.city_choose_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CityChooseActivity target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.quickIndexBar = null;
    target.mBrandTvLetter = null;
    target.smartRefreshLayout = null;
  }
}
