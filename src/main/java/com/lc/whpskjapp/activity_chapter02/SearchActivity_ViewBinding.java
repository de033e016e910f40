/*
 * ButterKnife binding for SearchActivity. It finds the search EditText and the RecyclerView by id,
 * in the decor view unless another source view is given, and assigns them to the activity. unbind
 * clears both fields and the target. A second unbind throws IllegalStateException.
 */
package com.lc.whpskjapp.activity_chapter02;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root of both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchEditView = Utils.findRequiredViewAsType(source, R.id.search_editView, "field 'searchEditView'", EditText.class);
    // Throws if either id is missing or the view type does not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The target is nulled right after this check, so unbind succeeds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditView = null;
    target.recyclerView = null;
  }
}
