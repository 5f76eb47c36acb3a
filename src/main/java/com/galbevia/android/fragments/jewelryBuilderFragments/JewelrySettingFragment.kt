/*
 * Shows one jewelry setting on top of StoneBaseFragment. onCreateView inflates the view binding,
 * hands its views to the base class's fields, wires the supplier-contact reveal and starts
 * fetchItem. updateView fills the page from mItem: style and price, the horizontal button section,
 * the jewelry details, supplier comments, branding logos, the location spinner, the supplier
 * section and the JBT block. Button taps come back through onHorizontalButtonClick, and cart state
 * comes back through onUpdateButtonItem. The binding exists only while the view does, so
 * updateView returns quietly when there is none.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.StockMail
import com.galbevia.android.controllers.AskQuestionDialog
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.databinding.FragmentJewelrySettingBinding
import com.galbevia.android.utils.ViewUtils

/**
 * The jewelry builder's page of a setting without a custom design configuration (the jewelry whose id comes in
 * "diamond_id"): StoneBaseFragment's media, title, style, price, comments and supplier sections, the details, the JBT
 * section and the builder's button, which takes the setting into the build (StoneBaseFragment.chooseSpecificProduct).
 * Its metal, ring size and stone selectors stay hidden: such a setting carries no options.
 */
