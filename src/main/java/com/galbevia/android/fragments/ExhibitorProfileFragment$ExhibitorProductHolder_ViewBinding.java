/*
 * Binds and releases the two view fields of the product bottom-sheet holder. The constructor looks
 * up each view by id in the given root view, checks its type and stores it on the holder. unbind
 * clears its reference to the holder first and then nulls both fields, so it can run only once per
 * binding.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class ExhibitorProfileFragment$ExhibitorProductHolder_ViewBinding implements Unbinder {
  private ExhibitorProfileFragment.ExhibitorProductHolder target;

  public ExhibitorProfileFragment$ExhibitorProductHolder_ViewBinding(
      ExhibitorProfileFragment.ExhibitorProductHolder target, View source) {
    this.target = target;

    target.exhibitorNameWidget = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'exhibitorNameWidget'", VdbTextWidget.class);
    target.exhibitorProductsContainer = Utils.findRequiredViewAsType(source, R.id.exhibitor_products_container, "field 'exhibitorProductsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorProfileFragment.ExhibitorProductHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind call fails here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exhibitorNameWidget = null;
    target.exhibitorProductsContainer = null;
  }
}
