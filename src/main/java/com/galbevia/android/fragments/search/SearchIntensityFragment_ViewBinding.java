/*
 * Fills the fragment's intensity RecyclerView field from the given root view at construction;
 * unbind then nulls the field and the target reference.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class SearchIntensityFragment_ViewBinding implements Unbinder {
  private SearchIntensityFragment target;

  public SearchIntensityFragment_ViewBinding(SearchIntensityFragment target, View source) {
    this.target = target;

    target.mIntensityRecyclerView = Utils.findRequiredViewAsType(source, R.id.intensity_recycler_view, "field 'mIntensityRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchIntensityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.mIntensityRecyclerView = null;
  }
}