class JewelrySettingFragment : StoneBaseFragment(), StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneBaseFragment.onUpdateItemListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; any call between those points finds it
     * non-null.
     */
    private var binding: FragmentJewelrySettingBinding? = null

    override fun getToolBarTitle(): String = getProductSpecificTitle(mProductTypeString)

    /**
     * The base class reads its views through its own fields, so each view of the binding is handed
     * to the matching StoneBaseFragment field before the item is fetched.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentJewelrySettingBinding.inflate(inflater, container, false)
        this.binding = binding
        val vendor = binding.vendorInfoContainer
        mProgressBar = binding.progressBar
        mTitle = binding.titleTv
        mStockWidget = binding.stockWidget
        mTotalPrice = binding.totalPrice
        stoneDetailHorizontalSection = binding.horizontalButtonContainer
        mDetailCollapseMenu = binding.detailsCollapseMenu
        mCommentMainContainer = binding.commentMainContainer
        commentMenu = binding.commentMenu
        mCommentWidget = binding.commentValue
        itemCommentSeparator = binding.itemCommentSeparator
        mSupplierCommentMainContainer = binding.supplierCommentMainContainer
        suppliercommentMenu = binding.supplierCommentMenu
        mSupplierCommentValue = binding.supplierCommentValue
        supplierCommentSeparator = binding.supplierCommentSeparator
        mVendorContainer = binding.vendorMainContainer
        vendorInfoHeader = binding.vendorMenu
        mVendorInfoContainer = vendor.root
        vendorDetailSeparator = binding.vendorDetailsSeparator
        mShowJBTContainer = binding.jbtContainer
        mJBTTitle = binding.jbtTitle
        jbtSeparator = binding.jbtSeparator
        brandingLogoLayout = binding.llBrandingLogo
        imageBrandingLogo1 = binding.imageViewLogo1
        imageBrandingLogo2 = binding.imageViewLogo2
        separatorBrandingLogo = binding.brandingLogoSeparator
        mVendorName = vendor.vendorName
        mVendorEmail = vendor.vendorEmail
        mVendorPhone = vendor.vendorPhone
        mVendorMobile = vendor.vendorMobilePhone
        mVendorLocation = vendor.vendorLocation
        mVendorLocationLayout = vendor.vendorLocationLayout
        mVendorAddress = vendor.vendorAddress
        mVendorCity = vendor.vendorCity
        mVendorState = vendor.vendorState
        mVendorZip = vendor.vendorZip
        mVendorCountry = vendor.vendorCountry
        mShowPhoneImage = vendor.clickToShowTextArrow
        vendor.clickToShowPhone.text = getLocalizedString("click_to_show_vendor_phone")
        // As on the other item pages: a custom app shows the supplier's contact at once, others on a tap.
        vendor.clickToShowArrowLayout.setOnClickListener {
            vendor.vendorDetailsLayout.visibility = View.VISIBLE
            it.visibility = View.GONE
        }
        // performClick runs the listener that was just set, reusing its reveal instead of
        // repeating it.
        if (CustomSettings.isCustomApplication(context)) vendor.clickToShowArrowLayout.performClick()
        fetchItem(false)
        setToolbarTitle(toolBarTitle)
        return binding.root
    }

    /**
     * Clearing the binding lets the views be freed while the fragment object lives on, and it
     * makes a later updateView return early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun updateView() {
        super.updateView()
        // A call after onDestroyView still runs the base class's update but stops here.
        val binding = binding ?: return
        binding.stockWidget.setKeyText(getLocalizedString("style"))
        // A jewelry price without decimals, as the configurator and the review show it.
        binding.totalPrice.setKeyText(mItem.getSalesPrice(mPriceMode, true))
        // The configurator's builder button: "Select setting" once the stone is chosen, else the stone to choose.
        val title = if (enterSecondFlow) getLocalizedString("select_setting") else getJewelryBuilderBtnTitle()
        // The builder button shows only when the app enables the builder and at least one stock
        // type passes the filter; an empty list hides the button.
        val showBuilderButton = CustomSettings.customApp.isJewelryBuilderEnabled() && getFilteredStockTypes().isNotEmpty()
        stoneDetailHorizontalSection.setProperties(mCustomMenu, activity, mPriceMode, mItem.in_cart, title, showBuilderButton, mProductTypeString)
            .suppressMatchPair(true)
            .setVdbColors(mColors)
            .setListener(this)
            .setShowSectionListener(object : StoneDetailHorizontalSection.showSectionListener {
                override fun showSection(show: Boolean) {
                    // The separator copies the section's visibility, so no stray line remains when
                    // the section hides.
                    stoneDetailHorizontalSection.visibility = if (show) View.VISIBLE else View.GONE
                    binding.horizontalSectionSeparator.visibility = stoneDetailHorizontalSection.visibility
                }
            })
            .vendorAcceptMemo(mItem.vendor_accepts_memo)
            .update()
        mDetailCollapseMenu.setCollapsableView(binding.jewelryDetailContainer)
        ViewUtils.setJewelryDetails(binding.jewelryDetailContainer, mItem)
        setSupplierComments()
        setupBrandingLogoView()
        itemCommentSeparator.visibility = mCommentMainContainer.visibility
        val locations = mItem.locations ?: emptyList()
        // The spinner is visible only for two or more locations, because a single location leaves
        // nothing to choose. An item without locations gets an empty list rather than null.
        binding.vendorInfoContainer.spinnerLocation.visibility = if (locations.size > 1) View.VISIBLE else View.GONE
        binding.vendorInfoContainer.spinnerLocation.populateSpinner(0, locations, true,
            JewelrySettingSupplierSelectionListener(locations, this))
        showSupplierSection()
        mJBTTitle.text = mItem.vendor_name
        setUpJBTInfoFragment(mItem, mItem.mJbtDetail, "detail_page", true)
    }

    /**
     * Shows the supplier location whose name is given (the spinner's choice).
     */
    fun setSupplierData(selectedLocation: String?) {
        // Matches by name with TextUtils.equals, which treats two nulls as equal. If several
        // locations share the name, the last one is used. No match, or no locations at all, leaves
        // the shown location unchanged.
        mItem.locations?.lastOrNull { TextUtils.equals(it.locationName, selectedLocation) }?.let { setLocationData(it) }
    }

    override fun onHorizontalButtonClick(mView: View, name: String?, long_name: String?, description: String?, inputType: String?) {
        // Names come from the horizontal section's buttons; any other name does nothing.
        when (name) {
            "jewelry_builder_button" -> if (enterSecondFlow) {
                // enterSecondFlow chooses the path: true passes the stone product type to
                // chooseSpecificProduct, and false opens productSelectionPopUp. The button title
                // in updateView follows the same flag.
                chooseSpecificProduct(JewelryBuilderDataManager.getStoneProductType())
            } else {
                productSelectionPopUp()
            }
            "ask_a_question" -> AskQuestionDialog().apply {
                setItem(mItem)
                setItemId(itemId)
                setCurrentLocation(mCurrentLocation)
            }.show(childFragmentManager, AskQuestionDialog::class.java.name)
            "add_to_cart" -> if (!mItem.isInCart()) addToShoppingCart(this)
            "add_to_order_cart" -> if (!mItem.isInCart()) addToOrderCart(this)
        }
    }

    /**
     * What the slider's share sends, as the configurator's: the setting by mail or as a link for another app.
     */
    override val mailData: StockMail
        get() = StockMail().apply {
            // The item id is sent as text, for example 123 as "123", together with the current
            // price mode.
            type = "jewelry"
            email_type = "share_stock_item"
            subject = "Check out this Jewelry from Sparkle Vault"
            stock_item_id = mItem.id.toString()
            priceMode = mPriceMode.toString()
        }

    override val shareLinkData: JsonObject
        get() = JsonObject().apply {
            addProperty("stock_item_id", mItem.id)
            addProperty("priceMode", mPriceMode)
            addProperty("share_type", "native")
            addProperty("share_via", "native")
            addProperty("stock_item_type", "jewelry")
        }

    override val sharePopUpTitle: String
        get() = getLocalizedString("share_jewelry_details")

    override fun onUpdateButtonItem(inCart: Boolean) {
        // The base class reports the cart state here through the listener given to
        // addToShoppingCart and addToOrderCart, and the section's button follows it.
        stoneDetailHorizontalSection.updateCartRequestState(inCart)
    }

    companion object {
        @JvmStatic
        fun newInstance(): JewelrySettingFragment = JewelrySettingFragment()
    }
}
