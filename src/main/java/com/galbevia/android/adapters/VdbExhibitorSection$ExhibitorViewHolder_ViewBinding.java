/*
 * Wires the exhibitor row and header views into the holder's fields, and clears them again. The
 * constructor looks up each view by id inside the given root and stores it on the target. Every
 * lookup is optional, so a layout lacking an id leaves that field null. This lets one holder type
 * serve both the item layout and the header layout. unbind clears the same fields and may run only
 * once.
 */
package com.galbevia.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class VdbExhibitorSection$ExhibitorViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it; a null here marks the bindings as cleared.
   */
  private VdbExhibitorSection.ExhibitorViewHolder target;

  public VdbExhibitorSection$ExhibitorViewHolder_ViewBinding(
      VdbExhibitorSection.ExhibitorViewHolder target, View source) {
    this.target = target;

    target.sectionTitleTextWidget = Utils.findOptionalViewAsType(source, R.id.section_title, "field 'sectionTitleTextWidget'", VdbTextWidget.class);
    target.supplierTextWidget = Utils.findOptionalViewAsType(source, R.id.supplier_name, "field 'supplierTextWidget'", VdbTextWidget.class);
    target.locationTextWidget = Utils.findOptionalViewAsType(source, R.id.text_widget_location, "field 'locationTextWidget'", VdbTextWidget.class);
    target.arrowImage = Utils.findOptionalViewAsType(source, R.id.image_view_arrow, "field 'arrowImage'", ImageView.class);
    target.supplierContainer = Utils.findOptionalViewAsType(source, R.id.supplier_container, "field 'supplierContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VdbExhibitorSection.ExhibitorViewHolder target = this.target;
    // A second unbind call fails here rather than clearing an already released holder a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitleTextWidget = null;
    target.supplierTextWidget = null;
    target.locationTextWidget = null;
    target.arrowImage = null;
    target.supplierContainer = null;
  }
}
