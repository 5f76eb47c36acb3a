/*
 * Binds the fragment's two @BindView fields from the inflated view and nulls them again when
 * unbind is called.
 */
package com.galbevia.android.fragments.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public class SearchShapeFragment_ViewBinding implements Unbinder {
  private SearchShapeFragment target;

  @UiThread
  public SearchShapeFragment_ViewBinding(SearchShapeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so both ids must
    // exist in the layout.
    target.pairFilterButton2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'pairFilterButton2'", VdbButtonWidget.class);
    target.shapeRecyclerView = Utils.findRequiredViewAsType(source, R.id.shapes_recycler_view, "field 'shapeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShapeFragment target = this.target;
    // A second call to unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairFilterButton2 = null;
    target.shapeRecyclerView = null;
  }
}
