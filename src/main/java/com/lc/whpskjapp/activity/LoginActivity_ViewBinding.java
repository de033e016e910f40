/*
 * Connects LoginActivity's annotated fields to views in its layout by id, and routes six clickable
 * views to onViewClick. ButterKnife.bind(this) in LoginActivity.onCreate builds it through the
 * one-argument constructor, which uses the window's decor view as the search root. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time instead of leaving a
 * null field. The clickable views are kept in fields so that unbind can remove their listeners.
 * unbind nulls every field and refuses a second call.
 */
package com.lc.whpskjapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.view.AgreementView;
import com.lc.whpskjapp.view.MyPassWord;
import com.lc.whpskjapp.view.VisibleView;
import com.zcx.helper.view.AppGetVerification;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how unbind detects a repeated call.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener. The other five view fields below serve the
   * same purpose.
   */
  private View loginTypeView;

  private View getVerView;

  private View registerView;

  private View forgetPswView;

  private View loginBtnView;

  private View loginWxView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view holds the whole content layout, so every id below is searched across the full
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both assigned to loginTypeTv and given a click listener, so it is looked up
    // once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.login_type, "field 'loginTypeTv' and method 'onViewClick'");
    target.loginTypeTv = Utils.castView(view, R.id.login_type, "field 'loginTypeTv'", TextView.class);
    loginTypeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on any of these views
    // triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Fields without click handling use a single typed lookup and keep no extra reference.
    target.mLoginNameZh = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginNameZh'", EditText.class);
    target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", LinearLayout.class);
    target.mLoginNamePassword = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mLoginNamePassword'", MyPassWord.class);
    target.mLoginVisible = Utils.findRequiredViewAsType(source, R.id.login_visibleView, "field 'mLoginVisible'", VisibleView.class);
    target.mLoginVer = Utils.findRequiredViewAsType(source, R.id.login_ver, "field 'mLoginVer'", LinearLayout.class);
    target.mLoginPhoneVer = Utils.findRequiredViewAsType(source, R.id.login_phone_ver, "field 'mLoginPhoneVer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_getver, "field 'mLoginPhoneGetver' and method 'onViewClick'");
    target.mLoginPhoneGetver = Utils.castView(view, R.id.login_phone_getver, "field 'mLoginPhoneGetver'", AppGetVerification.class);
    getVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mLoginTvFashRegister' and method 'onViewClick'");
    target.mLoginTvFashRegister = Utils.castView(view, R.id.register_btn, "field 'mLoginTvFashRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw_btn, "field 'mLoginTvForgetpasw' and method 'onViewClick'");
    target.mLoginTvForgetpasw = Utils.castView(view, R.id.forget_psw_btn, "field 'mLoginTvForgetpasw'", TextView.class);
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.register_agree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'register_agree'", AgreementView.class);
    target.agreement_remind_tv = Utils.findRequiredViewAsType(source, R.id.agreement_remind_tv, "field 'agreement_remind_tv'", TextView.class);
    target.bottom_views = Utils.findRequiredViewAsType(source, R.id.bottom_views, "field 'bottom_views'", LinearLayout.class);
    // The login button has no field in LoginActivity; only its listener is set, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClick'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The WeChat button is wired the same way; onViewClick tells it apart from the others by its
    // id.
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClick'");
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTypeTv = null;
    target.mLoginNameZh = null;
    target.mLoginPassword = null;
    target.mLoginNamePassword = null;
    target.mLoginVisible = null;
    target.mLoginVer = null;
    target.mLoginPhoneVer = null;
    target.mLoginPhoneGetver = null;
    target.mLoginTvFashRegister = null;
    target.mLoginTvForgetpasw = null;
    target.register_agree = null;
    target.agreement_remind_tv = null;
    target.bottom_views = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // released activity.
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    getVerView.setOnClickListener(null);
    getVerView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
  }
}
