/*
 * Looks up the activity's required player view by id and stores it in jz_video; a missing view or
 * a wrong type fails at construction.
 */
package com.lc.whpskjapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.view.MyJzvdStd;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // Guards against a second unbind; the field is nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_video = null;
  }
}
