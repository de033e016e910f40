/*
 * Connects ShouYinActivity's annotated fields and its click handler to views in a layout tree. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches a given root; unbind reverses every assignment.
 */
package com.lc.whpskjapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class ShouYinActivity_ViewBinding implements Unbinder {
  private ShouYinActivity target;

  /**
   * Kept so unbind can detach the listener from the action button later.
   */
  private View view2131296567;

  public ShouYinActivity_ViewBinding(ShouYinActivity target) {
    // Uses the window's decor view, so setContentView must already have run; ShouYinActivity binds
    // right after it.
    this(target, target.getWindow().getDecorView());
  }

  public ShouYinActivity_ViewBinding(final ShouYinActivity target, View source) {
    this.target = target;

    target.notifibarLayout = Utils.findRequiredViewAsType(source, R.id.notifibar_layout, "field 'notifibarLayout'", FrameLayout.class);
    target.base_title_name_tv = Utils.findRequiredViewAsType(source, R.id.base_title_name_tv, "field 'base_title_name_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.syt_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.syt_pay_price_tv, "field 'priceTv'", TextView.class);
    view2131296567 = Utils.findRequiredView(source, R.id.action_btn, "method 'onViewClicked'");
    // Clicks reach onViewClicked through doClick of a debouncing listener rather than directly.
    view2131296567.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouYinActivity target = this.target;
    // Unbinding is single-use: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifibarLayout = null;
    target.base_title_name_tv = null;
    target.recyclerView = null;
    target.priceTv = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
