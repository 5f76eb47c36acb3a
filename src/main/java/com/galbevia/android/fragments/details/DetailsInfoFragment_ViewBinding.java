/*
 * Copies view references out of an inflated layout into the fields of a DetailsInfoFragment, and
 * clears them again on unbind. The constructor does every lookup at once against the given root
 * view, so it must be handed a view that is already inflated. Nearly every lookup is optional: an
 * id missing from the layout leaves its field null instead of failing. One binder can therefore
 * serve layouts that hold only some of these views, and the fragment must null-check these fields
 * before using them.
 */
package com.galbevia.android.fragments.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.ObservableScrollView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Implementing Unbinder lets the owner keep this object and call unbind when its view is torn
 * down, without knowing which fields were set.
 */
public class DetailsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * repeated call.
   */
  private DetailsInfoFragment target;

  /**
   * source is the root of the inflated layout and each lookup searches its subtree by id; the
   * quoted text names the field in any error ButterKnife raises.
   */
  public DetailsInfoFragment_ViewBinding(DetailsInfoFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, but still throws if a view with
    // that id exists and is not of the given class. A layout edit that changes a widget's type
    // therefore fails here rather than at first use.
    target.mOwnerInfoButton = Utils.findOptionalViewAsType(source, R.id.owner_info_btn, "field 'mOwnerInfoButton'", VdbButtonWidget.class);
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.info_scroll, "field 'mScrollView'", ObservableScrollView.class);
    target.mDetailScrollView = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'mDetailScrollView'", ScrollView.class);
    target.mCustomDetailsInfoLayout = Utils.findOptionalViewAsType(source, R.id.custom_info_layout, "field 'mCustomDetailsInfoLayout'", VdbCustomInfoLayout.class);
    target.mCustomDetailsHeaderLayout = Utils.findOptionalViewAsType(source, R.id.custom_header_layout, "field 'mCustomDetailsHeaderLayout'", VdbCustomInfoLayout.class);
    target.detailHeader = Utils.findOptionalViewAsType(source, R.id.detailsMenu, "field 'detailHeader'", VdbCollapseMenu.class);
    target.availabilityDot = Utils.findOptionalViewAsType(source, R.id.availability_dot, "field 'availabilityDot'", ImageView.class);
    // Plain findViewById, unlike the helper calls, returns null for a missing id and does no
    // ButterKnife type check with a field-named message.
    target.mProgress = source.findViewById(R.id.progress_bar);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.search_result_image, "field 'mImageView'", ImageView.class);
    target.mVendorInfoContainer = source.findViewById(R.id.vendor_info_container);
    target.vendorInfoHeader = Utils.findOptionalViewAsType(source, R.id.vendorMenu, "field 'vendorInfoHeader'", VdbCollapseMenu.class);
    target.mDiamondDetailContainer = source.findViewById(R.id.diamond_detail_container);
    target.mCommentContainer = source.findViewById(R.id.comment_container);
    target.commentMenu = Utils.findOptionalViewAsType(source, R.id.commentMenu, "field 'commentMenu'", VdbCollapseMenu.class);
    target.mCustomSplitInfoLayout = Utils.findOptionalViewAsType(source, R.id.custom_split_info_layout, "field 'mCustomSplitInfoLayout'", VdbCustomInfoLayout.class);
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
    target.mDiamondInfoLayout = source.findViewById(R.id.diamond_info_layout);
    target.addToCartButton = Utils.findOptionalViewAsType(source, R.id.add_to_cart_button, "field 'addToCartButton'", VdbButtonWidget.class);
    target.mHeartAndArrowLayout = Utils.findOptionalViewAsType(source, R.id.heart_and_arrow_layout, "field 'mHeartAndArrowLayout'", LinearLayout.class);
    target.mBuyButton = Utils.findOptionalViewAsType(source, R.id.buy_action_button, "field 'mBuyButton'", VdbButtonWidget.class);
    target.mMemoButton = Utils.findOptionalViewAsType(source, R.id.memo_action_button, "field 'mMemoButton'", VdbButtonWidget.class);
    target.mHoldButton = Utils.findOptionalViewAsType(source, R.id.hold_action_button, "field 'mHoldButton'", VdbButtonWidget.class);
    target.mCallButton = Utils.findOptionalViewAsType(source, R.id.call_action_button, "field 'mCallButton'", VdbButtonWidget.class);
    target.mBulkRequest = Utils.findOptionalViewAsType(source, R.id.bulk_request, "field 'mBulkRequest'", VdbButtonWidget.class);
    target.mInfoButtonContainer = Utils.findOptionalViewAsType(source, R.id.info_buttons_container, "field 'mInfoButtonContainer'", LinearLayout.class);
    target.mPriceLayout = Utils.findOptionalViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", LinearLayout.class);
    target.mLoginTextLayout = Utils.findOptionalViewAsType(source, R.id.login_text_layout, "field 'mLoginTextLayout'", LinearLayout.class);
    target.mLoginTextView = Utils.findOptionalViewAsType(source, R.id.login_text_tv, "field 'mLoginTextView'", VdbTextWidget.class);
    target.mStartVideoCall = Utils.findOptionalViewAsType(source, R.id.start_video_call, "field 'mStartVideoCall'", VdbButtonWidget.class);
    // Last binding. Any field added to this constructor needs a matching null assignment in
    // unbind, or the fragment keeps a view reference after unbinding.
    target.keyToSymbolWidget = Utils.findOptionalViewAsType(source, R.id.key_to_symbol_widget, "field 'keyToSymbolWidget'", InfoWidget.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets this.target be cleared before the fragment is
    // touched, so a repeated call sees null at once.
    DetailsInfoFragment target = this.target;
    // A second unbind on the same binder fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, in the same order, so the fragment
    // keeps no view through these fields once unbound. Fields already null from a missing optional
    // id are simply set to null again.
    target.mOwnerInfoButton = null;
    target.mScrollView = null;
    target.mDetailScrollView = null;
    target.mCustomDetailsInfoLayout = null;
    target.mCustomDetailsHeaderLayout = null;
    target.detailHeader = null;
    target.availabilityDot = null;
    target.mProgress = null;
    target.mImageView = null;
    target.mVendorInfoContainer = null;
    target.vendorInfoHeader = null;
    target.mDiamondDetailContainer = null;
    target.mCommentContainer = null;
    target.commentMenu = null;
    target.mCustomSplitInfoLayout = null;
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
    target.mDiamondInfoLayout = null;
    target.addToCartButton = null;
    target.mHeartAndArrowLayout = null;
    target.mBuyButton = null;
    target.mMemoButton = null;
    target.mHoldButton = null;
    target.mCallButton = null;
    target.mBulkRequest = null;
    target.mInfoButtonContainer = null;
    target.mPriceLayout = null;
    target.mLoginTextLayout = null;
    target.mLoginTextView = null;
    target.mStartVideoCall = null;
    target.keyToSymbolWidget = null;
  }
}
