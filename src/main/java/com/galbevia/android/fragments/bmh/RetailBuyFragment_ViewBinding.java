package com.galbevia.android.fragments.bmh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbInputField;

public class RetailBuyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks bindings that are already cleared.
   */
  private RetailBuyFragment target;

  public RetailBuyFragment_ViewBinding(RetailBuyFragment target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field if its id is missing under source
    // or the view has another type. A layout variant without any one of these nine ids cannot be
    // bound.
    target.inputFieldComments = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'inputFieldComments'", VdbInputField.class);
    target.mDetailContainer = Utils.findRequiredViewAsType(source, R.id.jewelry_detail_container, "field 'mDetailContainer'", JewelryDetailsCustomLayout.class);
    target.mCommonDetailContainer = Utils.findRequiredViewAsType(source, R.id.common_detail_container, "field 'mCommonDetailContainer'", VdbCustomInfoLayout.class);
    target.parentDetailContainer = Utils.findRequiredViewAsType(source, R.id.parentDetailContainer, "field 'parentDetailContainer'", VdbCustomLinearLayout.class);
    // heartAndArrowContainer and headerLayout are bound as plain Views, so their concrete types
    // are not checked.
    target.heartAndArrowContainer = Utils.findRequiredView(source, R.id.heart_and_arrow_container, "field 'heartAndArrowContainer'");
    target.headerLayout = Utils.findRequiredView(source, R.id.jewelery_header_layout, "field 'headerLayout'");
    target.detailHeader = Utils.findRequiredViewAsType(source, R.id.detailsMenu, "field 'detailHeader'", VdbCollapseMenu.class);
    target.mTreatmentNotes = Utils.findRequiredViewAsType(source, R.id.treatment_notes, "field 'mTreatmentNotes'", InfoWidget.class);
    // mPlaceRequest is only assigned here; unlike the memo binding, this class attaches no click
    // listener to place_request.
    target.mPlaceRequest = Utils.findRequiredViewAsType(source, R.id.place_request, "field 'mPlaceRequest'", VdbButtonWidget.class);
  }

  @Override
  public void unbind() {
    RetailBuyFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFieldComments = null;
    target.mDetailContainer = null;
    target.mCommonDetailContainer = null;
    target.parentDetailContainer = null;
    target.heartAndArrowContainer = null;
    target.headerLayout = null;
    target.detailHeader = null;
    target.mTreatmentNotes = null;
    target.mPlaceRequest = null;
  }
}
