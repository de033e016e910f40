package com.lc.whpskjapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.view.ScanQRCodeView;

/**
 * Connects ScanQRCodeActivity's scan view and scan-line view by id when ButterKnife.bind runs in
 * onCreate, and fails at bind time if either is missing. unbind nulls both fields and throws if it
 * is called twice.
 */
public class ScanQRCodeActivity_ViewBinding implements Unbinder {
  private ScanQRCodeActivity target;

  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target, View source) {
    this.target = target;

    target.scanQRCodeView = Utils.findRequiredViewAsType(source, R.id.scan_qr_code_view, "field 'scanQRCodeView'", ScanQRCodeView.class);
    // The line field is a plain View, so the lookup needs no type cast.
    target.line = Utils.findRequiredView(source, R.id.scan_qr_line, "field 'line'");
  }

  @Override
  public void unbind() {
    ScanQRCodeActivity target = this.target;
    // The target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanQRCodeView = null;
    target.line = null;
  }
}
