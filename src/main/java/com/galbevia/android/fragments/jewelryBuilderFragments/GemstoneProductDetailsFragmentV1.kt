/*
 * Shows the detail page for one stone stock item, which may be a gemstone, a lab-grown diamond or
 * a diamond. It also routes every action button on that page. onCreate reads the launch flags, and
 * onCreateView inflates the layout, binds every view and applies listeners, texts and colours. The
 * updateView override then fills the header table, the details table, the supplier location, the
 * comments and the three button containers from mCustomMenu and the shared mItem. Each container
 * reports clicks by button name to its own handler, and all three handlers branch on the same
 * names. Most methods dereference mItem with !!, so they must only run once the item has been
 * loaded. The jewelry builder path stores the stone in JewelryBuilderDataManager before it opens a
 * bottom sheet, the review screen or a compatible-settings search.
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
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sylelia.android.data.AddToJewelryResponse
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomMenu.MenuItem
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.PriceMode
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockMail
import com.sylelia.android.data.StockRequest
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.AskQuestionDialog
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.ReportAnIssueDialog
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VDBSpinnerView
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.details.DetailsInfoFragment
import com.galbevia.android.network.Api
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.TimerTooltipUtils
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the click interfaces of the horizontal, vertical and fixed-bottom button sections,
 * plus those of the request dialog, the phone-dial widget and the jewelry option chooser. Because
 * of this, the fragment passes itself as the listener wherever one of those components is
 * configured below.
 */
