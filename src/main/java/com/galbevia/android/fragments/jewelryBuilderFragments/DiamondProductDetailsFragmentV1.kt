/*
 * Shows the detail page for one stone item and routes every action the user starts from it. The
 * product type and the shared state (mItem, mPriceMode, mCustomMenu, mColors) come from
 * StoneBaseFragment. onCreate reads navigation flags from the arguments. onCreateView binds the
 * views and calls fetchItem. The overridden updateView then builds the header and detail tables
 * from the custom menu and sets up the buttons, pair block, supplier locations and comments. Three
 * button containers (horizontal, vertical, fixed bottom) report clicks to near-identical handlers
 * that dispatch on the button name. Similar stones, pop-up options and sub-page results arrive
 * later through enqueued callbacks and activity-result launchers.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sylelia.android.data.CheckStockAvailablityResponse
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.GlideApp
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
import com.galbevia.android.controllers.InfoWidget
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
import com.galbevia.android.events.FavoriteItemEvent
import com.galbevia.android.fragments.ResultFragment
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.fragments.details.DetailsInfoFragment
import com.galbevia.android.network.Api
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.ProductDetailsViewUtils
import com.galbevia.android.utils.TimerTooltipUtils
import com.galbevia.android.utils.TrackerUtils
import com.galbevia.android.utils.ViewUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Implements the listener interfaces so that several objects can call back into this one instance:
 * the base class's option picker, the three button sections, the request dialog and the phone text
 * widget. Each of those callbacks reads and updates the same mItem, so a change made through one
 * path is seen by all the others.
 */
