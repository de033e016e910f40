/*
 * Binds CustomerServiceActivity's title, hotline text and two row views, and routes taps on both
 * rows to its onClick. Each row gets a DebouncingOnClickListener and is kept in a field, so unbind
 * can detach the listener and drop the view along with the activity fields.
 */
package com.lc.whpskjapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Held only so unbind can remove the listeners attached here.
   */
  private View phoneClickView;
  private View zxkfClickView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.base_title_name_tv, "field 'mTitleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.khfu_rl_phone, "field 'mKhfuRlPhone' and method 'onClick'");
    target.mKhfuRlPhone = Utils.castView(view, R.id.khfu_rl_phone, "field 'mKhfuRlPhone'", RelativeLayout.class);
    phoneClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // only one permission dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.khfu_rl_zxkf, "field 'mKhfuRlZxkf' and method 'onClick'");
    target.mKhfuRlZxkf = Utils.castView(view, R.id.khfu_rl_zxkf, "field 'mKhfuRlZxkf'", RelativeLayout.class);
    zxkfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mKhfuRlPhone = null;
    target.mKhfuRlZxkf = null;
    target.serviceTv = null;

    // The listeners capture the activity, so removing them stops taps reaching onClick after
    // unbind.
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    zxkfClickView.setOnClickListener(null);
    zxkfClickView = null;
  }
}
