/*
 * Connects LineChartActivity to its layout. The pager, both tabs and right_selector are found by
 * id under a root view and stored in the activity's fields. Each tab's click is passed to the
 * activity's onClick. unbind clears the fields and listeners and may run only once.
 */
package com.lc.whpskjapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class LineChartActivity_ViewBinding implements Unbinder {
  private LineChartActivity target;

  /**
   * The two tab views are kept only so unbind can remove their listeners.
   */
  private View view7f090481;

  private View view7f090482;

  public LineChartActivity_ViewBinding(LineChartActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LineChartActivity_ViewBinding(final LineChartActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Each tab is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tab01, "field 'tab01' and method 'onClick'");
    target.tab01 = Utils.castView(view, R.id.tab01, "field 'tab01'", TextView.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab02, "field 'tab02' and method 'onClick'");
    target.tab02 = Utils.castView(view, R.id.tab02, "field 'tab02'", TextView.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_selector is bound as a field only and gets no listener here.
    target.right_selector = Utils.findRequiredViewAsType(source, R.id.right_selector, "field 'right_selector'", TextView.class);
  }

  @Override
  public void unbind() {
    LineChartActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab01 = null;
    target.tab02 = null;
    target.right_selector = null;

    // Removing the listeners lets the tab views drop their reference to the activity.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
  }
}
