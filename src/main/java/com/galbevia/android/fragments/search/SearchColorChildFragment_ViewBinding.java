/*
 * Binds the fragment's button bar from its inflated layout when constructed, and clears it in
 * unbind, so the fragment keeps no view once its layout is gone.
 */
package com.galbevia.android.fragments.search;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class SearchColorChildFragment_ViewBinding implements Unbinder {
  private SearchColorChildFragment target;

  public SearchColorChildFragment_ViewBinding(SearchColorChildFragment target, View source) {
    this.target = target;

    target.mButtonBar = Utils.findRequiredViewAsType(source, R.id.colors_buttons_bar, "field 'mButtonBar'", TableLayout.class);
  }

  @Override
  public void unbind() {
    SearchColorChildFragment target = this.target;
    // A second unbind throws, because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonBar = null;
  }
}
