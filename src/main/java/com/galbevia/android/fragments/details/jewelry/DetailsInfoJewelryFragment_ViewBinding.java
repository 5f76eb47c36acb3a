/*
 * Connects a DetailsInfoJewelryFragment to the views of its inflated layout. The constructor looks
 * up each view by resource id under the source view and stores it in a field of the fragment, and
 * it wires the search result image so that a click calls onImageClicked. Most lookups are optional
 * and leave the field null when the layout lacks the id, but four ids must be present or
 * construction fails. The binding keeps the target and the image view so that unbind can null
 * every bound field and detach the click listener; unbind may run only once.
 */
package com.galbevia.android.fragments.details.jewelry;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbTextWidget;

public class DetailsInfoJewelryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DetailsInfoJewelryFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor, since the fragment
   * has no field for this view.
   */
  private View searchResultImageView;

  /**
   * source must be the root of the fragment's layout, because every id is searched below it. The
   * lookup kinds differ: findViewById and findOptionalViewAsType give null for a missing id, and
   * findOptionalViewAsType also casts to the given class and throws on a wrong type.
   * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the quoted
   * field or method when the id is absent.
   */
  public DetailsInfoJewelryFragment_ViewBinding(final DetailsInfoJewelryFragment target,
      View source) {
    this.target = target;

    View view;
    // These untyped lookups store the View exactly as found, or null if the layout has no such id,
    // so fragment code must null-check them.
    target.mInfoButtonContainer = source.findViewById(R.id.info_buttons_container);
    target.mShoppingCart = Utils.findOptionalViewAsType(source, R.id.add_to_cart_button, "field 'mShoppingCart'", VdbButtonWidget.class);
    target.mDetailScrollView = Utils.findOptionalViewAsType(source, R.id.scrollview, "field 'mDetailScrollView'", ScrollView.class);
    target.detailHeader = Utils.findOptionalViewAsType(source, R.id.detailsMenu, "field 'detailHeader'", VdbCollapseMenu.class);
    target.mProgress = source.findViewById(R.id.progress);
    target.mVendorInfoContainer = source.findViewById(R.id.vendor_info_container);
    target.mVendorInfoHeader = Utils.findOptionalViewAsType(source, R.id.vendorMenu, "field 'mVendorInfoHeader'", VdbCollapseMenu.class);
    target.mDetailContainer = Utils.findOptionalViewAsType(source, R.id.jewelry_detail_container, "field 'mDetailContainer'", JewelryDetailsCustomLayout.class);
    target.mCommentContainer = source.findViewById(R.id.comment_container);
    target.commentMenu = Utils.findOptionalViewAsType(source, R.id.commentMenu, "field 'commentMenu'", VdbCollapseMenu.class);
    target.mVendorMainContainer = source.findViewById(R.id.vendor_main_container);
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
    target.bmhHeaderView = source.findViewById(R.id.jewelery_header_layout);
    target.mBuyButton = Utils.findOptionalViewAsType(source, R.id.buy_action_button, "field 'mBuyButton'", VdbButtonWidget.class);
    target.mMemoButton = Utils.findOptionalViewAsType(source, R.id.memo_action_button, "field 'mMemoButton'", VdbButtonWidget.class);
    target.mHoldButton = Utils.findOptionalViewAsType(source, R.id.hold_action_button, "field 'mHoldButton'", VdbButtonWidget.class);
    target.mCallButton = Utils.findOptionalViewAsType(source, R.id.call_action_button, "field 'mCallButton'", VdbButtonWidget.class);
    // From here on the ids are required. A layout without start_video_call, owner_info_btn,
    // bulk_request or search_result_image makes the constructor throw before any click listener is
    // attached.
    target.mStartVideoCall = Utils.findRequiredViewAsType(source, R.id.start_video_call, "field 'mStartVideoCall'", VdbButtonWidget.class);
    target.ownerInfoButton = Utils.findRequiredViewAsType(source, R.id.owner_info_btn, "field 'ownerInfoButton'", VdbButtonWidget.class);
    target.mBulkRequest = Utils.findRequiredViewAsType(source, R.id.bulk_request, "field 'mBulkRequest'", VdbButtonWidget.class);
    // The image is bound only for its click handler. The listener captures target, so the fragment
    // stays reachable from this view until unbind clears the listener.
    view = Utils.findRequiredView(source, R.id.search_result_image, "method 'onImageClicked'");
    searchResultImageView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a quick double tap calls onImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a repeated call throws IllegalStateException
    // instead of running again. Afterwards every field set in the constructor is null, so fragment
    // code must not use these views once unbound.
    DetailsInfoJewelryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoButtonContainer = null;
    target.mShoppingCart = null;
    target.mDetailScrollView = null;
    target.detailHeader = null;
    target.mProgress = null;
    target.mVendorInfoContainer = null;
    target.mVendorInfoHeader = null;
    target.mDetailContainer = null;
    target.mCommentContainer = null;
    target.commentMenu = null;
    target.mVendorMainContainer = null;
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
    target.bmhHeaderView = null;
    target.mBuyButton = null;
    target.mMemoButton = null;
    target.mHoldButton = null;
    target.mCallButton = null;
    target.mStartVideoCall = null;
    target.ownerInfoButton = null;
    target.mBulkRequest = null;

    // searchResultImageView cannot be null here, because the required lookup in the constructor
    // either found it or threw. Removing the listener drops the view's reference to the fragment.
    searchResultImageView.setOnClickListener(null);
    searchResultImageView = null;
  }
}
