/*
 * Looks up the fancy-color RecyclerView in the given root view and stores it in the fragment's
 * field; unbind later nulls that field and may run once only.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class SearchFancyColorChildFragment_ViewBinding implements Unbinder {
  private SearchFancyColorChildFragment target;

  public SearchFancyColorChildFragment_ViewBinding(SearchFancyColorChildFragment target, View source) {
    this.target = target;

    // Fails when the id is absent or that view is not a RecyclerView; the quoted field name
    // appears in the error.
    target.mFancyColorRecyclerView = Utils.findRequiredViewAsType(source, R.id.fancy_colors_recycler_view, "field 'mFancyColorRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFancyColorChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFancyColorRecyclerView = null;
  }
}
