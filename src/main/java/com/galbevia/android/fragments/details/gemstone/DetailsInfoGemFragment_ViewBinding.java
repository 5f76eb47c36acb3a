/*
 * Binds a DetailsInfoGemFragment's fields to the views of its inflated layout and clears them when
 * unbind is called. It follows the same pattern as the DetailsInfoFragment binder. Most lookups
 * are optional and leave a field null when the id is absent, several containers use plain
 * findViewById, and unbind resets every field it set. The difference that matters when editing
 * layouts comes at the end. The owner-info and bulk-request buttons are required here, so any
 * layout bound to this fragment must contain both ids or construction throws.
 */
package com.galbevia.android.fragments.details.gemstone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Unbinder lets the owning fragment release all these views with a single unbind call.
 */
public class DetailsInfoGemFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and set to null by unbind, which then refuses further calls.
   */
  private DetailsInfoGemFragment target;

  /**
   * All lookups run here against source, so it must be the already inflated root. Some ids shared
   * with DetailsInfoFragment's binder map to differently named fields, for example vendorMenu goes
   * to mVendorInfoHeader here but to vendorInfoHeader there.
   */
  public DetailsInfoGemFragment_ViewBinding(DetailsInfoGemFragment target, View source) {
    this.target = target;

    target.mCustomDetailsInfoLayout = Utils.findOptionalViewAsType(source, R.id.custom_info_layout, "field 'mCustomDetailsInfoLayout'", VdbCustomInfoLayout.class);
    target.mCustomDetailsHeaderLayout = Utils.findOptionalViewAsType(source, R.id.custom_header_layout, "field 'mCustomDetailsHeaderLayout'", VdbCustomInfoLayout.class);
    target.mDetailScrollView = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'mDetailScrollView'", ScrollView.class);
    target.mProgress = source.findViewById(R.id.progress_bar);
    target.mVendorInfoContainer = source.findViewById(R.id.vendor_info_container);
    target.mVendorInfoHeader = Utils.findOptionalViewAsType(source, R.id.vendorMenu, "field 'mVendorInfoHeader'", VdbCollapseMenu.class);
    // gemstone_detail_container takes the place of the diamond_detail_container lookup in the
    // DetailsInfoFragment binder, and binds to mDetailContainer.
    target.mDetailContainer = source.findViewById(R.id.gemstone_detail_container);
    target.mCommentContainer = source.findViewById(R.id.comment_container);
    target.mCommentMenu = Utils.findOptionalViewAsType(source, R.id.commentMenu, "field 'mCommentMenu'", VdbCollapseMenu.class);
    target.mDetailHeader = Utils.findOptionalViewAsType(source, R.id.detailsMenu, "field 'mDetailHeader'", VdbCollapseMenu.class);
    // treatment_notes here, and description for mDescriptionWidget further down, are bound only by
    // this binder, not by DetailsInfoFragment's.
    target.mTreatmentNotes = Utils.findOptionalViewAsType(source, R.id.treatment_notes, "field 'mTreatmentNotes'", InfoWidget.class);
    target.mDiamondInfoLayout = source.findViewById(R.id.diamond_info_layout);
    target.mAvailabilityDot = Utils.findOptionalViewAsType(source, R.id.availability_dot, "field 'mAvailabilityDot'", ImageView.class);
    target.vendor = Utils.findOptionalViewAsType(source, R.id.vendor, "field 'vendor'", InfoWidget.class);
    target.mVendorContainer = source.findViewById(R.id.vendor_main_container);
    target.mCommentMainContainer = source.findViewById(R.id.comment_main_container);
    target.mCommentWidget = Utils.findOptionalViewAsType(source, R.id.diamond_comment_value, "field 'mCommentWidget'", VdbTextWidget.class);
    target.mVendorName = Utils.findOptionalViewAsType(source, R.id.vendor_name, "field 'mVendorName'", InfoWidget.class);
    target.mVendorEmail = Utils.findOptionalViewAsType(source, R.id.vendor_email, "field 'mVendorEmail'", InfoWidget.class);
    target.mVendorPhone = Utils.findOptionalViewAsType(source, R.id.vendor_phone, "field 'mVendorPhone'", InfoWidget.class);
    target.mVendorMobile = Utils.findOptionalViewAsType(source, R.id.vendor_mobile_phone, "field 'mVendorMobile'", InfoWidget.class);
    target.mChangeLocation = Utils.findOptionalViewAsType(source, R.id.button_change_location, "field 'mChangeLocation'", VdbButtonWidget.class);
    target.mVendorLocation = Utils.findOptionalViewAsType(source, R.id.vendor_location, "field 'mVendorLocation'", InfoWidget.class);
    target.mVendorLocationLayout = source.findViewById(R.id.vendor_location_layout);
    target.mVendorAddress = Utils.findOptionalViewAsType(source, R.id.vendor_address, "field 'mVendorAddress'", InfoWidget.class);
    target.mVendorCity = Utils.findOptionalViewAsType(source, R.id.vendor_city, "field 'mVendorCity'", InfoWidget.class);
    target.mVendorState = Utils.findOptionalViewAsType(source, R.id.vendor_state, "field 'mVendorState'", InfoWidget.class);
    target.mVendorZip = Utils.findOptionalViewAsType(source, R.id.vendor_zip, "field 'mVendorZip'", InfoWidget.class);
    target.mVendorCountry = Utils.findOptionalViewAsType(source, R.id.vendor_country, "field 'mVendorCountry'", InfoWidget.class);
    target.mDescriptionWidget = Utils.findOptionalViewAsType(source, R.id.description, "field 'mDescriptionWidget'", VdbTextWidget.class);
    target.mStartVideoCall = Utils.findOptionalViewAsType(source, R.id.start_video_call, "field 'mStartVideoCall'", VdbButtonWidget.class);
    target.mBuyButton = Utils.findOptionalViewAsType(source, R.id.buy_action_button, "field 'mBuyButton'", VdbButtonWidget.class);
    target.mHoldButton = Utils.findOptionalViewAsType(source, R.id.hold_action_button, "field 'mHoldButton'", VdbButtonWidget.class);
    target.mMemoButton = Utils.findOptionalViewAsType(source, R.id.memo_action_button, "field 'mMemoButton'", VdbButtonWidget.class);
    target.addToCartButton = Utils.findOptionalViewAsType(source, R.id.add_to_cart_button, "field 'addToCartButton'", VdbButtonWidget.class);
    // info_buttons_container is fetched with plain findViewById here, whereas
    // DetailsInfoFragment's binder looks it up as a LinearLayout; a missing id still yields null.
    target.mInfoButtonContainer = source.findViewById(R.id.info_buttons_container);
    target.mPriceLayout = Utils.findOptionalViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mLoginTextLayout = Utils.findOptionalViewAsType(source, R.id.login_text_layout, "field 'mLoginTextLayout'", LinearLayout.class);
    target.mLoginTextView = Utils.findOptionalViewAsType(source, R.id.login_text_tv, "field 'mLoginTextView'", VdbTextWidget.class);
    // Required lookup. If owner_info_btn is absent or not a VdbButtonWidget, ButterKnife throws
    // IllegalStateException naming ownerInfoButton, and construction aborts with the earlier
    // fields already assigned.
    target.ownerInfoButton = Utils.findRequiredViewAsType(source, R.id.owner_info_btn, "field 'ownerInfoButton'", VdbButtonWidget.class);
    // Same rule for bulk_request. In DetailsInfoFragment's binder both of these ids are optional,
    // so a layout that works there may fail here.
    target.mBulkRequest = Utils.findRequiredViewAsType(source, R.id.bulk_request, "field 'mBulkRequest'", VdbButtonWidget.class);
  }

  @Override
  public void unbind() {
    DetailsInfoGemFragment target = this.target;
    // Guards against unbinding twice, which would otherwise find no fragment to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, in the same order. Keep the two lists in step
    // when adding or removing a binding.
    target.mCustomDetailsInfoLayout = null;
    target.mCustomDetailsHeaderLayout = null;
    target.mDetailScrollView = null;
    target.mProgress = null;
    target.mVendorInfoContainer = null;
    target.mVendorInfoHeader = null;
    target.mDetailContainer = null;
    target.mCommentContainer = null;
    target.mCommentMenu = null;
    target.mDetailHeader = null;
    target.mTreatmentNotes = null;
    target.mDiamondInfoLayout = null;
    target.mAvailabilityDot = null;
    target.vendor = null;
    target.mVendorContainer = null;
    target.mCommentMainContainer = null;
    target.mCommentWidget = null;
    target.mVendorName = null;
    target.mVendorEmail = null;
    target.mVendorPhone = null;
    target.mVendorMobile = null;
    target.mChangeLocation = null;
    target.mVendorLocation = null;
    target.mVendorLocationLayout = null;
    target.mVendorAddress = null;
    target.mVendorCity = null;
    target.mVendorState = null;
    target.mVendorZip = null;
    target.mVendorCountry = null;
    target.mDescriptionWidget = null;
    target.mStartVideoCall = null;
    target.mBuyButton = null;
    target.mHoldButton = null;
    target.mMemoButton = null;
    target.addToCartButton = null;
    target.mInfoButtonContainer = null;
    target.mPriceLayout = null;
    target.mLoginTextLayout = null;
    target.mLoginTextView = null;
    target.ownerInfoButton = null;
    target.mBulkRequest = null;
  }
}
