/*
 * Shows the detail page for one jewelry stock item and turns the user's taps into questions,
 * requests, cart changes, sharing and supplier contact. onCreate reads the launch arguments.
 * onCreateView binds every view, starts loading the item with fetchItem(false), and applies labels
 * and colours. updateView, which overrides a base-class hook, reads mItem and fills the price,
 * details, comments, supplier block and the horizontal, vertical and fixed-bottom button sections.
 * Clicks from the three button sections are each routed by button name through a `when` to
 * dialogs, cart or request calls, or a login redirect for public users. Item, menu, price mode,
 * colours and the selected supplier location are state shared with StoneBaseFragment.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.JsonObject
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.PriceMode
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockMail
import com.sylelia.android.data.StockRequest
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.AskQuestionDialog
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryDetailsCustomLayout
import com.galbevia.android.controllers.ReportAnIssueDialog
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.TimerTooltipUtils
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

/**
 * Detail screen for a jewelry item, acting as the click listener for its three button sections,
 * the cart-state callback, the request dialog's result callback and the phone-dial callback.
 */
class JewelryProductDetailsFragmentV1 : StoneBaseFragment(), StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener,
    StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener,
    RequestItemDialog.OnRequestPlacedListener, VdbTextWidget.onCallBackClickListener {
    /**
     * Read from the "is_from_matching_pair" argument in onCreate; stays false when the argument is
     * absent.
     */
    private var isFromMatchingPair: Boolean = false
    /**
     * Read from "parent_item_id" in onCreate; Bundle.getInt yields 0 when the key is missing.
     */
    private var parentItemId = 0

    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection

    /**
     * Parcelable argument "earring_jewelry_pop_up_option"; null when not supplied.
     */
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    private var mSupplierCommentLabel: VdbTextWidget? = null
    lateinit var mVendorPhoneNumber: LinearLayout
    lateinit var mJewelryDetailContainer: JewelryDetailsCustomLayout
    lateinit var mClickToShowArrow: RelativeLayout
    lateinit var mVendorDetailsLayout: LinearLayout
    private lateinit var vdbSpinnerSupplier: VDBSpinnerView
    lateinit var mClickToShowPhoneNumber: VdbTextWidget
    /**
     * Filled in updateView by appending the menu items of the custom menu's details header view,
     * when that header view exists.
     */
    var detailsHeaderItems: ArrayList<CustomMenu.MenuItem> = ArrayList()
    lateinit var fixedBottomSection: FixedBottomSection
    lateinit var mClickToShowStoneDetail: VdbTextWidget
    /**
     * Read from "from_matching_image_click" in onCreate, false by default.
     */
    private var fromMatchingPairImageClick = false

    lateinit var mItemPriceWidget: InfoWidget

    lateinit var mDetailContainer: LinearLayout
    var mOwnerInfoButton: VdbButtonWidget? = null
    private lateinit var horizontalSectionSeparator: SeparatorView
    /**
     * Set as the click listener of the supplier spinner in setListeners; each click rebuilds the
     * supplier location spinner through refreshSupplierData.
     */
    var vdbSpinnerSupplierListener = View.OnClickListener { refreshSupplierData() }
    /**
     * The toolbar title is derived from the product type string, so it follows whatever
     * mProductTypeString holds when the title is read in onCreateView.
     */
    override fun getToolBarTitle(): String = getProductSpecificTitle(mProductTypeString)

    /**
     * Opens the question dialog with the current item, its id and the current location. It is used
     * by the "ask_a_question" and "contact" buttons of all three sections. The dialog is made
     * non-cancelable, so back presses and outside taps do not dismiss it.
     */
    private fun setUpQuestionDialog() {
        val dialog = AskQuestionDialog()
        dialog.setItem(mItem)
        dialog.setItemId(itemId)
        dialog.setCurrentLocation(mCurrentLocation)
        dialog.show(childFragmentManager, AskQuestionDialog::class.java.name)
        dialog.isCancelable = false
    }

    /**
     * Registers this screen under a fixed analytics screen name for the host activity.
     */
    private fun setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(activity, "JewelryDetailsFragment")
    }

    /**
     * Copies the launch arguments into fields. requireArguments() is only reached inside the null
     * check, so it cannot throw here. Missing booleans fall back to false, and a missing int falls
     * back to 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isFromMatchingPair = requireArguments().getBoolean("is_from_matching_pair", false)
            parentItemId = requireArguments().getInt("parent_item_id")
            earringJewelryPopUpOption =
                requireArguments().getParcelable("earring_jewelry_pop_up_option")
            fromMatchingPairImageClick =
                requireArguments().getBoolean("from_matching_image_click", false)

            // Keeps the whole argument bundle in the base-class field so that shared base logic
            // can read the same values.
            bundleData = arguments
        }
    }

    /**
     * Builds the view in a fixed order. Views are bound first because the later steps write to
     * lateinit view fields, which would throw if they were still unset. Item loading is started
     * next, then labels, analytics screen name, toolbar title and colours are applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_jewelry_details, container, false)
        bindViews(view)
        // Starts fetching the item. The item-dependent UI is built later in updateView, not here.
        fetchItem(false)
        setLocalizationData()
        setScreenLog()
        setToolbarTitle(toolBarTitle)
        setCustomSettings()
        return view
    }

    /**
     * Configures the horizontal button section from the custom menu, price mode and the item's
     * in-cart flag, with match-pair buttons suppressed and this fragment as the click listener.
     * The show-section callback toggles the section and its separator together, so the separator
     * is never left visible without buttons. update() is called last so that it sees every
     * property set before it.
     */
    private fun setHorizontalButtons() {
        stoneDetailHorizontalSection.setProperties(
            mCustomMenu, activity,
            mPriceMode, mItem.in_cart, ""
            , false, mProductTypeString
        )
            .suppressMatchPair(true)
            .setVdbColors(mColors)
            .setListener(this)
            .setShowSectionListener(object :
                StoneDetailHorizontalSection.showSectionListener {
                override fun showSection(show: Boolean) {
                    if (show) {
                        stoneDetailHorizontalSection.visibility = View.VISIBLE
                        horizontalSectionSeparator.visibility = View.VISIBLE
                    } else {
                        stoneDetailHorizontalSection.visibility = View.GONE
                        horizontalSectionSeparator.visibility = View.GONE
                    }
                }
            })
            .vendorAcceptMemo(mItem.vendor_accepts_memo)
            .update()
    }


    /**
     * Configures the vertical button section. It is called from the fixed-bottom section's
     * adapter-count callback. applyVerticalItemDecoration becomes the decoration flag; for
     * example, a bottom count of 3 gives true and a count of 0 gives false.
     */
    private fun setVerticalButtons(
        jewelryBuilderBtnTitle: String,
        showJewelryBuilderBtn: Boolean,
        suppressMatchPair: Boolean,
        applyVerticalItemDecoration: Boolean
    ) {
        // The section is sized from the collapse menu's current width, which a View reports as 0
        // until it has been laid out.
        mStoneDetailVerticalSection
            .setProperties(
                mCustomMenu,
                activity,
                mPriceMode,
                mDetailCollapseMenu.width,
                mItem.in_cart,
                "",
                false,
                mProductTypeString
            )
            .suppressMatchPair(true)
            .setListener(this)
            .setShowSectionListener(object : StoneDetailVerticalSection.showSectionListener {
                // Hides or shows only the vertical section. Unlike the horizontal section, it has
                // no separator tied to it here.
                override fun showSection(show: Boolean) {
                    if (show) {
                        mStoneDetailVerticalSection.visibility = View.VISIBLE
                    } else {
                        mStoneDetailVerticalSection.visibility = View.GONE
                    }
                }
            })
            .applyItemDecoration(applyVerticalItemDecoration)
            .vendorAcceptMemo(mItem.vendor_accepts_memo)
            .update()

    }

    /**
     * Configures the fixed bottom button section with the same menu, price mode and cart inputs as
     * the other sections. Only after its adapter reports its button count is the vertical section
     * built, so the vertical section's layout depends on how many buttons the bottom bar holds.
     */
    private fun setFixedBottomSection() {
        fixedBottomSection.setProperties(
            mCustomMenu, activity,
            mPriceMode, mDetailCollapseMenu.width, mItem.in_cart, ""
            , false, mProductTypeString
        )
            .suppressMatchPair(true)
            .setListener(this)
            .vendorAcceptMemo(mItem.vendor_accepts_memo)
            .update(object : FixedBottomSection.adapterCountListener {
                override fun getAdapterCount(adapterCount: Int) {
                    setVerticalButtons(
                        "", false,
                        true, adapterCount > 0
                    )
                }
            })
    }

    /**
     * On every resume, shows the toolbar icons, dismisses any open group-logo tooltip and reloads
     * company groups, so returning to the screen refreshes them.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(true, true, true)
        AssociativeGroupLogoUtils.dismissTooltip()
        callCompanyGroups()
    }

    /**
     * Wires the vendor, stone, login and report-issue controls. In a custom application the vendor
     * details are shown at once. Otherwise they appear only after the arrow row is tapped, and
     * that tap is tracked. In both paths, the WhatsApp row is shown and wired only when the
     * selected location has both a non-empty country code and a non-empty number.
     */
    private fun setListeners() {
        vdbSpinnerSupplier.setOnClickListener(vdbSpinnerSupplierListener)
        if (CustomSettings.isCustomApplication(context)) {
            mVendorDetailsLayout.visibility = View.VISIBLE
            mClickToShowArrow.visibility = GONE
            val locations = mItem.locations
            // With exactly one location, the tracker properties are seeded from that location.
            // With zero locations or several, they are left as they are.
            if (locations != null && locations.size == 1) {
                setTrackerMap(locations[0])
            }
            if (!TextUtils.isEmpty(currentSelectedLocation?.contactWhatsappCountryCode)) {
                if (!TextUtils.isEmpty(currentSelectedLocation?.contactWhatsapp)) {
                    mWhatsAppLayout.visibility = View.VISIBLE
                    setWhatsAppListeners()
                }
            }
        } else {
            mClickToShowArrow.setOnClickListener {
                mVendorDetailsLayout.visibility = View.VISIBLE
                mClickToShowArrow.visibility = GONE
                val locations = mItem.locations
                if (locations != null && locations.size == 1) {
                    setTrackerMap(locations[0])
                }
                // These properties are written into the shared tracker map right before the event,
                // so they are sent together with the location properties set just above.
                trackerPropertiesMap["button_click_type"] = "link"
                trackerPropertiesMap["button_description"] = "detail_contact_button_click"
                trackerPropertiesMap["button_name"] = "detail_contact_button_click"
                TrackerUtils.trackEvent(
                    "Detail Contact Button Click",
                    context,
                    trackerPropertiesMap,
                    mPriceMode,
                    mProductTypeString
                )
                if (!TextUtils.isEmpty(currentSelectedLocation?.contactWhatsappCountryCode)) {
                    if (!TextUtils.isEmpty(currentSelectedLocation?.contactWhatsapp)) {
                        mWhatsAppLayout.visibility = View.VISIBLE
                        setWhatsAppListeners()
                    }
                }
            }
        }
        // Expands every stone row, redraws the list and hides the "show more" control. The expand
        // flag passed to the stones menu is set to false at the same time.
        mClickToShowStone.setOnClickListener {
            mStoneAdapter?.setItemsExpansion(true)
            mStoneAdapter?.notifyDataSetChanged()
            mClickToShowStone.visibility = GONE
            isExpandedView = false
            stonesMenu?.setExpandFlag(isExpandedView)
        }
        // Opens login only while the host activity exists and is neither destroyed nor finishing,
        // which avoids starting an activity from a dead host.
        loginTextLayout?.setOnClickListener {
            if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                (activity as VdbBaseActivity?)?.goToLoginActivity(true)
            }
        }

        // Opens a non-cancelable issue-report dialog for the current item, using this screen's
        // colours.
        mLinearLayoutReportIssue?.setOnClickListener {
            val dialog = ReportAnIssueDialog(
                mItem, mColors, context
            )
            dialog.isCancelable = false
            dialog.show(childFragmentManager, ReportAnIssueDialog::class.java.name)
        }
    }

    /**
     * Opens a WhatsApp chat with the selected location's contact. The country code and number are
     * concatenated directly, so "1" and "5550100" give "15550100". If the app is installed, the
     * chat link opens with ACTION_VIEW. Otherwise the Play Store listing for the app is opened
     * instead. Both calls go through context?, so they do nothing while the fragment is detached.
     */
    private fun setWhatsAppListeners() {
        mWhatsAppLayout.setOnClickListener {
            val countryCode = currentSelectedLocation?.contactWhatsappCountryCode
            val contactWhatsapp = currentSelectedLocation?.contactWhatsapp
            val phoneNumberWithCountryCode = countryCode + contactWhatsapp
            val whatsAppUrl =
                "https://api.whatsapp.com/send?phone=$phoneNumberWithCountryCode"
            if (ViewUtils.isWhatsAppInstalled(context, "com.whatsapp")) {
                val intent =
                    Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(whatsAppUrl)
                context?.startActivity(intent)
            } else {
                context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.whatsapp"
                        )
                    )
                )
            }
        }
    }

    /**
     * Sets localized labels for the comments menu, phone reveal, WhatsApp text, "show more" and
     * report-issue text. It also lets ViewUtils set up the public-login prompt, which is tied to
     * the price widget.
     */
    private fun setLocalizationData() {
        suppliercommentMenu?.setMenuTitle(getLocalizedString("comments"))
        mClickToShowPhoneNumber.text = getLocalizedString("click_to_show_vendor_phone")
        mWhatsAppText.text = getLocalizedString("whats_app")
        mClickToShowStoneDetail.text = getLocalizedString("show_more")
        // The "show more" text uses the action-button colour so that it reads as tappable.
        mClickToShowStoneDetail.setTextColor(mColors.action_btn_static_color)
        ViewUtils.setPublicLoginText(
            loginTextLayout,
            mItemPriceWidget,
            txtLoginForPrice,
            activity,
            mColors,
            deepLinkManager,
            mCompositeDisposable
        )

        mReportAnIssueText?.text = getLocalizedString("report_an_issue")
    }

    /**
     * Applies theme colours. The price widget's key and value colours are the reverse of the stock
     * widget's because setItemPrice puts the price in keyText and the "total_price" label in
     * valueText.
     */
    private fun setCustomSettings() {
        mStockWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setValueTextColor(mColors.main_bg_font_color)
        mItemPriceWidget.setKeyTextColor(mColors.main_bg_font_color)
        mItemPriceWidget.setValueTextColor(mColors.main_bg_font_label_color)
        mWhatsAppText.setTextColor(mColors.main_bg_font_label_color)
        mWhatsAppText.setTypographyStyle(Constants.MINOR_R)
        mReportAnIssueText?.setTextColor(mColors.hyperlink_font_color)
        if (null != mReportAnIssueImageView) {
            // SRC_IN replaces the icon's opaque pixels with the hyperlink colour, so the icon
            // matches the report-issue text.
            val srcInColorFilter =
                PorterDuffColorFilter(mColors.hyperlink_font_color, PorterDuff.Mode.SRC_IN)
            mReportAnIssueImageView?.colorFilter = srcInColorFilter
        }
    }

    /**
     * Looks up every view this screen uses, most of them into fields declared in
     * StoneBaseFragment, and must run before any code touches those fields. The certificate symbol
     * and detail are searched for only inside the certificate layout, so they stay null if that
     * layout is absent.
     */
    private fun bindViews(rootView: View) {
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mProgressBarVerticalSection = rootView.findViewById(R.id.progress_bar_vertical_section)
        mProgressBarStoneSection = rootView.findViewById(R.id.progress_bar_stone_section)
        mItemPriceWidget = rootView.findViewById(R.id.item_price)
        itemCommentSeparator = rootView.findViewById(R.id.item_comment_separator)
        itemStoneSeparator = rootView.findViewById(R.id.item_stones_separator)
        jbtSeparator = rootView.findViewById(R.id.jbt_separator)
        verticalSectionSeparator = rootView.findViewById(R.id.vertical_section_separator)
        horizontalSectionSeparator = rootView.findViewById(R.id.horizontal_section_separator)
        mTitle = rootView.findViewById(R.id.title_tv)
        stoneDetailHorizontalSection = rootView.findViewById(R.id.horizontal_button_container)
        mStockWidget = rootView.findViewById(R.id.stock_widget)
        mCertificateLayout = rootView.findViewById(R.id.header_scs_certification)
        mCertificateSeparator = rootView.findViewById(R.id.scs_separator)
        imgCertLogo = rootView.findViewById(R.id.certificate_logo)
        imgCertSymbol = mCertificateLayout?.findViewById<ImageView>(R.id.certificate_symbol)
        txtCertDetail = mCertificateLayout?.findViewById<VdbTextWidget>(R.id.certificate_detail)
        mStoneDetailVerticalSection = rootView.findViewById(R.id.vertical_button_container)
        mDetailContainer = rootView.findViewById(R.id.diamond_detail_main_container)
        mDetailCollapseMenu = rootView.findViewById(R.id.details_collapse_menu)
        mJewelryDetailContainer = rootView.findViewById(R.id.jewelry_detail_container)
        mOwnerInfoButton = rootView.findViewById(R.id.owner_info_btn)
        mCommentMainContainer = rootView.findViewById(R.id.comment_main_container)
        mStonsContainer = rootView.findViewById(R.id.stones_main_container)
        commentMenu = rootView.findViewById(R.id.commentMenu)
        stonesMenu = rootView.findViewById(R.id.stonesMenu)
        mCommentWidget = rootView.findViewById(R.id.comment_value)
        mStoneRecyclerWidget = rootView.findViewById(R.id.stone_recycler_view)
        mVendorContainer = rootView.findViewById(R.id.vendor_main_container)
        vendorInfoHeader = rootView.findViewById(R.id.vendorMenu)
        mVendorInfoContainer = rootView.findViewById(R.id.vendor_info_container)
        mClickToShowStone = rootView.findViewById(R.id.click_to_show_stone_layout)
        mVendorName = rootView.findViewById(R.id.vendor_name)
        mVendorEmail = rootView.findViewById(R.id.vendor_email)
        mVendorLocation = rootView.findViewById(R.id.vendor_location)
        vdbSpinnerSupplier = rootView.findViewById(R.id.spinner_location)
        mSupplierCommentValue = rootView.findViewById(R.id.supplier_comment_value)
        mVendorLocationLayout = rootView.findViewById(R.id.vendor_location_layout)
        mVendorPhone = rootView.findViewById(R.id.vendor_phone)
        mVendorMobile = rootView.findViewById(R.id.vendor_mobile_phone)
        mVendorAddress = rootView.findViewById(R.id.vendor_address)
        mVendorCity = rootView.findViewById(R.id.vendor_city)
        mVendorState = rootView.findViewById(R.id.vendor_state)
        mVendorZip = rootView.findViewById(R.id.vendor_zip)
        mVendorCountry = rootView.findViewById(R.id.vendor_country)
        imageBrandingLogo1 = rootView.findViewById(R.id.imageView_logo_1)
        imageBrandingLogo2 = rootView.findViewById(R.id.imageView_logo_2)
        separatorBrandingLogo = rootView.findViewById(R.id.branding_logo_separator)
        brandingLogoLayout = rootView.findViewById(R.id.ll_branding_logo)
        mSupplierCommentMainContainer = rootView.findViewById(R.id.supplier_comment_main_container)
        fixedBottomSection = rootView.findViewById(R.id.fixed_bottom_section)
        suppliercommentMenu = rootView.findViewById(R.id.supplier_comment_menu)
        mJBTTitle = rootView.findViewById(R.id.jbt_title)
        mShowPhoneImage = rootView.findViewById(R.id.click_to_show_text_arrow)
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
        // The arrow layout must be bound before the next line, because the phone-reveal label is
        // looked up inside it rather than in the root view.
        mClickToShowArrow = rootView.findViewById(R.id.click_to_show_arrow_layout)
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        mClickToShowStoneDetail = rootView.findViewById(R.id.click_to_show_stone)
        supplierCommentSeparator = rootView.findViewById(R.id.supplier_comment_separator)
        mShowJBTContainer = rootView.findViewById(R.id.jbt_container)
        vendorDetailSeparator = rootView.findViewById(R.id.vendor_details_separator)
        headerSeparator = rootView.findViewById(R.id.header_separator)
        relativeLayoutHeaderContainer = rootView.findViewById(R.id.relative_layout_header_container)
        mWhatsAppLayout = rootView.findViewById(R.id.whatsapp_layout)
        mImageWhatsApp = rootView.findViewById(R.id.img_whatsapp)
        mWhatsAppText = rootView.findViewById(R.id.text_whatsapp)
        mVendorDetailsLayout = rootView.findViewById(R.id.vendor_details_layout)
        txtLoginForPrice = rootView.findViewById(R.id.text_please_login)
        loginTextLayout = rootView.findViewById(R.id.login_text_layout)

        mLinearLayoutReportIssue = rootView.findViewById(R.id.linear_layout_report_issue)
        mReportAnIssueText = rootView.findViewById(R.id.text_report_an_issue)
        mReportAnIssueImageView = rootView.findViewById(R.id.img_report_an_issue)
    }


    /**
     * Builds the item-dependent UI after the base class has updated. Button sections come first,
     * then the supplier data, comments, certificate and branding, listeners, details and price.
     * The vertical and horizontal sections are hidden last when the menu gives them no items,
     * which overrides anything their show-section callbacks set.
     */
    override fun updateView() {
        super.updateView()
        setHorizontalButtons()
        setFixedBottomSection()
        refreshSupplierData()
        setComments()
        setUpCertDetailsView()
        setupBrandingLogoView()
        setListeners()
        val isCustomApp = CustomSettings.isCustomApplication(context)
        // The report-issue link is shown only outside custom applications and only in WHITE price
        // mode. This method never hides it again.
        if (!isCustomApp && mPriceMode == PriceMode.WHITE) {
            mLinearLayoutReportIssue?.visibility = View.VISIBLE
        }
        // Exactly one of the login prompt and the price widget is visible. The prompt replaces the
        // price when custom text for public users is configured.
        if (SignedUser.isCustomTextForPublicUserConfigured()) {
            loginTextLayout?.visibility = View.VISIBLE
            mItemPriceWidget.visibility = View.GONE
        } else {
            loginTextLayout?.visibility = View.GONE
            mItemPriceWidget.visibility = View.VISIBLE
        }
        mJBTTitle.text = mItem.vendor_name
        setUpJBTInfoPDPFragment(mItem, mItem.mJbtDetail, "detail_page", true)
        val headerView = mCustomMenu.detailsHeaderView
        if (null != headerView) {
            // When a header view exists, its menuItems are asserted to be non-null, and the !!
            // throws otherwise.
            detailsHeaderItems.addAll(headerView.menuItems!!)
        }
        // The details container becomes the view that the collapse menu expands and collapses.
        mDetailCollapseMenu.setCollapsableView(mJewelryDetailContainer)
        setUpOwnerInfoMap()
        setJewelryDetails(mJewelryDetailContainer, mItem)
        setItemPrice()
        mOwnerInfoButton?.visibility = View.GONE
        mCommentMainContainer.visibility = if (showComments()) View.VISIBLE else View.GONE
        // The comment separator copies the comment container's visibility, so it appears only when
        // comments do.
        itemCommentSeparator.visibility = mCommentMainContainer.getVisibility()
        showSupplierSection()
        if (mStoneDetailVerticalSection.getAdapterList(mCustomMenu).isEmpty()) {
            mStoneDetailVerticalSection.visibility = GONE
        }
        if (stoneDetailHorizontalSection.getAdapterList(mCustomMenu).isEmpty()) {
            stoneDetailHorizontalSection.visibility = GONE
            horizontalSectionSeparator.visibility = GONE
        }
    }

    /**
     * Tints the phone-reveal arrow with the label colour using MULTIPLY. mutate() gives this
     * drawable its own state, so the tint does not spread to other views that share the same
     * drawable resource.
     */
    fun ImageIconColor() {
        mShowPhoneImage.drawable.mutate()
            .setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Outside green mode, fills the price widget with the item's total price for the current price
     * mode, labelled "total_price". In green mode the price is hidden. The header separator and
     * header container are hidden as well only when the certificate logo view exists and is
     * already GONE, so an empty header is not left behind.
     */
    private fun setItemPrice() {
        if (!mGreenMode) {
            val totalPrice = mItem.getDiamondTotalPrice(true, mPriceMode)
            mItemPriceWidget.keyText = totalPrice
            mItemPriceWidget.valueText = getLocalizedString("total_price")
        } else {
            mItemPriceWidget.visibility = GONE
            if (null != imgCertLogo && imgCertLogo!!.visibility == GONE) {
                headerSeparator?.visibility = GONE
                relativeLayoutHeaderContainer?.visibility = GONE
            }

        }
    }

    /**
     * Fills a details layout from an item. The parameters shadow the fields of the same names, so
     * any container and item can be passed in. It first sets the description and header map and
     * hides both titles, then sets the centre-stone and side-stone titles and data. The
     * translation manager instance is asserted to be non-null.
     */
    fun setJewelryDetails(mDetailContainer: JewelryDetailsCustomLayout, mItem: Item?) {
        mDetailContainer.setJewelryDescription(mItem)
        mDetailContainer.setDataForHeaderView(ViewUtils.jewelryDetailHeaderMap(mItem, null))
        mDetailContainer.hideBothTitles()
        mDetailContainer.setLeftViewTitle(LanguageTranslationManager.instance!!.getTranslatedValue("center_stone"))
        mDetailContainer.setDataForLeftView(ViewUtils.getCenterStoneMap(mItem))
        mDetailContainer.setRightViewTitle(LanguageTranslationManager.instance!!.getTranslatedValue("side_stone"))
        mDetailContainer.setDataForRightView(ViewUtils.getSideStoneMap(mItem))
    }

    /**
     * Renders item-level and supplier comments only when hosted by a VdbBaseActivity. Under any
     * other host both are skipped.
     */
    private fun setComments() {
        if (activity is VdbBaseActivity) {
            ViewUtils.setItemLevelCommentNewPDP(
                mCommentWidget,
                mItem,
                mPriceMode,
                showCommentsLikeWhiteMode(),
                mCustomMenu,
                context as Activity?,
                deepLinkManager,
                mCompositeDisposable
            )
            setSupplierComments()
        }
    }

    /**
     * Builds the e-mail payload for sharing this item. The type and subject are chosen in the same
     * order: gemstone first, then lab-grown, otherwise diamond. An item flagged as both gemstone
     * and lab-grown is therefore treated as a gemstone. The item id and price mode are sent as
     * strings.
     */
    override val mailData: StockMail?
        get() {
            val mail = StockMail()
            mail.type =
                if (isProductTypeGemStone) "gemstone" else if (isProductTypeLabGrown) "lab_grown_diamond" else "diamond"
            mail.email_type = "share_stock_item"
            mail.subject = if (isProductTypeGemStone) "Check out this Gemstone from Stonemart"
            else if (isProductTypeLabGrown) "Check out this Lab Grown Diamond from Stonemart"
            else "Check out this Diamond from Stonemart"
            mail.stock_item_id = mItem.id.toString()
            mail.priceMode = mPriceMode.toString()
            return mail
        }

    /**
     * Share-link request body carrying the item id, price mode and product type string, with both
     * the share type and the share channel fixed to "native".
     */
    override val shareLinkData: JsonObject
        get() {
            val jsonObject = JsonObject()
            jsonObject.addProperty("stock_item_id", mItem.id)
            jsonObject.addProperty("priceMode", mPriceMode)
            jsonObject.addProperty(
                "share_type",
                "native"
            )
            jsonObject.addProperty("share_via", "native")
            jsonObject.addProperty("stock_item_type", mProductTypeString)
            return jsonObject
        }

    override val sharePopUpTitle: String
        get() = getLocalizedString("share_jewelry_details")


    /**
     * Handles clicks from the vertical section, which calls this method. A null or empty name does
     * nothing. Most cases log a "primary" button_click and then act. Public users are sent to
     * login and the method returns before any analytics for "rbr_contact", "share" and "request".
     * For "request" and buy/hold/memo, analytics are logged only when a dialog actually opens. Any
     * unmatched name is shown as a short toast of the raw name.
     */
    override fun onButtonClick(
        mView: View?,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        if (!TextUtils.isEmpty(name)) {
            when (name) {
                "ask_a_question" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    setUpQuestionDialog()
                }

                "ask_supplier" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    setUpAskSupplierDialog()
                }

                "rbr_contact" -> if (checkPublicUser()) {
                    if (null != activity) {
                        (activity as VdbBaseActivity).goToLoginActivity(true)
                    }
                    return
                } else {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    rbrDialog()
                }

                "add_to_bulk_request" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    // Paired items, those with pair_type "paired_link" or "pair", are added to or
                    // removed from the bulk request as a group, and other items singly. The
                    // in-cart flag decides between removal and addition, so repeated taps toggle
                    // the item.
                    if (TextUtils.equals(
                            mItem.mPairInfo?.pair_type,
                            "paired_link"
                        )
                        || TextUtils.equals(mItem.mPairInfo?.pair_type, "pair")
                    ) {
                        if (mItem.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, true, "request")
                        } else {
                            addMultipleIteminBulkRequest(this)
                        }
                    } else {
                        if (mItem.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, false, "request")
                        } else {
                            addToRequestList(this)
                        }
                    }
                }

                "share" -> {
                    // Sharing requires a VdbBaseActivity host; under any other host the tap is
                    // ignored and no analytics are sent.
                    if (null != activity && activity is VdbBaseActivity) {
                        if (checkPublicUser()) {
                            if (null != activity) {
                                val baseActivity =
                                    activity as VdbBaseActivity
                                baseActivity.goToLoginActivity(true)
                            }
                            return
                        } else {
                            shareItem()
                        }
                        callAnalytics(
                            name ?: "",
                            long_name,
                            description,
                            inputType,
                            "primary"
                        )
                    }
                }

                "add_to_cart" -> {
                    // Adds to the shopping cart only when the item is not already in it, so a
                    // second tap neither re-adds the item nor logs analytics.
                    if (!mItem.isInCart()) {
                        callAnalytics(
                            name ?: "",
                            long_name,
                            description,
                            inputType,
                            "primary"
                        )
                        addToShoppingCart(this)
                    }
                }

                "contact" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    setUpQuestionDialog()
                }

                "request" -> {
                    // The request options come from the vertical section's menu and are filtered
                    // by DataUtils against the price mode. If nothing remains after filtering, no
                    // dialog opens.
                    val buyHoldMemoListTemp = mStoneDetailVerticalSection.getRequestMenuItems(
                        mCustomMenu
                    )
                    val buyHoldMemoList =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(
                            buyHoldMemoListTemp,
                            mPriceMode
                        )

                    if (checkPublicUser()) {
                        if (null != activity) {
                            (activity as VdbBaseActivity).goToLoginActivity(true)
                        }
                        return
                    } else {
                        if (buyHoldMemoList.isNotEmpty()) {
                            val dialog = RequestItemDialog(
                                mColors,
                                buyHoldMemoList,
                                mItem,
                                this,
                                activity as VdbBaseActivity,
                                mCurrentLocation,
                                false,
                                buyHoldMemoList.size
                            )
                            dialog.isCancelable = false
                            dialog.show(
                                childFragmentManager,
                                RequestItemDialog::class.java.name
                            )
                            callAnalytics(
                                name ?: "",
                                long_name,
                                description,
                                inputType,
                                "primary"
                            )
                        }
                    }
                }

                "add_to_order_cart" -> {
                    if (!mItem.isInCart()) {
                        callAnalytics(
                            name ?: "",
                            long_name,
                            description,
                            inputType,
                            "primary"
                        )
                        addToOrderCart(this)
                    }
                }

                "buy", "hold", "memo" -> {
                    // A memo request for a vendor that does not accept memos shows a tooltip at
                    // the tapped view instead of opening a dialog. Buy and hold requests always
                    // reach the option list.
                    if (TextUtils.equals(name, "memo") && !mItem.vendor_accepts_memo) {
                        TimerTooltipUtils.showTooltip(
                            mView, getLocalizedString("company_doesnot_accept_memo_request"),
                            mColors, requireContext().resources
                                .getDimension(R.dimen.tool_tip_padding), false, true
                        )
                    } else {
                        // name is non-empty at this point because of the guard at the top, so the
                        // !! cannot throw.
                        val buyHoldMemoList = getBMhList(name!!)
                        if (buyHoldMemoList.isNotEmpty()) {
                            val dialog = RequestItemDialog(
                                mColors,
                                buyHoldMemoList,
                                mItem,
                                this,
                                activity as VdbBaseActivity,
                                mCurrentLocation,
                                false,
                                buyHoldMemoList.size
                            )
                            dialog.isCancelable = false
                            dialog.show(
                                childFragmentManager,
                                RequestItemDialog::class.java.name
                            )
                            callAnalytics(
                                name ?: "",
                                long_name,
                                description,
                                inputType,
                                "primary"
                            )
                        }
                    }
                }

                else -> Toast.makeText(this.requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles clicks from the horizontal section. It follows the same rules as onButtonClick, but
     * takes the request options from the horizontal section's menu and also handles "owner_info",
     * which logs analytics and opens the owner info.
     */
    override fun onHorizontalButtonClick(
        mView: View,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        if (!TextUtils.isEmpty(name)) {
            when (name) {
                "ask_a_question" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    setUpQuestionDialog()
                }

                "ask_supplier" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    setUpAskSupplierDialog()
                }

                "rbr_contact" -> if (checkPublicUser()) {
                    if (null != activity) {
                        (activity as VdbBaseActivity).goToLoginActivity(true)
                    }
                    return
                } else {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    rbrDialog()
                }

                "add_to_bulk_request" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    if (TextUtils.equals(
                            mItem.mPairInfo?.pair_type,
                            "paired_link"
                        )
                        || TextUtils.equals(mItem.mPairInfo?.pair_type, "pair")
                    ) {
                        if (mItem.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, true, "request")
                        } else {
                            addMultipleIteminBulkRequest(this)
                        }
                    } else {
                        if (mItem.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, false, "request")
                        } else {
                            addToRequestList(this)
                        }
                    }
                }

                "share" -> {
                    if (null != activity && activity is VdbBaseActivity) {
                        if (checkPublicUser()) {
                            if (null != activity) {
                                val baseActivity =
                                    activity as VdbBaseActivity
                                baseActivity.goToLoginActivity(true)
                            }
                            return
                        } else {
                            shareItem()
                        }
                        callAnalytics(
                            name ?: "",
                            long_name,
                            description,
                            inputType,
                            "primary"
                        )
                    }
                }

                "add_to_cart" -> {
                    if (!mItem.isInCart()) {
                        callAnalytics(
                            name ?: "",
                            long_name,
                            description,
                            inputType,
                            "primary"
                        )
                        addToShoppingCart(this)
                    }
                }

                "owner_info" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    showOwnerInfo()
                }

                "contact" -> {
                    callAnalytics(
                        name ?: "",
                        long_name,
                        description,
                        inputType,
                        "primary"
                    )
                    setUpQuestionDialog()
                }

                "request" -> {
                    val buyHoldMemoListTemp =
                        stoneDetailHorizontalSection.getRequestMenuItems(mCustomMenu)
                    val buyHoldMemoList =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(
                            buyHoldMemoListTemp,
                            mPriceMode
                        )

                    if (checkPublicUser()) {
                        if (null != activity) {
                            (activity as VdbBaseActivity).goToLoginActivity(true)
                        }
                        return
                    } else {
                        if (buyHoldMemoList.isNotEmpty()) {
                            val dialog = RequestItemDialog(
                                mColors,
                                buyHoldMemoList,
                                mItem,
                                this,
                                activity as VdbBaseActivity,
                                mCurrentLocation,
                                false,
                                buyHoldMemoList.size
                            )
                            dialog.isCancelable = false
                            dialog.show(
                                childFragmentManager,
                                RequestItemDialog::class.java.name
                            )
                            callAnalytics(
                                name ?: "",
                                long_name,
                                description,
                                inputType,
                                "primary"
                            )
                        }
                    }
                }

                "add_to_order_cart" -> {
                    if (!mItem.isInCart()) {
                        callAnalytics(
                            name ?: "",
                            long_name,
                            description,
                            inputType,
                            "primary"
                        )
                        addToOrderCart(this)
                    }
                }

                "buy", "hold", "memo" -> {
                    if (TextUtils.equals(name, "memo") && !mItem.vendor_accepts_memo) {
                        TimerTooltipUtils.showTooltip(
                            mView, getLocalizedString("company_doesnot_accept_memo_request"),
                            mColors, requireContext().resources
                                .getDimension(R.dimen.tool_tip_padding), false, true
                        )
                    } else {
                        val buyHoldMemoList = getBMhList(name!!)
                        if (buyHoldMemoList.isNotEmpty()) {
                            val dialog = RequestItemDialog(
                                mColors,
                                buyHoldMemoList,
                                mItem,
                                this,
                                activity as VdbBaseActivity,
                                mCurrentLocation,
                                false,
                                buyHoldMemoList.size
                            )
                            dialog.isCancelable = false
                            dialog.show(
                                childFragmentManager,
                                RequestItemDialog::class.java.name
                            )
                            callAnalytics(
                                name ?: "",
                                long_name,
                                description,
                                inputType,
                                "primary"
                            )
                        }
                    }
                }

                else -> Toast.makeText(this.requireContext(), name, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Handles the result of the contact-location screen. Because it is registered as a property
     * initializer, registration happens during fragment construction, as the Activity Result API
     * requires. Only a RESULT_OK result carrying a "selectedLocation" parcelable updates the shown
     * location. Any other result is ignored.
     */
    var contactScreenLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (null != data) {
                    val newLocation: NewLocation? =
                        data.getParcelableExtra("selectedLocation")
                    if (null != newLocation) {
                        setLocationData(newLocation)
                    }
                }
            }
        }

    /**
     * Rebuilds the supplier location spinner. With more than one location the spinner is shown;
     * otherwise it is hidden. The single location label is hidden in both branches. When locations
     * exist, the tracker map is seeded from the first one and the phone widgets get this fragment
     * as their dial callback.
     */
    private fun refreshSupplierData() {
        val locations = mItem.locations
        if (locations != null && locations.size > 1) {
            vdbSpinnerSupplier.visibility = View.VISIBLE
            mVendorLocation.visibility = GONE
            val mLocationList =
                ArrayList(locations)
            if (mLocationList.size > 1) {
                setTrackerMap(locations[0])
                mVendorPhone?.setDialCallBack(this)
                mVendorMobile?.setDialCallBack(this)
            }
        } else {
            mVendorLocation.visibility = GONE
            vdbSpinnerSupplier.visibility = GONE
            if (locations != null && locations.size == 1) {
                setTrackerMap(locations[0])
                mVendorPhone?.setDialCallBack(this)
                mVendorMobile?.setDialCallBack(this)
            }
        }
        // The preselected row is the position of the location whose id matches the currently
        // selected one. It stays 0 when there is no selection or no match. For example, a selected
        // id equal to the third location's id gives 2.
        var index: Int? = 0
        val id = currentSelectedLocation?.id
        if (locations != null) {
            for (location in locations) {
                if (null != id && id == location.id) {
                    index = locations.indexOf(location)
                    break
                }
            }
        }
        if (index != null) {
            vdbSpinnerSupplier.populateSpinner(
                index,
                locations,
                true,
                // Shows the supplier data of the location picked in the spinner.
                object : AdapterView.OnItemSelectedListener {
                    // Each selection passes the chosen row's location name to setSupplierData,
                    // which then looks the location up by name.
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        rowId: Long
                    ) {
                        setSupplierData(locations?.get(position)?.locationName)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            )
        }
    }

    /**
     * Makes the location named selectedLocation the current one and shows its data.
     * mItem.locations is asserted to be non-null, and the list must be non-empty because index 0
     * is the default. The loop does not stop at the first match, so if two locations share a name,
     * the later one wins. A null name keeps the first location.
     */
    fun setSupplierData(selectedLocation: String?) {
        val locations =
            mItem.locations
        val mLocationList =
            ArrayList(locations!!)
        currentSelectedLocation = mLocationList[0]
        if (selectedLocation != null) {
            for (location in mLocationList) {
                if (TextUtils.equals(location.locationName, selectedLocation)) {
                    currentSelectedLocation = location
                }
            }
        }
        // Several locations keep the spinner visible. For exactly one, the spinner is hidden and
        // the location widget receives its localized label, typography and the location's name.
        if (mLocationList.size > 1) {
            vdbSpinnerSupplier.visibility = View.VISIBLE
            mVendorLocation.visibility = GONE
        } else if (mLocationList.size == 1) {
            vdbSpinnerSupplier.visibility = GONE
            mVendorLocation.visibility = GONE
            mVendorLocation.keyText = getLocalizedString("location")
            mVendorLocation.setKeyTypographyStyle(Constants.BODY_R)
            mVendorLocation.setValueTypographyStyle(Constants.BODY_M)
            mVendorLocation.valueText = mLocationList[0].locationName
        }
        // Whichever location was chosen above drives the displayed contact data.
        setLocationData(currentSelectedLocation!!)
    }

    /**
     * Pushes the new cart or request state to all three button sections. Each update is posted 500
     * ms later on that section's own view queue, so it runs on the UI thread after the delay.
     */
    override fun onUpdateButtonItem(inCart: Boolean) {
        stoneDetailHorizontalSection
            .postDelayed({
                stoneDetailHorizontalSection
                    .updateCartRequestState(
                        inCart
                    )
            }, 500)
        mStoneDetailVerticalSection
            .postDelayed({
                mStoneDetailVerticalSection
                    .updateCartRequestState(
                        inCart
                    )
            }, 500)
        fixedBottomSection.postDelayed({
            fixedBottomSection.updateCartRequestState(
                inCart
            )
        }, 500)
    }

    override fun updateAddToJewelryBtnTitle(title: String?) {
    }

    /**
     * Only ever clears the in-cart state. It does so when the list is empty or lacks this item's
     * id, marking the item and all three sections as not in cart. For example, a list of [12, 40]
     * with item id 40 changes nothing.
     */
    fun updateAddToCartButtonState(cartItemList: ArrayList<Int>) {
        if (cartItemList.size == 0 || !cartItemList.contains(mItem.id)) {
            mItem.setInCart(false)
            stoneDetailHorizontalSection.updateCartRequestState(false)
            mStoneDetailVerticalSection.updateCartRequestState(false)
            fixedBottomSection.updateCartRequestState(false)
        }
    }

    /**
     * Handles clicks from the fixed bottom section, returning early on a null or empty name. The
     * actions match the other two handlers, but analytics are logged only for "share", a "request"
     * that opens its dialog, and buy/hold/memo dialogs. The request options come from the bottom
     * section itself. Unmatched names show a toast of the raw name.
     */
    override fun onFixedSectionButtonClick(
        mView: View,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "ask_a_question" -> {
                setUpQuestionDialog()
            }
            "ask_supplier" -> {
                setUpAskSupplierDialog()
            }
            "rbr_contact" -> if (checkPublicUser()) {
                if (null != activity) {
                    (activity as VdbBaseActivity).goToLoginActivity(true)
                }
                return
            } else {
                rbrDialog()
            }
            "add_to_bulk_request" -> {
                if (TextUtils.equals(mItem.mPairInfo?.pair_type, "paired_link")
                    || TextUtils.equals(mItem.mPairInfo?.pair_type, "pair")
                ) {
                    if (mItem.isInCart()) {
                        removeMultipleItemFromBulkRequest(this, true, "request")
                    } else {
                        addMultipleIteminBulkRequest(this)
                    }
                } else {
                    if (mItem.isInCart()) {
                        removeMultipleItemFromBulkRequest(this, false, "request")
                    } else {
                        addToRequestList(this)
                    }
                }
            }
            "share" -> {
                if (null != activity && activity is VdbBaseActivity) {
                    if (checkPublicUser()) {
                        if (null != activity) {
                            val baseActivity =
                                activity as VdbBaseActivity
                            baseActivity.goToLoginActivity(true)
                        }
                        return
                    } else {
                        shareItem()
                    }
                    callAnalytics(name ?: "", long_name, description, inputType, "primary")
                }
            }
            "add_to_cart" -> {
                if (!mItem.isInCart()) {
                    addToShoppingCart(this)
                }
            }
            "contact" -> {
                setUpQuestionDialog()
            }
            "request" -> {
                val buyHoldMemoListTemp = fixedBottomSection.getRequestMenuItems()
                val buyHoldMemoList =
                    DataUtils.filterMenuItemsWithoutAcceptedTerms(
                        buyHoldMemoListTemp,
                        mPriceMode
                    )

                if (checkPublicUser()) {
                    if (null != activity) {
                        (activity as VdbBaseActivity).goToLoginActivity(true)
                    }
                    return
                } else {
                    if (buyHoldMemoList.isNotEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            buyHoldMemoList,
                            mItem,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            buyHoldMemoList.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(name ?: "", long_name, description, inputType, "primary")
                    }
                }
            }
            "add_to_order_cart" -> {
                if (!mItem.isInCart()) addToOrderCart(this)
            }
            "buy", "hold", "memo" -> {
                if (TextUtils.equals(name, "memo") && !mItem.vendor_accepts_memo) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().resources
                            .getDimension(R.dimen.tool_tip_padding), false, true
                    )
                } else {
                    val buyHoldMemoList = getBMhList(name!!)
                    if (buyHoldMemoList.isNotEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            buyHoldMemoList,
                            mItem,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            buyHoldMemoList.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(name ?: "", long_name, description, inputType, "primary")
                    }
                }
            }
            else -> Toast.makeText(this.requireContext(), name, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * After a buy, hold or memo request is placed, opens the request screen for the returned stock
     * item. The fragment's own product type and price mode are used, and the productType and
     * priceMode arguments are not read. Other types do nothing.
     */
    override fun onRequestPlaced(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int
    ) {
        when (type) {
            "buy", "hold", "memo" -> {
                startActivity(
                    DiamondRequestActivity.createIntent(
                        context,
                        stockItem,
                        mProductTypeString,
                        mPriceMode
                    )
                )
            }
        }
    }

    /**
     * Same routing as onRequestPlaced. Buy, hold and memo open the request screen with this
     * fragment's product type and price mode, and any other type is ignored.
     */
    override fun redirectToRequestScreen(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int
    ) {
        when (type) {
            "buy", "hold", "memo" -> {
                startActivity(
                    DiamondRequestActivity.createIntent(
                        context,
                        stockItem,
                        mProductTypeString,
                        mPriceMode
                    )
                )
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 6
        const val KEY_WIDTH = 35
    }

    /**
     * Called by the vendor phone widgets that received this fragment as their dial callback in
     * refreshSupplierData. It resets the tracker properties with setTrackerMap() and then records
     * a call-contact event marked as a link click.
     */
    override fun onCallBackClickListener() {
        setTrackerMap()
        trackerPropertiesMap["button_click_type"] = "link"
        TrackerUtils.trackEvent(
            "Contact Vendor Through Call",
            context,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
    }

    /**
     * Fills the shared tracker map with the button's name, labels, input type and click type, then
     * logs a "button_click" event with the current price mode and product type. A null name is
     * recorded as an empty string.
     */
    fun callAnalytics(
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?,
        buttonClickType: String
    ) {
        setButtonTrackerMap(name ?: "", long_name, description, inputType, buttonClickType)
        TrackerUtils.trackEvent(
            "button_click",
            context,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
    }
}
