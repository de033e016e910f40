/*
 * Wires the views of a ThreeBoundActivity layout into the activity's fields and routes clicks on
 * the verification button and the login button to the activity's onClick, both through debouncing
 * listeners. The constructor does every lookup at once and fails on any missing or wrongly typed
 * view. unbind later nulls the fields and detaches both listeners, and it may run only once per
 * binding.
 */
package com.lc.whpskjapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.view.AgreementView;
import com.zcx.helper.view.AppGetVerification;
import com.zcx.helper.view.AppUsername;

public class ThreeBoundActivity_ViewBinding implements Unbinder {
  private ThreeBoundActivity target;

  /**
   * Kept so unbind can detach the click listener from the verification button.
   */
  private View view2131296707;

  private View view2131297129;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ThreeBoundActivity_ViewBinding(ThreeBoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreeBoundActivity_ViewBinding(final ThreeBoundActivity target, View source) {
    this.target = target;

    View view;
    target.mThreeEdPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mThreeEdPhone'", AppUsername.class);
    target.mThreeEdMa = Utils.findRequiredViewAsType(source, R.id.login_phone_ver, "field 'mThreeEdMa'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is cast afterwards
    // instead of being found twice.
    view = Utils.findRequiredView(source, R.id.login_get_verification, "field 'mThreeGetVerification' and method 'onClick'");
    target.mThreeGetVerification = Utils.castView(view, R.id.login_get_verification, "field 'mThreeGetVerification'", AppGetVerification.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.register_agree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'register_agree'", AgreementView.class);
    target.agreement_remind_tv = Utils.findRequiredViewAsType(source, R.id.agreement_remind_tv, "field 'agreement_remind_tv'", TextView.class);
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", EditText.class);
    // The login button gets only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeBoundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThreeEdPhone = null;
    target.mThreeEdMa = null;
    target.mThreeGetVerification = null;
    target.register_agree = null;
    target.agreement_remind_tv = null;
    target.inviteCodeEt = null;

    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
  }
}
