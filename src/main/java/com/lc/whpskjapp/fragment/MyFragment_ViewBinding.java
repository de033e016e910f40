/*
 * Connects a MyFragment instance to the views of its inflated layout and later disconnects them.
 * The constructor looks up each required view in the source hierarchy, stores typed references
 * into the fragment's fields, and attaches debounced click listeners that all forward to the
 * fragment's single onClick method, passing the clicked view so onClick can tell them apart. Views
 * that carry a listener are also held here so unbind can detach their listeners. unbind may run
 * only once; a second call throws.
 */
package com.lc.whpskjapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.view.my_views.PersonalCenterOrderButtonsView;
import com.lc.whpskjapp.view.my_views.PersonalCenterVerticalHelperView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for every view field
   * below.
   */
  private View avatarTopLayoutView;

  private View myPhoneTvView;

  private View settingView;

  /**
   * The five views found by the person_center_* ids get a listener but no fragment field, so they
   * are reachable only through these fields.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw with
   * the description string if the id is missing from source, so each listed id must exist in the
   * layout.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, with or without a matching fragment field.
    View view;
    target.barHighLayout = Utils.findRequiredViewAsType(source, R.id.barHighLayout, "field 'barHighLayout'", FrameLayout.class);
    target.messageNumTv1 = Utils.findRequiredViewAsType(source, R.id.fragment_title_right_num_tv1, "field 'messageNumTv1'", TextView.class);
    target.rightLayout1 = Utils.findRequiredViewAsType(source, R.id.fragment_store_right_tv, "field 'rightLayout1'", TextView.class);
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_titlebar_layout, "field 'titlebarLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, 2131296700, "field 'titleTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.my_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // For views that are both a field and a click target, the untyped view is found first, cast
    // into the field, and the same instance is kept for the listener.
    view = Utils.findRequiredView(source, R.id.avatar_top_layout, "field 'avatarTopLayout' and method 'onClick'");
    target.avatarTopLayout = Utils.castView(view, R.id.avatar_top_layout, "field 'avatarTopLayout'", LinearLayout.class);
    avatarTopLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.my_phone_tv, "field 'my_phone_tv' and method 'onClick'");
    target.my_phone_tv = Utils.castView(view, R.id.my_phone_tv, "field 'my_phone_tv'", TextView.class);
    myPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar_img, "field 'avatarImg'", RoundedImageView.class);
    target.personalCenterOrderButtonsView = Utils.findRequiredViewAsType(source, R.id.personalCenterOrderButtonsView, "field 'personalCenterOrderButtonsView'", PersonalCenterOrderButtonsView.class);
    target.personalCenterVerticalHelperView = Utils.findRequiredViewAsType(source, R.id.personalCenterVerticalHelperView, "field 'personalCenterVerticalHelperView'", PersonalCenterVerticalHelperView.class);
    // Click targets only: the description names just the method, and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_buy_record_layout, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_collect_layout, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_tel_record_layout, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_call_service_layout, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center_service_evaluate_layout, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then removes each click listener and drops the held views,
   * so neither object keeps the other's views referenced.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind already ran; a repeat call throws instead of dereferencing the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else is cleared, so the guard above trips on any later call.
    this.target = null;

    target.barHighLayout = null;
    target.messageNumTv1 = null;
    target.rightLayout1 = null;
    target.titlebarLayout = null;
    target.titleTv = null;
    target.nestedScrollView = null;
    target.avatarTopLayout = null;
    target.swipeRefreshLayout = null;
    target.my_phone_tv = null;
    target.avatarImg = null;
    target.personalCenterOrderButtonsView = null;
    target.personalCenterVerticalHelperView = null;

    // The listener must be removed before the reference is dropped, since this field is the only
    // handle on the view.
    avatarTopLayoutView.setOnClickListener(null);
    avatarTopLayoutView = null;
    myPhoneTvView.setOnClickListener(null);
    myPhoneTvView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
  }
}