class DiamondProductDetailsFragmentV1 : StoneBaseFragment()
    , StoneBaseFragment.onOptionSelectedListener
    , StoneDetailHorizontalSection.OnHorizontalButtonClickListener
    , StoneDetailVerticalSection.onVerticalButtonClickListener
    , FixedBottomSection.onFixedSectionButtonClickListener
    , StoneBaseFragment.onUpdateItemListener, RequestItemDialog.OnRequestPlacedListener,
    VdbTextWidget.onCallBackClickListener {

    // Stones similar to mItem. goToMatchPair opens the matching-pair page only when this list has
    // at least one entry, and shows a toast otherwise. onActivityResult replaces the list only
    // when the returned list is non-empty, so an empty result keeps the earlier contents.
    var mSimilarItems: ArrayList<Item> = ArrayList()
    // Read from the "is_from_matching_pair" argument. When true, the jewelry builder button adds
    // to earrings. The review path then stores mItem as the similar stone instead of the main
    // stone, and the match-pair button is suppressed.
    private var isFromMatchingPair = false
    var stockAvailablity: List<CheckStockAvailablityResponse.StockAvailablity>? = null
    // Stock item id that fetchEarrings restricts its jewelry search to. Bundle.getInt returns 0
    // when the key is absent, so a page opened without it searches with id 0.
    private var parentItemId = 0
    // Read from the arguments and passed unchanged to ResultFragment by fetchEarrings. Nothing
    // else on this page reads it.
    private var fromMatchingPairImageClick : Boolean = false
    // Only its shortName is used, as the jewelry_search_param of fetchEarrings. When the argument
    // is missing this is null, and the bundle then gets a null string.
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null

    // Header menu items for the current item. updateView clears and refills this list on each
    // call, then drops the total-price and per-carat entries that the item asks to hide.
    var detailsHeaderItems = ArrayList<CustomMenu.MenuItem>()
    // Header values keyed by menu item name ("Status DHV", "PC DHV", "TotalPrice DHV" and the
    // discount key), filled by setDetailsHeaderMap. populateHeader looks up each remaining menu
    // item's name here to get the value shown beside its long name.
    var detailHeaderMap = HashMap<String?, String?>()
    var detailsInfoItems = ArrayList<CustomMenu.MenuItem>()
    // Preferred group ids used to scope the similar-stones query. checkSimilarDiamonds refreshes
    // it only while the activity is alive. Otherwise it keeps its last value, and an empty list
    // makes the query use the default setting flag.
    private var groupsIds: List<Int> = ArrayList()
    // This and the following lateinit views are assigned in bindViews, which onCreateView calls
    // first. Any method that runs before that throws UninitializedPropertyAccessException.
    lateinit var mDetailsInfoLayout: VdbCustomInfoLayout
    lateinit var mHeaderInfoLayout: VdbCustomInfoLayout
    lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    lateinit var mDetailContainer: LinearLayout
    lateinit var mDiamondDetailContainer: View
    lateinit var keyToSymbolWidget: InfoWidget
    lateinit var mHeartAndArrowLayout: LinearLayout
    lateinit var mHeartAndArrowTextWidget: VdbTextWidget
    lateinit var mOwnerInfoButton: VdbButtonWidget
    var addToCartButton: VdbButtonWidget? = null
    lateinit var mClickToShowArrow: RelativeLayout
    lateinit var mClickToShowPhoneNumber: VdbTextWidget
    lateinit var mVendorDetailsLayout: LinearLayout
    lateinit var mVendorPhoneNumber: LinearLayout
    lateinit var mPairContainer: RelativeLayout
    lateinit var pairSeparator: SeparatorView
    private lateinit var scsSeparator: SeparatorView
    private lateinit var horizontalSectionSeparator: SeparatorView
    lateinit var mParentScrollView: ScrollView
    lateinit var fixedBottomSection: FixedBottomSection
    lateinit var rootView: View

    // Tapping the supplier spinner rebuilds the supplier block from mItem.locations, through
    // refreshSupplierData.
    var vdbSpinnerSupplierListener: View.OnClickListener = View.OnClickListener { view: View? -> refreshSupplierData() }

    lateinit var vdbSpinnerSupplier: VDBSpinnerView

    // Registered in a property initializer so the launcher exists before the fragment is created,
    // as the Activity Result API requires. Only a RESULT_OK result carrying a "selectedLocation"
    // parcel changes anything: setLocationData applies that location. A cancel, no data or no
    // location leaves the current location as it was.
    var ContactScreenLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val selectedLocation = data.getParcelableExtra<NewLocation>("selectedLocation")
                if (selectedLocation != null) {
                    setLocationData(selectedLocation)
                }
            }
        }
    }

    // Reopens this fragment for another item id in a fresh VDBFragmentActivity, then finishes the
    // current activity so only one detail page stays on the stack. An id of zero or less is
    // ignored, and so is the id already shown; for example, refreshPage(mItem.id) does nothing.
    fun refreshPage(id: Int) {
        if (id > 0 && mItem.id != id) {
            val bundle = Bundle()
            bundle.putString("product_type", productType)
            bundle.putInt("diamond_id", id)
            val intent = Intent(requireContext(), VDBFragmentActivity::class.java)
            intent.putExtra("FRAGMENT_NAME", DiamondProductDetailsFragmentV1::class.java.name)
            intent.putExtras(bundle)
            requireActivity().startActivity(intent)
            requireActivity().finish()
        }
    }

    // Stores mItem in one of two JewelryBuilderDataManager slots before opening review. From a
    // matching pair it becomes the similar stone. Otherwise it is the main stone and its product
    // type is recorded too. Both review calls pass 1.
    private fun redirectToReview() {
        if (isFromMatchingPair) {
            JewelryBuilderDataManager.setSimiliarStoneItem(mItem)
            goToReviewFromMatchPair(1)
        } else {
            JewelryBuilderDataManager.stoneItem = mItem
            JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
            goToReview(1)
        }
    }

    // Gives the ask-a-question dialog the item, its id and the current location before showing it
    // as a child fragment. The dialog cannot be dismissed by tapping outside or pressing back.
    private fun setUpQuestionDialog() {
        val mDialog = AskQuestionDialog()
        mDialog.setItem(mItem)
        mDialog.setItemId(itemId)
        mDialog.setCurrentLocation(mCurrentLocation)
        mDialog.show(childFragmentManager, AskQuestionDialog::class.java.name)
        mDialog.isCancelable = false
    }
    // Handles only REQUEST_CODE (6) with RESULT_OK. It copies the returned favorite flag onto
    // mItem and replaces mSimilarItems with the returned list when that list has entries. Other
    // request codes and failed results reach super only.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    mItem.setFavorite(data!!.getBooleanExtra("is_diamond_favorite", false))
                    val similarDiamonds = data.getParcelableArrayListExtra<Item>("similar_diamonds")!!
                    if (similarDiamonds.size > 0) {
                        mSimilarItems = ArrayList()
                        mSimilarItems.addAll(similarDiamonds)
                    }
                }
            }
        }
    }


    // Records the stone and its product type before opening the bottom sheet, so that
    // onOptionSelected, reached from the sheet's choice, works on this stone.
    private fun addToJewelry() {
        JewelryBuilderDataManager.stoneItem = mItem
        JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
        showBottomSheetDialog()
    }

    private fun setUpPopUpOptions(jewelryBottonTitle: String) {
        // drop the 0 group id if present
        val groupIds = ArrayList<Int>()
        // Works on a copy, so preferredGroupdsID itself keeps its 0 entry.
        groupIds.addAll(preferredGroupdsID)

        if (groupIds.contains(0) && groupIds.size > 0) {
            // Passing a boxed Integer selects remove(Object), so the value 0 is removed rather
            // than the element at index 0. Only its first occurrence goes: for example, [0, 12, 7]
            // becomes [12, 7].
            groupIds.remove(Integer.valueOf(0))
        }
        val modifiedGroupIds = groupIds
        // Options arrive asynchronously. Until DiamondPopUpOptionsCallback runs, this path has set up no
        // buttons.
        val popUpCall = Api.getService()
            .getJewelryPopUpOptions(
                listOf(mItem.id),
                modifiedGroupIds,
                true
            )
        // The callback receives the title, this fragment and the activity. On reply it is what
        // builds the jewelry buttons for the builder-enabled path in setUpButtons.
        popUpCall.enqueue(
            DiamondPopUpOptionsCallback(
                jewelryBottonTitle,
                this,
                requireActivity()
            )
        )
    }

    // The title depends only on mProductTypeString, so it reflects whatever product type the base
    // class resolved.
    override fun getToolBarTitle(): String {
      return getProductSpecificTitle(mProductTypeString);
    }

    private fun setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(activity, "StoneDetailsFragment")
    }

    // Each flag falls back to its default (false, 0 or null) when the key is missing. With no
    // arguments at all every field keeps its initializer. The bundle is also kept in bundleData
    // for the base class.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isFromMatchingPair = requireArguments().getBoolean("is_from_matching_pair", false)
            parentItemId = requireArguments().getInt("parent_item_id")
            earringJewelryPopUpOption = requireArguments().getParcelable("earring_jewelry_pop_up_option")
            fromMatchingPairImageClick = requireArguments().getBoolean("from_matching_image_click", false)
            bundleData = arguments
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The order below matters. bindViews must run first because every later call touches
        // lateinit or inherited view fields. fetchItem(false) then starts loading the item.
        // Localized text, listeners, analytics screen name, title and colors are applied to the
        // already bound views.
        rootView = inflater.inflate(R.layout.fragment_diamond_details, container, false)
        bindViews(rootView)
        fetchItem(false)
        setLocalizationData()
        setListeners()
        setScreenLog()
        setToolbarTitle(getToolBarTitle())
        setCustomSettings()
        return rootView
    }

    // Configures the horizontal button section through its builder chain and finishes with
    // update(). The show-section callback toggles the section and its separator together, so the
    // separator never stays visible next to an empty section. mItem.vendor_accepts_memo must be
    // non-null here because of the !! conversion.
    fun setHorizontalButtons(
        jewelryBuilderBtnTitle: String,
        showJewelryBuilderBtn: Boolean,
        suppressMatchPair: Boolean
    ) {
        stoneDetailHorizontalSection!!
            .setProperties(
                mCustomMenu,
                activity,
                mPriceMode,
                mItem.in_cart,
                jewelryBuilderBtnTitle,
                showJewelryBuilderBtn,
                mProductTypeString
            )
            .suppressMatchPair(suppressMatchPair)
            .setVdbColors(mColors).setListener(this)
            .setShowSectionListener(object : StoneDetailHorizontalSection.showSectionListener {
                override fun showSection(show: Boolean) {
                    if (show) {
                        stoneDetailHorizontalSection!!.visibility = VISIBLE
                        horizontalSectionSeparator.visibility = VISIBLE
                    } else {
                        stoneDetailHorizontalSection!!.visibility = GONE
                        horizontalSectionSeparator.visibility = GONE
                    }
                }
            }).vendorAcceptMemo(mItem.vendor_accepts_memo!!).update()
    }

    // Called only from the fixed bottom section's adapter-count callback, so it runs after that
    // section has built its list. It passes the collapse menu's current width and
    // isFragmentRecreated, which refreshUIAfterLogin sets to true, so the section can tell a
    // rebuild after login from a first build.
    private fun setVerticalButtons(
        jewelryBuilderBtnTitle: String, showJewelryBuilderBtn: Boolean,
        suppressMatchPair: Boolean,
        applyVerticalItemDecoration: Boolean
    ) {
        mStoneDetailVerticalSection.setProperties(
            mCustomMenu,
            activity,
            mPriceMode,
            mDetailCollapseMenu!!.width,
            mItem.in_cart,
            jewelryBuilderBtnTitle, showJewelryBuilderBtn, mProductTypeString
        ).suppressMatchPair(suppressMatchPair)
            .isSectionRecreated(isFragmentRecreated)
            .setListener(this)
            .setShowSectionListener(object : StoneDetailVerticalSection.showSectionListener {
                override fun showSection(show: Boolean) {
                    if (show) {
                        mStoneDetailVerticalSection.visibility = VISIBLE
                    } else {
                        mStoneDetailVerticalSection.visibility = GONE
                    }
                }
            }).applyItemDecoration(applyVerticalItemDecoration).vendorAcceptMemo(mItem.vendor_accepts_memo!!).update()
    }

    // Builds the fixed bottom section first. Its update reports the adapter size, and only then is
    // the vertical section built. Item decoration is applied to the vertical section only when the
    // fixed section has at least one button: a size of 3 applies it, a size of 0 does not.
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
                mDetailCollapseMenu!!.width,
                mItem.in_cart,
                jewelryBuilderBtnTitle,
                showJewelryBuilderBtn, mProductTypeString
            )
            .suppressMatchPair(suppressMatchPair)
            .setListener(this).vendorAcceptMemo(mItem.vendor_accepts_memo!!)
            .update(object : FixedBottomSection.adapterCountListener {
                override fun getAdapterCount(listSize: Int) {
                    setVerticalButtons(
                        jewelryBuilderBtnTitle,
                        showJewelryBuilderBtn,
                        suppressMatchPair,
                        listSize > 0
                    )
                }
            })
    }

    // On each resume the toolbar icons are shown, any group-logo tooltip is dismissed and the page
    // scrolls back to the top. Company groups are also requested again, so they reflect changes
    // made while the page was in the background.
    override fun onResume() {
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(
            true,
            true,
            true
        )
        AssociativeGroupLogoUtils.dismissTooltip()
        mParentScrollView.fullScroll(ScrollView.FOCUS_UP)
        callCompanyGroups()
    }

    private fun setListeners() {
        // setListeners runs both from onCreateView and from updateView. setOnClickListener
        // replaces the earlier listener, so repeated calls do not stack handlers.
        vdbSpinnerSupplier.setOnClickListener(vdbSpinnerSupplierListener)
        // In a custom app the vendor details and phone row are shown at once and the click-to-show
        // arrow is hidden. Otherwise the details stay behind the arrow until tapped, and that tap
        // is also tracked as a contact click. The vendor name is shown only in white mode.
        if (CustomSettings.isCustomApplication(context)) {
            mVendorDetailsLayout.visibility = VISIBLE
            mVendorName!!.visibility = if (mWhiteMode) VISIBLE else GONE
            mVendorPhoneNumber.visibility = VISIBLE
            mClickToShowArrow.visibility = GONE
            // The WhatsApp row is made visible, and given its listener, only when both the country
            // code and the number of the selected location are non-empty.
            if (!TextUtils.isEmpty(currentSelectedLocation?.contactWhatsappCountryCode) && !TextUtils.isEmpty(
                    currentSelectedLocation?.contactWhatsapp
                )
            ) {
                mWhatsAppLayout!!.visibility = VISIBLE
                setWhatsAppListeners()
            }
        } else {
            mClickToShowArrow.setOnClickListener {
                mVendorDetailsLayout.visibility = VISIBLE
                mVendorName!!.visibility = if (mWhiteMode) VISIBLE else GONE
                mClickToShowArrow.visibility = GONE
                if (!TextUtils.isEmpty(currentSelectedLocation?.contactWhatsappCountryCode) && !TextUtils.isEmpty(
                        currentSelectedLocation?.contactWhatsapp
                    )
                ) {
                    mWhatsAppLayout!!.visibility = VISIBLE
                    setWhatsAppListeners()
                }
                // setTrackerMap fills trackerPropertiesMap before the three button keys are added,
                // so the event carries both the location data and these fixed labels.
                setTrackerMap()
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
            }
        }
        loginTextLayout?.setOnClickListener {
            // The login screen is opened only while the host activity is attached and neither
            // destroyed nor finishing, so a late tap cannot start it from a dying activity.
            if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                (activity as VdbBaseActivity?)?.goToLoginActivity(true)
            }
        }
        mLinearLayoutReportIssue?.setOnClickListener {
            // The report dialog gets the item and the color set, and cannot be dismissed by
            // tapping outside it.
            val dialog = ReportAnIssueDialog(mItem, mColors, context)
            dialog.isCancelable = false
            dialog.show(childFragmentManager, ReportAnIssueDialog::class.java.name)
        }
    }

    private fun setWhatsAppListeners() {
        // The phone parameter is the country code followed directly by the number, with no
        // separator. When the WhatsApp package is not installed, the app's store listing is opened
        // instead through a plain VIEW intent. If context is null, neither intent is started.
        mWhatsAppLayout!!.setOnClickListener {
            val phoneNumber =
                currentSelectedLocation?.contactWhatsappCountryCode + currentSelectedLocation?.contactWhatsapp
            val url = "https://api.whatsapp.com/send?phone=$phoneNumber"
            if (ViewUtils.isWhatsAppInstalled(context, "com.whatsapp")) {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                context?.startActivity(i)
            } else {
                context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                    )
                )
            }
        }
    }

    // Builds a jewelry search limited to parentItemId, serializes the search parameters to JSON
    // with Gson and opens ResultFragment in earring-stud mode as part of the second flow. mItem is
    // stored as the similar stone before navigating. Nothing opens when the host is not a
    // MainActivity.
    private fun fetchEarrings() {
        val searchParams =
            SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        val selectedItemID = ArrayList<Int>()
        selectedItemID.add(parentItemId)
        searchParams.stockItemIds = selectedItemID
        val data = GsonBuilder().create().toJson(searchParams)
        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", data)
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_earring_stud", true)
        bundle.putString("jewelry_search_param", earringJewelryPopUpOption?.shortName)
        bundle.putString("bread_crumb_name", getLocalizedString("compatible_settings"))
        bundle.putBoolean("from_matching_image_click", fromMatchingPairImageClick)
        JewelryBuilderDataManager.setSimiliarStoneItem(mItem)
        bundle.putBoolean("enter_second_flow", true)
        val frag: VdbBaseFragment = ResultFragment()
        frag.arguments = bundle
        (activity as? MainActivity)?.createFreezingPoint(frag)
    }

    // Sets the localized labels on views bound earlier. The supplier comment menu and the
    // report-an-issue text are optional and are skipped when absent. The pair view and the
    // WhatsApp text are required by !!.
    private fun setLocalizationData() {
        mPairView!!.setButtonText(getLocalizedString("view"))
        ViewUtils.setPublicLoginText(
            loginTextLayout, mHeaderInfoLayout,
            txtLoginForPrice, activity, mColors, deepLinkManager, mCompositeDisposable
        )
        if (suppliercommentMenu != null) {
            suppliercommentMenu?.setMenuTitle(getLocalizedString("comments"))
        }
        mClickToShowPhoneNumber.setText(getLocalizedString("click_to_show_vendor_phone"))
        mWhatsAppText!!.setText(getLocalizedString("whats_app"))
        if(mReportAnIssueText!=null)
            mReportAnIssueText?.setText(getLocalizedString("report_an_issue"))

    }

    // Applies the color set from mColors to the stock, phone and WhatsApp widgets. The report icon
    // is tinted to the hyperlink color with a MULTIPLY filter, which keeps the icon's shape and
    // scales its colors. Both report views are optional.
    private fun setCustomSettings() {
        mStockWidget!!.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget!!.setValueTextColor(mColors.main_bg_font_color)
        mVendorPhone!!.setValueTextColor(mColors.hyperlink_font_color)
        mVendorMobile!!.setValueTextColor(mColors.hyperlink_font_color)
        mWhatsAppText!!.setTextColor(mColors.main_bg_font_label_color)
        mWhatsAppText!!.setTypographyStyle(Constants.MINOR_R)
        if(mReportAnIssueText!=null)
            mReportAnIssueText?.setTextColor(mColors.hyperlink_font_color)
        if(mReportAnIssueImageView!=null){
        val filter = PorterDuffColorFilter(
            mColors.hyperlink_font_color, PorterDuff.Mode.MULTIPLY)
        mReportAnIssueImageView?.colorFilter = filter
        }
    }

    // Assigns this class's lateinit views and the nullable view fields inherited from
    // StoneBaseFragment from the inflated layout. Any method that reads those fields needs this to
    // have run first.
    private fun bindViews(rootView: View) {
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mProgressBarVerticalSection = rootView.findViewById(R.id.progress_bar_vertical_section)
        itemCommentSeparator = rootView.findViewById(R.id.item_comment_separator)
        jbtSeparator = rootView.findViewById(R.id.jbt_separator)
        verticalSectionSeparator = rootView.findViewById(R.id.vertical_section_separator)
        horizontalSectionSeparator = rootView.findViewById(R.id.horizontal_section_separator)
        scsSeparator = rootView.findViewById(R.id.scs_separator)
        mPairContainer = rootView.findViewById(R.id.pair_main_container)
        mTitle = rootView.findViewById(R.id.title_tv)
        mPairImage = rootView.findViewById(R.id.pair_image)
        mPairButton = rootView.findViewById(R.id.pair_shape_button)
        mPairHeader = rootView.findViewById(R.id.pair_header)
        mPairTitle = rootView.findViewById(R.id.pair_title)
        mJBTTitle = rootView.findViewById(R.id.jbt_title)
        mPairView = rootView.findViewById(R.id.pair_view)
        mPairStock = rootView.findViewById(R.id.pair_stock_widget)
        mPairPrice = rootView.findViewById(R.id.pair_price_widget)
        stoneDetailHorizontalSection = rootView.findViewById(R.id.horizontal_button_container)
        mStockWidget = rootView.findViewById(R.id.stock_widget)
        mLastRefreshTimeWidget = rootView.findViewById(R.id.last_date_widget)
        mHeaderInfoLayout = rootView.findViewById(R.id.header_info_layout)
        mCertificateLayout = rootView.findViewById(R.id.header_scs_certification)
        mCertificateSeparator = rootView.findViewById(R.id.scs_separator)
        imgCertLogo = rootView.findViewById(R.id.certificate_logo)
        // The certificate symbol and detail are searched inside the certificate layout rather than
        // the root. If that layout is missing, both fields stay null.
        mCertificateLayout?.findViewById<ImageView>(R.id.certificate_symbol).also {
            imgCertSymbol = it
        }
        mCertificateLayout?.findViewById<VdbTextWidget>(R.id.certificate_detail).also {
            txtCertDetail = it
        }
        // mDetailsInfoLayout holds the detail table. mDiamondDetailContainer is what the collapse
        // menu opens and closes in updateView.
        mDetailsInfoLayout = rootView.findViewById(R.id.custom_info_layout)
        mStoneDetailVerticalSection = rootView.findViewById(R.id.vertical_button_container)
        mDetailContainer = rootView.findViewById(R.id.diamond_detail_main_container)
        mDetailCollapseMenu = rootView.findViewById(R.id.details_collapse_menu)
        mDiamondDetailContainer = rootView.findViewById(R.id.diamond_detail_container)
        keyToSymbolWidget = rootView.findViewById(R.id.key_to_symbol_widget)
        mHeartAndArrowLayout = rootView.findViewById(R.id.heart_and_arrow_layout)
        mClickToShowArrow = rootView.findViewById(R.id.click_to_show_arrow_layout)
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
        mVendorDetailsLayout = rootView.findViewById(R.id.vendor_details_layout)
        mHeartAndArrowTextWidget = rootView.findViewById(R.id.heart_and_arrow_text_widget)
        mOwnerInfoButton = rootView.findViewById(R.id.owner_info_btn)
        mCommentMainContainer = rootView.findViewById(R.id.comment_main_container)
        mSupplierCommentMainContainer = rootView.findViewById(R.id.supplier_comment_main_container)
        commentMenu = rootView.findViewById(R.id.commentMenu)
        mSupplierCommentValue = rootView.findViewById(R.id.supplier_comment_value)
        mCommentWidget = rootView.findViewById(R.id.comment_value)
        vendorInfoHeader = rootView.findViewById(R.id.vendorMenu)
        mVendorInfoContainer = rootView.findViewById(R.id.vendor_info_container)
        mVendorName = rootView.findViewById(R.id.vendor_name)
        mVendorEmail = rootView.findViewById(R.id.vendor_email)
        mVendorLocation = rootView.findViewById(R.id.vendor_location)
        vdbSpinnerSupplier = rootView.findViewById(R.id.spinner_location)
        suppliercommentMenu = rootView.findViewById(R.id.supplier_comment_menu)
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
        fixedBottomSection = rootView.findViewById(R.id.fixed_bottom_section)
        mShowPhoneImage = rootView.findViewById(R.id.click_to_show_text_arrow)
        mShowJBTContainer = rootView.findViewById(R.id.jbt_container)
        mShowPhoneImage = rootView.findViewById(R.id.click_to_show_text_arrow)
        mJBTTitle = rootView.findViewById(R.id.jbt_title)
        suppliercommentMenu = rootView.findViewById(R.id.supplier_comment_menu)
        mClickToShowArrow = rootView.findViewById(R.id.click_to_show_arrow_layout)
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
        vendorDetailSeparator = rootView.findViewById(R.id.vendor_details_separator)
        mVendorContainer = rootView.findViewById(R.id.vendor_main_container)
        pairSeparator = rootView.findViewById(R.id.pair_separator)
        supplierCommentSeparator = rootView.findViewById(R.id.supplier_comment_separator)
        mShowJBTContainer = rootView.findViewById(R.id.jbt_container)
        headerSeparator = rootView.findViewById(R.id.header_separator)
        relativeLayoutHeaderContainer =
            rootView.findViewById(R.id.relative_layout_header_container)
        mParentScrollView = rootView.findViewById<ScrollView>(R.id.parent_scroll_view)
        mWhatsAppLayout = rootView.findViewById(R.id.whatsapp_layout)
        mImageWhatsApp = rootView.findViewById(R.id.img_whatsapp)
        mWhatsAppText = rootView.findViewById(R.id.text_whatsapp)
        txtLoginForPrice = rootView.findViewById(R.id.text_please_login)
        loginTextLayout = rootView.findViewById(R.id.login_text_layout)
        mLinearLayoutReportIssue = rootView.findViewById(R.id.linear_layout_report_issue)
        mReportAnIssueText = rootView.findViewById(R.id.text_report_an_issue)
        mReportAnIssueImageView = rootView.findViewById(R.id.img_report_an_issue)
    }

    override fun updateView() {
        // Runs after the item has loaded. Buttons come first, then similar stones (async),
        // supplier data, comments, pair block, branding and certificate views. setListeners is
        // called again because the supplier location it checks may have changed.
        super.updateView()
        setUpButtons()
        checkSimilarDiamonds()
        refreshSupplierData()
        setComments()
        setUpdatePairButton()
        setupBrandingLogoView()
        setUpCertDetailsView()
        setListeners()

        // The report-an-issue row is shown only outside custom apps and only in WHITE price mode.
        // Nothing here hides it again, so it stays in whatever state the layout gave it in other
        // cases.
        if (!CustomSettings.isCustomApplication(context) && mPriceMode == PriceMode.WHITE) mLinearLayoutReportIssue?.visibility =
            VISIBLE
        // Only one of the login prompt and the header table is visible. With the jewelry builder
        // enabled the header always shows. Otherwise a configured public-user text replaces the
        // header with the login prompt.
        if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            loginTextLayout?.visibility = GONE
            mHeaderInfoLayout.visibility = VISIBLE
        } else if (SignedUser.isCustomTextForPublicUserConfigured()) {
            loginTextLayout?.visibility = VISIBLE
            mHeaderInfoLayout.visibility = GONE
        } else {
            loginTextLayout?.visibility = GONE
            mHeaderInfoLayout.visibility = VISIBLE
        }
        mJBTTitle!!.text = mItem.vendor_name
        // Shows the vendor name as the JBT title and fills the JBT block for the "detail_page"
        // context.
        setUpJBTInfoPDPFragment(mItem, mItem.mJbtDetail, "detail_page", true)
        if (mCustomMenu.detailsHeaderView != null) {
            val tempHeaderItems = mCustomMenu.detailsHeaderView!!.menuItems!!
            detailsHeaderItems.clear()
            detailsHeaderItems.addAll(
                DataUtils.filterMenuItemsWithoutAcceptedTerms(tempHeaderItems, mPriceMode)
            )
            // No name equals both strings, so at most one of the two remove() calls runs for each
            // next(), which the iterator contract requires.
            val userIterator = detailsHeaderItems.iterator()
            while (userIterator.hasNext()) {
                val menuItem = userIterator.next()!!
                if (TextUtils.equals(
                        menuItem.name,
                        DetailsInfoFragment.TotalPrice_DHV
                    ) && mItem.hideTotalSalesPrice
                ) {
                    userIterator.remove()
                }
                if (TextUtils.equals(menuItem.name, "PC DHV") && mItem.hidePricePerCarat
                ) {
                    userIterator.remove()
                }
            }
            populateHeader(detailsHeaderItems)
        }
        if (mCustomMenu.detailsInfoView != null) {
            val menuItems = mCustomMenu.detailsInfoView!!.menuItems!!
            // Only items whose terms are accepted for the current price mode are added before the
            // table is built.
            detailsInfoItems.addAll(
                DataUtils.filterMenuItemsWithoutAcceptedTerms(menuItems, mPriceMode)
            )
            // A "Stock D" entry turns on the separate stock widget. populateDetails later drops
            // that entry from the table, so the stock appears only in the widget.
            for (menuItem in detailsInfoItems) {
                if (TextUtils.equals(menuItem!!.name, "Stock D")) {
                    mStockWidget?.visibility = VISIBLE
                }
            }
            // The collapse menu is bound to the details container before the table is filled, so
            // opening and closing it covers the whole block.
            mDetailCollapseMenu!!.setCollapsableView(mDiamondDetailContainer)
            populateDetails(detailsInfoItems)
            showHeartArrow()
            // The owner info map is filled, but the button stays hidden here. The horizontal
            // section's "owner_info" action is the way it is reached.
            setUpOwnerInfoMap()
            mOwnerInfoButton.visibility = GONE
        }
        // The comment separator simply follows the comment container's visibility.
        mCommentMainContainer!!.visibility = if (showComments()) VISIBLE else GONE
        itemCommentSeparator!!.visibility =
            if (mCommentMainContainer!!.visibility == VISIBLE) VISIBLE else GONE
        showSupplierSection()
        // The vertical section is hidden outright when the custom menu gives it no entries,
        // whatever its show-section callback set earlier.
        if (mStoneDetailVerticalSection.getAdapterList(mCustomMenu)
                .isEmpty()
        ) mStoneDetailVerticalSection.visibility = GONE
    }

    private fun setUpButtons() {
        // Picks the jewelry button title and which sections show it. In the second flow the title
        // becomes the localized "add_to" pattern filled with the jewelry type, for example "Ring".
        // Coming from a matching pair overrides that with "add_to_earrings", and an earring type
        // with "choose_pair_diamond". jewelryTypeEarring must be non-null here.
        var jewelryBottonTitle = getLocalizedString("add_to_jewelry")
        if (enterSecondFlow) {
            val jewelryItem = JewelryBuilderDataManager.jewelryItem
            if (!TextUtils.isEmpty(jewelryItem.getJewelryType())) {
                jewelryBottonTitle =
                    String.format(getLocalizedString("add_to")!!, jewelryItem.getJewelryType())
            }
            if (isFromMatchingPair) {
                jewelryBottonTitle = getLocalizedString("add_to_earrings")
            } else if (jewelryTypeEarring!!) {
                jewelryBottonTitle = getLocalizedString("choose_pair_diamond")
            }
            // The match-pair button is suppressed both on a matching-pair page and when building
            // earrings, because the pair is chosen in another step.
            setHorizontalButtons(
                jewelryBottonTitle!!,
                true,
                isFromMatchingPair || jewelryTypeEarring!!
            )
            setFixedBottomSection(
                jewelryBottonTitle,
                true,
                isFromMatchingPair || jewelryTypeEarring!!
            )
        } else if (isFromMatchingPair) {
            jewelryBottonTitle = getLocalizedString("add_to_earrings")
            setHorizontalButtons(jewelryBottonTitle!!, true, true)
            setFixedBottomSection(jewelryBottonTitle, true, true)
        } else if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            setUpPopUpOptions(jewelryBottonTitle!!)
        } else {
            setHorizontalButtons(jewelryBottonTitle!!, false, false)
            setFixedBottomSection(jewelryBottonTitle, false, false)
        }
    }

    private fun setUpdatePairButton() {
        // The pair block appears only for pair types "paired_link" or "pair" that carry a pair
        // stock number. Any other case hides the button, the container and the separator.
        if (mItem.mPairInfo != null && (TextUtils.equals(
                mItem.mPairInfo?.pair_type,
                "paired_link"
            ) || TextUtils.equals(mItem.mPairInfo?.pair_type, "pair"))
            && mItem.mPairInfo?.pair_stock_num != null
        ) {
            mPairButton!!.setBtnText(getLocalizedString("pair"))
            // The button width scales with its label: a 4-character label gives 4 × 18 = 72 dp, by
            // a fixed 30 dp height.
            mPairButton!!.setButtonSize(
                ViewUtils.parseDpValues(mPairButton!!.text.length * 18),
                ViewUtils.parseDpValues(30)
            )
            mPairButton!!.visibility = VISIBLE
            mPairButton!!.setOnClickListener { view: View? -> showTooltip() }
            // When this item is itself the pair's target (mItem.id equals pair_id), only the
            // separator is hidden and the pair container is left as it was.
            if (mItem.mPairInfo != null && mItem.id == mItem.mPairInfo?.pair_id) {
                pairSeparator.visibility = GONE
            } else {
                mPairContainer.visibility = VISIBLE
                mPairHeader!!.text = getLocalizedString("pair")
                mPairTitle!!.text = mItem.mPairInfo?.pair_short_title
                mPairStock!!.keyText = getLocalizedString("stockNumber")
                mPairStock!!.valueText = mItem.mPairInfo?.pair_stock_num.toString()
                mPairPrice!!.keyText = getLocalizedString("total_price")
                // The pair price is hidden in green mode but still filled.
                mPairPrice?.visibility = if (!mGreenMode) VISIBLE else GONE
                pairSeparator.visibility = VISIBLE
                mPairPrice!!.valueText = mItem.getPairItemPrice(mPriceMode, false)
                // The pair view is clickable only for a positive pair_id. Otherwise it is
                // disabled, so no redirect can be attempted without a target.
                if (mItem.mPairInfo?.pair_id != null && mItem.mPairInfo!!.pair_id > 0) {
                    mPairView!!.setOnClickListener { view: View? ->
                        // if the DiamondDetails was opened from pair click,
                        // then we don't have to redirect again, we can just go back to previous page
                        if (pair_diamondId > 0) {
                            if (activity != null) requireActivity().onBackPressed()
                        } else redirectPairDetailPage()
                    }
                    mPairView!!.isEnabled = true
                } else {
                    mPairView!!.isEnabled = false
                }
                // Only the first image of the pair is used. With no URL, the placeholder is shown
                // fit-center on the image background color.
                val imageUrl = mItem.mPairInfo?.Pair_ImageUrl?.get(0)?.image_url
                if (imageUrl != null) {
                    GlideApp.with(requireContext())
                        .load(mItem.mPairInfo?.Pair_ImageUrl?.get(0)?.image_url)
                        .placeholder(R.drawable.spinner)
                        .error(mDiamondPlaceholder)
                        .apply(RequestOptions().error(mDiamondPlaceholder))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                mPairImage!!.setBackgroundColor(mColors.image_bg_color)
                                mPairImage!!.scaleType = ImageView.ScaleType.FIT_CENTER
                                mPairImage!!.setImageDrawable(mDiamondPlaceholder)
                                // Returning false lets Glide still apply its own error drawable
                                // after this handler has set the background and scale type.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                mPairImage!!.setBackgroundColor(mColors.image_bg_color)
                                // Returning false lets Glide set the loaded image itself. Only the
                                // background color is applied here.
                                return false
                            }
                        }).into(mPairImage!!)
                } else {
                    mPairImage!!.setBackgroundColor(mColors.image_bg_color)
                    mPairImage!!.scaleType = ImageView.ScaleType.FIT_CENTER
                    mPairImage!!.setImageDrawable(mDiamondPlaceholder)
                }
            }
        } else {
            mPairButton!!.visibility = GONE
            mPairContainer.visibility = GONE
            pairSeparator.visibility = GONE
        }
    }

    private fun setComments() {
        // Comments are filled only when hosted by a VdbBaseActivity, since the helper needs the
        // activity context. Supplier comments follow in the same pass.
        if (activity is VdbBaseActivity) {
            ViewUtils.setItemLevelCommentNewPDP(
                mCommentWidget, mItem, mPriceMode, showCommentsLikeWhiteMode(),
                mCustomMenu, context as Activity?, deepLinkManager, mCompositeDisposable
            )
            setSupplierComments()
        }
    }

    private fun populateHeader(sectionItems: ArrayList<CustomMenu.MenuItem>) {
        // Builds the header table from the menu items allowed in the current price mode. The
        // discount row is dropped for fancy-color stones. The long names of the discount, status
        // and total price rows are collected for the special styling below. With no items and no
        // certificate logo shown, the whole header container and its separator are hidden.
        if (sectionItems.size > 0) {
            setDetailsHeaderMap(mItem)
            val itemsOnPriceMode =
                DataUtils.filterItemsOnPriceMode(sectionItems, mPriceMode)
            val iterator = itemsOnPriceMode.iterator()
            var discountLongName: String? = null
            var statusDHVLongName: String? = null
            var totalPriceDHVLongName: String? = null
            while (iterator.hasNext()) {
                val menuItem = iterator.next()
                // When the discount is hidden its row is removed and its long name is never
                // recorded. Otherwise the long name is kept for the discount tooltip.
                if (menuItem!!.name == DetailsInfoFragment.DISCOUNT_DHV && ViewUtils.hideDiscountForFancyColorDiamond(
                        mItem
                    )
                ) {
                    iterator.remove()
                }
                if (menuItem.name == DetailsInfoFragment.DISCOUNT_DHV && !ViewUtils.hideDiscountForFancyColorDiamond(
                        mItem
                    )
                ) {
                    discountLongName = menuItem.longName
                }
                if (menuItem.name == "Status DHV") {
                    statusDHVLongName = menuItem.longName
                }
                if (menuItem.name == "TotalPrice DHV") {
                    totalPriceDHVLongName = menuItem.longName
                }
            }
            // LinkedHashMap keeps the menu order. Its keys are long names, so two items sharing a
            // long name end up as one row: that row keeps the first position but shows the later
            // value.
            val sectionItemsMap :LinkedHashMap<String?,String?> = LinkedHashMap(itemsOnPriceMode.size)
            itemsOnPriceMode.forEach { sectionItemsMap.put(it!!.longName, detailHeaderMap[it.name]) }
            // The discount tooltip icon is added only outside custom apps, for lab-grown items,
            // and when the signed-in user's setting hides the lab-grown discount percentage.
            if (!CustomSettings.isCustomApplication(context) && SignedUser.hideLabGrownDiscountPercentage() && TextUtils.equals(
                    productType,
                    "lab_grown_diamond"
                )
            ) {
                mHeaderInfoLayout.showKeyWithDrawable(
                    discountLongName,
                    R.drawable.ic_discount_tooltip
                )
                mHeaderInfoLayout.setToolTipMessage(getLocalizedString("discount_tooltip_message"))
            }
            if (!TextUtils.isEmpty(totalPriceDHVLongName))
                mHeaderInfoLayout.setTotalPriceKeyName(totalPriceDHVLongName)
            // The status row gets its availability dot aligned to the right, and the dot is hidden
            // when the menu's hide-availability setting applies in this price mode.
            if (!TextUtils.isEmpty(statusDHVLongName)) {
                mHeaderInfoLayout.setStatusKeyName(
                    statusDHVLongName,
                    ViewUtils.getHideTypeItemVisibility(
                        mCustomMenu.hideAvailabilityIndicator,
                        mPriceMode
                    )
                )
                mHeaderInfoLayout.setAvailabilityDotResource(availabilityDot)
                mHeaderInfoLayout.setAvailabilityDotResourceRightAlign(true)
                mHeaderInfoLayout.setStatusKeyWidth(ViewUtils.parseDpValues(35))
            }
            if (itemsOnPriceMode.size > 0 ) {
                mHeaderInfoLayout.setKeyWidth(ViewUtils.parseDpValues(35))
                mHeaderInfoLayout.setKeyTypographyStyle(Constants.BODY_R)
                mHeaderInfoLayout.setValueTypographyStyle(Constants.BODY_M)
                // One row per item in a single column, for example 4 header items give a 4 × 1
                // table.
                mHeaderInfoLayout.setTableMatrix(
                    itemsOnPriceMode.size,
                    1,
                    DetailsInfoFragment.NO_LAYOUT
                )
                mHeaderInfoLayout.populateVertically(sectionItemsMap)
            }
        } else if (imgCertLogo?.visibility == GONE) {
            relativeLayoutHeaderContainer?.visibility = GONE
            headerSeparator?.visibility = GONE
        }
    }

    // The keys must match the menu item names that populateHeader looks up. Status comes from the
    // item's on-hand value; the prices and discount are formatted for mPriceMode.
    private fun setDetailsHeaderMap(item: Item) {
        detailHeaderMap["Status DHV"] =
            SignedUser.getStoneStatus(item.onHand().toString())
        detailHeaderMap["PC DHV"] = item.getDiamondPricePerCarat(mPriceMode)
        detailHeaderMap["TotalPrice DHV"] =
            item.getDiamondTotalPrice(false, mPriceMode)
        detailHeaderMap[DetailsInfoFragment.DISCOUNT_DHV] = item.getDiscountPercent()
    }

    // Builds the detail table from the detail menu, limited to the current price mode. "Stock D"
    // is left out because the stock widget shows it. "Key To Symbol D" is also left out and shown
    // in its own widget once the layout has been measured. Items with no value are still added,
    // with a null value, except InvestmentType, which is added only when non-empty.
    private fun populateDetails(sectionItems: ArrayList<CustomMenu.MenuItem>) {
        if (sectionItems.size > 0) {
            val detailsInfoItemMap =
                ViewUtils.getDiamondDetailsInfoMap(mItem, mPriceMode, mProductTypeString)
            val itemsOnPriceMode =
                DataUtils.filterItemsOnPriceMode(sectionItems, mPriceMode)
                val iterator = itemsOnPriceMode.iterator()
                var keyToSymbolItem: CustomMenu.MenuItem? = null
                while (iterator.hasNext()) {
                    val menuItem = iterator.next()
                    if (menuItem!!.name == "Stock D") {
                        iterator.remove()
                    }
                    if (menuItem.name == "Key To Symbol D") {
                        iterator.remove()
                        keyToSymbolItem = menuItem
                    }
                }
                val sectionItemsMap :LinkedHashMap<String?,String?> = LinkedHashMap(itemsOnPriceMode.size)
                itemsOnPriceMode.forEach {
                    if (TextUtils.equals(it!!.name ,"InvestmentType D")){
                        // An empty investment type is skipped, so that row disappears instead of
                        // showing an empty value.
                        var investmentTypeValue = detailsInfoItemMap.get("InvestmentType D") as String?
                        if (!TextUtils.isEmpty(investmentTypeValue))
                            sectionItemsMap.put(it.longName, investmentTypeValue)
                    }else
                    sectionItemsMap.put(it!!.longName, detailsInfoItemMap.get(it.name))
                }
                mDetailsInfoLayout.setKeyTypographyStyle(Constants.BODY_R)
                mDetailsInfoLayout.setValueTypographyStyle(Constants.BODY_M)
                mDetailsInfoLayout.setKeyWidth(ViewUtils.parseDpValues(35))
                mDetailsInfoLayout.setStretchAllColumns(true)
                mDetailsInfoLayout.setTableMatrix(
                    sectionItemsMap.size,
                    1,
                    DetailsInfoFragment.NO_LAYOUT
                )
                mDetailsInfoLayout.populateVertically(sectionItemsMap)
                val finalKeyToSymbolItem: CustomMenu.MenuItem? = keyToSymbolItem
            // Posting defers the work until after layout, when the table's width is known; before
            // layout it would be 0. For example, a 600 px wide table gives 600 / 6 = 100 px plus 5
            // dp as the key width.
            mDetailsInfoLayout.post {
                val widgetKeyWidth =
                    (mDetailsInfoLayout.width / 6 + ViewUtils.parseDpValues(5))
                if (finalKeyToSymbolItem != null) {
                    setKeyToSymbolVisibility(finalKeyToSymbolItem, widgetKeyWidth)
                }
            }
        }
    }

    /**
     * Sets the visibility of key_to_symbol widget on the screen
     */
    private fun setKeyToSymbolVisibility(menuItem: CustomMenu.MenuItem, key_width: Int) {
        // Marquee scrolling is turned off, and the key uses the same typography as the detail
        // rows. A width of zero or less keeps the widget's default key width.
        keyToSymbolWidget.disableMarquee(true)
        keyToSymbolWidget.valueText = mItem.key_to_symbol
        keyToSymbolWidget.keyText = menuItem.longName
        keyToSymbolWidget.setKeyTypographyStyle(Constants.BODY_R)
        keyToSymbolWidget.setValueTypographyStyle(Constants.BODY_M)
        if (key_width > 0) keyToSymbolWidget.setWidgetKeyWidth(key_width.toFloat())
        keyToSymbolWidget.visibility = VISIBLE
        keyToSymbolWidget.setPadding(0, 0, 0, 0)
    }

    // The row shows only when the item's value equals "Hearts and Arrows" exactly. The label text
    // and style are set either way.
    private fun showHeartArrow() {
        mHeartAndArrowLayout.visibility =
            if (TextUtils.equals(mItem.mHeartAndArrow, "Hearts and Arrows")) VISIBLE else GONE
        mHeartAndArrowTextWidget.text = getLocalizedString("hearts_and_arrows_in_single_line")
        mHeartAndArrowTextWidget.setTypographyStyle(Constants.BODY_M)
    }

    // Stores the stone and its product type before acting, so every target page sees them.
    // Earrings go to the matching pair, pendants and rings to a filtered jewelry search. Any other
    // type only stores the stone.
    override fun onOptionSelected(type: String?, param: String?) {
        JewelryBuilderDataManager.stoneItem = mItem
        JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
        when (type) {
            "earrings" -> goToMatchPair(false)
            "Pendant" -> fetchPendants(param)
            "engagement_ring" -> fetchRings(param)
        }
    }

    // Searches unmounted jewelry compatible with this stone (mItem.id) and opens the result list
    // in ring mode as part of the second flow. The jewelry option is added only when non-empty.
    // Nothing opens when the host is not a MainActivity.
    private fun fetchRings(jewelryOption: String?) {
        val searchParams =
            SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        searchParams.isMounted = false
        val selectedItemID = ArrayList<Int>()
        selectedItemID.add(mItem.id)
        searchParams.stockItemIds = selectedItemID
        val data = GsonBuilder().create().toJson(searchParams)
        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", data)
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_ring", true)
        if (!TextUtils.isEmpty(jewelryOption)) {
            bundle.putString("jewelry_search_param", jewelryOption)
        }
        bundle.putString("bread_crumb_name", getLocalizedString("compatible_settings"))
        bundle.putBoolean("enter_second_flow", true)
        val frag: VdbBaseFragment = ResultFragment()
        frag.arguments = bundle


        (activity as? MainActivity)?.createFreezingPoint(frag)
    }

    // Same search as fetchRings in pendant mode, except that isMounted is left at its default.
    private fun fetchPendants(jewelryOption: String?) {
        val searchParams =
            SearchParams(mCustomMenu, searchPreferences, mPriceMode, "jewelry")
        val selectedItemID = ArrayList<Int>()
        selectedItemID.add(mItem.id)
        searchParams.stockItemIds = selectedItemID
        val data = GsonBuilder().create().toJson(searchParams)
        val bundle = Bundle()
        bundle.putString("product_type", "jewelry")
        bundle.putString("search_param", data)
        bundle.putBoolean("search_by_cert_number", false)
        bundle.putBoolean("jewelry_builder_add_to_ring", true)
        bundle.putBoolean("search_for_pendant", true)
        if (!TextUtils.isEmpty(jewelryOption)) {
            bundle.putString("jewelry_search_param", jewelryOption)
        }
        bundle.putString("bread_crumb_name", getLocalizedString("compatible_settings"))
        bundle.putBoolean("enter_second_flow", true)
        val frag: VdbBaseFragment = ResultFragment()
        frag.arguments = bundle


        (activity as? MainActivity)?.createFreezingPoint(frag)
    }

    // Handles the result of the matching-pair page. A "navigate_to_search_result" flag finishes
    // this activity. A returned diamond opens its own detail page, built from the returned product
    // type, and finishes this one. Both branches can run for the same result.
    var matchPairLauncher: ActivityResultLauncher<Intent> =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getBooleanExtra("navigate_to_search_result", false) == true && activity != null) {
                     requireActivity().finish()
            }
            val selectedDiamond = result.data?.extras?.getParcelable<Item>("diamond")
            val productType = result.data?.extras?.getString("product_type")
            if (activity != null && selectedDiamond != null) {
                    val intent = ProductDetailsViewUtils.instance?.getDetailPageIntent(
                        productType,
                        Bundle(),
                       selectedDiamond,
                        requireActivity()
                    )
                    requireActivity().startActivity(intent)
                    requireActivity().finish()
                }
            }

    }

    // the result of the linked pair page is not used
    var linkedPairLauncher: ActivityResultLauncher<Intent> =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ }

    // Does nothing but show a toast when no similar stones are known. With the jewelry builder
    // enabled, the matching-pair page is added as a crumb inside MainActivity. Otherwise it opens
    // in a new VDBFragmentActivity through matchPairLauncher, so its result comes back to this
    // page. The flag records whether the stone-detail button started it.
    private fun goToMatchPair(stone_detail_match_pair_button_click: Boolean) {
        if (mSimilarItems.size > 0) {
            val bundle = Bundle()
            bundle.putInt("diamond_id", mItem.id)
            bundle.putParcelable("earring_jewelry_pop_up_option", earringJewelryOption)
            bundle.putBoolean("stone_detail_match_pair_button_click", stone_detail_match_pair_button_click)
            bundle.putBoolean("enter_second_flow", enterSecondFlow)
            bundle.putString("product_type", productType)
            bundle.putBoolean("jewelry_type_earring", jewelryTypeEarring!!)
            bundle.putParcelable("search_param", searchParams)
            if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
                val frag = MatchingPairFragment()
                frag.arguments = bundle
                if (activity is MainActivity) {
                    (activity as MainActivity?)?.addNewCrumb(
                        frag,
                        mProductTypeString
                    )
                }
            }
            else
            {
                val intent = Intent(context, VDBFragmentActivity::class.java)
                intent.putExtra(
                    "FRAGMENT_NAME",
                    MatchingPairFragment::class.java.name
                )
                intent.putExtras(bundle)
                matchPairLauncher.launch(intent)
            }
        } else Toast.makeText(
            context,
            getLocalizedString("matching_pair_not_found"), Toast.LENGTH_SHORT
        ).show()
    }

    // The type and subject are chosen in the same order: gemstone first, then lab-grown, and
    // diamond otherwise.
    override val mailData: StockMail get() {
        val stockMail = StockMail()
        stockMail.type =
            if (isProductTypeGemStone) "gemstone" else if (isProductTypeLabGrown) "lab_grown_diamond" else "diamond"
        stockMail.email_type = "share_stock_item"
        stockMail.subject = if (isProductTypeGemStone) "Check out this Gemstone from VDB" else if (isProductTypeLabGrown) "Check out this Lab Grown Diamond from VDB" else "Check out this Diamond from VDB"
        stockMail.stock_item_id = mItem.id.toString()
        stockMail.priceMode = mPriceMode.toString()
        return stockMail
    }

    // The share payload names the item, the price mode and the product type, and uses the native
    // share channel.
    override val shareLinkData: JsonObject get() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("stock_item_id", mItem.id)
        jsonObject.addProperty("priceMode", mPriceMode)
        jsonObject.addProperty("share_type", "native")
        jsonObject.addProperty("share_via", "native")
        jsonObject.addProperty("stock_item_type", mProductTypeString)
        return jsonObject
    }
    // Only the product type "diamond" gets the diamond title; any other type, gemstone included,
    // gets the lab-grown title.
    override val sharePopUpTitle: String
        get() = if (mProductTypeString == "diamond") getLocalizedString("share_diamond_details")!! else getLocalizedString(
            "share_lab_grown_details"
        )!!

    /***
     * To check if there are any similar diamonds or not
     */
    private fun checkSimilarDiamonds() {
        // Builds the similar-stones query. Vendor locations are included only when the search was
        // not made by supplier. An empty group list, or one holding only 0, sends the default
        // setting flag; otherwise the ids are joined, for example [12, 7] becomes "12,7". The
        // reply is handled by SimilarDiamondsCallback.
        var searchLocation: List<String?>? = null
        if (searchParams != null && searchParams!!.locationFor != "supplier") {
            searchLocation = searchParams!!.vendorLocations
        }
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            groupsIds = preferredGroupdsID
        }
        val searchParam = HashMap<String?, Any?>()
        searchParam["priceMode"] = mPriceMode
        if (labs != null && !labs!!.isEmpty()) searchParam["vdb[labs][]"] = labs
        if (searchLocation != null) searchParam["vdb[vendor_locations][]"] = searchLocation
        if (groupsIds.isEmpty() || groupsIds.size == 1 && groupsIds.contains(0)) {
            searchParam["vdb[vdb_setting]"] = true
        } else {
            val idCommaSeparated = StringBuilder()
            for (id in groupsIds) {
                idCommaSeparated.append(id).append(",")
            }
            // The list is non-empty on this path, so there is always a trailing comma to delete.
            idCommaSeparated.deleteCharAt(idCommaSeparated.length - 1)
            val id = idCommaSeparated.toString()
            searchParam["vdb[group_ids][]"] = id
        }
        if (isProductTypeLabGrown) searchParam["vdb[lab_grown]"] = true
        val callResults = Api.getService()
            .getSimilarDiamonds(
                mItem.id, searchParam
            )
        callResults.enqueue(
            SimilarDiamondsCallback(
                this, requireActivity()
            )
        )
    }

    // Click handler of the vertical section, dispatched on the button name. Empty names are
    // ignored, and an unknown name only shows itself as a toast. Cart actions run only while the
    // item is not already in the cart. Request, share and rbr_contact send public users to login
    // instead.
    override fun onButtonClick(
        mView: View?,
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?
    ) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        when (name) {
            "add_to_order_cart" -> {
                if (!mItem.isInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addToOrderCart(this)
                }
            }

            "add_to_bulk_request" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                    // Paired items are added to or removed from the bulk request together with
                    // their pair; single items use the plain request list. The current cart state
                    // decides between add and remove.
                    if (TextUtils.equals(mItem.mPairInfo?.pair_type,"paired_link") ||
                        TextUtils.equals(mItem.mPairInfo?.pair_type, "pair")) {
                         if (mItem.isInCart()) {
                             removeMultipleItemFromBulkRequest(this, true, "request" )
                         } else {
                                 addMultipleIteminBulkRequest(this)
                         }
                    } else {
                        if (mItem.isInCart()) {
                            removeMultipleItemFromBulkRequest(this, false, "request" )
                        } else {
                            addToRequestList(this)
                        }
                    }

            }
            "match_pair" -> {
                goToMatchPair(true)
                callAnalytics(name, long_name, description, inputType, "primary")
            }
            "ask_a_question" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "contact" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_supplier" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                setUpAskSupplierDialog()
            }
            "add_to_cart" -> {
                if (!mItem.isInCart()) {
                    callAnalytics(name, long_name, description, inputType, "primary")
                    addToShoppingCart(this)
                }
            }
            "jewelry_builder_button" -> {
                callAnalytics(name, long_name, description, inputType, "primary")
                if (!enterSecondFlow) {
                    if (isFromMatchingPair) {
                        fetchEarrings()
                    } else {
                        addToJewelry()
                    }
                } else {
                    // In the second flow, a matching-pair page goes to review. An earring build
                    // first picks the pair, and any other build goes straight to review.
                    if (isFromMatchingPair) redirectToReview() else if (jewelryTypeEarring!!) goToMatchPair(
                        false
                    ) else redirectToReview()
                }
            }
            "memo", "buy", "hold" -> {
                // A memo request for a vendor that does not accept memos shows a tooltip on the
                // tapped view and opens no dialog.
                if (TextUtils.equals(
                        name,
                        "memo"
                    ) && !mItem.vendor_accepts_memo!!
                ) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().getResources().getDimension(
                            R.dimen.tool_tip_padding
                        ), false, true
                    )
                } else {
                    // The buy, memo or hold dialog opens only when getBMhList returns items for
                    // that name, and analytics are sent only in that case.
                    val requestMenuItems = getBMhList(name)
                    if (!requestMenuItems.isEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            requestMenuItems,
                            mItem,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            requestMenuItems.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(name ?: "",long_name, description,inputType,"primary")
                    }
                }
            }
            "request" -> {
                if (checkPublicUser()) {
                    if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                } else {
                    // The request options come from this section's menu, filtered to items whose
                    // terms are accepted for the current price mode.
                    val requestMenuItems =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(mStoneDetailVerticalSection.getRequestMenuItems(mCustomMenu), mPriceMode)
                    if (!requestMenuItems.isEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors, requestMenuItems, mItem, this,
                            activity as VdbBaseActivity, mCurrentLocation, false, requestMenuItems.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(name,long_name, description,inputType,"primary")
                    }
                }
            }
            "share" -> {
                if (activity != null && activity is VdbBaseActivity) {
                    if (checkPublicUser()) {
                        if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                    } else {
                        shareItem()
                        callAnalytics(name,long_name, description,inputType,"primary")
                    }
                }
            }
            "rbr_contact" -> {
                if (checkPublicUser()) {
                    if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                } else { callAnalytics(name,long_name, description,inputType,"primary")
                rbrDialog()
                }
            }
            else -> Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
        }
    }

    // Click handler of the horizontal section. It follows the same rules as onButtonClick, adds
    // "owner_info", and takes its request options from the horizontal section.
    override fun onHorizontalButtonClick(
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
            "add_to_order_cart" -> {
                if (!mItem.isInCart()) {
                    callAnalytics(name ?: "", long_name, description, inputType, "primary")
                    addToOrderCart(this)
                }
            }

            "add_to_bulk_request" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                if (TextUtils.equals(mItem.mPairInfo?.pair_type,"paired_link") ||
                    TextUtils.equals(mItem.mPairInfo?.pair_type, "pair")) {
                    if (mItem.isInCart()) {
                        removeMultipleItemFromBulkRequest(this, true, "request" )
                    } else {
                        addMultipleIteminBulkRequest(this)
                    }
                } else {
                    if (mItem.isInCart()) {
                        removeMultipleItemFromBulkRequest(this, false, "request" )
                    } else {
                        addToRequestList(this)
                    }
                }
            }
            "ask_a_question" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "contact" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_supplier" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                setUpAskSupplierDialog()
            }
            "add_to_cart" -> {
                if (!mItem.isInCart()) {
                    callAnalytics(name ?: "", long_name, description, inputType, "primary")
                    addToShoppingCart(this)
                }
            }
            "jewelry_builder_button" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                if (!enterSecondFlow) {
                    if (isFromMatchingPair) {
                        fetchEarrings()
                    } else {
                        addToJewelry()
                    }
                } else {
                    if (isFromMatchingPair) {
                        redirectToReview()
                    } else {
                        if (jewelryTypeEarring!!) {
                            goToMatchPair(false);
                        } else {
                            redirectToReview()
                        }
                    }
                }
            }
            "memo", "buy", "hold" -> {
                if (TextUtils.equals(
                        name,
                        "memo"
                    ) && !mItem.vendor_accepts_memo!!
                ) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().getResources().getDimension(
                            R.dimen.tool_tip_padding
                        ), false, true
                    )
                } else {
                    val requestMenuItems = getBMhList(name)
                    if (!requestMenuItems.isEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            requestMenuItems,
                            mItem,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            requestMenuItems.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(
                            name ?: "", long_name, description, inputType, "primary"
                        )
                    }
                }
            }
            "request" -> {
                if (checkPublicUser()) {
                   if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                } else {
                    // Request options here come from the horizontal section rather than the
                    // vertical one, so each section offers its own list.
                    val requestMenuItems =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(stoneDetailHorizontalSection!!.getRequestMenuItems(mCustomMenu), mPriceMode)
                    if (!requestMenuItems.isEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors, requestMenuItems, mItem, this,
                            activity as VdbBaseActivity, mCurrentLocation, false, requestMenuItems.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(
                            name ?: "", long_name, description, inputType, "primary"
                        )
                    }
                }
            }
            "share" -> {
                if (activity != null && activity is VdbBaseActivity) {
                    if (checkPublicUser()) {
                        if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                    } else {
                        shareItem()
                        callAnalytics(name,long_name, description,inputType,"primary")
                    }
                }
            }
            "match_pair" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                goToMatchPair(true)
            }
            "rbr_contact" -> {
                if (checkPublicUser()) {
                  if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                } else { callAnalytics(name ?: "",long_name, description,inputType,"primary")
                    rbrDialog()
                }
            }
            "owner_info" -> {
                // Owner info is reached only through this section; updateView keeps the separate
                // owner info button hidden.
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                showOwnerInfo()
            }
            else -> Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets the current location data and populate the Supplier data inside the widgets
     */
    private fun refreshSupplierData() {
        // With more than one location the spinner replaces the single location row. With exactly
        // one, both are hidden. The tracker map and dial callbacks are set from the first
        // location. The spinner then opens at the current location's index: ids [5, 9, 11] with
        // location 9 selected give index 1, and no match gives 0.
        val locationList = mItem.locations
        if (locationList != null && locationList.size > 1) {
            vdbSpinnerSupplier.visibility = VISIBLE
            mVendorLocation!!.visibility = GONE
            val newLocationList = ArrayList(locationList)
            if (newLocationList.size > 1) {
                setTrackerMap(newLocationList[0])
                if (mVendorPhone != null) mVendorPhone!!.setDialCallBack(this)
                if (mVendorMobile != null) mVendorMobile!!.setDialCallBack(this)
            }
        } else {
            mVendorLocation!!.visibility = GONE
            vdbSpinnerSupplier.visibility = GONE
            if (locationList != null && locationList.size == 1) {
                setTrackerMap(locationList[0])
                if (mVendorPhone != null) mVendorPhone!!.setDialCallBack(this)
                if (mVendorMobile != null) mVendorMobile!!.setDialCallBack(this)
            }
        }

        val selectedId = currentSelectedLocation?.id
        var selectedIndex: Int? = 0
        if (locationList != null)
            for (location in locationList) {
                val id: Int? = location.id
                if (selectedId != null && selectedId == id) {
                    selectedIndex = locationList.indexOf(location)
                    break
                }
            }

        if(selectedIndex!=null)
            vdbSpinnerSupplier.populateSpinner(selectedIndex, locationList, true, DiamondSupplierSelectionListener(locationList, this))

    }

    // Selects the location whose name matches, or the first one when the name is null or not
    // found; if names repeat, the last match wins. mItem.locations must be non-null and non-empty.
    // The single-location row is filled in but left hidden.
    fun setSupplierData(selectedLocation: String?) {
        val newLocationList = ArrayList(mItem.locations!!)
        currentSelectedLocation = newLocationList[0]
        if (selectedLocation != null) {
            for (location in newLocationList) {
                if (TextUtils.equals(location.locationName, selectedLocation)) currentSelectedLocation =
                    location
            }
        }
        if (newLocationList.size > 1) {
            vdbSpinnerSupplier.visibility = VISIBLE
            mVendorLocation!!.visibility = GONE
        } else if (newLocationList.size == 1) {
            vdbSpinnerSupplier.visibility = GONE
            mVendorLocation!!.visibility = GONE
            mVendorLocation!!.keyText = getLocalizedString("location")
            mVendorLocation!!.setKeyTypographyStyle(Constants.BODY_R)
            mVendorLocation!!.setValueTypographyStyle(Constants.BODY_M)
            mVendorLocation!!.valueText = newLocationList[0].locationName
        }
        setLocationData(currentSelectedLocation!!)
    }

    /**
     * Opens the detail page of the pair stone in a VDBFragmentActivity.
     */
    private fun redirectPairDetailPage() {
        // The new page receives pair_diamond_id. With pair_diamondId above 0, its pair click goes
        // back instead of opening another page. pair_id and pair_parent_id must both be non-null.
        val bundle = Bundle()
        bundle.putString("product_type", productType)
        bundle.putInt("diamond_id", mItem.mPairInfo?.pair_id!!)
        bundle.putInt("pair_diamond_id", mItem.mPairInfo?.pair_parent_id!!)
        val intent = Intent(context, VDBFragmentActivity::class.java)
        intent.putExtra("FRAGMENT_NAME",
            DiamondProductDetailsFragmentV1::class.java.name
        )
        intent.putExtras(bundle)
        linkedPairLauncher.launch(intent)
    }


    /**
     * To show the pair tooltip message.
     */
    private fun showTooltip() {
       // Shows the pair message in a tooltip anchored on the pair button.
       ViewUtils.setWidgetToolTip(activity, mItem.mPairInfo?.pair_message, mPairButton!!, mColors,true)
    }

    // Each section updates its cart state 500 ms later, posted on its own view, so all three
    // sections show the same state.
    override fun onUpdateButtonItem(inCart: Boolean) {
        stoneDetailHorizontalSection!!.postDelayed({
            stoneDetailHorizontalSection!!.updateCartRequestState(inCart)
        }, 500)
        mStoneDetailVerticalSection.postDelayed({ mStoneDetailVerticalSection.updateCartRequestState(inCart) }, 500)
        fixedBottomSection.postDelayed({ fixedBottomSection.updateCartRequestState(inCart) }, 500)
    }

    // Only clears the in-cart state, never sets it. For example, cart ids [3, 8] with mItem.id 5
    // mark the item out of the cart in mItem and in all three sections.
    fun updateAddToCartButtonState(cartItemList: ArrayList<Int>) {
        if (cartItemList.size == 0 || !cartItemList.contains(mItem.id)) {
            mItem.setInCart(false)
            stoneDetailHorizontalSection!!.updateCartRequestState(false)
            mStoneDetailVerticalSection.updateCartRequestState(false)
            fixedBottomSection.updateCartRequestState(false)
        }
    }
    fun ImageIconColor() {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same drawable.
        mShowPhoneImage!!.drawable.mutate()
            .setColorFilter(mColors!!.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
    }

    // Click handler of the fixed bottom section. It mirrors onButtonClick, except that its request
    // options come from fixedBottomSection.getRequestMenuItems(), which takes no menu argument.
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
            "add_to_order_cart" -> {
                if (!mItem.isInCart()) {
                    callAnalytics(name ?: "", long_name, description, inputType, "primary")
                    addToOrderCart(this)
                }
            }

            "add_to_bulk_request" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                if (TextUtils.equals(mItem.mPairInfo?.pair_type,"paired_link") ||
                    TextUtils.equals(mItem.mPairInfo?.pair_type, "pair")) {
                    if (mItem.isInCart()) {
                        removeMultipleItemFromBulkRequest(this, true, "request" )
                    } else {
                        addMultipleIteminBulkRequest(this)
                    }
                } else {
                    if (mItem.isInCart()) {
                        removeMultipleItemFromBulkRequest(this, false, "request" )
                    } else {
                        addToRequestList(this)
                    }
                }
            }
            "ask_a_question" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "contact" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                setUpQuestionDialog()
            }
            "ask_supplier" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                setUpAskSupplierDialog()
            }
            "add_to_cart" -> {
                if (!mItem.isInCart()) {
                    callAnalytics(name ?: "", long_name, description, inputType, "primary")
                    addToShoppingCart(this)
                }
            }
            "jewelry_builder_button" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                if (!enterSecondFlow) {
                    if (isFromMatchingPair) {
                        fetchEarrings()
                    } else {
                        addToJewelry()
                    }
                } else {
                    if (isFromMatchingPair) {
                        redirectToReview()
                    } else {
                        if (jewelryTypeEarring!!) {
                            goToMatchPair(false);
                        } else {
                            redirectToReview()
                        }
                    }
                }
            }
            "memo", "buy", "hold" -> {
                if (TextUtils.equals(
                        name,
                        "memo"
                    ) && !mItem.vendor_accepts_memo!!
                ) {
                    TimerTooltipUtils.showTooltip(
                        mView, getLocalizedString("company_doesnot_accept_memo_request"),
                        mColors, requireContext().getResources().getDimension(
                            R.dimen.tool_tip_padding
                        ), false, true
                    )
                } else {
                    val requestMenuItems = getBMhList(name)
                    if (!requestMenuItems.isEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors,
                            requestMenuItems,
                            mItem,
                            this,
                            activity as VdbBaseActivity,
                            mCurrentLocation,
                            false,
                            requestMenuItems.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(
                            name, long_name, description, inputType, "primary"
                        )
                    }
                }
            }
            "request" -> {
                if (checkPublicUser()) {
                    if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                } else {
                    val requestMenuItems =
                        DataUtils.filterMenuItemsWithoutAcceptedTerms(fixedBottomSection.getRequestMenuItems(), mPriceMode)
                    if (!requestMenuItems.isEmpty()) {
                        val dialog = RequestItemDialog(
                            mColors, requestMenuItems, mItem, this,
                            activity as VdbBaseActivity, mCurrentLocation, false, requestMenuItems.size
                        )
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, RequestItemDialog::class.java.name)
                        callAnalytics(name, long_name, description, inputType, "primary")
                    }
                }
            }
            "share" -> {
                if (activity != null && activity is VdbBaseActivity) {
                    if (checkPublicUser()) {
                        if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                    } else {
                        shareItem()
                        callAnalytics(name,long_name, description,inputType,"primary")
                    }
                }
            }
            "match_pair" -> {
                callAnalytics(name ?: "", long_name, description, inputType, "primary")
                goToMatchPair(true)
            }
            "rbr_contact" -> {
                if (checkPublicUser()) {
                    if (activity != null) (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
                } else { callAnalytics(name ?: "",long_name, description,inputType,"primary")
                    rbrDialog()
                }
            }
            else -> Toast.makeText(requireContext(), name, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The method is used to hit analytics and track Button Click for PDP
     */
    fun callAnalytics(
        name: String?,
        long_name: String?,
        description: String?,
        inputType: String?,
        buttonClickType: String
    ) {
        // Fills trackerPropertiesMap with the button fields, a null name becoming an empty string,
        // then sends one "button_click" event with the price mode and product type.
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

    // Only buy, hold and memo open the request screen. Other types do nothing. The screen is built
    // from this page's product type and price mode, not from the parameters passed in.
    override fun onRequestPlaced(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int
    ) {
        if (TextUtils.equals(type, "buy") ||
            TextUtils.equals(
                type,
                "hold"
            )
        || TextUtils.equals(
                type,
                "memo"
            )
        ) {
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

    // Same rule as onRequestPlaced: only buy, hold and memo open the request screen, using this
    // page's product type and price mode.
    override fun redirectToRequestScreen(
        type: String?,
        stockItem: StockRequest.StockItem?,
        productType: String?,
        priceMode: Int
    ) {
        if (TextUtils.equals(type, "buy") ||
            TextUtils.equals(
                type,
                "hold"
            )
            || TextUtils.equals(
                type,
                "memo"
            )
        ) {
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
    // Called when the phone widget dials. It tracks the call with the current location data as a
    // link-type click.
    override fun onCallBackClickListener() {
       setTrackerMap()
        trackerPropertiesMap["button_click_type"] = "link"
        TrackerUtils.trackEvent("Contact Vendor Through Call",
            context,
            trackerPropertiesMap,
            mPriceMode,
            mProductTypeString
        )
    }

    // Applies a favorite change only when the event has run and names this product type and this
    // item id; events for other items are ignored.
    override fun onEvent(event: FavoriteItemEvent?) {
        if (event != null && event.isEventExecuted
            && TextUtils.equals(mProductTypeString, event.productType) && event.itemId == mItem.id
        ) {
            setFavoriteState(event.isAddedToFavorite)
        }
    }

    // Rebuilds the buttons, queries similar stones again and shows the item's current favorite
    // flag.
    override fun refreshFragment() {
        setUpButtons()
        checkSimilarDiamonds()
        setFavoriteState(mItem.isFavorite())
    }

    // After login the bottom sheet is dropped and the custom menu is reloaded for the product
    // type. The page is marked as recreated, and all three button sections are cleared before
    // fetchItem(true) reloads the item. An InflateException during this is logged and the page
    // stays as it was.
    override fun refreshUIAfterLogin() {
        bottomSheetDialog = null
        mCustomMenu = CustomSettings.getCustomMenu(productType)
        isFragmentRecreated = true
        try {
            mStoneDetailVerticalSection.clearData()
            stoneDetailHorizontalSection!!.clearData()
            fixedBottomSection.clearData()
            fetchItem(true)
        } catch (e: InflateException) {
            Log.e("InflateException--", "product detail page")
        }
    }

    override fun updateAddToJewelryBtnTitle(title: String?) {

    }
    companion object {
        /**
         * Request code matched in onActivityResult for the favorite and similar-stones result.
         */
        const val REQUEST_CODE = 6
        const val KEY_WIDTH = 35
    }
}