class GemstoneProductDetailsFragmentV1 : StoneBaseFragment(),

    StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener,
    FixedBottomSection.onFixedSectionButtonClickListener,
    RequestItemDialog.OnRequestPlacedListener, VdbTextWidget.onCallBackClickListener,
    StoneBaseFragment.onOptionSelectedListener {
    private var separator6: SeparatorView? = null
    /**
     * Shown and hidden together with stoneDetailHorizontalSection, both by its show-section
     * callback and when the horizontal adapter list turns out empty in updateView.
     */
    private lateinit var horizontalSectionSeparator: SeparatorView

    /**
     * Launch options from the fragment arguments, set in onCreate. The booleans stay false and the
     * parent id stays 0 when the key is absent.
     */
    private var isFromMatchingPair: Boolean = false
    private var fromMatchingPairImageClick: Boolean = false
    private var parentItemId: Int = 0
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    private var mSupplierCommentLabel: VdbTextWidget? = null
    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    /**
     * Header menu items after the accepted-terms filter. updateView clears the list before
     * refilling it, so repeated updates replace the rows instead of appending to them.
     */
    var detailsHeaderItems: ArrayList<MenuItem> = ArrayList()
    private lateinit var vdbSpinnerSupplier: VDBSpinnerView
    /**
     * Detail-info menu items after the accepted-terms filter, handed to populateDetails by
     * updateView.
     */
    private var detailsInfoItems: ArrayList<MenuItem> = ArrayList()
    /**
     * Maps the internal header item names "Status DHV", "PC DHV" and "TotalPrice DHV" to display
     * values. setDetailsHeaderMap fills it, and populateHeader looks up each filtered header item
     * by its name.
     */
    private var detailHeaderMap: HashMap<String?, String?> = HashMap()
    private lateinit var mHeartAndArrowLayout: LinearLayout
    private lateinit var mHeaderInfoLayout: VdbCustomInfoLayout
    /**
     * The lateinit views are assigned in bindViews during onCreateView. Touching any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var mDiamondDetailContainer: View
    lateinit var mDetailContainer: LinearLayout
    lateinit var mDetailsInfoLayout: VdbCustomInfoLayout
    lateinit var mHeartAndArrowTextWidget: VdbTextWidget
    lateinit var fixedBottomSection: FixedBottomSection
    lateinit var mOwnerInfoButton: VdbButtonWidget
    lateinit var mVendorDetailsLayout: LinearLayout
    lateinit var mClickToShowArrow: RelativeLayout
    lateinit var mClickToShowPhoneNumber: VdbTextWidget
    lateinit var mVendorPhoneNumber: LinearLayout

    /**
     * Opens the question dialog for the loaded item, its id and the current location, and makes it
     * non-cancelable. It needs mItem to be non-null, otherwise the !! throws. The handlers reach
     * it through both the "ask_a_question" and the "contact" button names.
     */
    private fun setUpQuestionDialog() {
        val dialog = AskQuestionDialog()
        dialog.setItem(mItem!!)
        dialog.setItemId(itemId)
        dialog.setCurrentLocation(mCurrentLocation)
        dialog.show(childFragmentManager, dialog.javaClass.name)
        dialog.setCancelable(false)
    }

    /**
     * The toolbar title comes from the product type string, so gemstone, lab-grown and diamond
     * items can show different titles.
     */
    override fun getToolBarTitle(): String =
            getProductSpecificTitle(mProductTypeString)

    /**
     * Reports this screen to analytics under a fixed screen name whenever the view is created.
     */
    private fun setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(
            activity,
            "StoneDetailsFragment"
        )
    }

    companion object {
        /**
         * Key column width in dp. It is converted with ViewUtils.parseDpValues and used by both
         * the header and the details info layouts, so changing it moves the key column on both
         * tables.
         */
        const val KEY_WIDTH = 35
        const val REQUEST_CODE = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing flags default to false and a missing parent id to 0. The bundle is then passed
        // on to bundleData as a whole.
        arguments?.let {
            // Inside this let block the arguments are known to be non-null, so requireArguments
            // cannot throw here. A missing "earring_jewelry_pop_up_option" parcelable leaves the
            // field null.
            isFromMatchingPair = requireArguments().getBoolean("is_from_matching_pair", false)
            parentItemId = requireArguments().getInt("parent_item_id")
            earringJewelryPopUpOption = requireArguments().getParcelable("earring_jewelry_pop_up_option")
            fromMatchingPairImageClick = requireArguments().getBoolean("from_matching_image_click", false)
            bundleData = arguments
        }
    }

    /**
     * Builds the view in a fixed order. The views are bound first because every later call
     * dereferences the lateinit view fields that bindViews assigns. fetchItem(false) from the base
     * class is then called before the listeners, texts and colours are applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_gemstone_details, container, false)
        // Must stay first. setListeners, setLocalizationData and setCustomSettings all read views
        // that only exist after this call.
        bindViews(rootView)
        fetchItem(false)
        setLocalizationData()
        setListeners()
        setScreenLog()
        setToolbarTitle(toolBarTitle)
        setCustomSettings()
        return rootView
    }

    /**
     * Configures the horizontal button section through its chained builder and then calls update.
     * It reads mItem for the cart state and for the memo flag, so the item must be loaded. The
     * show-section callback toggles the section and its separator together, which keeps no orphan
     * separator on screen when the section has nothing to show.
     */
    fun setHorizontalButtons(
        jewelryBuilderBtnTitle: String,
        showJewelryBuilderBtn: Boolean,
        suppressMatchPair: Boolean
    ) {
        stoneDetailHorizontalSection
            .setProperties(
                mCustomMenu,
                activity,
                mPriceMode,
                mItem!!.in_cart,
                jewelryBuilderBtnTitle,
                showJewelryBuilderBtn,
                mProductTypeString
            )
            .suppressMatchPair(suppressMatchPair)
            .setVdbColors(mColors)
            .setListener(this)
            .setShowSectionListener(object : StoneDetailHorizontalSection.showSectionListener {
                // The section itself decides whether it has content and reports it here. Only
                // visibility changes; the section stays configured.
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
            .vendorAcceptMemo(mItem!!.vendor_accepts_memo)
            .update()
    }

    /**
     * Configures the vertical button section. It is only reached from the fixed-bottom section's
     * adapter-count callback, so it is built after the fixed section reports its count. The
     * match-pair setting is given the constant true, so the suppressMatchPair argument does not
     * reach this section. isFragmentRecreated is passed so the section knows it is being rebuilt.
     */
    private fun setVerticalButtons(
        jewelryBuilderBtnTitle: String,
        showJewelryBuilderBtn: Boolean,
        suppressMatchPair: Boolean,
        applyVerticalItemDecoration: Boolean
    ) {
        mStoneDetailVerticalSection
            .setProperties(
                mCustomMenu,
                activity,
                mPriceMode,
                mDetailCollapseMenu.width,
                mItem!!.in_cart,
                jewelryBuilderBtnTitle,
                showJewelryBuilderBtn,
                mProductTypeString
            )
            .suppressMatchPair(true).isSectionRecreated(isFragmentRecreated)
            .setListener(this).setShowSectionListener(object : StoneDetailVerticalSection.showSectionListener {
                override fun showSection(show: Boolean) {
                    if (show) {
                        mStoneDetailVerticalSection.visibility = View.VISIBLE
                    } else {
                        mStoneDetailVerticalSection.visibility = View.GONE
                    }
                }
            }).applyItemDecoration(applyVerticalItemDecoration)
            .vendorAcceptMemo(mItem!!.vendor_accepts_memo)
            .update()
    }

    /**
     * Configures the fixed-bottom section and then chains the vertical section off its adapter
     * count. For example, a count of 3 gives setVerticalButtons a decoration flag of true, and a
     * count of 0 gives false. The vertical section is set up inside this callback, so calling
     * setFixedBottomSection is what also builds the vertical buttons.
     */
    fun setFixedBottomSection(
        jewelryBuilderBtnTitle: String,
        showJewelryBuilderBtn: Boolean,
        suppressMatchPair: Boolean
    ) {
        fixedBottomSection
            .setProperties(
                mCustomMenu,
                activity,
                mPriceMode,
                mDetailCollapseMenu.width,
                mItem!!.in_cart,
                jewelryBuilderBtnTitle,
                showJewelryBuilderBtn,
                mProductTypeString
            )
            .suppressMatchPair(suppressMatchPair)
            .setListener(this).vendorAcceptMemo(mItem!!.vendor_accepts_memo)
            .update(object :
                FixedBottomSection.adapterCountListener {
                override fun getAdapterCount(count: Int) {
                    setVerticalButtons(
                        jewelryBuilderBtnTitle,
                        showJewelryBuilderBtn,
                        suppressMatchPair,
                        count > 0
                    )
                }
            })
    }

    /**
     * Each time the page returns to the foreground, this shows the three toolbar icons, dismisses
     * any open group-logo tooltip and asks the base class to load the company groups again.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(true, true, true)
        AssociativeGroupLogoUtils.dismissTooltip()
        callCompanyGroups();
    }

    /**
     * Wires the supplier spinner, the vendor contact area, the login prompt and the
     * report-an-issue link. It runs from onCreateView and again at the end of updateView, so each
     * run replaces the earlier click listeners instead of adding new ones. In a custom application
     * the vendor details are shown at once. Otherwise they stay behind a click-to-show row, which
     * reveals them and logs a tracking event.
     */
    private fun setListeners() {
        vdbSpinnerSupplier.setOnClickListener(vdbSpinnerSupplierListener)
        if (CustomSettings.isCustomApplication(context)) {
            mVendorDetailsLayout.visibility = View.VISIBLE
            // The vendor name row is only visible in white price mode. The phone row and the
            // details layout are always shown in this branch.
            mVendorName.visibility = if (mWhiteMode) View.VISIBLE else View.GONE
            mVendorPhoneNumber.visibility = View.VISIBLE
            mClickToShowArrow.visibility = View.GONE
            // The WhatsApp row needs both the country code and the number to be non-empty. A null
            // currentSelectedLocation makes both checks read as empty, so the row stays in its
            // current state.
            if (!currentSelectedLocation?.contactWhatsappCountryCode.isNullOrEmpty() &&
                !currentSelectedLocation?.contactWhatsapp.isNullOrEmpty()
            ) {
                mWhatsAppLayout.visibility = View.VISIBLE
                setWhatsAppListeners()
            }
        } else {
            // A one-way reveal: the details layout becomes visible and the arrow row goes away.
            // Nothing in this file hides them again.
            mClickToShowArrow.setOnClickListener {
                mVendorDetailsLayout.visibility = View.VISIBLE
                mClickToShowArrow.visibility = View.GONE
                if (!currentSelectedLocation?.contactWhatsappCountryCode.isNullOrEmpty() && !currentSelectedLocation?.contactWhatsapp.isNullOrEmpty()) {
                    mWhatsAppLayout.visibility = View.VISIBLE
                    setWhatsAppListeners()
                }
                // setTrackerMap runs first and the three button keys are written afterwards, so
                // they travel in the same trackerPropertiesMap that is passed to the event.
                setTrackerMap()
                trackerPropertiesMap["button_click_type"] =
                    "link"
                trackerPropertiesMap["button_description"] =
                    "detail_contact_button_click"
                trackerPropertiesMap["button_name"] =
                    "detail_contact_button_click"

                TrackerUtils.trackEvent(
                    "Detail Contact Button Click",
                    context,
                    trackerPropertiesMap,
                    mPriceMode,
                    mProductTypeString
                )
            }
        }
        // Goes to login only while the host activity is alive and not finishing. It then finishes
        // the current activity, so the detail page is not left behind the login screen.
        loginTextLayout?.setOnClickListener {
            if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                (activity as VdbBaseActivity?)?.goToLoginActivity(true)
                activity?.finish()
            }
        }
        // The issue report is built from mItem at click time, so the item must be loaded before
        // the link is tapped. The dialog is non-cancelable.
        mLinearLayoutReportIssue?.setOnClickListener {
            val dialog = ReportAnIssueDialog(
                mItem!!,
                mColors,
                context
            )
            dialog.setCancelable(false)
            dialog.show(childFragmentManager, dialog.javaClass.name)
        }
    }


    /**
     * Reads the current location when the click happens, not when the listener is set, so a
     * location picked later in the spinner is used. The phone parameter is the country code
     * followed directly by the number, for example "CC" and "NNN" give "CCNNN". If the app is not
     * installed, the store page for it is opened instead.
     */
    private fun setWhatsAppListeners() {
        mWhatsAppLayout.setOnClickListener {
            val whatsappNumber =
                currentSelectedLocation?.contactWhatsappCountryCode + currentSelectedLocation?.contactWhatsapp
            val uri = "https://api.whatsapp.com/send?phone=$whatsappNumber"
            if (ViewUtils.isWhatsAppInstalled(context, "com.whatsapp")) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(uri)
                context?.startActivity(i)
            } else {
                context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")
                    )
                )
            }
        }
    }

    /**
     * A click on the supplier spinner rebuilds the whole supplier section through
     * refreshSupplierData, which needs mItem to be loaded.
     */
    var vdbSpinnerSupplierListener: View.OnClickListener = View.OnClickListener { refreshSupplierData() }

    /**
     * Fills the localized labels. ViewUtils.setPublicLoginText receives both the login layout and
     * the header info layout along with the deep link manager and the composite disposable.
     */
    private fun setLocalizationData() {
        suppliercommentMenu?.setMenuTitle(getLocalizedString("comments"))
        mWhatsAppText.text = getLocalizedString("whats_app")
        mClickToShowPhoneNumber.text = getLocalizedString("click_to_show_vendor_phone")
        mReportAnIssueText?.text = getLocalizedString("report_an_issue")
        ViewUtils.setPublicLoginText(loginTextLayout, mHeaderInfoLayout, txtLoginForPrice, activity,
            mColors, deepLinkManager, mCompositeDisposable)
    }

    /**
     * Applies the theme colours. SRC_IN paints the report icon in the hyperlink colour while
     * keeping the icon's own alpha shape, so it matches the hyperlink text.
     */
    private fun setCustomSettings() {
        mStockWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setValueTextColor(mColors.main_bg_font_color)
        mWhatsAppText.setTextColor(mColors.main_bg_font_label_color)
        mWhatsAppText.setTypographyStyle(Constants.MINOR_R)
        mReportAnIssueText?.setTextColor(mColors.hyperlink_font_color)
        if(mReportAnIssueImageView != null) {
            val porterDuffColorFilter =
                PorterDuffColorFilter(mColors.hyperlink_font_color, PorterDuff.Mode.SRC_IN)
            mReportAnIssueImageView?.setColorFilter(porterDuffColorFilter)
        }

    }

    /**
     * Looks up every view this fragment and its base class use. The fields accessed with ?. may be
     * absent from the layout. imgCertSymbol and txtCertDetail are searched inside
     * mCertificateLayout, so they end up null when that layout is missing.
     */
    private fun bindViews(rootView: View) {
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mProgressBarVerticalSection = rootView.findViewById(R.id.progress_bar_vertical_section)
        itemCommentSeparator = rootView.findViewById(R.id.item_comment_separator)
        jbtSeparator = rootView.findViewById(R.id.jbt_separator)
        horizontalSectionSeparator = rootView.findViewById(R.id.horizontal_section_separator)
        verticalSectionSeparator = rootView.findViewById(R.id.vertical_section_separator)
        mTitle = rootView.findViewById(R.id.title_tv)
        stoneDetailHorizontalSection = rootView.findViewById(R.id.horizontal_button_container)
        mStockWidget = rootView.findViewById(R.id.stock_widget)
        mCertificateLayout = rootView.findViewById(R.id.header_scs_certification)
        mCertificateSeparator = rootView.findViewById(R.id.scs_separator)
        imgCertLogo = rootView.findViewById(R.id.certificate_logo)
        mShowJBTContainer = rootView.findViewById(R.id.jbt_container)
        imgCertSymbol = mCertificateLayout?.findViewById(R.id.certificate_symbol)
        txtCertDetail = mCertificateLayout?.findViewById(R.id.certificate_detail)
        supplierCommentSeparator = rootView.findViewById(R.id.supplier_comment_separator)
        mHeaderInfoLayout = rootView.findViewById(R.id.header_info_layout)
        mDetailsInfoLayout = rootView.findViewById(R.id.custom_info_layout)
        mStoneDetailVerticalSection = rootView.findViewById(R.id.vertical_button_container)
        mDetailContainer = rootView.findViewById(R.id.diamond_detail_main_container)
        mDetailCollapseMenu = rootView.findViewById(R.id.details_collapse_menu)
        mDiamondDetailContainer = rootView.findViewById(R.id.diamond_detail_container)
        vendorDetailSeparator = rootView.findViewById(R.id.vendor_details_separator)
        mHeartAndArrowLayout = rootView.findViewById(R.id.heart_and_arrow_layout)
        mHeartAndArrowTextWidget = rootView.findViewById(R.id.heart_and_arrow_text_widget)
        mOwnerInfoButton = rootView.findViewById(R.id.owner_info_btn)
        mCommentMainContainer = rootView.findViewById(R.id.comment_main_container)
        commentMenu = rootView.findViewById(R.id.commentMenu)
        mCommentWidget = rootView.findViewById(R.id.comment_value)
        mVendorContainer = rootView.findViewById(R.id.vendor_main_container)
        vendorInfoHeader = rootView.findViewById(R.id.vendorMenu)
        mVendorInfoContainer = rootView.findViewById(R.id.vendor_info_container)
        mVendorName = rootView.findViewById(R.id.vendor_name)
        mVendorEmail = rootView.findViewById(R.id.vendor_email)
        mVendorLocation = rootView.findViewById(R.id.vendor_location)
        vdbSpinnerSupplier = rootView.findViewById(R.id.spinner_location)
        suppliercommentMenu = rootView.findViewById(R.id.supplier_comment_menu)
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
        suppliercommentMenu = rootView.findViewById(R.id.supplier_comment_menu)
        mJBTTitle = rootView.findViewById(R.id.jbt_title)
        mSupplierCommentMainContainer = rootView.findViewById(R.id.supplier_comment_main_container)
        mShowPhoneImage = rootView.findViewById(R.id.click_to_show_text_arrow)
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
        mClickToShowArrow = rootView.findViewById(R.id.click_to_show_arrow_layout)
        // Searched inside mClickToShowArrow, so the line assigning mClickToShowArrow has to stay
        // above this one.
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        fixedBottomSection = rootView.findViewById(R.id.fixed_bottom_section)
        mJBTTitle = rootView.findViewById(R.id.jbt_title)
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
     * Refreshes the whole page from mItem and mCustomMenu after the base update. It first builds
     * the buttons, the supplier data, the certificate, the branding logo, the comments and the
     * listeners. It then fills the header and detail tables and finally hides any empty sections.
     * mItem must be non-null, because it is dereferenced with !! throughout.
     */
    override fun updateView() {
        super.updateView()
        setUpButtons()
        refreshSupplierData()
        setUpCertDetailsView()
        setupBrandingLogoView()
        setComments()
        setListeners()

        // The report link is only shown outside custom applications and in white price mode. This
        // method never hides it again, so it stays visible once shown.
        if (!CustomSettings.isCustomApplication(context) && mPriceMode == PriceMode.WHITE) {
            mLinearLayoutReportIssue?.visibility = View.VISIBLE
        }

        // The login prompt and the header info table are mutually exclusive. When custom
        // public-user text is configured, the prompt replaces the header.
        if(SignedUser.isCustomTextForPublicUserConfigured()) {
            loginTextLayout?.visibility = View.VISIBLE
            mHeaderInfoLayout.visibility = View.GONE
        } else {
            loginTextLayout?.visibility = View.GONE
            mHeaderInfoLayout.visibility = View.VISIBLE
        }

        mJBTTitle.text = mItem!!.vendor_name
        // Sets up the jewelry-builder info block for this item with the "detail_page" source tag;
        // the base class does the work.
        setUpJBTInfoPDPFragment(mItem!!, mItem!!.mJbtDetail, "detail_page", true)

        // menuItems!! throws if the header view exists without any items. The accepted-terms
        // filter runs here and populateHeader later applies the price-mode filter.
        if (mCustomMenu.detailsHeaderView != null) {
            val gemstoneDetailsHeaderView: CustomMenu.SearchItem = mCustomMenu.detailsHeaderView!!
            val gemstoneHeaderItems = gemstoneDetailsHeaderView.menuItems!!
            val filteredGemstoneHeaderItems = DataUtils.filterMenuItemsWithoutAcceptedTerms(
                gemstoneHeaderItems, mPriceMode
            )
            // Clearing before addAll keeps the header rows from doubling when updateView runs more
            // than once.
            detailsHeaderItems.clear()
            detailsHeaderItems.addAll(filteredGemstoneHeaderItems)
            populateHeader(detailsHeaderItems)
        }

        // The details block is built only when the menu defines a details info view. Without one
        // the collapse menu gets no collapsable view and the heart-and-arrow row is not evaluated.
        if (mCustomMenu.detailsInfoView != null) {
            val gemstoneDetailsInfoView: CustomMenu.SearchItem = mCustomMenu.detailsInfoView!!
            val gemstoneDetailsInfoItems = gemstoneDetailsInfoView.menuItems!!
            // Filter and populate the gemstone details menu items.
            val filteredGemDetailItems = DataUtils.filterMenuItemsWithoutAcceptedTerms(
                gemstoneDetailsInfoItems, mPriceMode
            )
            detailsInfoItems.addAll(filteredGemDetailItems)
            mDetailCollapseMenu.setCollapsableView(mDiamondDetailContainer)
            populateDetails(detailsInfoItems)
            showHeartArrow()
            setUpOwnerInfoMap()
            // Hidden unconditionally after setUpOwnerInfoMap prepares the owner data. Owner info
            // stays reachable through the "owner_info" button name.
            mOwnerInfoButton.visibility = View.GONE
        }

        mCommentMainContainer.visibility = if (showComments()) View.VISIBLE else View.GONE
        // The separator copies the comments container's visibility, so both appear or disappear
        // together.
        itemCommentSeparator.visibility = mCommentMainContainer.visibility
        showSupplierSection()

        // Sections whose adapter list is empty for the current menu are hidden. Only the
        // horizontal section has its separator hidden here.
        if (mStoneDetailVerticalSection.getAdapterList(mCustomMenu).isEmpty()) {
            mStoneDetailVerticalSection.visibility = View.GONE
        }
        if (stoneDetailHorizontalSection.getAdapterList(mCustomMenu).isEmpty()) {
            stoneDetailHorizontalSection.visibility = View.GONE
            horizontalSectionSeparator.visibility = View.GONE
        }
    }

    /**
     * Comments are only filled when the host is a VdbBaseActivity, because the context is cast to
     * Activity for ViewUtils. The supplier comments follow in the same step.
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
     * Builds the header table. Status and total price rows are found by their internal names and
     * their display long names are recorded. Each filtered item's long name is then mapped to the
     * value stored under its internal name in detailHeaderMap. For example, items named "Status
     * DHV" and "TotalPrice DHV" with long names "Availability" and "Total" become the rows
     * Availability→status and Total→price. An item with any other name gets a null value.
     */
    private fun populateHeader(detailsHeaderItems: java.util.ArrayList<MenuItem>) {
        if (detailsHeaderItems.size > 0) {
            setDetailsHeaderMap(mItem!!)
            val filteredList =
                DataUtils.filterItemsOnPriceMode(
                    detailsHeaderItems,
                    mPriceMode
                ) as java.util.ArrayList<MenuItem?>
            var statusKeyName: String? = null
            var totalPriceKeyName: String? = null
            for (item in filteredList) {
                if (item!!.name == "Status DHV") {
                    statusKeyName = item.longName
                }
                if (item.name == "TotalPrice DHV") {
                    totalPriceKeyName = item.longName
                }
            }
            // LinkedHashMap keeps the menu order of the rows. Two items with the same long name
            // collapse into one row, and the later value wins.
            val diamondHeaderItems: LinkedHashMap<String?, String?> = LinkedHashMap()
            for (i in filteredList.indices) {
                diamondHeaderItems[filteredList[i]!!.longName] =
                    detailHeaderMap[filteredList[i]!!.name]
            }
            if (!TextUtils.isEmpty(totalPriceKeyName)) {
                mHeaderInfoLayout.setTotalPriceKeyName(totalPriceKeyName)
            }
            // The status row alone gets the availability dot, right-aligned, and its own key
            // width. Whether the indicator shows depends on the hide setting and the price mode.
            if (!TextUtils.isEmpty(statusKeyName)) {
                val hideTypeVisibility =
                    ViewUtils.getHideTypeItemVisibility(
                        mCustomMenu.hideAvailabilityIndicator,
                        mPriceMode
                    )
                mHeaderInfoLayout.setStatusKeyName(statusKeyName, hideTypeVisibility)
                mHeaderInfoLayout.setAvailabilityDotResource(availabilityDot)
                mHeaderInfoLayout.setAvailabilityDotResourceRightAlign(true)
                mHeaderInfoLayout.setStatusKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH))
            }
            if (filteredList.size > 0) {
                mHeaderInfoLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH))
                mHeaderInfoLayout.setKeyTypographyStyle(Constants.BODY_R)
                mHeaderInfoLayout.setValueTypographyStyle(Constants.BODY_M)
                mHeaderInfoLayout.setTableMatrix(
                    filteredList.size,
                    1,
                    DetailsInfoFragment.NO_LAYOUT
                )
                mHeaderInfoLayout.populateVertically(diamondHeaderItems)
            }
        } else {
            // With no header items, the header container and its separator are hidden, but only if
            // the certificate logo is also gone. Otherwise the logo keeps the header area visible.
            if (imgCertLogo?.visibility == View.GONE) {
                relativeLayoutHeaderContainer?.visibility = View.GONE
                headerSeparator?.visibility = View.GONE
            }
        }
    }

    /**
     * isAvailable() becomes the string "true" or "false", which SignedUser.getStoneStatus turns
     * into the displayed status. The price per carat and the total price are formatted for the
     * current price mode.
     */
    private fun setDetailsHeaderMap(item: Item) {
        val status = item.isAvailable().toString()
        detailHeaderMap["Status DHV"] = SignedUser.getStoneStatus(status)
        detailHeaderMap["PC DHV"] = item.getDiamondPricePerCarat(mPriceMode)
        detailHeaderMap["TotalPrice DHV"] =
            item.getDiamondTotalPrice(false, mPriceMode)
    }

    /**
     * Builds the details table from the ViewUtils map for this item. The map gains the treatment
     * notes under "TreatmentNotes D" and loses every "Stock D" row. Rows are keyed by long name in
     * menu order, so the table size follows the map size. It is smaller than the list only when
     * long names repeat.
     */
    private fun populateDetails(detailsInfoItems: java.util.ArrayList<MenuItem>) {
        if (detailsInfoItems.size > 0) {
            val gmDetailsInfoMap: MutableMap<String?, String?> =
                ViewUtils.getGemstoneDetailsInfoMap(
                    mItem!!, mProductTypeString
                )
            gmDetailsInfoMap["TreatmentNotes D"] = mItem!!.treatment_notes
            val filteredList =
                DataUtils.filterItemsOnPriceMode(
                    detailsInfoItems,
                    mPriceMode
                ) as java.util.ArrayList<MenuItem?>
            // Rows are removed through the iterator, which allows deleting while looping without a
            // ConcurrentModificationException.
            val iterator: MutableIterator<MenuItem?> = filteredList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item!!.name == "Stock D") {
                    iterator.remove()
                }
            }
            val dmDetailsInfoItems: LinkedHashMap<String?, String?> = LinkedHashMap()
            for (i in filteredList.indices) {
                dmDetailsInfoItems[filteredList[i]!!.longName] =
                    gmDetailsInfoMap[filteredList[i]!!.name]
            }
            mDetailsInfoLayout.setKeyTypographyStyle(Constants.BODY_R)
            mDetailsInfoLayout.setValueTypographyStyle(Constants.BODY_M)
            mDetailsInfoLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH))
            mDetailsInfoLayout.setStretchAllColumns(true)
            mDetailsInfoLayout.setTableMatrix(
                dmDetailsInfoItems.size,
                1,
                DetailsInfoFragment.NO_LAYOUT
            )
            mDetailsInfoLayout.populateVertically(dmDetailsInfoItems)
        }
    }

    /**
     * The row shows only on an exact, case-sensitive match of mHeartAndArrow to "Hearts and
     * Arrows". A null value hides it. The localized text and typography are set either way.
     */
    private fun showHeartArrow() {
        mHeartAndArrowLayout.visibility =
            if (TextUtils.equals(
                    mItem!!.mHeartAndArrow,
                    "Hearts and Arrows"
                )
            ) View.VISIBLE else View.GONE
        mHeartAndArrowTextWidget.text =
            getLocalizedString("hearts_and_arrows_in_single_line")
        mHeartAndArrowTextWidget.setTypographyStyle(Constants.BODY_M)
    }

    override val mailData: StockMail
        /**
         * @return - return the stock mail data
         * For sharing item on mail.
         */
        get() {
            // The type is checked for gemstone first, then lab grown, and diamond is the fallback.
            // The subject follows the same order. The item id is sent as a string here, while
            // shareLinkData sends it as a number.
            val mail = StockMail()

            if (isProductTypeGemStone)
                mail.type = "gemstone"
            else mail.type =
                if (isProductTypeLabGrown) "lab_grown_diamond" else "diamond"
            mail.email_type = "share_stock_item"
            mail.subject =
                if (isProductTypeGemStone) "Check out this Gemstone from VDB" else if (isProductTypeLabGrown) "Check out this Lab Grown Diamond from VDB" else "Check out this Diamond from VDB"
            mail.stock_item_id = mItem!!.id.toString()
            mail.priceMode =
                mPriceMode.toString()
            return mail
        }

    override val shareLinkData: JsonObject
        /**
         * @return - return the stock share data
         * For sharing item with link.
         */
        get() {
            // share_type and share_via are both "native". The product type string is sent as
            // given.
            val shareData = JsonObject()
            shareData.addProperty("stock_item_id", mItem!!.id)
            shareData.addProperty("priceMode", mPriceMode)
            shareData.addProperty("share_type", "native")
            shareData.addProperty("share_via", "native")
            shareData.addProperty("stock_item_type", mProductTypeString)
            return shareData
        }
    override val sharePopUpTitle: String
        get() = getLocalizedString("share_gemstone_details")

    /**
     * Dispatches a button by its name. An empty or null name does nothing, and an unknown name
     * shows a toast with the raw name. It is the same dispatch as onHorizontalButtonClick except
     * that it has no "owner_info" case, so that name ends in the toast here. Each case that reads
     * mItem needs the item to be loaded.
     */
    override fun onButtonClick(
        mView: View?,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        val message = name
        if (!TextUtils.isEmpty(message)) {
            when (name) {
                "ask_a_question" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    setUpQuestionDialog()
                }
                "ask_supplier" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    setUpAskSupplierDialog()
                }
                "rbr_contact" -> {
                    if (!checkPublicUser()) {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        rbrDialog()
                    } else {
                        if (activity != null) {
                            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                        }
                    }
                }
                "add_to_bulk_request" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    if ((TextUtils.equals(mItem!!.mPairInfo?.pair_type, "paired_link") || TextUtils.equals(mItem!!.mPairInfo?.pair_type, "pair"))) {
                        if (mItem!!.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, true, "request")
                        } else {
                            addMultipleIteminBulkRequest(this)
                        }
                    } else {
                        if (mItem!!.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, false, "request")
                        } else {
                            addToRequestList(this)
                        }
                    }
                }
                "memo", "hold", "buy" -> {
                    if (TextUtils.equals(name, "memo")) {
                        if (!mItem!!.vendor_accepts_memo) {
                            TimerTooltipUtils.showTooltip(
                                mView,
                                getLocalizedString("company_doesnot_accept_memo_request"),
                                mColors,
                                requireContext().resources
                                    .getDimension(R.dimen.tool_tip_padding),
                                false,
                                true
                            )
                            return
                        }
                    }
                    val requestTypes = getBMhList(name)
                    if (requestTypes.isNotEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            requestTypes,
                            mItem!!,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            requestTypes.size
                        )
                        dialog.setCancelable(false)
                        dialog.show(childFragmentManager, dialog.javaClass.name)
                        callAnalytics(name, long_name, description, inputType, "primary")
                    }
                }
                "share" -> {
                    if (activity != null && activity is VdbBaseActivity) {
                        if (!checkPublicUser()) {
                            shareItem()
                            callAnalytics(name, long_name, description, inputType, "primary")
                        } else {
                            if (activity != null) {
                                (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                            }
                        }
                    }
                }
                "add_to_cart" -> if (!mItem!!.isInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addToShoppingCart(this)
                }
                "contact" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    setUpQuestionDialog()
                }
                "jewelry_builder_button" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    if (!enterSecondFlow) {
                        addToJewelry()
                    } else {
                        redirectToReview()
                    }
                }
                "request" -> {
                    val filteredDSD =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(
                            mStoneDetailVerticalSection.getRequestMenuItems(mCustomMenu),
                            mPriceMode
                        )
                    if (!checkPublicUser()) {
                        if (filteredDSD.isNotEmpty()) {
                            val dialog = RequestItemDialog(
                                mColors,
                                filteredDSD,
                                mItem!!,
                                this,
                                activity as VdbBaseActivity,
                                mCurrentLocation,
                                false,
                                filteredDSD.size
                            )
                            dialog.setCancelable(false)
                            dialog.show(childFragmentManager, dialog.javaClass.name)
                            callAnalytics(name, long_name, description, inputType, "primary")
                        }
                    } else {
                        if (activity != null) {
                            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                        }
                    }
                }
                "add_to_order_cart" -> if (!mItem!!.isInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addToOrderCart(this)
                }
                else -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Stores the stone and its product type in the shared JewelryBuilderDataManager before showing
     * the bottom sheet, so the screens that follow can read the chosen stone.
     */
    private fun addToJewelry() {
        JewelryBuilderDataManager.stoneItem = mItem!!
        JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
        showBottomSheetDialog()
    }

    /**
     * Stores the same shared stone data as addToJewelry, then moves on through goToReview with the
     * argument 1.
     */
    private fun redirectToReview() {
        JewelryBuilderDataManager.stoneItem = mItem!!
        JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
        goToReview(1)
    }

    /**
     * The horizontal section's handler. It also handles "owner_info", which opens the owner info.
     * Its "request" case reads the request items from the horizontal section rather than the
     * vertical one.
     */
    override fun onHorizontalButtonClick(
        mView: View, name: String?,
        long_name: String?, description: String?, inputType: String?
    ) {
        val message = name
        if (!TextUtils.isEmpty(message)) {
            when (name) {
                "ask_a_question" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    setUpQuestionDialog()
                }
                "ask_supplier" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    setUpAskSupplierDialog()
                }
                "rbr_contact" -> {
                    if (!checkPublicUser()) {
                        callAnalytics(name, long_name, description, inputType, "primary")
                        rbrDialog()
                    } else {
                        if (activity != null) {
                            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                        }
                    }
                }
                "add_to_bulk_request" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    if ((TextUtils.equals(mItem!!.mPairInfo?.pair_type, "paired_link") || TextUtils.equals(mItem!!.mPairInfo?.pair_type, "pair"))) {
                        if (mItem!!.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, true, "request")
                        } else {
                            addMultipleIteminBulkRequest(this)
                        }
                    } else {
                        if (mItem!!.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, false, "request")
                        } else {
                            addToRequestList(this)
                        }
                    }
                }
                "memo", "hold", "buy" -> {
                    if (TextUtils.equals(name, "memo")) {
                        if (!mItem!!.vendor_accepts_memo) {
                            TimerTooltipUtils.showTooltip(
                                mView, getLocalizedString(
                                    "company_doesnot_accept_memo_request"
                                ), mColors, requireContext().resources.getDimension(
                                    R.dimen.tool_tip_padding
                                ), false, true
                            )
                            return
                        }
                    }
                    val requestTypes = getBMhList(name)
                    if (requestTypes.isNotEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            requestTypes,
                            mItem!!,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            requestTypes.size
                        )
                        dialog.setCancelable(false)
                        dialog.show(childFragmentManager, dialog.javaClass.name)
                        callAnalytics(name, long_name, description, inputType, "primary")
                    }
                }
                "share" -> {
                    if (activity != null && activity is VdbBaseActivity) {
                        if (!checkPublicUser()) {
                            shareItem()
                            callAnalytics(name, long_name, description, inputType, "primary")
                        } else {
                            if (activity != null) {
                                (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                            }
                        }
                    }
                }
                "add_to_cart" -> if (!mItem!!.isInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addToShoppingCart(this)
                }
                "owner_info" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    showOwnerInfo()
                }
                "contact" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    setUpQuestionDialog()
                }
                "jewelry_builder_button" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    if (!enterSecondFlow) {
                        addToJewelry()
                    } else {
                        redirectToReview()
                    }
                }
                "request" -> {
                    val filteredDSD =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(
                            stoneDetailHorizontalSection.getRequestMenuItems(mCustomMenu),
                            mPriceMode
                        )
                    if (!checkPublicUser()) {
                        if (filteredDSD.isNotEmpty()) {
                            val dialog = RequestItemDialog(
                                mColors,
                                filteredDSD,
                                mItem!!,
                                this,
                                activity as VdbBaseActivity,
                                mCurrentLocation,
                                false,
                                filteredDSD.size
                            )
                            dialog.setCancelable(false)
                            dialog.show(childFragmentManager, dialog.javaClass.name)
                            callAnalytics(name, long_name, description, inputType, "primary")
                        }
                    } else {
                        if (activity != null) {
                            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                        }
                    }
                }
                "add_to_order_cart" -> if (!mItem!!.isInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addToOrderCart(this)
                }
                else -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the spinner only when the item has more than one location. With one location, both the
     * spinner and the single location row are hidden. When any location exists, the tracking map
     * is seeded with the first one and the phone widgets get this fragment as their dial callback.
     * The spinner then preselects the index whose id matches currentSelectedLocation.
     */
    private fun refreshSupplierData() {
        val locations = mItem!!.locations
        if (locations != null && locations.size > 1) {
            vdbSpinnerSupplier.visibility = View.VISIBLE
            mVendorLocation.visibility = View.GONE
            val locationList: List<NewLocation> = ArrayList(locations)
            if (locationList.size > 1) {
                setTrackerMap(locationList[0])
                if (mVendorPhone != null) {
                    mVendorPhone.setDialCallBack(this)
                }
                if (mVendorMobile != null) {
                    mVendorMobile.setDialCallBack(this)
                }
            }
        } else {
            mVendorLocation.visibility = View.GONE
            vdbSpinnerSupplier.visibility = View.GONE
            if (locations != null && locations.size == 1) {
                setTrackerMap(locations[0])
                if (mVendorPhone != null) {
                    mVendorPhone.setDialCallBack(this)
                }
                if (mVendorMobile != null) {
                    mVendorMobile.setDialCallBack(this)
                }
            }
        }
        // For example, location ids 10, 20 and 30 with a current id of 20 give index 1. A null
        // current location or an id with no match leaves index 0.
        var mPre = 0
        if (locations != null) {
            for ((i, item) in locations.withIndex()) {
                if (currentSelectedLocation?.id == item.id) {
                    mPre = i
                    break
                }
            }
        }

        vdbSpinnerSupplier.populateSpinner(
            mPre, locations, true,
            object : AdapterView.OnItemSelectedListener {
                // A selection passes the chosen location's name to setSupplierData, which resolves
                // it back to a location.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    setSupplierData(locations?.get(position)?.locationName)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        )
    }

    /**
     * Resolves a location name to currentSelectedLocation, falling back to the first location. If
     * several locations share the name, the last one wins. The item needs at least one location: a
     * null list throws on !! and an empty one throws on locations[0]. With one location the row
     * text is filled but the row stays hidden.
     */
    fun setSupplierData(selectedLocation: String?) {
        val locations: List<NewLocation> = ArrayList(mItem!!.locations!!)
        currentSelectedLocation = locations[0]
        if (selectedLocation != null) {
            for (location in locations) {
                if (TextUtils.equals(location.locationName, selectedLocation)) {
                    currentSelectedLocation = location
                }
            }
        }
        if (locations.size > 1) {
            vdbSpinnerSupplier.visibility = View.VISIBLE
            mVendorLocation.visibility = View.GONE
        } else if (locations.size == 1) {
            vdbSpinnerSupplier.visibility = View.GONE
            mVendorLocation.visibility = View.GONE
            mVendorLocation.setKeyText(getLocalizedString("location"))
            mVendorLocation.setKeyTypographyStyle(Constants.BODY_R)
            mVendorLocation.setValueTypographyStyle(Constants.BODY_M)
            mVendorLocation.setValueText(locations[0].locationName)
        }
        // setLocationData receives the resolved location, which is never null here because it was
        // assigned from locations[0].
        setLocationData(currentSelectedLocation!!)
    }

    /**
     * Each section's cart state is updated 500 ms later through its own view queue. Calling
     * updateCartRequestState directly would not wait.
     */
    override fun onUpdateButtonItem(inCart: Boolean) {
        stoneDetailHorizontalSection.postDelayed({ stoneDetailHorizontalSection.updateCartRequestState(inCart) }, 500)
        mStoneDetailVerticalSection.postDelayed({ mStoneDetailVerticalSection.updateCartRequestState(inCart) }, 500)
        fixedBottomSection.postDelayed({ fixedBottomSection.updateCartRequestState(inCart) }, 500)
    }

    /**
     * Only clears the in-cart state, for an empty list or when the item's id is missing from it.
     * For example, with the list [5, 8], item 7 is reset and item 8 is left as it was. This method
     * never sets the state to true.
     */
    fun updateAddToCartButtonState(cartItemList: ArrayList<Int?>) {
        if (cartItemList.size == 0 || !cartItemList.contains(
                mItem!!.id
            )
        ) {
            mItem!!.setInCart(false)
            stoneDetailHorizontalSection.updateCartRequestState(false)
            mStoneDetailVerticalSection.updateCartRequestState(false)
            fixedBottomSection.updateCartRequestState(false)
        }
    }

    /**
     * mutate() gives this drawable its own state, so the MULTIPLY filter does not tint other views
     * that share the same drawable resource.
     */
    fun ImageIconColor() {
        mShowPhoneImage.drawable.mutate().setColorFilter(
            mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY
        )
    }

    /**
     * The fixed-bottom section's handler, with the same names as onHorizontalButtonClick.
     * Analytics is logged only for memo, hold and buy, share, the jewelry builder and request. Its
     * request options come from the fixed section itself.
     */
    override fun onFixedSectionButtonClick(
        mView: View,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        val message = name
        if (!TextUtils.isEmpty(message)) {
            when (name) {
                "ask_a_question" -> setUpQuestionDialog()
                "ask_supplier" -> setUpAskSupplierDialog()
                "rbr_contact" -> {
                    if (!checkPublicUser()) {
                        rbrDialog()
                    } else {
                        if (activity != null) {
                            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                        }
                    }
                }
                "add_to_bulk_request" -> {
                    if ((TextUtils.equals(mItem!!.mPairInfo?.pair_type, "paired_link") || TextUtils.equals(mItem!!.mPairInfo?.pair_type, "pair"))) {
                        if (mItem!!.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, true, "request")
                        } else {
                            addMultipleIteminBulkRequest(this)
                        }
                    } else {
                        if (mItem!!.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, false, "request")
                        } else {
                            addToRequestList(this)
                        }
                    }
                }
                "memo", "hold", "buy" -> {
                    if (TextUtils.equals(name, "memo")) {
                        if (!mItem!!.vendor_accepts_memo) {
                            TimerTooltipUtils.showTooltip(
                                mView, getLocalizedString(
                                    "company_doesnot_accept_memo_request"
                                ), mColors, requireContext().resources.getDimension(
                                    R.dimen.tool_tip_padding
                                ), false, true
                            )
                            return
                        }
                    }
                    val requestTypes = getBMhList(name)
                    if (requestTypes.isNotEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            requestTypes,
                            mItem!!,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            requestTypes.size
                        )
                        dialog.setCancelable(false)
                        dialog.show(childFragmentManager, dialog.javaClass.name)
                        callAnalytics(name, long_name, description, inputType, "primary")
                    }
                }
                "share" -> {
                    if (activity != null && activity is VdbBaseActivity) {
                        if (!checkPublicUser()) {
                            shareItem()
                            callAnalytics(name, long_name, description, inputType, "primary")
                        } else {
                            if (activity != null) {
                                (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                            }
                        }
                    }
                }
                "add_to_cart" -> if (!mItem!!.isInCart()) {
                    addToShoppingCart(this)
                }
                "owner_info" -> showOwnerInfo()
                "contact" -> setUpQuestionDialog()
                "jewelry_builder_button" -> {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    if (!enterSecondFlow) {
                        addToJewelry()
                    } else {
                        redirectToReview()
                    }
                }
                "request" -> {
                    val filteredDSD =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(
                            fixedBottomSection.getRequestMenuItems(),
                            mPriceMode
                        )
                    if (!checkPublicUser()) {
                        if (filteredDSD.isNotEmpty()) {
                            val dialog = RequestItemDialog(
                                mColors,
                                filteredDSD,
                                mItem!!,
                                this,
                                activity as VdbBaseActivity,
                                mCurrentLocation,
                                false,
                                filteredDSD.size
                            )
                            dialog.setCancelable(false)
                            dialog.show(childFragmentManager, dialog.javaClass.name)
                            callAnalytics(name, long_name, description, inputType, "primary")
                        }
                    } else {
                        if (activity != null) {
                            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                        }
                    }
                }
                "add_to_order_cart" -> if (!mItem!!.isInCart()) {
                    addToOrderCart(this)
                }
                else -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only buy, hold and memo open the request screen. The intent uses this fragment's product
     * type and price mode, not the productType and priceMode arguments.
     */
    override fun onRequestPlaced(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int
    ) {
        if (type == "buy" || type == "hold" || type == "memo") {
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

    /**
     * Behaves like onRequestPlaced and opens the request screen for buy, hold or memo with this
     * fragment's product type and price mode.
     */
    override fun redirectToRequestScreen(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int
    ) {
        if (type == "buy" || type == "hold" || type == "memo") {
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

    /**
     * Runs when a vendor phone number is dialled through the widget. The event goes out with the
     * tracking map from setTrackerMap and a link click type.
     */
    override fun onCallBackClickListener() {
        setTrackerMap()
        trackerPropertiesMap["button_click_type"] =
            "link"
        TrackerUtils.trackEvent(
            "Contact Vendor Through Call",
            context,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
    }

    /**
     * A null name is tracked as an empty string. setButtonTrackerMap fills trackerPropertiesMap,
     * and the event then sends that same map.
     */
    fun callAnalytics(
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?,
        buttonClickType: String
    ) {
        setButtonTrackerMap(
            name ?: "",
            long_name,
            description,
            inputType,
            buttonClickType
        )
        TrackerUtils.trackEvent(
            "button_click",
            context,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
    }

    /**
     * Picks the jewelry builder button title and the set of sections to configure. In the second
     * flow the title becomes the localized "add_to" text with the jewelry type when that type is
     * non-empty, and earrings override it with the pair-diamond title. When the builder is enabled
     * outside that flow, the sections are handed to the pop-up option request. Otherwise the
     * builder button is configured as hidden.
     */
    private fun setUpButtons() {
        var jewelryBuilderBtnTitle = getLocalizedString("add_to_jewelry")
        if (enterSecondFlow) {
            val item = JewelryBuilderDataManager.jewelryItem
            if (!TextUtils.isEmpty(item.getJewelryType()))
                jewelryBuilderBtnTitle = String.format(getLocalizedString("add_to"),
                item.getJewelryType())
            if (jewelryTypeEarring) {
                jewelryBuilderBtnTitle = getLocalizedString("choose_pair_diamond")
            }
            setHorizontalButtons(jewelryBuilderBtnTitle, true, true)
            setFixedBottomSection(jewelryBuilderBtnTitle, true, true)
        } else if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            setUpPopUpOptions(jewelryBuilderBtnTitle)
        } else {
            setHorizontalButtons(jewelryBuilderBtnTitle, false, true)
            setFixedBottomSection(jewelryBuilderBtnTitle, false, true)
        }

    }

    /**
     * Copies the preferred group ids and removes one entry whose value is 0; Kotlin's remove on a
     * list of Int removes by value, not by index. It then asks the API for the jewelry options of
     * this item. The reply goes to GemstonePopUpOptionsCallback together with the button title,
     * this fragment and the activity.
     */
    private fun setUpPopUpOptions(jewelryBuilderBtnTitle: String) {
        val preferredGroupIds = ArrayList<Int>()
        preferredGroupIds.addAll(preferredGroupdsID)
        if (preferredGroupIds.contains(0) && preferredGroupIds.size > 0) {
            preferredGroupIds.remove(0)
        }
        val getAddToJewelryOptions = Api.getService()
            .getJewelryPopUpOptions(listOf(mItem!!.id), preferredGroupIds, true)
        getAddToJewelryOptions.enqueue(GemstonePopUpOptionsCallback(jewelryBuilderBtnTitle, this, requireActivity()))
    }

    /**
     * Stores the stone in the shared builder data before branching. Only "Pendant" and
     * "engagement_ring" start a search, so any other type just stores the stone.
     */
    override fun onOptionSelected(type: String?, param: String?) {
        JewelryBuilderDataManager.stoneItem = mItem!!
        JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
        when (type) {
            "Pendant" -> {
                fetchPendants(param)
            }
            "engagement_ring" -> {
                fetchRings(param)
            }
        }
    }

    /**
     * Builds a jewelry search limited to this stock item, serialises it to JSON and hands it to a
     * ResultFragment as "search_param" with the pendant flags set. The optional param is added
     * only when it is non-empty. The fragment is pushed only when the host is MainActivity.
     */
    private fun fetchPendants(param: String?) {
        val preference = SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        val stockItemIds = ArrayList<Int>()
        stockItemIds.add(mItem!!.id)
        preference.stockItemIds = stockItemIds
        val gson = GsonBuilder().create()
        val searchParam = gson.toJson(preference)
        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", searchParam)
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_pendant", true)
        if (!TextUtils.isEmpty(param)) {
            bundle.putString("jewelry_search_param", param)
        }
        bundle.putString("bread_crumb_name", getLocalizedString("compatible_settings"))
        bundle.putBoolean("enter_second_flow", true)
        val fragment: VdbBaseFragment = ResultFragment()
        fragment.arguments = bundle
        if (activity is MainActivity) {
            (activity as MainActivity).createFreezingPoint(fragment)
        }
    }

    /**
     * The same as fetchPendants, except that the search sets isMounted to false and asks for rings
     * instead of pendants.
     */
    private fun fetchRings(param: String?) {
        val preference = SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        preference.isMounted = false
        val stockItemIds = ArrayList<Int>()
        stockItemIds.add(mItem!!.id)
        preference.stockItemIds = stockItemIds
        val gson = GsonBuilder().create()
        val searchParam = gson.toJson(preference)
        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", searchParam)
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_ring", true)
        if (!TextUtils.isEmpty(param)) {
            bundle.putString("jewelry_search_param", param)
        }
        bundle.putString("bread_crumb_name", getLocalizedString("compatible_settings"))
        bundle.putBoolean("enter_second_flow", true)
        val fragment: VdbBaseFragment = ResultFragment()
        fragment.arguments = bundle
        if (activity is MainActivity) {
            (activity as MainActivity).createFreezingPoint(fragment)
        }
    }

    /**
     * Intentionally empty. This page does not change the builder button title through this
     * callback.
     */
    override fun updateAddToJewelryBtnTitle(title: String?) {}

    /**
     * Registered as a property initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires. On an OK result carrying a "selectedLocation"
     * parcelable, the vendor section switches to that location. Any other result is ignored.
     */
    var contactScreenLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val selectedLocation = data.getParcelableExtra<NewLocation>("selectedLocation")
                    selectedLocation?.let { setLocationData(it) }
                }
            }
        }
}
