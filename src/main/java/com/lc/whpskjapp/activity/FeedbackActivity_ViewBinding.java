/*
 * Connects FeedbackActivity's annotated view fields and its rightTxt click handler to the views in
 * its layout, and undoes this in unbind. Each view is looked up by id and cast to the field's
 * type; the clicked view is kept so its listener can be removed later.
 */
package com.lc.whpskjapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View view2131296567;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With only an activity given, lookups start from its window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or has the wrong type; the text names the
        // field in that error.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.image_title = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'image_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rightTxt, "method 'onViewClicked'");
        view2131296567 = view;
        // The debouncing listener ignores repeat taps that arrive too quickly after one another,
        // so onViewClicked is not run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call throws. The fields are cleared so the activity no longer holds these
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.feedbackEt = null;
        target.count_tv = null;
        target.recyclerView = null;
        target.image_title = null;

        view2131296567.setOnClickListener(null);
        view2131296567 = null;
    }
}
