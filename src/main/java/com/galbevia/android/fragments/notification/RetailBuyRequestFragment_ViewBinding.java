/*
 * Fills nineteen view fields of a RetailBuyRequestFragment from its layout in the constructor and
 * sets each back to null in unbind. No click listeners are attached, so unbind has only field
 * references to drop. Most views are checked against a specific class, while four are bound as
 * plain View. Calling unbind twice throws.
 */
package com.galbevia.android.fragments.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;

public class RetailBuyRequestFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses its null state to reject a repeated
   * call.
   */
  private RetailBuyRequestFragment target;

  /**
   * Lookups run in the order written, and each throws on a missing or mistyped id. The first
   * absent view in this list is the one reported, and any fields bound before it have already been
   * set on the fragment.
   */
  public RetailBuyRequestFragment_ViewBinding(RetailBuyRequestFragment target, View source) {
    this.target = target;

    // JewelryDetailsCustomLayout is required here, so a layout that uses another class under this
    // id fails the lookup.
    target.mDetailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'mDetailContainer'", JewelryDetailsCustomLayout.class);
    target.mDetailScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mDetailScrollView'", ScrollView.class);
    target.mDefaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'mDefaultLayout'", LinearLayout.class);
    target.mRetailSellerLayout = Utils.findRequiredViewAsType(source, R.id.retail_seller_layout, "field 'mRetailSellerLayout'", LinearLayout.class);
    target.mRetailBuyerLayout = Utils.findRequiredViewAsType(source, R.id.retail_buyer_layout, "field 'mRetailBuyerLayout'", LinearLayout.class);
    target.mRetailMessageLayout = Utils.findRequiredViewAsType(source, R.id.retail_message, "field 'mRetailMessageLayout'", LinearLayout.class);
    target.mSupplierMainContainer = Utils.findRequiredViewAsType(source, R.id.supplier_main_container, "field 'mSupplierMainContainer'", LinearLayout.class);
    // Three VdbCollapseMenu fields are bound from separate ids: this one, detailHeader and
    // mCommentMenu.
    target.mSupplierInfo = Utils.findRequiredViewAsType(source, R.id.supplierMenu, "field 'mSupplierInfo'", VdbCollapseMenu.class);
    // Bound as plain View, so no class is enforced. The same holds for heartAndArrowContainer,
    // mHeaderLayout and mCommentContainer.
    target.mSupplierContainer = Utils.findRequiredView(source, R.id.supplier_info_container, "field 'mSupplierContainer'");
    target.mCommentMainContainer = Utils.findRequiredViewAsType(source, R.id.comment_main_container, "field 'mCommentMainContainer'", LinearLayout.class);
    target.detailHeader = Utils.findRequiredViewAsType(source, R.id.detailsMenu, "field 'detailHeader'", VdbCollapseMenu.class);
    target.mCommonDetailContainer = Utils.findRequiredViewAsType(source, R.id.common_detail_container, "field 'mCommonDetailContainer'", VdbCustomInfoLayout.class);
    target.parentDetailContainer = Utils.findRequiredViewAsType(source, R.id.parentDetailContainer, "field 'parentDetailContainer'", VdbCustomLinearLayout.class);
    target.heartAndArrowContainer = Utils.findRequiredView(source, R.id.heart_and_arrow_container, "field 'heartAndArrowContainer'");
    // The only button in this binding, and no click listener is attached to it here.
    target.mRequestItemFromSupplier = Utils.findRequiredViewAsType(source, R.id.request_item_from_supplier, "field 'mRequestItemFromSupplier'", VdbButtonWidget.class);
    target.mHeaderLayout = Utils.findRequiredView(source, R.id.jewelery_header_layout, "field 'mHeaderLayout'");
    target.mCommentContainer = Utils.findRequiredView(source, R.id.comment_container, "field 'mCommentContainer'");
    target.mCommentMenu = Utils.findRequiredViewAsType(source, R.id.commentMenu, "field 'mCommentMenu'", VdbCollapseMenu.class);
    target.mTreatmentNotes = Utils.findRequiredViewAsType(source, R.id.treatment_notes, "field 'mTreatmentNotes'", InfoWidget.class);
  }

  @Override
  public void unbind() {
    RetailBuyRequestFragment target = this.target;
    // Rejects a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment keeps no view after
    // unbind. Any field added to the constructor needs a matching line in this block.
    target.mDetailContainer = null;
    target.mDetailScrollView = null;
    target.mDefaultLayout = null;
    target.mRetailSellerLayout = null;
    target.mRetailBuyerLayout = null;
    target.mRetailMessageLayout = null;
    target.mSupplierMainContainer = null;
    target.mSupplierInfo = null;
    target.mSupplierContainer = null;
    target.mCommentMainContainer = null;
    target.detailHeader = null;
    target.mCommonDetailContainer = null;
    target.parentDetailContainer = null;
    target.heartAndArrowContainer = null;
    target.mRequestItemFromSupplier = null;
    target.mHeaderLayout = null;
    target.mCommentContainer = null;
    target.mCommentMenu = null;
    target.mTreatmentNotes = null;
  }
}
