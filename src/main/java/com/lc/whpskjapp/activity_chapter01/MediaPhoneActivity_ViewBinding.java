/*
 * Finds the views that MediaPhoneActivity declares with @BindView and stores them in its fields.
 * It also wires the download icon's click to onViewClicked through a debouncing listener. unbind
 * undoes this once by clearing the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.lc.whpskjapp.activity_chapter01;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class MediaPhoneActivity_ViewBinding implements Unbinder {
  private MediaPhoneActivity target;

  private View view2131297194;

  public MediaPhoneActivity_ViewBinding(MediaPhoneActivity target) {
    // Uses the window's decor view as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MediaPhoneActivity_ViewBinding(final MediaPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.video_viewPager, "field 'viewPager2'", ViewPager2.class);
    target.indicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'indicatorTv'", TextView.class);
    // A single lookup serves both the field and the click handler. The same view is cast for the
    // field and kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.photo_iv_xiazai, "field 'downloadImg' and method 'onViewClicked'");
    target.downloadImg = Utils.castView(view, R.id.photo_iv_xiazai, "field 'downloadImg'", ImageView.class);
    view2131297194 = view;
    // DebouncingOnClickListener drops taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above.
    this.target = null;

    target.viewPager2 = null;
    target.indicatorTv = null;
    target.downloadImg = null;

    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
