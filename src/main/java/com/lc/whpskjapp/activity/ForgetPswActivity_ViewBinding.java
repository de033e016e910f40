/*
 * Connects ForgetPswActivity to its layout. Each view is found by id under a root view and stored
 * in the matching activity field. The code button and submit get click listeners that pass the
 * clicked view to the activity's onClick, which switches on its id. The description strings name
 * the field in the error if a view is missing or has the wrong type. unbind clears the fields and
 * listeners and may run only once.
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
import com.lc.whpskjapp.view.MyPassWord;
import com.lc.whpskjapp.view.VisibleView;
import com.zcx.helper.view.AppGetVerification;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect a second call.
   */
  private ForgetPswActivity target;

  /**
   * Kept only so unbind can remove the listener from the code button.
   */
  private View view7f0901c3;

  private View view7f090472;

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    target.firstViews = Utils.findRequiredViewAsType(source, R.id.first_views, "field 'firstViews'", LinearLayout.class);
    target.secondViews = Utils.findRequiredViewAsType(source, R.id.second_views, "field 'secondViews'", LinearLayout.class);
    target.endViews = Utils.findRequiredViewAsType(source, R.id.end_views, "field 'endViews'", LinearLayout.class);
    target.mLoginVisible = Utils.findRequiredViewAsType(source, R.id.login_visibleView, "field 'mLoginVisible'", VisibleView.class);
    target.mLoginNameZh = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginNameZh'", EditText.class);
    target.mLoginPhoneVer = Utils.findRequiredViewAsType(source, R.id.login_phone_ver, "field 'mLoginPhoneVer'", EditText.class);
    target.mLoginNamePassword = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mLoginNamePassword'", MyPassWord.class);
    // A plain lookup and then a cast, because this one view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.login_phone_getver, "field 'mLoginPhoneGetver' and method 'onClick'");
    target.mLoginPhoneGetver = Utils.castView(view, R.id.login_phone_getver, "field 'mLoginPhoneGetver'", AppGetVerification.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, whose id decides the branch in onClick.
        target.onClick(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswActivity target = this.target;
    // A second call fails here instead of dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstViews = null;
    target.secondViews = null;
    target.endViews = null;
    target.mLoginVisible = null;
    target.mLoginNameZh = null;
    target.mLoginPhoneVer = null;
    target.mLoginNamePassword = null;
    target.mLoginPhoneGetver = null;
    target.phoneTv = null;
    target.submit = null;

    // Removes the listeners so the views no longer point back at the activity.
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
  }
}
