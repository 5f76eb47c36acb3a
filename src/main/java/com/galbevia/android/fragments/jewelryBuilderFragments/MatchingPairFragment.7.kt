package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blure.complexview.ComplexView
import com.sylelia.android.data.Item
import com.galbevia.android.R
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.SquareImageView
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment

/**
 * Shows a chosen stone next to one of several similar stones. The user cycles through those with
 * the arrows, and each step reloads the shown match's supplier data. Also implements the
 * media-click callbacks of StoneMediaFragment and StoneSliderFragmentV1.
 */
class MatchingPairFragment :
    VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener {

    internal lateinit var mMatchingPairComplexView: ComplexView
    private lateinit var mSupplierSeparator: SeparatorView

    // main elements
    private lateinit var txtStoneTitle: VdbTextWidget
    private lateinit var txtStockNumber: InfoWidget
    private lateinit var txtStonePrice: VdbTextWidget
    private lateinit var stonePriceLayout: LinearLayout
    private lateinit var primaryImageView: SquareImageView
    private lateinit var changeButton: VdbButtonWidget
    private lateinit var mProductDetailButton: VdbButtonWidget
    private lateinit var matchProductDetailButton: VdbButtonWidget
    private lateinit var productDetailsMenu: VdbCollapseMenu
    private lateinit var productDetailsContainer: LinearLayout
    private lateinit var txtMatchingStoneTitle: VdbTextWidget
    private lateinit var txtMatchingStonePrice: VdbTextWidget
    private lateinit var txtMatchingStockNumber: InfoWidget
    private lateinit var matchingStoneImage: SquareImageView
    private lateinit var txtCurrentSimilarNumber: VdbTextWidget
    private lateinit var decreaseCountButton: ImageView
    private lateinit var increaseCountButton: ImageView
    private lateinit var customInfoChosenStone: VdbCustomInfoLayout
    private lateinit var commentMenu: VdbCollapseMenu
    private lateinit var commentContainer: LinearLayout
    private lateinit var commentWidget: VdbTextWidget
    private lateinit var similarCommentWidget: VdbTextWidget
    private lateinit var mCountrySeparator: LinearLayout
    private lateinit var mSwitchStoneButton: VdbButtonWidget

    /**
     * Internal rather than private, so code elsewhere in the module can reach it. The same applies
     * to mMatchingPairComplexView, vdbSpinnerSupplier and the similar-stone state.
     */
    internal lateinit var supplierMenu:VdbCollapseMenu
    private lateinit var supplierContainer: LinearLayout
    private lateinit var supplierName: VdbTextWidget
    private lateinit var supplierContactName: InfoWidget
    private lateinit var supplierEmail: InfoWidget
    private lateinit var supplierMobile: InfoWidget
    private lateinit var supplierPhone: InfoWidget
    private lateinit var supplierAddress: InfoWidget
    private lateinit var supplierCity: InfoWidget
    private lateinit var supplierState: InfoWidget
    private lateinit var supplierZip: InfoWidget
    private lateinit var supplierCountry: InfoWidget
    private lateinit var supplierLocation: InfoWidget

    private lateinit var similarSupplierName: VdbTextWidget
    private lateinit var similarContactName: InfoWidget
    private lateinit var similarSupplierEmail: InfoWidget
    private lateinit var similarSupplierMobile: InfoWidget
    private lateinit var similarSupplierPhone: InfoWidget
    private lateinit var similarSupplierAddress: InfoWidget
    private lateinit var similarSupplierCity: InfoWidget
    private lateinit var similarSupplierState: InfoWidget
    private lateinit var similarSupplierZip: InfoWidget
    private lateinit var similarSupplierCountry: InfoWidget
    private lateinit var similarSupplierLocation: InfoWidget

    private lateinit var llVendorMainContainer: LinearLayout
    private lateinit var llCommentMainContainer: LinearLayout

    private lateinit var statusPrimaryItemInfoWidget: InfoWidget
    private lateinit var statusMatchItemInfoWidget: InfoWidget

    /**
     * Zero-based position in similarDiamonds of the match being shown. The arrow handlers keep it
     * within 0 until size - 1 while the list is non-empty.
     */
    internal var currentSimilarIndex: Int = 0
    /**
     * Starts empty, so the arrows do nothing until matches are filled in.
     */
    internal var similarDiamonds: ArrayList<Item> = arrayListOf()

    private lateinit var txtChoiceLabel: VdbTextWidget

    // add to earrings
    private lateinit var btnAddToEarrings: VdbButtonWidget

    private lateinit var btnMatchingPairLabel: VdbButtonWidget

    private lateinit var vendorCountryLayout: LinearLayout
    private lateinit var vendorStateLayout: LinearLayout
    internal lateinit var vdbSpinnerSupplier: VDBSpinnerView
    private lateinit var vdbSpinnerSimilarSupplier: VDBSpinnerView
    private lateinit var vendorPhoneLayout: LinearLayout
    private lateinit var vendorEmailLayout: LinearLayout
    private lateinit var vendorEmailSeparatorLayout: LinearLayout
    private lateinit var vendorNameLayout: LinearLayout
    private lateinit var vendorContactLayout: LinearLayout
    private lateinit var vendorMobileLayout: LinearLayout
    private lateinit var vendorAddressLayout: LinearLayout
    private lateinit var vendorCityLayout: LinearLayout
    private lateinit var vendorZipLayout: LinearLayout

    /**
     * Every lateinit view here must be assigned before any listener or refresh touches it. Reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    private fun bindViews(rootView: View) {
        mMatchingPairComplexView = rootView.findViewById(R.id.matching_pair_complex_view)
        mSupplierSeparator = rootView.findViewById(R.id.separator_supplier_info)
        mProgressBar = rootView.findViewById(R.id.match_pair_progress)
        txtStoneTitle = rootView.findViewById(R.id.txt_stone_title)
        txtStonePrice = rootView.findViewById(R.id.txt_stone_price)
        stonePriceLayout = rootView.findViewById(R.id.stone_price_layout)
        primaryImageView = rootView.findViewById(R.id.imageView_primary_stone)
        txtStockNumber = rootView.findViewById(R.id.txt_stock_number)
        changeButton = rootView.findViewById(R.id.change_btn)
        mProductDetailButton = rootView.findViewById(R.id.goto_product_detail_btn)
        matchProductDetailButton = rootView.findViewById(R.id.match_goto_product_detail_btn)
        txtMatchingStoneTitle = rootView.findViewById(R.id.txt_matching_stone_title)
        txtMatchingStonePrice = rootView.findViewById(R.id.txt_matching_stone_price)
        txtMatchingStockNumber = rootView.findViewById(R.id.txt_matching_stock_number)
        matchingStoneImage = rootView.findViewById(R.id.imageView_matching_stone)
        txtCurrentSimilarNumber = rootView.findViewById(R.id.txt_current_similar_number)
        decreaseCountButton = rootView.findViewById(R.id.imageView_decrease_count)
        increaseCountButton = rootView.findViewById(R.id.imageView_increase_count)
        customInfoChosenStone = rootView.findViewById(R.id.custom_info_chosen_stone)
        commentMenu = rootView.findViewById(R.id.commentMenu)
        commentContainer = rootView.findViewById(R.id.ll_comment_container)
        commentWidget = rootView.findViewById(R.id.comment_value)
        similarCommentWidget = rootView.findViewById(R.id.similar_comment_value)
        supplierMenu = rootView.findViewById(R.id.vendorMenu)
        supplierContainer = rootView.findViewById(R.id.ll_vendor_info_container)
        supplierName = rootView.findViewById(R.id.vendor_name)
        supplierContactName = rootView.findViewById(R.id.vendor_contact_name)
        supplierEmail = rootView.findViewById(R.id.vendor_email)
        supplierMobile = rootView.findViewById(R.id.vendor_mobile_phone)
        supplierPhone = rootView.findViewById(R.id.vendor_phone)
        supplierAddress = rootView.findViewById(R.id.vendor_address)
        supplierCity = rootView.findViewById(R.id.vendor_city)
        supplierState = rootView.findViewById(R.id.vendor_state)
        supplierZip = rootView.findViewById(R.id.vendor_zip)
        supplierCountry = rootView.findViewById(R.id.vendor_country)
        vdbSpinnerSupplier = rootView.findViewById(R.id.spinner_location)
        supplierLocation = rootView.findViewById(R.id.vendor_location)

        similarSupplierName = rootView.findViewById(R.id.similar_vendor_name)
        similarContactName = rootView.findViewById(R.id.similar_contact_name)
        similarSupplierEmail = rootView.findViewById(R.id.similar_vendor_email)
        similarSupplierMobile = rootView.findViewById(R.id.similar_vendor_mobile_phone)
        similarSupplierPhone = rootView.findViewById(R.id.similar_vendor_phone)
        similarSupplierAddress = rootView.findViewById(R.id.similar_vendor_address)
        similarSupplierCity = rootView.findViewById(R.id.similar_vendor_city)
        similarSupplierState = rootView.findViewById(R.id.similar_vendor_state)
        similarSupplierZip = rootView.findViewById(R.id.similar_vendor_zip)
        similarSupplierCountry = rootView.findViewById(R.id.similar_vendor_country)
        vdbSpinnerSimilarSupplier = rootView.findViewById(R.id.similar_location_spinner)
        similarSupplierLocation = rootView.findViewById(R.id.similar_vendor_location)

        btnAddToEarrings = rootView.findViewById(R.id.add_to_earrings)
        productDetailsMenu = rootView.findViewById(R.id.product_details_label)
        productDetailsContainer = rootView.findViewById(R.id.ll_custom_info)
        btnMatchingPairLabel = rootView.findViewById(R.id.btn_matching_pair_label)
        txtChoiceLabel = rootView.findViewById(R.id.txt_your_choice)

        llVendorMainContainer = rootView.findViewById(R.id.vendor_main_container)
        llCommentMainContainer = rootView.findViewById(R.id.comment_main_container)

        statusPrimaryItemInfoWidget = rootView.findViewById(R.id.status_primary_item)
        statusMatchItemInfoWidget = rootView.findViewById(R.id.status_match_pair_item)

        mClickToShowArrow = rootView.findViewById(R.id.click_to_show_arrow_layout)
        // This view is looked up inside mClickToShowArrow, not the root. That is why
        // mClickToShowArrow must be assigned on the line before.
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
        // This uses the same R.id.vendor_phone as supplierPhone, so both fields refer to whichever
        // view findViewById returns for that id. The similar and mobile lookups below pair up the
        // same way.
        mVendorPhone = rootView.findViewById(R.id.vendor_phone)
        mVendorSimilarPhone = rootView.findViewById(R.id.similar_vendor_phone)
        mVendorMobile = rootView.findViewById(R.id.vendor_mobile_phone)
        mVendorSimilarMobile = rootView.findViewById(R.id.similar_vendor_mobile_phone)
        mParentConstraintLayout = rootView.findViewById(R.id.parent_constraint_layout)
        vendorNameLayout = rootView.findViewById(R.id.vendor_name_layout)
        vendorContactLayout = rootView.findViewById(R.id.vendor_contact_layout)
        vendorEmailLayout = rootView.findViewById(R.id.vendor_email_layout)
        vendorEmailSeparatorLayout = rootView.findViewById(R.id.vendor_email_separator_layout)
        vendorPhoneLayout = rootView.findViewById(R.id.vendor_phone_layout)
        vendorMobileLayout = rootView.findViewById(R.id.vendor_mobile_layout)
        vendorAddressLayout = rootView.findViewById(R.id.vendor_address_layout)
        vendorCityLayout = rootView.findViewById(R.id.vendor_city_layout)
        vendorStateLayout = rootView.findViewById(R.id.vendor_state_layout)
        vendorZipLayout = rootView.findViewById(R.id.vendor_zip_layout)
        vendorCountryLayout = rootView.findViewById(R.id.vendor_country_layout)
        mCountrySeparator = rootView.findViewById(R.id.vendor_country_separator_layout)
        mHeaderInfoLayout = rootView.findViewById(R.id.header_info_layout)
        mSwitchStoneButton = rootView.findViewById(R.id.switch_stone)
        mShowPhoneImage = rootView.findViewById(R.id.click_to_show_text_arrow)

        // Localized Strings
        mClickToShowPhoneNumber.text = getLocalizedString("click_to_show_vendor_phone")

        // Falls back to the localized "product_details" text when the custom menu has no
        // product-details entry or that entry has no longName.
        productDetailsMenu.setMenuTitle(
            mCustomMenu.productDetails?.longName ?:
            getLocalizedString("product_details"))
        // Ties the container to the menu so the menu can collapse and expand it.
        productDetailsMenu.setCollapsableView(productDetailsContainer)

        // Steps back through similarDiamonds and wraps from the first entry to the last. Nothing
        // happens when the list holds 0 or 1 items. For example, with 3 items and index 0, the
        // index becomes 2 and the counter reads "3 / 3".
        decreaseCountButton.setOnClickListener {
            if (currentSimilarIndex > 0) {
                currentSimilarIndex--
                txtCurrentSimilarNumber.text =
                        "${currentSimilarIndex + 1} / ${similarDiamonds.size}"
                // The counter text is set before the refresh, so both use the same index.
                refreshSupplierData()
            } else if (currentSimilarIndex == 0 && similarDiamonds.size > 1) {
                // This wrap only runs when there is more than one item, so the index never lands
                // on -1 even for an empty list.
                currentSimilarIndex = similarDiamonds.size - 1
                txtCurrentSimilarNumber.text =
                        "${currentSimilarIndex + 1} / ${similarDiamonds.size}"
                refreshSupplierData()
            }
        }

        // Steps forward through similarDiamonds and wraps from the last entry back to the first.
        // With 3 items and index 2, the index becomes 0 and the counter reads "1 / 3". With an
        // empty list neither branch matches, since 1 is neither < 0 nor == 0.
        increaseCountButton.setOnClickListener {
            if (currentSimilarIndex + 1 < similarDiamonds.size) {
                currentSimilarIndex++
                txtCurrentSimilarNumber.text =
                        "${currentSimilarIndex + 1} / ${similarDiamonds.size}"
                refreshSupplierData()
            } else if (currentSimilarIndex + 1 == similarDiamonds.size && similarDiamonds.size > 1) {
                currentSimilarIndex = 0
                txtCurrentSimilarNumber.text =
                        "${currentSimilarIndex + 1} / ${similarDiamonds.size}"
                refreshSupplierData()
            }
        }
    }
}
