/*
 * Binds the single LinearLayout field of a SearchMoreFragment from its layout and clears it on
 * unbind, which throws if called a second time.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class SearchMoreFragment_ViewBinding implements Unbinder {
  private SearchMoreFragment target;

  public SearchMoreFragment_ViewBinding(SearchMoreFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.mParentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'mParentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentContainer = null;
  }
}
