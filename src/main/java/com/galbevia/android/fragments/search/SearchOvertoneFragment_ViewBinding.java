/*
 * Finds the overtone RecyclerView under the given root view and assigns it to the fragment; unbind
 * reverses this by nulling the field.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class SearchOvertoneFragment_ViewBinding implements Unbinder {
  private SearchOvertoneFragment target;

  public SearchOvertoneFragment_ViewBinding(SearchOvertoneFragment target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks this id or holds another view type.
    target.mOvertoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.overtone_recycler_view, "field 'mOvertoneRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchOvertoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOvertoneRecyclerView = null;
  }
}
