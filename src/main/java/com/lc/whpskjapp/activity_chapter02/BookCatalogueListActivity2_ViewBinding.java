/*
 * ButterKnife binding for BookCatalogueListActivity2. It looks up base_recyclerView by id, in the
 * activity's decor view unless another source view is given, and assigns it to the activity.
 * unbind can run only once: it clears the target and the field, and a second call throws
 * IllegalStateException.
 */
package com.lc.whpskjapp.activity_chapter02;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class BookCatalogueListActivity2_ViewBinding implements Unbinder {
  private BookCatalogueListActivity2 target;

  public BookCatalogueListActivity2_ViewBinding(BookCatalogueListActivity2 target) {
    // With no source view given, the lookup searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BookCatalogueListActivity2_ViewBinding(BookCatalogueListActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not a RecyclerView.
    target.base_recyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerView, "field 'base_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookCatalogueListActivity2 target = this.target;
    // Clearing target first makes any later unbind call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_recyclerView = null;
  }
}
