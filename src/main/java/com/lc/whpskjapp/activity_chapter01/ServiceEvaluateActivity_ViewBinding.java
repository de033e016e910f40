/*
 * Fills the eight @BindView fields of ServiceEvaluateActivity from the layout. It also attaches
 * debounced click listeners to the submit button and the two status buttons. All three listeners
 * call the same onViewClicked(View) with the tapped view, and that method switches on the view's
 * id. The three click views are kept in fields so unbind can detach their listeners. unbind also
 * nulls the bound fields and throws IllegalStateException on a second call.
 */
package com.lc.whpskjapp.activity_chapter01;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class ServiceEvaluateActivity_ViewBinding implements Unbinder {
  private ServiceEvaluateActivity target;

  private View view2131296567;

  private View view2131296796;

  private View view2131296798;

  public ServiceEvaluateActivity_ViewBinding(ServiceEvaluateActivity target) {
    // Searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceEvaluateActivity_ViewBinding(final ServiceEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when an id is missing or has the
    // wrong type.
    target.is_satisfied_status01_tv = Utils.findRequiredViewAsType(source, R.id.is_satisfied_status01_tv, "field 'is_satisfied_status01_tv'", TextView.class);
    target.is_satisfied_status02_tv = Utils.findRequiredViewAsType(source, R.id.is_satisfied_status02_tv, "field 'is_satisfied_status02_tv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.shopEt = Utils.findRequiredViewAsType(source, R.id.shop_et, "field 'shopEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.image_title = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'image_title'", TextView.class);
    // The status containers and the submit button are looked up only for clicks. The status text
    // views above are separate ids that carry the icons.
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view2131296567 = view;
    // Passing p0 lets onViewClicked tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_satisfied_status01, "method 'onViewClicked'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_satisfied_status02, "method 'onViewClicked'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before everything else, so a second unbind fails the check above.
    this.target = null;

    target.is_satisfied_status01_tv = null;
    target.is_satisfied_status02_tv = null;
    target.titleTv = null;
    target.feedbackEt = null;
    target.count_tv = null;
    target.shopEt = null;
    target.recyclerView = null;
    target.image_title = null;

    // Detaching the listeners drops the references to the target that these anonymous listeners
    // hold.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
