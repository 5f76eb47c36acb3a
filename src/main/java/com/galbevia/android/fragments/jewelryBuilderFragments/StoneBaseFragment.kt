/*
 * Builds the shared detail screen for one stock item (diamond, lab-grown diamond, gemstone or
 * jewelry setting) as an open fragment that subclasses extend with their own layouts. onCreate
 * reads the navigation arguments and the custom menu. fetchItem then searches for the item by id,
 * refills itemVariationList and hands the first result to setItem and updateView, which fill the
 * media slider, title, price, comments and vendor contact views. User actions branch from there
 * into cart calls, favorites, sharing by link or email, owner info, supplier dialogs and the
 * jewelry builder's stone search. Most members read the lateinit mItem and subclass-bound views,
 * so both must be set before updateView or any action runs; subclasses also supply mailData,
 * shareLinkData, sharePopUpTitle and refreshFragment.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.Constants
import com.sylelia.android.data.Item
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.PriceMode
import com.sylelia.android.data.SearchParams
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.JewelryStoneAdapter
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbProgressBar
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.utils.FacebookAnalyticsUtil
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel
import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.network.Api
import android.annotation.SuppressLint
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.AddToJewelry
import com.sylelia.android.data.CartItemsResult
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.MediaSliderDialogFragment
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.ProductDetailsViewUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import android.view.WindowManager
import android.widget.Toast
import com.google.gson.JsonObject
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.FavoriteResponse
import com.sylelia.android.data.VdbSearchResult
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.CacheUtils
import com.galbevia.android.utils.CollectionsUtils
import com.galbevia.android.utils.ViewUtils
import java.io.File
import retrofit2.Call
import retrofit2.Response
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.style.StyleSpan
import com.galbevia.android.utils.TrackerUtils
import java.util.Arrays
import com.sylelia.android.data.BulkAction
import com.sylelia.android.data.BulkActionResult
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.StockMail
import com.galbevia.android.controllers.ShareEmailDialog
import com.galbevia.android.listeners.OnShareCallBackListener
import android.text.InputType
import android.view.LayoutInflater
import com.afollestad.materialdialogs.GravityEnum
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.StoneDetails
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.controllers.AskSupplierDialog
import com.galbevia.android.controllers.AskSupplierSubmissionDialog
import com.galbevia.android.controllers.VdbCustomInfoLayout
import com.galbevia.android.utils.AssociativeGroupLogoUtils
import com.galbevia.android.utils.DateUtils
import retrofit2.Callback
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.galbevia.android.fragments.ResultFragment
import java.util.Locale
import com.galbevia.android.utils.AdvertisementEnumerations

/**
 * Each listener interface routes back into this class. Slider media taps open the full-screen
 * viewer through onMediaClick. The V1 slider's share and favorite taps go to multiMediaClickEvent,
 * and its page changes go to currentPosition. RbrContactDialog submissions open a request activity
 * through onSendRequest. Component taps in the stones list open a RequestStoneViewDialog through
 * onViewSelected.
 */
@Suppress("SuspiciousIndentation")
open class StoneBaseFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener, RbrContactDialog.SubmitQuery,
    VdbBaseFragment.onViewSelectedListener, RequestStoneViewDialog.OnRequestPlacedListener,
    StoneSliderFragmentV1.CurrentPositionPickerListener {
    /**
     * Comes from the "search_param" parcelable argument. updateView uses its first vendorLocations
     * entry to preselect a vendor location, and initVendorView passes its suppliers to
     * ViewUtils.getStoneNewLocation; a null value there becomes an empty list.
     */
    @JvmField
    protected var searchParams: SearchParams? = null
    var slugParamMap: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Maps configurator option keys to chosen values. Only ConfiguratorOptionValue entries
     * contribute their value; any other value is sent as an empty string. getShareLink and
     * sendMail serialize the map as "config" (not on the review page), and setUpAskSupplierDialog
     * passes it on unchanged.
     */
    var jewelrySelectorParamObject: LinkedHashMap<String, Any> = LinkedHashMap()
    var mandatoryParameters: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * Personalization entries, keyed by field name, sent as "personalization" by getShareLink and
     * sendMail; entries with empty values are dropped at send time.
     */
    var personalizationMap: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Copied from the search response header in fetchItem; it stays 0 when the header is missing.
     */
    var totalVariationCount: Int = 0
    /**
     * Read from the "stock_item_id" argument; any value above 0 marks the screen as opened from a
     * notification.
     */
    @JvmField
    protected var parentStockItemId: Int = 0
    @JvmField
    protected var parentViewType: String? = null
    /**
     * Starts true and drives the choice in updateView between the stones menu's custom collapsable
     * view and a plain one; setupStonesDetail sets it to false as soon as the component list is
     * non-empty.
     */
    var isExpandedView: Boolean = true

    /**
     * The item on display, set only by setItem or by the login path of fetchItem. Nearly every
     * method reads it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mItem: Item
    /**
     * From the "enter_second_flow" argument. When true, chooseSpecificProduct opens the review
     * screen instead of a new compatible-stone search; searchCompatibleStones always passes true
     * to the result screen it opens.
     */
    @JvmField
    protected var enterSecondFlow: Boolean = false
    @JvmField
    protected var fromNotification: Boolean = false
    /**
     * When true, getShareLink and sendMail leave out the configurator and personalization data,
     * and the slider is told it sits on the review page.
     */
    @JvmField
    protected var isReviewPage: Boolean = false
    @JvmField
    protected var labs: ArrayList<String>? = null
    /**
     * The "show stones" control, made visible by setupStonesDetail when the component list is
     * non-empty and hidden otherwise.
     */
    lateinit var mClickToShowStone: RelativeLayout

    /**
     * Read from the "Currency Symbol" argument, defaulting to an empty string.
     */
    var currencySymbol = ""

    var mTitle: VdbTextWidget? = null
    lateinit var mJBTTitle: VdbTextWidget

    var mTotalPrice: InfoWidget? = null

    lateinit var mStockWidget: InfoWidget
    @JvmField
    var mImageWhatsApp: ImageView? = null

    lateinit var mShowPhoneImage: ImageView

    lateinit var mWhatsAppLayout: LinearLayout
    lateinit var mWhatsAppText: VdbTextWidget

    var mChangeLocation: VdbButtonWidget? = null

    /**
     * Set only through setCurrentLocation or setLocationData; null locations are ignored.
     * rbrDialog and setUpAskSupplierDialog read it, so both fail if no location was ever set.
     */
    lateinit var mCurrentLocation: NewLocation

    /**
     * Private copy of the slider media. setUpSlider and setUpMultiImageSlider clear and refill it,
     * and onMediaClick and shareMedia read from it, so a tapped position always refers to the
     * latest slider content.
     */
    private val mediaList = ArrayList<AuctionItem.Media>()

    var bundleData: Bundle? = null
    protected var isFragmentRecreated: Boolean = false
    /**
     * Built once by setUpBottomSheetForAddToJewelry; while non-null, later setup calls return
     * early and the first content is kept.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    private var currentPage: Int = 0

    @JvmField
    var facebookAnalyticsUtil: FacebookAnalyticsUtil? = null

    lateinit var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil

    /**
     * Read from the "jewelry_type_earring" argument, false when absent.
     */
    protected var jewelryTypeEarring: Boolean = false


    /**
     * Holds the "earrings" option found while building the add-to-jewelry sheet.
     */
    protected var earringJewelryOption: JewelryPopUpOption? = null

    /**
     * Set through setRingSizeParam. When non-empty, addItemToCart sends it under the ring_mm
     * config key.
     */
    var ringSize: String? = null

    @JvmField
    protected var mProgressBar_2: VdbProgressBar? = null
    /**
     * Mirrors mItem.id after setItem. It names the cached certificate files in shareMedia and is
     * passed to the supplier dialogs.
     */
    protected var itemId: Int = 0
    protected var mStoneItem: Item? = null

    internal var productType: String? = null

    /**
     * The id that fetchItem sends as its single-element id list, read from the "diamond_id"
     * argument.
     */
    private var diamondId: Int = 0

    /**
     * Read from the "pair_diamond_id" argument; 0 when absent.
     */
    protected var pair_diamondId: Int = 0

    private var diamondIndex: Int = 0
    protected var mSimiliarStone: Item? = null
    var mVariationRequired: Boolean = false


    var itemVariation: ItemVariation? = null

    /**
     * Slider page to reopen on, updated by currentPosition. setUpMultiImageSlider resets it to 0
     * when the new media list is too short, for example position 3 with only 2 media.
     */
    private var mInitialPosition: Int = 0

    /**
     * The diamond placeholder image, tinted with the theme's placeholder color in onCreate.
     */
    lateinit var mDiamondPlaceholder: Drawable

    var relativeLayoutHeaderContainer: RelativeLayout? = null
    var brandingLogoLayout: LinearLayout? = null
    var separatorBrandingLogo: SeparatorView? = null
    var imageBrandingLogo1: ImageView? = null
    var imageBrandingLogo2: ImageView? = null
    var mCertificateLayout: LinearLayout? = null
    var loginTextLayout: LinearLayout? = null
    var txtLoginForPrice: VdbTextWidget? = null

    var mLinearLayoutReportIssue: RelativeLayout?= null

    var mCertificateSeparator: SeparatorView? = null
    var headerSeparator: SeparatorView? = null

    lateinit var stoneDetailHorizontalSection: StoneDetailHorizontalSection
    lateinit var shapeSelectorSeparator: SeparatorView
    lateinit var itemCommentSeparator: SeparatorView

    lateinit var supplierCommentSeparator: SeparatorView
    lateinit var vendorDetailSeparator: SeparatorView

    var verticalSectionSeparator: SeparatorView?=null
    var itemStoneSeparator: SeparatorView?= null

    var imgCertLogo: ImageView? = null
    var txtCertDetail: VdbTextWidget? = null

    var imgCertSymbol: ImageView? = null

    var mReportAnIssueText: VdbTextWidget?= null
    lateinit var jbtSeparator: SeparatorView
    lateinit var mSupplierCommentMainContainer: LinearLayout

    @JvmField
    var mSupplierCommentValue: VdbTextWidget? = null

    lateinit var mCommentMainContainer: LinearLayout

    var mProgress: VdbProgressBar? = null


    lateinit var commentMenu: VdbCollapseMenu

    var suppliercommentMenu: VdbCollapseMenu? = null

    var stonesMenu: VdbCollapseMenu? = null

    lateinit var mDetailCollapseMenu: VdbCollapseMenu

    lateinit var vendorInfoHeader: VdbCollapseMenu

    @JvmField
    protected var mVendorInfoContainer: View? = null

    var mReportAnIssueImageView: ImageView?= null

    /**
     * Stone-count threshold for setupStonesDetail; at 0 any non-empty component list starts
     * collapsed.
     */
    private val mDefaultResult = 0

    //region Buy Request Section
    protected lateinit var progressBarBuyRequest: VdbProgressBar
    /**
     * Spinner for the stone (components) section, toggled by showSecondaryProgressBar around
     * getJewelryComponents.
     */
    @JvmField
    protected var mProgressBarStoneSection: ProgressBar? = null
    @JvmField
    protected var mProgressBarVerticalSection: ProgressBar? = null
//endregion

    //region Variation Section
// Callback for events related to this Fragment
    private var onItemListener: onUpdateItemListener? = null
    //endregion

    //region Similar Stone Section
    // Reference of RecyclerView.
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Adapter built by setupStonesDetail for the jewelry's component stones.
     */
    protected var mStoneAdapter: JewelryStoneAdapter? = null
    @JvmField
    protected var mStoneRecyclerWidget: RecyclerView? = null

    /**
     * Container for the component stones; setItem hides it and its separator when the item has no
     * components.
     */
    var mStonsContainer: LinearLayout?=null

    // Callback for events related to this Fragment
    internal var onUpdateVariationMapListener: updateVariationMapListener? = null
    //endregion

    //region Supplier Comment Section
    @JvmField
    protected var mCommentWidget: VdbTextWidget? = null

    //endregion

    interface onUpdateItemListener {
        /**
         * Called with true after an item is added to a cart or to the bulk request, so the host
         * can switch its button state.
         */
        fun onUpdateButtonItem(inCart: Boolean)
    }

    interface updateVariationMapListener {
        /**
         * Called with the current itemVariation and true after a successful add, only when both
         * the variation and this listener are set.
         */
        fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean)
    }

    interface onOptionSelectedListener {
        /**
         * Receives the option name and short name chosen in the add-to-jewelry bottom sheet,
         * through addToJewelry.
         */
        fun onOptionSelected(type: String?, param: String?)
    }

    lateinit var mVendorName: InfoWidget
    lateinit var mVendorPhone: InfoWidget

    var mVendorEmail: InfoWidget? = null

    lateinit var mVendorAddress: InfoWidget
    lateinit var mVendorCity: InfoWidget

    lateinit var mVendorState: InfoWidget
    lateinit var mVendorZip: InfoWidget
    lateinit var mVendorCountry: InfoWidget

    lateinit var mVendorMobile: InfoWidget

    lateinit var mVendorLocation: InfoWidget

    @JvmField
    protected var mVendorLocationLayout: View? = null

    lateinit var mVendorContainer: LinearLayout

    /**
     * Replaced each time setUpBottomSheetForAddToJewelry runs past its guard, and also by
     * setOptionSelectedListener.
     */
    var mOptionSelectedListener: onOptionSelectedListener? = null

    //endregion
    //region Pair Items
    lateinit var mPairImage: ImageView
    lateinit var mPairTitle: VdbTextWidget
    lateinit var mPairHeader: VdbTextWidget
    lateinit var mPairPrice: InfoWidget
    lateinit var mPairStock: InfoWidget
    lateinit var mPairButton: VdbButtonWidget
    @JvmField
    var mPairView: VdbButtonWidget? = null

    /**
     * Shows the item's last refresh time; getLastRefreshTime sets its visibility from the custom
     * menu.
     */
    var mLastRefreshTimeWidget: InfoWidget? = null
    lateinit var mShowJBTContainer: LinearLayout

    /**
     * Variants of the item. fetchItem clears and refills it before setItem so that
     * setSelectedVariant can match ids. chooseSpecificProduct hands this same list object to
     * JewelryBuilderDataManager.
     */
    @JvmField
    protected var itemVariationList: MutableList<ItemVariation> = ArrayList()

    lateinit var mShareButton: VdbButtonWidget

    /**
     * Share click handler: public users are sent to login instead of seeing the share options.
     */
    @JvmField
    protected var shareItemListener: View.OnClickListener = View.OnClickListener {
        // The login redirect only happens when the host is a VdbBaseActivity; otherwise a public
        // user's click does nothing.
        if (checkPublicUser()) {
            if (activity != null && activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
        } else {
            shareItem()
        }

    }
    //endregion

    @JvmField
    protected var addToRequestClickListener: View.OnClickListener = View.OnClickListener {
        // Does nothing until one of the add or remove methods has stored an onItemListener; after
        // that it reuses the last stored listener for a request-list add.
        onItemListener?.let {
            addToRequestList(it)
        }

    }

    lateinit var mAskQuestion: VdbButtonWidget

    lateinit var mAddtoRequestList: VdbButtonWidget

    /**
     * Owner custom fields merged by setUpOwnerInfoMap. It is never cleared, so repeated calls
     * merge into it and later values overwrite equal keys.
     */
    private val ownerInfoMap = LinkedHashMap<String, String>()

    /**
     * One map shared by every tracking event. Each setter clears it first, so callers that add
     * extra keys, such as setVendorEmail, must do so after the setter and before
     * TrackerUtils.trackEvent.
     */
    val trackerPropertiesMap: HashMap<String, Any?> = HashMap()

    /**
     * The vendor location last resolved by initVendorView; the tracker maps read their vendor
     * fields from it.
     */
    protected var currentSelectedLocation: NewLocation? = null

    /**
     * Kept so setFavoriteState can push favorite changes into the V1 slider; the older slider is
     * not tracked.
     */
    private var stoneSliderFragmentV1: StoneSliderFragmentV1? = null
    /**
     * Width of the key column in the supplier section, in dp, converted to pixels by
     * ViewUtils.parseDpValues on each use.
     */
    private val supplierSectionKeyWidth = 35f

    var unifiedFavoritesViewModel: UnifiedFavoritesViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fireBaseAnalyticsUtil is lateinit, so any use before onCreate throws.
        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        facebookAnalyticsUtil = FacebookAnalyticsUtil()
        // Scoping with this fragment gives it its own UnifiedFavoritesViewModel, which lives as
        // long as the fragment.
        unifiedFavoritesViewModel = ViewModelProvider(this).get(
            UnifiedFavoritesViewModel::class.java
        )
        val bundle = arguments
        if (bundle != null) {
            jewelryTypeEarring = bundle.getBoolean("jewelry_type_earring", false)
            parentStockItemId = bundle.getInt("stock_item_id")
            parentViewType = bundle.getString("com.galbevia.android.REQUEST_VIEW_TYPE")
            // A positive stock item id is the only thing that sets fromNotification.
            if (parentStockItemId > 0) {
                fromNotification = true
            }
            diamondId = bundle.getInt("diamond_id")
            pair_diamondId = bundle.getInt("pair_diamond_id")
            diamondIndex = bundle.getInt("diamond_index")
            searchParams = bundle.getParcelable("search_param")
            currentPage = bundle.getInt("search_page")
            labs = bundle.getStringArrayList("diamond_labs")
            productType = bundle.getString("product_type")
            // The custom menu for this product type. The updateCustomMenu methods edit it later,
            // and the Ask, refresh-time and builder checks read it.
            mCustomMenu = CustomSettings.getCustomMenu(productType)
            currencySymbol = bundle.getString("Currency Symbol", "")
            enterSecondFlow = bundle.getBoolean("enter_second_flow",false)

            // updateProductType runs only when a non-empty product type was passed.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType)
            }
        }

        mDiamondPlaceholder = requireActivity().resources.getDrawable(R.drawable.diamond_placeholder)
        // mutate() gives this drawable its own state, so the color filter below does not tint
        // other users of the same resource.
        mDiamondPlaceholder = mDiamondPlaceholder.mutate()
        // MULTIPLY blends the placeholder color into the image.
        mDiamondPlaceholder.setColorFilter(mColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * In the memo-orange mode, makes the "request" button visible in "orange" mode and keeps its
     * "Memo" sub-item's "orange" entry in step with mItem.vendor_accepts_memo. The menu objects of
     * mCustomMenu are edited in place, so the change persists across later updateView calls.
     */
    private fun updateCustomMenuWhenMemoInOrangeMode(){
        if(SignedUser.showMemoInOrangeMode(mPriceMode)){
            val itemDetailViewButtons = mCustomMenu.itemDetailViewButtons
            itemDetailViewButtons?.menuItems?.let {
                for (menuItem in it){
                    if(TextUtils.equals(menuItem.name,"request")){
                        menuItem.priceModes?.apply {
                            // Adding only when absent keeps repeated updateView calls from
                            // stacking duplicate "orange" entries.
                            if(menuItem.priceModes!=null && !menuItem.priceModes!!.contains("orange")){
                                menuItem.priceModes?.add("orange")
                            }
                        }
                        menuItem.menuItems?.let {
                            for(subMenuItem in it){
                                if(TextUtils.equals(subMenuItem.name,"Memo")){
                                    // Memo not yet in orange: add it only for vendors that accept
                                    // memo. Purchasing agents in orange mode also get their own
                                    // memo label.
                                    if((subMenuItem.priceModes)!=null && !subMenuItem.priceModes!!.contains("orange")){
                                        if(mItem.vendor_accepts_memo){
                                            subMenuItem.priceModes?.add("orange")
                                            if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) {
                                                subMenuItem.longName = getLocalizedString(
                                                    StringUtils.getMemoStringForPurchasingAgent(
                                                        mPriceMode
                                                    )
                                                )
                                            }
                                        }
                                        // Stops at the first Memo sub-item; a Memo whose
                                        // priceModes is null matches neither branch and the scan
                                        // goes on.
                                        break
                                    }
                                    else if(subMenuItem.priceModes!=null && subMenuItem.priceModes!!.contains("orange") ){
                                        if(!mItem.vendor_accepts_memo){
                                            subMenuItem.priceModes?.remove("orange")
                                        }
                                        break
                                    }
                                }
                            }
                        }
                        // Writes the edited button group back; it is the same object the loop
                        // changed in place.
                        itemDetailViewButtons.let {
                            mCustomMenu.itemDetailViewButtons = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Same request and Memo edits as the memo-orange method, for purchasing agents in orange mode.
     * Here the agent's memo label is set on every Memo item, whether or not the vendor accepts
     * memo.
     */
    private fun updateCustomMenuForPAInOrangeMode() {
        if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) {
            val itemDetailViewButtons = mCustomMenu.itemDetailViewButtons
            itemDetailViewButtons?.menuItems?.let {
                for (menuItem in it) {
                    if (TextUtils.equals(menuItem.name, "request")) {
                        menuItem.priceModes?.apply {
                            if (menuItem.priceModes != null && !menuItem.priceModes!!.contains("orange")) {
                                menuItem.priceModes?.add("orange")
                            }
                        }
                        menuItem.menuItems?.let {
                            for (subMenuItem in it) {
                                if (TextUtils.equals(subMenuItem.name, "Memo")) {
                                    subMenuItem.longName = getLocalizedString(
                                        StringUtils.getMemoStringForPurchasingAgent(
                                            mPriceMode
                                        )
                                    )
                                    if ((subMenuItem.priceModes) != null && !subMenuItem.priceModes!!.contains("orange")) {
                                        if (mItem.vendor_accepts_memo) {
                                            subMenuItem.priceModes?.add("orange")
                                        }
                                        break
                                    } else if (subMenuItem.priceModes != null && subMenuItem.priceModes!!.contains("orange")) {
                                        if (!mItem.vendor_accepts_memo) {
                                            subMenuItem.priceModes?.remove("orange")
                                        }
                                        break
                                    }
                                }
                            }
                        }
                        itemDetailViewButtons.let {
                            mCustomMenu.itemDetailViewButtons = it
                        }
                    }
                }
            }
        }
    }

    /**
     * When buy, memo and hold are enabled in orange mode, adds "orange" to the request button and
     * to every Memo, Buy and Hold sub-item. There is no vendor check and no break, so all three
     * stay visible.
     */
    private fun updateCustomMenuWhenBMHInOrangeMode(){
        if(SignedUser.enableBMHFunctionalityInOrangeMode(mPriceMode)){
            val itemDetailViewButtons = mCustomMenu.itemDetailViewButtons
            itemDetailViewButtons?.menuItems?.let {
                for (menuItem in it){
                    if(TextUtils.equals(menuItem.name,"request")){
                        menuItem.priceModes?.apply {
                            if(menuItem.priceModes!=null && !menuItem.priceModes!!.contains("orange")){
                                menuItem.priceModes?.add("orange")
                            }
                        }
                        menuItem.menuItems?.let {
                            for(subMenuItem in it){
                                if (TextUtils.equals(subMenuItem.name,"Memo") ||
                                    TextUtils.equals(subMenuItem.name,"Buy") ||
                                    TextUtils.equals(subMenuItem.name,"Hold")
                                    ){
                                    subMenuItem.priceModes?.apply {
                                        if(subMenuItem.priceModes!=null && !subMenuItem.priceModes!!.contains("orange")){
                                            subMenuItem.priceModes?.add("orange")
                                        }
                                    }
                                }
                            }
                        }
                        itemDetailViewButtons.let {
                            mCustomMenu.itemDetailViewButtons = it
                        }
                    }
                }
            }
        }
    }

    /**
     * request server for total value of favorites
     */
    private fun fetchTotalFavorites() {
        val request = when {
            isProductTypeGemStone -> {
                Api.getService().getTotalGemFavorites()
            }
            isProductTypeJewelry -> {
                Api.getService().getTotalJewFavorites()
            }
            else -> {
                val params: MutableMap<String, Any> = HashMap()
                if(isProductTypeLabGrown){
                    params["lab_grown"] = true
                }
                Api.getService().getTotalFavorites(params)
            }
        }
        request.enqueue(FetchTotalFavoritesCallback(this, requireActivity()))
    }


    /**
     * Opens the review screen
     */
    protected fun goToReview(index: Int = 0) {
        // Always opens the review as jewelry. Nothing happens unless the host is MainActivity;
        // index goes to createFreezingPoint, and chooseSpecificProduct passes -1.
        val fragment: VdbBaseFragment = ReviewStoneFragment()
        val args = Bundle()
        args.putString("product_type", "jewelry")
        fragment.arguments = args
        if (activity is MainActivity) {
            (activity as MainActivity?)!!
                .createFreezingPoint(fragment, index)
        }
    }

    /**
     * The listener stays until replaced; addItemToCart and the bulk add call it after success.
     */
    fun setUpdateVariationMapListener(mUpdateVariationMapListener: updateVariationMapListener) {
        onUpdateVariationMapListener = mUpdateVariationMapListener
    }

    fun setItemVariationItem(itemVariation: ItemVariation?) {
        this.itemVariation = itemVariation
    }

    /**
     * Same as goToReview but flags from_matching_image_click. chooseSpecificProduct reads that
     * flag from this fragment's own arguments to pick this path.
     */
    protected fun goToReviewFromMatchPair(index: Int) {
        val arguments = Bundle()
        arguments.putString("product_type", "jewelry")
        arguments.putBoolean("from_matching_image_click", true)
        val reviewStoneFragment = ReviewStoneFragment()
        reviewStoneFragment.arguments = arguments
        if (activity is MainActivity) {
            (activity as MainActivity).createFreezingPoint(
                reviewStoneFragment,
                index
            )
        }
    }

    /**
     * Makes item the displayed item and points both its primary and selected variant ids at its
     * own id before looking up the matching variant. itemVariationList must already hold the
     * variants, as fetchItem ensures.
     */
    fun setItem(item: Item) {
        mItem = item
        itemId = item.id
        mItem.setPrimaryId(item.id)
        mItem.setSelectedVariantId(itemId)
        setSelectedVariant(item)

        // Only items with components trigger the extra components request; others lose the stones
        // section at once.
        if (mItem.has_components) {
            getComponentData(mItem.id)
        } else {
            // The null check lets this run before the subclass has bound its views; in that case
            // nothing is hidden.
            if (mStonsContainer != null) {
                mStonsContainer?.visibility = View.GONE
                itemStoneSeparator?.visibility = View.GONE
            }
        }
    }

    private fun setSelectedVariant(item: Item) {
        // Linear scan where the first variant with the item's id wins; with no match the item's
        // selected variant object is left unchanged.
        for (j in itemVariationList.indices) {
            if (item.id == itemVariationList[j].getItemVariant().id) {
                mItem.setSelectedItemVariant(itemVariationList[j].getItemVariant())
                break
            }
        }
    }

    /**
     * A null location is ignored, so an earlier location stays and a never-set one stays
     * uninitialized.
     */
    fun setCurrentLocation(location: NewLocation?) {
        if (location != null) {
            mCurrentLocation = location
        }
    }

    /**
     * ProductDetailsViewUtils decides per product type between the V1 multi-media slider and the
     * older slider. A null productType is passed as the text "null".
     */
    fun setSliderData(containerId: Int, mediaList: List<AuctionItem.Media>?) {

        val productDetailsViewUtils = ProductDetailsViewUtils.instance
        if (productDetailsViewUtils != null && productDetailsViewUtils.launchNewDetailPage(
                productType.toString()
            )
        ) {
            setUpMultiImageSlider(containerId, mediaList)
        } else {
            setUpSlider(containerId, mediaList)
        }

    }

    /**
     * Older slider: always opens at page 0, and its share tap opens the full share dialog
     * (shareItem), while the V1 slider's share tap goes to shareMedia.
     */
    fun setUpSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?) {
        mediaList.clear()
        if (mMediaList != null) {
            mediaList.addAll(mMediaList)
        }
        val sliderFragment = StoneSliderFragment.newInstance(
            mediaList,
            true,
            this,
            0,
            null,
            true,
            mItem.is_favorite,
            isReviewPage,
            mItem.id
        )
        sliderFragment.setClickEventListener { event: String, view: View ->
            if ("share_clicked" == event) {
                shareItem()
            } else if ("favorite_clicked" == event) {
                getFavorite(view)
            }
        }

        // commitAllowingStateLoss does not throw when called after state is saved, but the slider
        // may then be missing after the fragment is restored.
        childFragmentManager!!.beginTransaction()
            .replace(containerId, sliderFragment)
            .commitAllowingStateLoss()
    }

    fun setUpMultiImageSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?) {
        // Skips all work once the host is finishing or destroyed, since the child transaction
        // below needs a live host.
        if (activity == null || activity != null && requireActivity().isFinishing) return
        if (activity != null && requireActivity().isDestroyed) return

        mediaList.clear()
        if (mMediaList != null) {
            mediaList.addAll(mMediaList)
            // Keeps the last viewed page only when it still exists; for example page 2 of 5 media
            // is kept, but page 4 with 3 media resets to 0.
            if (mediaList.size <= mInitialPosition) mInitialPosition = 0
        } else {
            mInitialPosition = 0
        }
        stoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(
            mediaList,
            true,
            this,
            mInitialPosition,
            null,
            true,
            mItem.is_favorite,
            isReviewPage,
            mItem.id,
            mProductTypeString,
            false,
            0,
            false,
            false,
            true,
            false,
            false
        )
        stoneSliderFragmentV1?.setClickEventListener(this)
        stoneSliderFragmentV1?.setCurrentPositionListener(this)

        // The transaction runs only while the fragment is attached; otherwise the slider is
        // created but never shown.
        if (activity != null && isAdded && stoneSliderFragmentV1 != null) {
            val fragTransaction = childFragmentManager!!.beginTransaction()
            fragTransaction.replace(containerId, stoneSliderFragmentV1!!)
            fragTransaction!!.commitAllowingStateLoss()
        }

    }


    /**
     * Updates the item first so later taps see the new state; only the V1 slider is refreshed
     * here.
     */
    fun setFavoriteState(selected: Boolean) {
        mItem.setFavorite(selected)
        stoneSliderFragmentV1?.setFavoriteState(selected)
    }

    fun setOptionSelectedListener(mOptionSelectedListener: onOptionSelectedListener?) {
        this.mOptionSelectedListener = mOptionSelectedListener
    }

    /**
     * Opens the viewer over the current mediaList, so the position matches what the slider shows.
     */
    override fun onMediaClick(position: Int) {
        onMediaSelection(mediaList, position)
    }

    /**
     * Opens the full-screen media viewer at position for this item, scaled center-inside. It is
     * only shown while the host activity is alive.
     */
    fun onMediaSelection(mediaList: List<AuctionItem.Media>?, position: Int) {
        val mediaSliderDialogFragment = MediaSliderDialogFragment.newInstance(
                mediaList,
                position,
                "center_inside",
                mItem.id,
                true,
                false,
                false
        )
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            mediaSliderDialogFragment!!.show(childFragmentManager!!, "TAG")
        }
    }

    /**
     * Posts one add-to-cart request for the given cart type. The stock type is Jewelry, Gemstone,
     * LabGrownDiamond or Diamond, checked in that order. The mItem parameter shadows the field, so
     * callers decide which item is sent.
     */
    fun addItemToCart(cartType: String, mItem: Item?) {
        showProgressBar(true)
        val stoneType = if (isProductTypeJewelry) {
            "Jewelry"
        } else if (isProductTypeGemStone) {
            "Gemstone"
        } else {
            if (isProductTypeLabGrown)
                "LabGrownDiamond"
            else
                "Diamond"
        }
        val parameters: HashMap<String, Any> = LinkedHashMap()
        // Only jewelry with a selected variation sends the variant's id. Example: variant 7 of
        // setting 5 sends 7, while a gemstone sends mItem.id even when itemVariation is set.
        if (itemVariation != null && TextUtils.equals(stoneType, "Jewelry"))
            parameters["stock_items_cart[stock_item_id]"] = itemVariation?.getItemVariant()?.id!!
        else
            parameters["stock_items_cart[stock_item_id]"] = mItem!!.id
        parameters["stock_items_cart[cart_type]"] = cartType
        parameters["stock_items_cart[stock_type]"] = stoneType
        parameters["stock_items_cart[price_mode]"] = mPriceMode
        // A ring size goes in as the form key stock_items_cart[config[ring_mm]], next to the other
        // stock_items_cart fields.
        if (!TextUtils.isEmpty(ringSize)) {
            val ringSizeKey =
                String.format("stock_items_cart[config[%s]]", "ring_mm")
            parameters[ringSizeKey] = ringSize.toString()
        }


        CartManager.getInstance()
            .addItemToCart(parameters, object : CartManager.addToCartCallback {
                // Three guards drop the result once the host is finishing, destroyed or the
                // fragment is detached; the spinner then stays as it was. Error code 0 means
                // success.
                override fun successfullyAddedToCart(cartItemsResult: CartItemsResult) {
                    if (activity == null || (activity != null && requireActivity().isFinishing)) return
                    if (activity != null && requireActivity()!!.isDestroyed) return
                    if (activity == null || !isAdded) return
                    showProgressBar(false)
                    val response = cartItemsResult.response
                    val errorCode: Int? = response?.errorCode
                    var message: String? = response?.message
                    if (errorCode != null && errorCode == 0) {
                        // On success, raises the shared cart counter by one, marks the item in
                        // cart, and tells the host activities and listeners.
                        CartDataProvider.cartCount = CartDataProvider.cartCount + 1
                        mItem?.setInCart(true)
                        if (activity is VDBFragmentActivity)
                            (activity as VDBFragmentActivity).cartListUpdate(getItemIds(), true)
                        if (activity is VdbBaseActivity) {
                            (activity as VdbBaseActivity).setCartCount(
                                (activity as VdbBaseActivity).mToolbar,
                                cartType
                            )
                            (activity as VdbBaseActivity).bulkRequestUpdateEvent(
                                true,
                                mItem?.id!!,
                                productType
                            )
                        }

                        onItemListener?.onUpdateButtonItem(true)
                        if (itemVariation != null && onUpdateVariationMapListener != null)
                            onUpdateVariationMapListener?.updateVariationMapData(
                                itemVariation!!,
                                true
                            )
                    } else {
                        showProgressBar(false)
                        message = response?.errorMessage
                    }
                    // On success the server message is shown and on failure errorMessage is shown;
                    // nothing is shown when the chosen one is empty.
                    if (!TextUtils.isEmpty(message))
                        showDialog(message)
                }

                // On a transport failure the spinner is hidden and no message is shown.
                override fun operationGotFailed() {
                    showProgressBar(false)
                }
            }, activity, mItem, mProductTypeString)
    }

    /**
     * Shows a one-button message dialog; a null message or a finishing or destroyed host shows
     * nothing.
     */
    private fun showDialog(message: String?) {
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (message != null) {
                MaterialDialog.Builder(requireActivity())
                    .content(message)
                    .positiveText(getLocalizedString("ok"))
                    .positiveColorRes(R.color.default_purple_color)
                    .show()
            }
        }

    }

    /**
     * Builds the add-to-jewelry sheet once. A null addToJewelry still creates an empty dialog, and
     * because bottomSheetDialog is then non-null, later calls with real data return at the guard.
     */
    fun setUpBottomSheetForAddToJewelry(
        mOptionSelectedListener: onOptionSelectedListener?,
        addToJewelry: AddToJewelry?
    ) {
        if (bottomSheetDialog != null || !isAdded) return
        this.mOptionSelectedListener = mOptionSelectedListener
        bottomSheetDialog = BottomSheetDialog(requireContext())
        if (addToJewelry != null) {
            @SuppressLint("InflateParams") val sheetView =
                layoutInflater.inflate(R.layout.add_to_jewelry_bottom_sheet_dialog, null)
            val title = sheetView.findViewById<TextView>(R.id.title)
            title.text = addToJewelry.title
            updateAddToJewelryBtnTitle(addToJewelry.title)
            val textView1 = sheetView.findViewById<TextView>(R.id.option_1)
            val textView2 = sheetView.findViewById<TextView>(R.id.option_2)
            val textView3 = sheetView.findViewById<TextView>(R.id.option_3)
            val description = sheetView.findViewById<TextView>(R.id.description)
            val viewLayout = sheetView.findViewById<LinearLayout>(R.id.option_3_layout)
            // Options are placed by name: engagement_ring in the first slot, Pendant in the
            // second, earrings in the third with its description. Other names are ignored, and a
            // null options list throws.
            for (option in addToJewelry.options!!) {
                when (option.name) {
                    "engagement_ring" -> {
                        textView1.text = option.longName
                        textView1.visibility = View.VISIBLE
                        initializeListener(textView1, option)
                    }

                    "earrings" -> {
                        textView3.text = option.longName
                        // For earrings the description must be non-null or this throws; an empty
                        // one leaves the description hidden.
                        if (!TextUtils.isEmpty(option.description!!)) {
                            description.text = option.description
                            description.visibility = View.VISIBLE
                        }
                        textView3.visibility = View.VISIBLE
                        viewLayout.visibility = View.VISIBLE
                        // The earrings row reacts on its whole layout, the other options only on
                        // their text.
                        viewLayout.setOnClickListener { addToJewelry(option.name, option.shortName) }
                        earringJewelryOption = option
                    }

                    "Pendant" -> {
                        textView2.text = option.longName
                        textView2.visibility = View.VISIBLE
                        initializeListener(textView2, option)
                    }
                }
            }
            bottomSheetDialog?.setContentView(sheetView)
        }
    }

    /**
     * Shows the sheet only after setUpBottomSheetForAddToJewelry has built it.
     */
    fun showBottomSheetDialog() {
        if (bottomSheetDialog == null) return
        bottomSheetDialog?.show()
    }

    fun initializeListener(textView: TextView?, option: JewelryPopUpOption) {
        textView?.setOnClickListener { addToJewelry(option.name, option.shortName) }
    }

    /**
     * Stores the builder type before dismissing and then notifies the listener, so the listener
     * can read the new type from JewelryBuilderDataManager.
     */
    fun addToJewelry(type: String?, param: String?) {
        JewelryBuilderDataManager.addJewelryBuilderType(type)
        bottomSheetDialog?.dismiss()
        mOptionSelectedListener?.onOptionSelected(type, param)
    }

    //--------------------------------------To Share Item----------------------------------------------------------------------------
    fun shareItem() {
        // Picks the share choices from the price mode. GREEN offers two choices without prices.
        // Other modes offer all four when sharing without prices is allowed, else only the two
        // with prices.
        val itemSelectorDialog = ItemSelectorDialog()
        val shareOptions = if (mPriceMode == PriceMode.GREEN) {
            arrayOf(
                    getLocalizedString("share_via_email_without_prices"),
                    getLocalizedString("share_via_another_app_without_prices")
            )
        } else {
            if (SignedUser.allowWithoutPriceShare()) {
                arrayOf(
                        getLocalizedString("share_with_prices_via_email"),
                        getLocalizedString("share_via_email_without_prices"),
                        getLocalizedString("share_with_prices_via_another_app"),
                        getLocalizedString("share_via_another_app_without_prices")
                )
            } else {
                arrayOf(
                        getLocalizedString("share_with_prices_via_email"),
                        getLocalizedString("share_with_prices_via_another_app")
                )
            }
        }
        itemSelectorDialog.setItems(shareOptions)
        itemSelectorDialog.enableSearch(false)
        itemSelectorDialog.setTitle(getLocalizedString("native_share_type_question"))
        itemSelectorDialog.setOptionItemLayout(R.layout.native_share_dialog_option)
        // The callback receives the label text, which handleItemSelectorClick matches back to an
        // action; returning true closes the dialog.
        itemSelectorDialog.setItemsCallbackSingleChoice { dialog: MaterialDialog?, view: View?, chosenOptionPosition: Int, chosenOption: CharSequence ->
            handleItemSelectorClick(
                chosenOption
            )
            true
        }
        itemSelectorDialog.show(
            childFragmentManager, ItemSelectorDialog::class.java
                .name
        )
    }

    fun getShareMessage(): String {
        // Builds "check_out" plus a space plus the item's fallback share title. The two flags mark
        // gemstone or jewelry, and a further flag marks GREEN mode.
        return getLocalizedString("check_out") + " " + if (isProductTypeGemStone) {
            mItem.getFallbackShareTitleForNativeShare(true, false, mPriceMode == PriceMode.GREEN, mPriceMode)
        } else if (isProductTypeJewelry) {
            mItem.getFallbackShareTitleForNativeShare(false, true, mPriceMode == PriceMode.GREEN, mPriceMode)
        } else
            mItem.getFallbackShareTitleForNativeShare(false, false, mPriceMode == PriceMode.GREEN, mPriceMode)
    }


    private fun handleItemSelectorClick(chosenOption: CharSequence?) {
        // Matching by the localized label means the four share labels must stay distinct; an
        // unmatched label does nothing.
        if (TextUtils.equals(chosenOption, getLocalizedString("share_with_prices_via_email"))) {
            shareEmailPopUp(true)
        } else if (TextUtils.equals(chosenOption, getLocalizedString("share_via_email_without_prices"))) {
            shareEmailPopUp(false)
        } else if (TextUtils.equals(chosenOption, getLocalizedString("share_with_prices_via_another_app"))) {
            getShareLink(true)
        } else if (TextUtils.equals(chosenOption, getLocalizedString("share_via_another_app_without_prices"))) {
            getShareLink(false)
        }
    }

    private fun getShareLink(allowPriceShare: Boolean) {
        showProgressBar(true)
        // Subclasses must supply shareLinkData, which is null in the base class; the object is
        // then edited in place before it is posted.
        val postData = shareLinkData!!
        var extraAttributes = postData.get("extra_attributes")
        // extra_attributes is replaced by a new object when it is missing or not a JSON object,
        // and then carries the price flag.
        if (extraAttributes !is JsonObject) {
            extraAttributes = JsonObject()
        }
        (extraAttributes as JsonObject).addProperty("price", allowPriceShare)
        postData.add("extra_attributes", extraAttributes)
        if (!isReviewPage) {
            val jsonObject = JsonObject()
            // Configurator choices are sent as "config". For example, an entry size to an option
            // value "7" becomes config.size = "7", and a non-option value becomes "".
            if (jewelrySelectorParamObject.isNotEmpty()) {
                val configObject = JsonObject()
                for (entry in jewelrySelectorParamObject) {
                    val optionKey = entry.key
                    if (entry.value is ConfiguratorOptionValue) {
                        configObject.addProperty(optionKey, (entry.value as ConfiguratorOptionValue).value)
                    } else {
                        configObject.addProperty(optionKey, "")
                    }
                }
                jsonObject.add("config", configObject)
            }

            if (personalizationMap.isNotEmpty()) {
                val personalizationObject = JsonObject()
                for (entry in personalizationMap.entries) {
                    val optionKey = entry.key
                    val value = entry.value
                    if (!TextUtils.isEmpty(value)) {
                        personalizationObject.addProperty(optionKey, value)
                    }

                }
                jsonObject.add("personalization", personalizationObject)
            }
            // additional_attributes is added whenever this is not the review page, even as an
            // empty object when both maps are empty.
            postData.add("additional_attributes", jsonObject)
        }

        val call = Api.getService().getShareLink(postData)
        // GetShareLinkCallback handles the returned link.
        call.enqueue(GetShareLinkCallback(this, requireActivity()))
    }

    /**
     * Shares the first media entry of a known type and then stops. Image and video share their
     * link. A pdf shares the cached certificate file, else the cached image; when neither file
     * exists nothing is shared.
     */
    fun shareMedia() {
        if (mediaList.isEmpty()) {
            return
        }

        for (media in mediaList) {
            if (TextUtils.equals(media.type, "image")) {
                val activity = activity
                if (activity is VdbBaseActivity) {
                    (activity as VdbBaseActivity).shareLink(media.link)
                }
                break
            }else if (TextUtils.equals(media.type, "video")) {
                val activity = activity
                if (activity is VdbBaseActivity) {
                    (activity as VdbBaseActivity).shareLink(media.link)
                }
                break
            } else if (TextUtils.equals(media.type, "pdf")) {
                val activity = activity
                // Cached files are named by item id; for example item 42 uses certificates/42.pdf,
                // then 42.jpg in the image cache.
                val externalCacheDir = File(certsDir, "$itemId.pdf")
                val imageFile = File(CacheUtils.getImageDirectory(requireContext()), "$itemId.jpg")
                if (externalCacheDir.exists()) {
                    if (activity is VdbBaseActivity) {
                        (activity as VdbBaseActivity).shareFile(externalCacheDir)
                    }
                } else if (imageFile.exists()) {
                    if (activity is VdbBaseActivity) {
                        (activity as VdbBaseActivity).shareFile(imageFile)
                    }
                }
                break
            }
        }
    }

    /**
     * The "certificates" folder in the host's external cache directory. With no host the parent is
     * null and java.io.File treats the path as the relative "certificates".
     */
    val certsDir: File
        get() {
            return File(activity?.externalCacheDir, "certificates")
        }

    /**
     * Only a VdbBaseActivity host gets the title; other hosts are left unchanged.
     */
    fun setToolbarTitle(title: String?) {
        val activity = activity
        if (activity is VdbBaseActivity) {
            val baseActivity = activity as VdbBaseActivity?
            baseActivity!!.setToolbarTitle(title)
        }
    }

    /**
     * Toggles the favorite from mItem.is_favorite. A progress dialog is shown, the delete or add
     * endpoint is chosen by mProductTypeString (gemstone, jewelry, else diamond), and
     * FavoriteRemoveCallback or FavoriteAddCallback finishes the work with the tapped view.
     */
    fun getFavorite(view: View) {
        val productId = mItem.id
        if (mItem.is_favorite) {
            showProgressDialog(getLocalizedString("removing_favorite"))
            val call: Call<FavoriteResponse>
            if (TextUtils.equals(mProductTypeString, "gemstone")) {
                call = Api.getService().deleteGemFavorite(productId, CollectionsUtils.getType())!!
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                call = Api.getService().deleteJewFavorite(productId, CollectionsUtils.getType())!!
            } else {
                call = Api.getService().deleteFavorite(productId, CollectionsUtils.getType())!!
            }
            call.enqueue(FavoriteRemoveCallback(this, view, requireActivity()))
        } else {
            showProgressDialog(getLocalizedString("adding_favorites"))
            val call: Call<FavoriteResponse>
            val params: Map<String, Any>
            if (TextUtils.equals(mProductTypeString, "gemstone")) {
                params = CollectionsUtils.getCollectionParams("gemstone", productId)
                call = Api.getService().favoriteGemstone(params)
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                params = CollectionsUtils.getCollectionParams("jewelry", productId)
                call = Api.getService().favoriteJewelry(params)
            } else {
                params = CollectionsUtils.getCollectionParams("diamond", productId)
                // Lab-grown diamonds use the diamond endpoint but with "lab_grown_diamond"
                // collection params instead of the diamond ones built above.
                val finalParams = if (TextUtils.equals(mProductTypeString, "lab_grown_diamond")) {
                    CollectionsUtils.getCollectionParams("lab_grown_diamond", productId)
                } else {
                    params
                }
                call = Api.getService().favoriteDiamond(finalParams)
            }
            call.enqueue(FavoriteAddCallback(this, view, requireActivity()))
        }

    }

    /**
     * While shown, FLAG_NOT_TOUCHABLE blocks touches on the whole window. Every show(true) needs a
     * later show(false), or the screen stays untouchable; before the fragment is attached neither
     * flag nor spinner changes.
     */
    internal fun showProgressBarBuyRequest(show: Boolean) {
        if (isAdded) {
            if (show) {
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )

                progressBarBuyRequest.setVisibility(View.VISIBLE)
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                progressBarBuyRequest.setVisibility(View.GONE)
            }
        }
    }


    /**
     * Safe-call: does nothing when the subclass has no mProgressBar.
     */
    internal fun showProgressBar(show: Boolean) {
        mProgressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Selected state is what the favorite icon uses to show the favorite state.
     */
    fun markAsFavorite(view: View, is_favorite: Boolean) {
        view.isSelected= is_favorite
    }


    /**
     * Fetches the item for diamondId with the current price mode. Each product type has its own
     * search endpoint and parameter names, and lab-grown falls through to the diamond search with
     * lab_grown. jewelryConfiguratorAfterLogin picks between reloading the whole fragment and a
     * normal setItem plus updateView.
     */
    protected fun fetchItem(jewelryConfiguratorAfterLogin: Boolean) {
        val itemIds = ArrayList<String>()
        itemIds.add(diamondId.toString())

        showProgressBar(true)
        val searchParamsMap = HashMap<String, Any>()
        val groupId = preferredGroupdsID
        val call: Call<VdbSearchResult>?
        if (isProductTypeGemStone) {
            // A preferred group id of 0 adds the vdb_setting filter for gemstones and jewelry; the
            // diamond searches never send it.
            if (groupId.contains(0)) {
                searchParamsMap.put("gemstone[vdb_setting]", true)
            }
            searchParamsMap.put("price_mode", mPriceMode)
            call = Api.getService().searchGemById(searchParamsMap, itemIds, groupId)
        } else if (isProductTypeJewelry) {
            if (groupId.contains(0)) {
                searchParamsMap.put("jewelry[vdb_setting]", true)
            }
            searchParamsMap.put("jewelry[price_mode]", mPriceMode)
            call = Api.getService().searchJewById(searchParamsMap, itemIds, groupId)
        } else if (misProductTypeDiamond) {
            searchParamsMap.put("price_mode", mPriceMode)
            call = Api.getService().searchDiamondsById(itemIds, searchParamsMap)
        } else {
            //for lab grown, additional param is added
            searchParamsMap.put("price_mode", mPriceMode)
            searchParamsMap.put("lab_grown", true)
            call = Api.getService().searchDiamondsById(itemIds, searchParamsMap)
        }
        if (call != null) {
            val vdbContext = context
            call.enqueue(object : VDBCallback<VdbSearchResult>(vdbContext) {
                override fun onResponse(
                    call: Call<VdbSearchResult>,
                    response: Response<VdbSearchResult>
                ) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val result = response.body()
                        showProgressBar(false)
                        if (result != null) {
                            val gemResponse = result.response
                            if (gemResponse != null) {
                                val header = gemResponse.header
                                // Only the first returned item is used; the header's variation
                                // count and the body's variationRequired flag are stored first.
                                if (header != null) totalVariationCount = header.totalVariationCount
                                val body = gemResponse.body
                                if (body != null) {
                                    mVariationRequired = body.variationRequired
                                    val items = body.items
                                    if (items.size > 0) {
                                        val item = items[0]
                                        if (item != null) {
                                            // The variant list is replaced before setItem so
                                            // setSelectedVariant sees the fresh variants.
                                            itemVariationList.clear()
                                            itemVariationList.addAll(body.variationsList)

                                            // After login the item is assigned directly and
                                            // refreshFragment takes over, which skips setItem's
                                            // variant selection and component fetch.
                                            if (jewelryConfiguratorAfterLogin) {
                                                mItem = item
                                                refreshFragment()
                                            } else {
                                                setItem(item)
                                                updateView()
                                            }
                                        }
                                    } else {
                                        // An empty result closes the screen only inside a
                                        // VDBFragmentActivity, and only while that host is alive,
                                        // then shows "item_not_found".
                                        if (activity !is VDBFragmentActivity) {
                                            return
                                        }
                                        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
                                            return
                                        }
                                        activity?.finish()
                                        Toast.makeText(
                                            context,
                                            getLocalizedString("item_not_found"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    } else if (activity is VDBFragmentActivity) {
                        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
                            return
                        }
                        activity?.finish()
                        Toast.makeText(
                            context,
                            getLocalizedString("item_not_found"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // A transport failure only hides the spinner; the screen stays open.
                override fun onFailure(call: Call<VdbSearchResult>, t: Throwable) {
                    super.onFailure(call, t)
                    showProgressBar(false)
                }
            })
        }
    }

    /**
     * Fills the shared detail views from mItem. Subclasses must have bound every lateinit view
     * used here (stock widget, comment, detail and vendor menus, vendor widgets). The menu edits
     * run first so the visibility checks below see the updated menu.
     */
    protected open fun updateView() {
        updateCustomMenuWhenMemoInOrangeMode()
        updateCustomMenuForPAInOrangeMode()
        updateCustomMenuWhenBMHInOrangeMode()

        setSliderData(R.id.media_slider_container, mItem.getMediaList())
        setUpTypographyAttributes()

        mTitle?.setText(mItem.getShortTitle())
        mStockWidget.setKeyText(getLocalizedString("stockNumber"))
        if (context != null) {
            mStockWidget.setValueText(mItem.getFullStockNumber(context))
        }

        // Runs after the menu edits because its visibility comes from mCustomMenu.
        getLastRefreshTime()

        if (mTotalPrice != null)
            // Prices are hidden in green mode. The price string goes into the key slot, and the
            // "for setting only" or "for diamond only" label into the value slot.
            mTotalPrice!!.visibility = if (mGreenMode) View.GONE else View.VISIBLE
        mTotalPrice?.setKeyText(mItem.getSalesPrice(mPriceMode, false))
        mTotalPrice?.setValueText(getLocalizedString(if (isProductTypeJewelry) "for_setting_only" else "for_diamond_only"))

        commentMenu.setMenuTitle(getLocalizedString("comments"))
        commentMenu.setCollapsableView(mCommentWidget)

        if (stonesMenu != null) {
            stonesMenu!!.setMenuTitle(getLocalizedString("stones"))
            // While isExpandedView is still true the stones menu uses the custom view with the
            // show-stones control; setupStonesDetail flips it once a component list arrives.
            if (isExpandedView)
                stonesMenu!!.setCollapsableCustomView(
                    mStoneRecyclerWidget,
                    mClickToShowStone,
                    isExpandedView
                )
            else
                stonesMenu!!.setCollapsableView(mStoneRecyclerWidget)
        }

        suppliercommentMenu?.let {
            suppliercommentMenu!!.setMenuTitle(getLocalizedString("comments"))
            suppliercommentMenu!!.setCollapsableView(mSupplierCommentValue)
        }


        // Comment text is filled only when the host is a VdbBaseActivity, because it asks the host
        // whether to show comments as in white mode.
        if (activity is VdbBaseActivity) {
            val baseActivity = activity as VdbBaseActivity?
            ViewUtils.setDetailsComment(
                mCommentWidget,
                mItem,
                mPriceMode,
                baseActivity!!.showCommentsLikeWhiteMode(),
                mCustomMenu
            )
        }
        // Custom applications label the vendor menu as contact info instead of supplier info.
        if (!CustomSettings.isCustomApplication(context)) {
            vendorInfoHeader.setMenuTitle(getLocalizedString("supplier_info"))
        } else
            vendorInfoHeader.setMenuTitle(getLocalizedString("contact_info"))
        vendorInfoHeader.setCollapsableView(mVendorInfoContainer)
        vendorInfoHeader!!.visibility =
            if (showSupplierDetails()) View.VISIBLE else View.GONE
        // showComments is checked for both the menu and its container so they appear and disappear
        // together.
        commentMenu.visibility = if (showComments()) View.VISIBLE else View.GONE
        mCommentMainContainer!!.visibility = if (showComments()) View.VISIBLE else View.GONE
        // The product details title falls back to the localized default when the custom menu has
        // none.
        var menuTitle = mCustomMenu.productDetails?.longName
        if (menuTitle == null) {
            menuTitle = getLocalizedString("product_details")
        }
        mDetailCollapseMenu.setMenuTitle(menuTitle)

        // The first searched vendor location, if any, preselects the location shown; null lets
        // ViewUtils choose.
        val selectedLocations = searchParams?.vendorLocations
        val locationFromItem =
            if (selectedLocations != null && selectedLocations.size > 0) selectedLocations[0] else null
        initVendorView(false, locationFromItem, null)

    }


    /**
     * Sets fonts and colors on the header widgets; the optional widgets are skipped when the
     * subclass lacks them.
     */
    private fun setUpTypographyAttributes() {
        mStockWidget.setKeyTypographyStyle(Constants.H3_R)
        mStockWidget.setValueTypographyStyle(Constants.H3_M)
        mLastRefreshTimeWidget?.setKeyTypographyStyle(Constants.H3_R)
        mLastRefreshTimeWidget?.setValueTypographyStyle(Constants.H3_M)
        mTotalPrice?.setKeyTypographyStyle(Constants.LARGE_B)
        mTotalPrice?.setValueTypographyStyle(Constants.BODY_R)
        mTotalPrice?.setKeyTextColor(mColors.main_bg_font_color)
        mTotalPrice?.setValueTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        mStockWidget.setValueTextColor(mColors.main_bg_font_color)
        mLastRefreshTimeWidget?.setKeyTextColor(mColors.main_bg_font_label_color)
        mLastRefreshTimeWidget?.setValueTextColor(mColors.main_bg_font_color)
        mTitle?.setTextColor(mColors.main_bg_font_color)
    }


    /**
     * Resolves which vendor location to show and fills the contact rows from it. A returned
     * location wins; otherwise ViewUtils.getStoneNewLocation picks one, using the chosen name when
     * isSelectedFromLocationDialog is true.
     */
    private fun initVendorView(
            isSelectedFromLocationDialog: Boolean,
            selectedLocation: String?,
            returnedLocation: NewLocation?
    ) {
        val mLocations = ArrayList(mItem.locations)
        val newLocation = returnedLocation
                ?: ViewUtils.getStoneNewLocation(
                        mLocations,
                        mItem,
                        isSelectedFromLocationDialog,
                        selectedLocation,
                        if (searchParams == null) ArrayList() else searchParams?.suppliers
                )
        // Both fields get the same location; setCurrentLocation skips null, so mCurrentLocation
        // can keep an older value when none resolves.
        currentSelectedLocation = newLocation
        setCurrentLocation(newLocation)
        // The contact row is written only for a non-empty contact person; otherwise the widget
        // keeps its previous content.
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation?.contactPerson)
        ) {
            mVendorName.setKeyText(getLocalizedString("contact"))
            mVendorName.setValueText(currentSelectedLocation?.contactPerson)
            mVendorName.setKeyTypographyStyle(Constants.BODY_R)
            mVendorName.setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
            mVendorName.setValueTypographyStyle(Constants.BODY_M)
        }
        if (currentSelectedLocation != null && !TextUtils.isEmpty(currentSelectedLocation?.contactEmail)
        ) {
            mVendorEmail?.apply {
                currentSelectedLocation!!.let {
                    setVendorEmail(this, it, getMailInfo(mItem))
                }

                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }
        }

        mChangeLocation?.apply {
            setBtnText(getLocalizedString("change_location"))
            // Changing location only makes sense with more than one location, so the button is
            // hidden for zero or one.
            visibility = if (mLocations.size > 1) View.VISIBLE else View.GONE
            setOnClickListener { showLocations() }
            setButtonTypographyStyle(Constants.BODY_R)
        }

        mVendorLocationLayout?.visibility = if (mLocations.isEmpty()) View.GONE else View.VISIBLE

        if (currentSelectedLocation != null) {
             mVendorLocation.apply {
                 setKeyText(getLocalizedString("location_name"))

                 // The location name row needs both a name and more than one location; with a
                 // single location it stays hidden.
                 visibility = (if (TextUtils.isEmpty(currentSelectedLocation?.locationName) || mLocations.size <= 1) {
                     View.GONE
                 }else {
                     View.VISIBLE
                 })

                 setValueText(currentSelectedLocation?.locationName)

                 setMultiLine()
                 setKeyTypographyStyle(Constants.BODY_R)
                 setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                 setValueTypographyStyle(Constants.BODY_M)
             }


            mVendorPhone.apply {
                setKeyText(getLocalizedString("office"))
                // Numbers are shown as "+" plus the country code and a space before the number,
                // for example code "44" gives "+44 " and then the number; with no code only the
                // number is shown.
                var officePhone = if (TextUtils.isEmpty(currentSelectedLocation?.contactPhoneCountryCode)) "" else "+" + currentSelectedLocation!!.contactPhoneCountryCode + " "
                officePhone += currentSelectedLocation?.getofficePhone()
                setTextToDialWithoutUnderline(officePhone)
                // Phone, mobile, address, city, state, zip and country rows are shown only in
                // white mode and only when their value is non-empty.
                visibility = (if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation?.getofficePhone())) {
                    View.VISIBLE
                } else {
                    View.GONE
                })
                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }

            mVendorMobile.apply {
                setKeyText(getLocalizedString("mobile"))


                var officePhone = if (TextUtils.isEmpty(currentSelectedLocation?.mobilePhoneCountryCode)) "" else "+" + currentSelectedLocation!!.mobilePhoneCountryCode + " "
                officePhone += currentSelectedLocation?.mobilePhone

                setTextToDialWithoutUnderline(officePhone)
                visibility = (if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation?.mobilePhone)) {
                    View.VISIBLE
                } else {
                    View.GONE
                })
                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }
            val address = currentSelectedLocation?.streetAddress
            with(mVendorAddress) {
                setKeyText(getLocalizedString("address"))
                setValueText(address)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(address)) View.VISIBLE else View.GONE
                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }
            val city = currentSelectedLocation?.city
            with(mVendorCity) {
                setKeyText(getLocalizedString("city"))
                setValueText(city)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(city)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }
            val state = currentSelectedLocation?.state
            with(mVendorState) {
                setKeyText(getLocalizedString("state"))
                setValueText(state)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(state)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }
            val zip = currentSelectedLocation?.zip
            with(mVendorZip) {
                setKeyText(getLocalizedString("zip"))
                setValueText(zip)
                visibility = if (mWhiteMode && !TextUtils.isEmpty(zip)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }

            val country = currentSelectedLocation?.country
            with(mVendorCountry) {
                setKeyText(getLocalizedString("country"))
                setValueText(country)

                visibility = if (mWhiteMode && !TextUtils.isEmpty(country)) View.VISIBLE else View.GONE

                setKeyTypographyStyle(Constants.BODY_R)
                setKeyWidth(ViewUtils.parseDpValues(supplierSectionKeyWidth))
                setValueTypographyStyle(Constants.BODY_M)
            }
        }
    }

    /**
     * Skips work while the fragment is leaving, then offers a chooser only when there is more than
     * one location.
     */
    private fun showLocations() {
        if (isDetached || !isAdded || isRemoving) {
            return
        }
        val locationList = mItem.locations
        if (locationList != null && locationList.size > 1) {
            showDialog(locationList)
        }
    }

    /**
     * Lists the location names trimmed and sorted alphabetically. Choosing one re-runs
     * initVendorView with that name, so matching goes by name and not by list index.
     */
    private fun showDialog(newLocationList: List<NewLocation>) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        val array = arrayOfNulls<String>(newLocationList.size)
        var i = 0
        for (location in newLocationList) {
            array[i++] = location.locationName?.trim { it <= ' ' }
        }
        Arrays.sort(array)
        val dialog = ItemSelectorDialog()
        dialog.setItems(array)
        dialog.setDismissListener { }
        dialog.setItemsCallbackSingleChoice { _, _, _, text ->
            initVendorView(true, text.toString(), null)
            true
        }
        dialog.show(childFragmentManager, "TAG")
    }


    /**
     * Builds the email body as the stock label and number, then the title, then the price, on
     * three lines. The number is read from mStockWidget, so it reflects what updateView wrote
     * there.
     */
    fun getMailInfo(item: Item?): String {
        val stockNumber = SpannableString(getLocalizedString("stockNumber"))
        stockNumber.setSpan(StyleSpan(Typeface.BOLD), 0, stockNumber.length, 0)

        val gemStone = SpannableString(getLocalizedString("gemstone_email_body"))
        gemStone.setSpan(StyleSpan(Typeface.BOLD), 0, gemStone.length, 0)

        val number = mStockWidget.valueText
        val title = item?.getCustomTitleForEmailBody(false, false, true)
        val price = item?.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode)

        return "$stockNumber $number\n$title\n$price"
    }
    
    fun setVendorEmail(mVendorEmail: InfoWidget, currentSelectedLocation: NewLocation, getMailInfo: String?) {
        mVendorEmail.setMultiLine()
        mVendorEmail.setKeyText(getLocalizedString("email"))

        val stringBuilder = StringBuilder()
        val emailArray = currentSelectedLocation.contactEmail?.split(";")?.toTypedArray()
        if (emailArray != null) {
            for (email in emailArray) {
                stringBuilder.append(email.trim { it <= ' ' }).append("\n")
            }
        }
        // Removes the trailing newline; max(..., 0) keeps an empty builder at length 0 instead of
        // going negative.
        stringBuilder.setLength(Math.max(stringBuilder.length - 1, 0))
        mVendorEmail.setValueText(stringBuilder.toString())

        // White mode shows non-empty emails, and custom applications show them in any mode.
        mVendorEmail.visibility = if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.contactEmail)) View.VISIBLE else View.GONE

        if (CustomSettings.Companion.isCustomApplication(context) && !TextUtils.isEmpty(currentSelectedLocation.contactEmail)) {
            mVendorEmail.visibility = View.VISIBLE
        }

        mVendorEmail.setOnClickListener(InfoWidget.OnClickListener {
            // ACTION_SENDTO with "mailto:" limits the chooser to email apps. The recipients, an
            // empty subject and the item summary are prefilled.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                if (emailArray != null && emailArray.isNotEmpty()) {
                    putExtra(Intent.EXTRA_EMAIL, emailArray)
                }
                putExtra(Intent.EXTRA_SUBJECT, "")
                putExtra(Intent.EXTRA_TEXT, getMailInfo)
            }

            // The tracker map is rebuilt first because setTrackerMap clears it; button_click_type
            // is added afterwards so it survives.
            setTrackerMap()
            trackerPropertiesMap["button_click_type"] = "link"
            TrackerUtils.trackEvent("Contact Vendor Through E-mail", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
            startActivity(Intent.createChooser(intent, "Send mail..."))
        })
    }

    /**
     * Supplier details never show outside white mode. With no hide setting white mode alone
     * decides; otherwise the setting may hide them in the current price mode.
     */
    fun showSupplierDetails(): Boolean {
        val customMenu = CustomSettings.getCustomMenu(productType)
        val hideSupplierDetails = customMenu?.hideSupplierDetails
        return when (hideSupplierDetails) {
            null -> mWhiteMode
            else -> mWhiteMode && !ViewUtils.getItemVisibility(hideSupplierDetails, mPriceMode)
        }
    }

    /**
     * White mode always shows comments; other modes ask ViewUtils using the custom menu, price
     * mode and item.
     */
    fun showComments(): Boolean {
        return if (mWhiteMode) true else
            ViewUtils.showComments(context, CustomSettings.getCustomMenu(productType), mPriceMode, mItem)
    }

    /**
     * The standard app prefixes "VDB-", so "123" becomes "VDB-123". Custom applications show the
     * number as is, or "-" when it is empty.
     */
    protected fun getFullStockNumber(stockNum: String): String {
        return if (!CustomSettings.isCustomApplication(requireContext())) {
            "VDB-$stockNum"
        } else {
            if (TextUtils.isEmpty(stockNum)) "-" else stockNum
        }
    }

    /**
     * Maps availability codes to dots: 0 red, 2 amber, and any other value such as 1 green.
     */
    protected val availabilityDot: Int
        get() {
            val available = mItem.isAvailable()
            return when (available) {
                0 -> R.drawable.status_red_dot
                2 -> R.drawable.amber_dot
                else -> R.drawable.status_green_dot
            }
        }

    /**
     * Login is required first. The guard only redirects while the host is alive, and the listener
     * is stored so the shared addItemToCart can report back.
     */
    fun addToRequestList(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        addItemToCart("request", mItem)
    }

    fun setRingSizeParam(value: String) {
        this.ringSize = value
    }

    /**
     * Same flow as addToRequestList, for the "retail_order" cart.
     */
    fun addToShoppingCart(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        addItemToCart("retail_order", mItem)
    }

    /**
     * Same flow as addToRequestList, for the "order_cart" cart.
     */
    fun addToOrderCart(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        addItemToCart("order_cart", mItem)
    }

    /**
     * Sends one bulk_request action for the item (or its variant) together with its pair id when
     * there is one.
     */
    fun addMultipleIteminBulkRequest(onItemListener: onUpdateItemListener) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        showProgressBar(true)
        val action = BulkAction("bulk_request", mPriceMode, mProductTypeString, getItemIds())
        val call = Api.getService().bulkActionPerformed(action)
        call.enqueue(object : VDBCallback<BulkActionResult>(context) {
            override fun onResponse(
                call: Call<BulkActionResult>, response: Response<BulkActionResult>) {
                // Returns before any work once the host is gone or the fragment is detached.
                if (this@StoneBaseFragment.activity == null || requireActivity().isFinishing ||
                    requireActivity().isDestroyed || !isAdded) {
                    return
                }
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    val result = response.body() ?: return
                    showProgressBar(false)
                    // A successful bulk request raises the shared cart counter by 2 and marks the
                    // item in cart. The toast shows the response header's message, and both
                    // response and header must be present.
                    CartDataProvider.cartCount += 2
                    mItem.setInCart(true)
                    if (this@StoneBaseFragment.activity is VdbBaseActivity) {
                        (this@StoneBaseFragment.activity as VdbBaseActivity).setCartCount(
                            (this@StoneBaseFragment.activity as VdbBaseActivity).mToolbar, "bulk_request")
                    }
                    val bulkResponse = result.getResponse()!!
                    val header = bulkResponse.getHeader()!!
                    Toast.makeText(this@StoneBaseFragment.context, header.getMessage(), Toast.LENGTH_SHORT).show()
                    onItemListener.onUpdateButtonItem(true)

                    if (itemVariation != null && onUpdateVariationMapListener != null) {
                        onUpdateVariationMapListener!!.updateVariationMapData(itemVariation!!, true)
                    }
                }
            }

            // A transport failure only hides the spinner.
            override fun onFailure(call: Call<BulkActionResult>, t: Throwable) {
                super.onFailure(call, t)
                showProgressBar(false)
            }
        })
    }

    fun removeMultipleItemFromBulkRequest(onItemListener: onUpdateItemListener,
                                          isPair: Boolean, cartType: String) {
        if (checkPublicUser() && activity != null &&
            !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        this.onItemListener = onItemListener
        showProgressBar(true)
        // Uses the same stock type mapping as addItemToCart; the ids come from getItemIds, so a
        // pair is removed together with its item.
        val type = if (isProductTypeJewelry) "Jewelry" else if (isProductTypeGemStone) "Gemstone" else if (isProductTypeLabGrown) "LabGrownDiamond" else "Diamond"
        val params = HashMap<String, Any>()
        params["stock_type"] = type
        params["cart_type"] = cartType
        params["price_mode"] = mPriceMode
        val call = Api.getService().deleteMultipleDiamondItem(params, getItemIds())
        // Removal results, including pair handling and which cart changed, are handled by
        // RemoveMultipleItemCallback.
        call.enqueue(RemoveMultipleItemCallback(this, isPair, onItemListener, cartType, requireActivity()))
    }

    /**
     * Turns null or empty into "" and returns other values unchanged.
     */
    protected fun getSlugVariationFromMap(value: String?): String {
        return (if (TextUtils.isEmpty(value)) "" else value)!!
    }

    /**
     * True only when the request buttons, filtered for the current price mode and by
     * removeContactAskOption, still contain "Ask RB M".
     */
    protected fun showAskQuestion(): Boolean {
        if (mCustomMenu.requestButtons != null) {
            val requestButtons = mCustomMenu.requestButtons
            val filteredMenuMap = DataUtils.filterItemsOnPriceMode(if (requestButtons != null) requestButtons.menuItems else null, mPriceMode)
            for (menuItem in removeContactAskOption(filteredMenuMap)) {
                if (TextUtils.equals(menuItem.name, "Ask RB M"))
                    return true
            }
        }
        return false
    }

    /**
     * Edits the given list in place. "Ask RB" is always removed; when askQuestionEnabled, "Contact
     * RB" is removed, otherwise "Ask RB M" is. So "Ask RB M" can only survive when asking is
     * enabled.
     */
    private fun removeContactAskOption(menuItems: ArrayList<CustomMenu.MenuItem>): ArrayList<CustomMenu.MenuItem> {
        val iterator = menuItems.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (TextUtils.equals(item.name, "Ask RB"))
                iterator.remove()
            if (SignedUser.askQuestionEnabled()) {
                if (TextUtils.equals(item.name, "Contact RB")) iterator.remove()
            } else {
                if (TextUtils.equals(item.name, "Ask RB M")) iterator.remove()
            }
        }
        return menuItems
    }

    /**
     * Opens the email share dialog, which cannot be cancelled by tapping outside. Its send button
     * passes the entered emails and comment to sendMail.
     */
    fun shareEmailPopUp(allowSharePrice: Boolean) {
        val shareEmailDialog = ShareEmailDialog.newInstance()
        val bundle = Bundle()
        bundle.putString("share_pop_up_title", sharePopUpTitle)
        shareEmailDialog.arguments = bundle
        shareEmailDialog.isCancelable = false
        shareEmailDialog.setShareCallbackListener(object : OnShareCallBackListener {
            override fun onShareClicked(emails: Array<String?>?, comments: String?) {
                sendMail(allowSharePrice, emails, comments)
            }
        })
        // The tracked button type names the price choice, for example
        // share_via_email_without_price when prices are left out.
        val type = if (allowSharePrice) "share_via_email" else "share_via_email_without_price"
        setButtonTrackerMap(type, type, type, "tertiary", "primary")
        TrackerUtils.trackEvent("button_click", context,
            trackerPropertiesMap, mPriceMode, mProductTypeString)
        shareEmailDialog.show(childFragmentManager, ShareEmailDialog::class.java.name)
    }

    /**
     * Fills the subclass's mailData with recipients, comment and the price flag, then adds
     * configurator and personalization data as getShareLink does, and posts it. SendMailCallback
     * handles the result.
     */
    private fun sendMail(allowSharePrice: Boolean, emails: Array<String?>?, comments: String?) {
        showProgressBar(true)
        val mailData = mailData
        mailData?.to = emails
        mailData?.user_comment = comments
        var extraAttributes = if (mailData != null) mailData.extraAttributes else null
        // Creates extra attributes when the mail data has none, so the price flag is always set.
        if (extraAttributes == null) extraAttributes = StockMail.ExtraAttributes()
        extraAttributes.showPrice(allowSharePrice)
        if (mailData != null) mailData.extraAttributes = extraAttributes

        if (!isReviewPage) {
            if (!jewelrySelectorParamObject.isEmpty()) {
                val configObject = JsonObject()
                val mapIterator = jewelrySelectorParamObject.entries.iterator()
                while (mapIterator.hasNext()) {
                    while (mapIterator.hasNext()) {
                        val pair = mapIterator.next() as MutableMap.MutableEntry<*, *>
                        val key = pair.key
                        val value: Any?
                        if (pair.value is ConfiguratorOptionValue) {
                            value = pair.value as ConfiguratorOptionValue
                            configObject.addProperty(key as String, value.value)
                        } else {
                            configObject.addProperty(key as String, "")
                        }
                    }
                }
                if (mailData != null) mailData.setConfigData(configObject)
            }
            if (!personalizationMap.isEmpty()) {
                val personalizationObject = JsonObject()
                for ((key, value) in personalizationMap) {
                    if (!TextUtils.isEmpty(value)) {
                        personalizationObject.addProperty(key, value)
                    }
                }
                mailData?.setPersonalizationData(personalizationObject)
            }
        }
        val call = Api.getService().sendMail(mailData)
        call.enqueue(SendMailCallback(this, requireActivity()))
    }

    /**
     * Refills the vendor rows for an explicitly chosen location. Unlike initVendorView it shows
     * "-" for empty fields, and only the email and mobile rows change visibility.
     */
    fun setLocationData(currentSelectedLocation: NewLocation) {
        mCurrentLocation = currentSelectedLocation
        mVendorEmail?.run {
            setVendorEmail(this, currentSelectedLocation, getMailInfo(mItem))
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)
        }
        mVendorPhone?.run {
            setKeyText(getLocalizedString("office"))
            val countryCode = if (TextUtils.isEmpty(currentSelectedLocation.contactPhoneCountryCode))
                "" else "+" + currentSelectedLocation.contactPhoneCountryCode + " "
            val vendorPhoneNumber = countryCode + currentSelectedLocation.getofficePhone()
            // "-" is shown only when both the country code and the number are empty.
            if (TextUtils.isEmpty(vendorPhoneNumber)) setValueText("-") else setTextToDialWithoutUnderline(vendorPhoneNumber)
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)
        }

        mVendorMobile?.run {
            setKeyText(getLocalizedString("mobile"))
            val mobileNumberCountryCode = if (!TextUtils.isEmpty(
                    currentSelectedLocation.mobilePhoneCountryCode)) "+" + currentSelectedLocation.mobilePhoneCountryCode + " " else ""
            val vendorMobileNumber = mobileNumberCountryCode + currentSelectedLocation.mobilePhone
            visibility = if (mWhiteMode && !TextUtils.isEmpty(currentSelectedLocation.mobilePhone)) View.VISIBLE else View.GONE
            setTextToDialWithoutUnderline(vendorMobileNumber)
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)
        }
        mVendorAddress?.run {
            val vendorAddress = currentSelectedLocation.streetAddress
            setKeyText(getLocalizedString("address"))
            if (TextUtils.isEmpty(vendorAddress)) {
                setValueText("-")
            } else setValueText(vendorAddress)
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)
        }
        mVendorCity?.run {
            val city = currentSelectedLocation.city
            setKeyText(getLocalizedString("city"))
            if (TextUtils.isEmpty(city)) setValueText("-") else setValueText(city)
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)

        }
        mVendorState?.run {
            val state = currentSelectedLocation.state
            setKeyText(getLocalizedString("state"))
            if (TextUtils.isEmpty(state)) setValueText("-") else setValueText(state)
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)
        }
        mVendorZip?.run {
            val zipCode = currentSelectedLocation.zip
            setKeyText(getLocalizedString("zip"))
            if (TextUtils.isEmpty(zipCode)) setValueText("-") else setValueText(zipCode)
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)
        }
        mVendorCountry?.run {
            val country = currentSelectedLocation.country
            setKeyText(getLocalizedString("country"))
            if (TextUtils.isEmpty(country)) setValueText("-") else setValueText(country)
            setKeyTypographyStyle(Constants.BODY_R)
            setValueTypographyStyle(Constants.BODY_M)
        }
    }

    /**
     * Handles V1 slider actions after the login check: share sends the first media item through
     * shareMedia, and favorite toggles through getFavorite.
     */
    override fun multiMediaClickEvent(
        action: String,
        view: View,
        position: Int,
        isMatchView: Boolean,
        mItemID: Int
    ) {
        if(checkPublicUser() && activity != null && !activity!!.isDestroyed && activity != null && !activity!!.isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity).goToLoginActivity(true)
            }
            return
        }
        if(action == "share_clicked") {
            shareMedia()
        } else if (action == "favorite_clicked") {
            getFavorite(view)
        }
    }

    /**
     * Returns the id sent for cart and bulk calls: the selected variant's id when itemVariation is
     * set, else the item id, plus the pair id when present. For example variant 7 with pair 8
     * gives [7, 8].
     */
    fun getItemIds(): ArrayList<Int> {
        var mArrayListIds = ArrayList<Int>()
        if (itemVariation != null) {
            mArrayListIds.add(itemVariation!!.getItemVariant().id)
        } else {
            mArrayListIds.add(mItem.id)
        }
        if(mItem.mPairInfo!=null && mItem.mPairInfo!!.pair_id!=null)
            mArrayListIds.add(mItem.mPairInfo!!.pair_id!!)
        return mArrayListIds
    }

    /**
     * Merges the owner fields custom_field1 through custom_field15 in order; missing fields are
     * skipped and higher numbers are ignored.
     */
    fun setUpOwnerInfoMap() {
        val mInfoMap: HashMap<String, HashMap<String, String>>? = mItem.ownerInfo
        if ((mInfoMap != null) && (mInfoMap.size > 0)) {
            for (i in 1..15) {
                val element = mInfoMap["custom_field$i"]
                if (element != null) {
                    ownerInfoMap.putAll(element)
                }
            }
        }
    }

    /**
     * With no owner PIN configured the info shows at once; otherwise the PIN has to be entered
     * first.
     */
    protected fun showOwnerInfo() {
        if(TextUtils.isEmpty(SignedUser.getOwnerInfoAuthenticationPin()))
            showOwnerInfoPopUp()
        else
            showPasswordValidationPopUp()
    }

    /**
     * With no owner info a centered notice with OK is shown; otherwise a titled dialog wraps the
     * table from getOwnerInfoDetails.
     */
    fun showOwnerInfoPopUp() {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
            builder.backgroundColor(mColors.main_bg_color)
            if(ownerInfoMap.isEmpty()) {
                builder.content(getLocalizedString("no_info_available"))
                builder.contentColor(mColors.main_bg_font_color)
                builder.contentGravity(GravityEnum.CENTER)
                builder.positiveText(getLocalizedString("ok"))
                builder.positiveColor(mColors.action_btn_static_color)
            } else {
                builder.title(getLocalizedString("more_info_dialog_title"))
                builder.titleColor(mColors.main_bg_font_color)
                builder.titleGravity(GravityEnum.CENTER)

                val view = getOwnerInfoDetails()
                if(view!=null)
                    builder.customView(view, true)
                builder.positiveText(getLocalizedString("dismiss"))
                builder.positiveColor(mColors.action_btn_static_color)
            }
            builder.show()
        }
    }

    /**
     * Builds a one-column table with one row per owner field. With no host it returns null, and
     * with an empty map it returns the bare layout.
     */
    fun getOwnerInfoDetails() : View? {
        activity?.let {
            val customView = LayoutInflater.from(it).inflate(R.layout.fragment_owner_info, null)
            if(ownerInfoMap.size == 0)
                return customView

            val fragmentOwnerInfoMain = customView.findViewById<VdbCustomInfoLayout>(R.id.owner_custom_info)
            fragmentOwnerInfoMain.setStretchAllColumns(true)
            fragmentOwnerInfoMain.setKeyTextColor(mColors.main_bg_font_label_color)
            fragmentOwnerInfoMain.setValueTextColor(mColors.main_bg_font_color)
            fragmentOwnerInfoMain.setKeyTypographyStyle(Constants.BODY_R)
            fragmentOwnerInfoMain.setValueTypographyStyle(Constants.BODY_M)
            fragmentOwnerInfoMain.setTableMatrix(ownerInfoMap.size, 1, R.layout.owner_info_item)
            fragmentOwnerInfoMain.setCellPadding(0, 0, 0, ViewUtils.parseDpValues(5))
            fragmentOwnerInfoMain.populateVertically(ownerInfoMap)
            return customView
        }
        return null
    }

    /**
     * The entered text goes to checkPasswordValidation; the input is masked as a password.
     */
    fun showPasswordValidationPopUp() {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
            builder.input(getLocalizedString("password"), "") { dialog, input ->
                checkPasswordValidation(input ?: "")
            }
            builder.inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            builder.title(getLocalizedString("password_required"))
            builder.titleGravity(GravityEnum.CENTER)
            builder.content(getLocalizedString("pop_up_password_details"))
            builder.contentGravity(GravityEnum.CENTER)
            builder.positiveText(getLocalizedString("confirm"))
            builder.negativeText(getLocalizedString("dismiss"))
            builder.widgetColorRes(R.color.default_purple_color)
            builder.show()
        }
    }

    /**
     * Only an exact, non-empty match with the stored PIN opens the owner info; anything else shows
     * the error.
     */
    fun checkPasswordValidation(inputPassword: CharSequence) {
        if(!TextUtils.isEmpty(inputPassword)) {
            // If both passwords are same
            if (TextUtils.equals(inputPassword, SignedUser.getOwnerInfoAuthenticationPin())) {
                showOwnerInfoPopUp()
            } else {
                showPasswordErrorPopUp()
            }
        } else {
            showPasswordErrorPopUp()
        }
    }

    /**
     * "Try again" reopens the password prompt, so the user can retry any number of times.
     */
    fun showPasswordErrorPopUp() {
        activity?.let {
            val builder = MaterialDialog.Builder(it)
            builder.content(getLocalizedString("incorrect_password"))
            builder.contentGravity(GravityEnum.CENTER)
            builder.positiveText(getLocalizedString("try_again"))
            builder.negativeText(getLocalizedString("cancel"))
            builder.widgetColorRes(R.color.default_purple_color)
            builder.onPositive { _, _ ->
                showPasswordValidationPopUp()
            }
            builder.show()
        }
    }

    /**
     * Shows the group logo and its tooltip only when the item's group has a URL; it never hides
     * the layout otherwise.
     */
    fun setupBrandingLogoView() {
        if((mItem.mGroup!=null) && (!mItem.mGroup?.url.isNullOrEmpty())) {
            AssociativeGroupLogoUtils.setMenuImageResource(imageBrandingLogo1 ,mItem.mGroup?.url!!, requireContext())
            AssociativeGroupLogoUtils.setTooltipListener(imageBrandingLogo1, mItem, mColors)
            brandingLogoLayout?.visibility = View.VISIBLE
            separatorBrandingLogo?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the certificate logo when present. The icon and additional-text row appears when
     * either of them exists, with a missing part kept INVISIBLE so the row layout holds its space.
     * With no certificate data the whole section is hidden.
     */
    fun setUpCertDetailsView() {
        val mCertificateMap: HashMap<String, String>? = mItem.getCertificationDetails()
        if (mCertificateMap != null  && (!TextUtils.isEmpty(mCertificateMap["icon"])
                        || !TextUtils.isEmpty(mCertificateMap["logo"])
                        || !TextUtils.isEmpty(mCertificateMap["additional_text"]))
        ) {
            val certIcon: String? = mCertificateMap["icon"]
            val certLogo: String? = mCertificateMap["logo"]
            val certAdditionalText: String? = mCertificateMap["additional_text"]

            if(TextUtils.isEmpty(certLogo)) {
                imgCertLogo?.visibility = View.GONE
            } else {
                imgCertLogo?.visibility = View.VISIBLE
                if(imgCertLogo != null) {
                    GlideApp.with(requireActivity())
                            .load(certLogo)
                            .into(imgCertLogo!!)
                }
            }
            if(TextUtils.isEmpty(certIcon) && TextUtils.isEmpty(certAdditionalText)) {
                mCertificateLayout?.visibility = View.GONE
                mCertificateSeparator?.visibility = View.GONE
            } else {
                mCertificateLayout?.visibility = View.VISIBLE
                mCertificateSeparator?.visibility = View.VISIBLE
                if(TextUtils.isEmpty(certIcon)) {
                    imgCertSymbol?.visibility = View.INVISIBLE
                } else if(imgCertSymbol != null) {
                    GlideApp.with(requireActivity())
                            .load(certIcon)
                            .into(imgCertSymbol!!)
                }
                if(TextUtils.isEmpty(certAdditionalText)) {
                    txtCertDetail?.visibility = View.INVISIBLE
                } else {
                    txtCertDetail?.setText(certAdditionalText)
                    imgCertSymbol?.let {
                        GlideApp.with(requireActivity())
                                .load(certIcon)
                                .into(it)
                    }
                }
            }
        } else {
            mCertificateLayout?.visibility = View.GONE
            mCertificateSeparator?.visibility = View.GONE
            imgCertLogo?.visibility = View.GONE
        }
    }

    /**
     * Opens the contact dialog for this item and location; it needs mCurrentLocation to be set
     * first, and its submission comes back through onSendRequest.
     */
    fun rbrDialog(){
        var rbrDialog = RbrContactDialog()
        rbrDialog.setItem(mItem)
        rbrDialog.setItemId(itemId)
        rbrDialog.setCurrentLocation(mCurrentLocation)
        rbrDialog.show(
            childFragmentManager,
            RbrContactDialog::class.java.name
        )
        rbrDialog.setQueryListener(this)
        rbrDialog.setCancelable(false)
    }

    /**
     * Opens the request screen for the submitted stock item with the current product type and
     * price mode.
     */
    override fun onSendRequest(item: StockRequest.StockItem) {
        startActivity(DiamondRequestActivity.createRbrIntent(context, item, mProductTypeString, mPriceMode))
    }

    /**
     * The refresh-time row is shown only when the custom menu has a last-refresh setting that is
     * visible in this price mode. The text is set only when the item has a timestamp.
     */
    private fun getLastRefreshTime() {
        val lastRefreshedTime = mCustomMenu.lastRefreshedTime
        if (lastRefreshedTime == null) {
            mLastRefreshTimeWidget?.visibility = View.GONE
            return
        } else {
            if (ViewUtils.getItemVisibility(lastRefreshedTime, mPriceMode)) {
                mLastRefreshTimeWidget?.visibility = View.VISIBLE
            } else {
                mLastRefreshTimeWidget?.visibility = View.GONE
            }
        }
        if (mItem.last_updated_at != null && mLastRefreshTimeWidget?.visibility == View.VISIBLE) {
            mLastRefreshTimeWidget?.setValueText(DateUtils.getInstance().getLastRefreshTime(mItem.last_updated_at))
            mLastRefreshTimeWidget?.setKeyText(lastRefreshedTime.longName)
        }
    }

    /**
     * Opens the ask-supplier dialog with the current configurator and personalization data.
     * Confirming opens a submission notice, and dismissing tracks a button_click with the vendor
     * map.
     */
    protected fun setUpAskSupplierDialog() {
        val askSupplierDialog = AskSupplierDialog()
        askSupplierDialog.setItem(mItem)
        askSupplierDialog.setItemId(itemId)
        askSupplierDialog.setCurrentLocation(mCurrentLocation)
        askSupplierDialog.jewelryConfigData(jewelrySelectorParamObject)
        askSupplierDialog.jewelryPersonalizationData(personalizationMap)
        askSupplierDialog.show(
                childFragmentManager,
                AskSupplierDialog::class.java.name
        )
        askSupplierDialog.setConfirmationListener(object : AskSupplierDialog.onConfirmation {
            override fun onConfirmationReceived(item: Item?) {
                val asaSubmissionDialog = AskSupplierSubmissionDialog()
                asaSubmissionDialog.show(childFragmentManager, AskSupplierSubmissionDialog::class.java.name)
                asaSubmissionDialog.setCancelable(false)
            }

            override fun onDismiss() {
                setTrackerMap()
                TrackerUtils.trackEvent("button_click", context, trackerPropertiesMap, mPriceMode, mProductTypeString)
            }
        })
        askSupplierDialog.setCancelable(false)
    }

    /**
     * mutate() keeps the tint on this drawable only.
     */
    fun imageIconColor() {
        mShowPhoneImage.drawable.mutate().setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Only turns the supplier views on; when details are not shown, their visibility is left as
     * the layout set it.
     */
    protected fun showSupplierSection() {
        if(showSupplierDetails()) {
            imageIconColor()
            mVendorContainer.visibility = View.VISIBLE
            itemCommentSeparator.visibility = View.VISIBLE
            mShowJBTContainer.visibility = View.VISIBLE
            vendorDetailSeparator.visibility = View.VISIBLE
            jbtSeparator.visibility = View.VISIBLE
        }
    }

    /**
     * Supplier comments appear only in white mode and only when a comment or an estimated delivery
     * exists.
     */
    protected fun setSupplierComments() {
        if((!TextUtils.isEmpty(mItem.supplier_specific_comment) || !TextUtils.isEmpty(mItem.estimated_delivery)) && mPriceMode == PriceMode.WHITE) {
            supplierCommentSeparator.visibility = View.VISIBLE
            mSupplierCommentMainContainer.visibility=View.VISIBLE
            ViewUtils.setSupplierCommentsNewPDP(mSupplierCommentValue, mItem)
        } else{
            supplierCommentSeparator.visibility = View.GONE
            mSupplierCommentMainContainer.visibility=View.GONE

        }
    }

    /**
     * Shows the stone-section spinner while the components request runs and hides it when the
     * request ends, if the host captured at call time is still alive.
     */
    fun getComponentData(jewelry_id: Int) {
        showSecondaryProgressBar(true)
        val call = Api.getService().getJewelryComponents(jewelry_id)
        val activity = activity
        call.enqueue(object : Callback<StoneDetails> {
            override fun onResponse(call: Call<StoneDetails>, response: Response<StoneDetails>) {
                if (activity == null || activity.isFinishing) return
                showSecondaryProgressBar(false)
            }

            override fun onFailure(call: Call<StoneDetails>, t: Throwable) {
                if (activity == null || activity.isFinishing) return
                showSecondaryProgressBar(false)
            }
        })
    }

    internal fun showSecondaryProgressBar(show: Boolean) {
        mProgressBarStoneSection?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * With mDefaultResult at 0, any stones collapse the list; for example 3 stones set
     * isExpandedView false and show the show-stones control, while 0 stones turn the expand flag
     * off and hide it.
     */
    internal fun setupStonesDetail(stoneList: java.util.ArrayList<Item>) {
        if (stoneList.size > mDefaultResult) {
            isExpandedView = false
            mClickToShowStone.visibility = View.VISIBLE
        } else {
            stonesMenu?.setExpandFlag(false)
            mClickToShowStone.visibility = View.GONE
            }
        mStoneRecyclerWidget?.layoutManager = LinearLayoutManager(context)
        mStoneAdapter = JewelryStoneAdapter(context, stoneList, this, isExpandedView,mDefaultResult,mColors)
        mStoneRecyclerWidget?.adapter = mStoneAdapter
    }


    /**
     * Opens a non-cancelable dialog for the tapped component in the parent's fragment manager; its
     * result comes back through onDoneQuoteClicked.
     */
    override fun onViewSelected(component: Item) {
        val requestStoneViewDialog = RequestStoneViewDialog(this, component)
        requestStoneViewDialog.isCancelable = false
        requestStoneViewDialog.show(parentFragmentManager, "Edit Bulk Request Item")
    }

    /**
     * Rebuilds the tracker map for a button click. shortname becomes button_name and inputType
     * becomes button_location. Product fields are always set, and vendor fields only when a
     * location has been resolved.
     */
    fun setButtonTrackerMap(shortname: String, long_name: String?, description: String?, inputType: String?, buttonClickType: String?) {
        trackerPropertiesMap.clear()
        trackerPropertiesMap["button_name"] = shortname
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        trackerPropertiesMap["button_click_type"] = buttonClickType
        trackerPropertiesMap["button_location"] = inputType
        trackerPropertiesMap["button_description"] = description
        trackerPropertiesMap["button_long_name"] = long_name

        val productType = TrackerUtils.getProductType(productType)
        trackerPropertiesMap["product_type_enum"] = AdvertisementEnumerations.getProductTypeEnum(productType)

        trackerPropertiesMap["product_id"] = mItem.id
        trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
        trackerPropertiesMap["product_name"] = if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone, false, true, false,mPriceMode)
        val mCurrentSelectedLocation = currentSelectedLocation

        if (mCurrentSelectedLocation != null) {
            // The location name is tracked only when the item lists locations; the other vendor
            // fields are tracked regardless.
            val vendorLocations = mItem.locations!!
            val size = vendorLocations.size
            if (size > 0) {
                trackerPropertiesMap["vendor_location_name"] = mCurrentSelectedLocation.locationName
            }
            trackerPropertiesMap["vendor_contact"] =
                mCurrentSelectedLocation.contactPerson
            trackerPropertiesMap["vendor_address"] =
                mCurrentSelectedLocation.streetAddress
            trackerPropertiesMap["vendor_city"] = mCurrentSelectedLocation.city
            trackerPropertiesMap["vendor_state"] = mCurrentSelectedLocation.state
            trackerPropertiesMap["vendor_zip"] = mCurrentSelectedLocation.zip
            trackerPropertiesMap["vendor_country"] = mCurrentSelectedLocation.country
            trackerPropertiesMap["vendor_email"] = mCurrentSelectedLocation.contactEmail
            // Phones are recorded as "+code number", or null when the number is empty.
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.getofficePhone())) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.contactPhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.contactPhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.getofficePhone()
                trackerPropertiesMap["vendor_office"] = phone
            } else {
                trackerPropertiesMap["vendor_office"] = null
            }
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhone)) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.mobilePhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.mobilePhone
                trackerPropertiesMap["vendor_mobile"] = phone
            } else {
                trackerPropertiesMap["vendor_mobile"] = null
            }
        }

    }

    /**
     * Same vendor map without the button fields. Here the product id, stock number and name are
     * added only when a location is selected.
     */
    fun setTrackerMap() {
        trackerPropertiesMap.clear()
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        val mCurrentSelectedLocation = currentSelectedLocation

        if (mCurrentSelectedLocation != null) {
            val vendorLocations = mItem.locations!!
            val size = vendorLocations.size
            if (size > 0) {
                trackerPropertiesMap["vendor_location_name"] = mCurrentSelectedLocation.locationName
            }
            trackerPropertiesMap["vendor_contact"] = mCurrentSelectedLocation.contactPerson
            trackerPropertiesMap["vendor_address"] = mCurrentSelectedLocation.streetAddress
            trackerPropertiesMap["vendor_city"] = mCurrentSelectedLocation.city
            trackerPropertiesMap["vendor_state"] = mCurrentSelectedLocation.state
            trackerPropertiesMap["vendor_zip"] = mCurrentSelectedLocation.zip
            trackerPropertiesMap["vendor_country"] = mCurrentSelectedLocation.country
            trackerPropertiesMap["vendor_email"] = mCurrentSelectedLocation.contactEmail
            trackerPropertiesMap["product_id"] = mItem.id
            trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
            trackerPropertiesMap["product_name"] = if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone, false, true, false,mPriceMode)
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.getofficePhone())) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.contactPhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.contactPhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.getofficePhone()
                trackerPropertiesMap["vendor_office"] = phone
            } else {
                trackerPropertiesMap["vendor_office"] = null
            }
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhone)) {
                var phone = ""
                if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhoneCountryCode)) {
                    phone += "+" + mCurrentSelectedLocation.mobilePhoneCountryCode + " "
                }
                phone += mCurrentSelectedLocation.mobilePhone
                trackerPropertiesMap["vendor_mobile"] = phone
            } else {
                trackerPropertiesMap["vendor_mobile"] = null
            }
        }

    }

    /**
     * Fills the vendor map from the given location instead of the current one, so it works before
     * initVendorView has run.
     */
    fun setTrackerMap(mCurrentSelectedLocation: NewLocation) {
        trackerPropertiesMap.clear()
        trackerPropertiesMap["product_company_name"] = mItem.vendor_name
        trackerPropertiesMap["product_company_id"] = mItem.vendor_id
        val vendorLocations = mItem.locations!!
        val size = vendorLocations.size
        if (size > 0) {
            trackerPropertiesMap["vendor_location_name"] = mCurrentSelectedLocation.locationName
        }
        trackerPropertiesMap["vendor_contact"] = mCurrentSelectedLocation.contactPerson
        trackerPropertiesMap["vendor_address"] = mCurrentSelectedLocation.streetAddress
        trackerPropertiesMap["vendor_city"] = mCurrentSelectedLocation.city
        trackerPropertiesMap["vendor_state"] = mCurrentSelectedLocation.state
        trackerPropertiesMap["vendor_zip"] = mCurrentSelectedLocation.zip
        trackerPropertiesMap["vendor_country"] = mCurrentSelectedLocation.country
        trackerPropertiesMap["vendor_email"] = mCurrentSelectedLocation.contactEmail
        trackerPropertiesMap["product_id"] = mItem.id
        trackerPropertiesMap["product_stock_num"] = mItem.onlyStockNumber
        trackerPropertiesMap["product_name"] = if (isProductTypeJewelry) mItem.getShortTitle(mPriceMode) else mItem.getTitle(isProductTypeGemStone, false, true, false,mPriceMode)
        if (!TextUtils.isEmpty(mCurrentSelectedLocation.getofficePhone())) {
            var phone = ""
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.contactPhoneCountryCode)) {
                phone += "+" + mCurrentSelectedLocation.contactPhoneCountryCode + " "
            }
            phone += mCurrentSelectedLocation.getofficePhone()
            trackerPropertiesMap["vendor_office"] = phone
        } else {
            trackerPropertiesMap["vendor_office"] = null
        }
        if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhone)) {
            var phone = ""
            if (!TextUtils.isEmpty(mCurrentSelectedLocation.mobilePhoneCountryCode)) {
                phone += "+" + mCurrentSelectedLocation.mobilePhoneCountryCode + " "
            }
            phone += mCurrentSelectedLocation.mobilePhone
            trackerPropertiesMap["vendor_mobile"] = phone
        } else {
            trackerPropertiesMap["vendor_mobile"] = null
        }
    }

    /**
     * Only VdbBaseActivity hosts run the builder link; the deep link manager must exist.
     */
    protected fun onJewelrySelectorLinkClicked(url: String) {
        val activity = activity
        if (activity != null && activity is VdbBaseActivity)
            deepLinkManager!!.executeDeepLink(activity, url, mCompositeDisposable)
    }

    /**
     * Returns the first sub-item of the default menu's "request" button whose short name equals
     * name, so the list holds zero or one item.
     */
    protected fun getBMhList(name: String): ArrayList<CustomMenu.MenuItem> {
        val customMenu = CustomSettings.getDefaultCustomMenu(mProductTypeString)
        val iterator = customMenu?.itemDetailViewButtons?.menuItems?.iterator()
        var menulist: ArrayList<CustomMenu.MenuItem> = ArrayList()
        val customMenuList: ArrayList<CustomMenu.MenuItem> = ArrayList()
        while (iterator != null && iterator.hasNext()) {
            var item = iterator.next()
            if (TextUtils.equals(item.shortName, "request")) {
                menulist = item.menuItems!!
                break;
            }
        }
        for (item in menulist) {
            if (TextUtils.equals(item.shortName, name)) {
                customMenuList.add(item)
                break;
            }
        }
        return customMenuList
    }

    /**
     * Remembers the slider page so setUpMultiImageSlider can reopen on it.
     */
    override fun currentPosition(position: Int) {
        mInitialPosition = position
    }

    /**
     * Subclasses supply the mail payload; the base class has none.
     */
    protected open val mailData: StockMail?
        get() = null

    override fun onDoneQuoteClicked(item: Item?, position: Int) {
        //Overided
    }

    fun updateFavoriteCounterInToolbar() {
    }

    /**
     * Called by fetchItem when the item is reloaded after login.
     */
    protected open fun refreshFragment() {
        //Overided
    }

    /**
     * Subclasses must return the share payload, which getShareLink asserts is non-null.
     */
    protected open val shareLinkData: JsonObject?
        get() = null

    protected open val sharePopUpTitle: String?
        get() = null

    open fun updateAddToJewelryBtnTitle(title: String?) {
        //Overided
    }

    /**
     * Built once on first use and reused, so its rows reflect the allowed stock types at that
     * time.
     */
    private var productSelectionBottomSheetDialog: BottomSheetDialog? = null

    /**
     * One allowed stone type gives that type's label. Several give the chooser's label. No
     * chooser, no allowed type or no attached context give the localized
     * "choose_lab_grown_diamond".
     */
    fun getJewelryBuilderBtnTitle(): String {
        if ((mCustomMenu.jewelryBuilderChooseStone != null) && context != null && isAdded){
            val allowedStockItems = getFilteredStockTypes()
            if (allowedStockItems.size == 1) {
                return allowedStockItems[0].longName ?: getLocalizedString("choose_lab_grown_diamond")
            }
            else if (allowedStockItems.size > 1) {
                return mCustomMenu.jewelryBuilderChooseStone?.longName ?: getLocalizedString("choose_lab_grown_diamond")
            }
        }
        return getLocalizedString("choose_lab_grown_diamond")
    }

    /**
     * True when the user's allowed stock types contain the menu item's short name exactly.
     */
    fun doStockTypeAllowed(menuItem: CustomMenu.MenuItem): Boolean {
        val allowedStockItemsTypes: JsonArray = SignedUser.getUser().allowedStockItemsTypes
        for (i in 0 until allowedStockItemsTypes.size()) {
            if (allowedStockItemsTypes[i].asString == menuItem.shortName) {
                return true
            }
        }
        return false
    }

    /**
     * Several allowed types open the bottom sheet. A single type is chosen directly, and no
     * allowed type does nothing. With no chooser configured, defaultStockType decides.
     */
    protected fun productSelectionPopUp() {
        if (context != null) {
            if (mCustomMenu.jewelryBuilderChooseStone != null) {
                val namesOfTheStockType: ArrayList<CustomMenu.MenuItem> = getFilteredStockTypes()
                if (namesOfTheStockType.size > 1) {
                    if (productSelectionBottomSheetDialog == null) {
                        productSelectionBottomSheetDialog = BottomSheetDialog(requireContext())
                        val view: LinearLayout =
                            layoutInflater.inflate(
                                R.layout.choose_stone_bottom_sheet_dialog,
                                null
                            ) as LinearLayout
                        view.findViewById<TextView>(R.id.title).text =
                            mCustomMenu.jewelryBuilderChooseStone?.longName
                        for (item in namesOfTheStockType) {
                            val tv = TextView(requireContext())

                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Margins and padding are in pixels; the 1-pixel top margin shows a
                            // thin gap between rows.
                            layoutParams.setMargins(0, 1, 0, 0)

                            tv.layoutParams = layoutParams
                            tv.gravity = Gravity.CENTER
                            tv.setPadding(0, 15, 0, 20)
                            //setting the text size
                            tv.textSize = 16f
                            tv.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.item_bg_color_bottom_sheet,
                                    activity?.theme
                                )
                            )
                            tv.setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.item_color_bottom_sheet,
                                    activity?.theme
                                )
                            )
                            // Each known entry falls back to a fixed product name when its short
                            // name is missing.
                            when (item.name) {
                                "choose_gemstone" -> {
                                    tv.text = item.longName
                                    tv.tag = item.shortName
                                    tv.visibility = View.VISIBLE
                                    tv.setOnClickListener {
                                        chooseSpecificProduct(item.shortName ?: "gemstone")
                                        productSelectionBottomSheetDialog?.dismiss()
                                    }
                                }
                                "choose_lab_grown_diamond" -> {
                                    tv.text = item.longName
                                    tv.tag = item.shortName
                                    tv.visibility = View.VISIBLE
                                    tv.setOnClickListener {
                                        chooseSpecificProduct(
                                            item.shortName ?: "lab_grown_diamond"
                                        )
                                        productSelectionBottomSheetDialog?.dismiss()
                                    }
                                }
                                "choose_natural_diamond" -> {
                                    tv.text = item.longName
                                    tv.tag = item.shortName
                                    tv.visibility = View.VISIBLE
                                    tv.setOnClickListener {
                                        chooseSpecificProduct(item.shortName ?: "diamond")
                                        productSelectionBottomSheetDialog?.dismiss()
                                    }
                                }
                            }
                            view.addView(tv)
                        }
                        productSelectionBottomSheetDialog?.setContentView(view)
                    }
                    productSelectionBottomSheetDialog?.show()
                } else if (namesOfTheStockType.size == 1) {
                    namesOfTheStockType.get(0).shortName?.let { chooseSpecificProduct(it) }
                }
            } else {
                chooseSpecificProduct(defaultStockType())
            }
        }

    }

    /**
     * With more than one allowed type, skips a leading "jewelry": ["jewelry", "gemstone"] gives
     * "gemstone". With one or no allowed type it returns "diamond".
     */
    fun defaultStockType(): String {
        val allowedStockItemsTypes = SignedUser.getUser().allowedStockItemsTypes
        if (allowedStockItemsTypes.size() > 1) {
            return if (TextUtils.equals(
                    allowedStockItemsTypes.get(0).asString,
                    "jewelry"
                )
            ) {
                allowedStockItemsTypes.get(1).asString
            } else {
                allowedStockItemsTypes.get(0).asString
            }
        }
        return "diamond"
    }


    /**
     * The builder's button on a setting without options: the setting goes into the builder, then the search of
     * compatible stones of the kind chosen (the review in the second flow). The configurator narrows that search by
     * its chosen options first.
     */
    protected open fun chooseSpecificProduct(productName: String) {
        // The builder stores the setting and its variants before navigating, so the next screens
        // read them from JewelryBuilderDataManager.
        JewelryBuilderDataManager.jewelryItem = mItem
        JewelryBuilderDataManager.variationList = itemVariationList
        if (enterSecondFlow) {
            // A second-flow visit goes back to review at index -1, to the matching-pair review
            // when this screen was opened from a matching image.
            if (arguments?.getBoolean("from_matching_image_click") == true) goToReviewFromMatchPair(-1) else goToReview(-1)
            return
        }
        // The search uses the chosen product's custom menu, the user's search preferences and the
        // current price mode.
        searchCompatibleStones(productName, SearchParams(CustomSettings.getCustomMenu(productName), searchPreferences, mPriceMode, productName))
    }

    /**
     * Opens the builder's search of the stones of that kind for this setting (pairs for earrings).
     */
    protected fun searchCompatibleStones(productName: String, searchParams: SearchParams) {
        // Lab-grown searches show an alert. An earring-style setting turns the search into a pair
        // search tied to this jewelry item id.
        val bundle = Bundle()
        if (TextUtils.equals("lab_grown_diamond", productName)) {
            bundle.putBoolean("show_labgrown_alert", true)
        }
        bundle.putString("product_type", productName)

        if (!TextUtils.isEmpty(mItem.jewelry_style)) {
            val productLowerCase = mItem.jewelry_style!!.lowercase()
            if (productLowerCase.contains("earring")) {
                bundle.putInt("jewelry_item_id", mItem.id)
                searchParams.pair = "pair"
                bundle.putBoolean("jewelry_type_earring", true)
            }
        }

        // The search parameters travel as a Gson JSON string under "search_param".
        bundle.putString("search_param", GsonBuilder().create().toJson(searchParams))
        if (TextUtils.equals("gemstone", productName)) {
            bundle.putString("bread_crumb_name", getLocalizedString("compatible_gemstones"))
        } else {
            bundle.putString("bread_crumb_name", getLocalizedString("compatible_stones"))
        }
        bundle.putBoolean("enter_second_flow", true)
        val resultFragment = ResultFragment()
        resultFragment.arguments = bundle
        if (activity is MainActivity) {
            (activity as MainActivity?)!!.createFreezingPoint(resultFragment)
        }
    }

    /**
     * Keeps the chooser's stone types visible in this price mode and listed in
     * jewelry_builder_choose_stone_menu_items, then drops types the user may not use.
     */
    fun getFilteredStockTypes(): ArrayList<CustomMenu.MenuItem> {
        val jewelryBuilderChooseStone = mCustomMenu.jewelryBuilderChooseStone
        var list: List<CustomMenu.MenuItem>? = null
        if (jewelryBuilderChooseStone != null) {
            list = jewelryBuilderChooseStone.menuItems
        }
        val stringArray = resources.getStringArray(R.array.jewelry_builder_choose_stone_menu_items)
        val filteredItems = DataUtils.filterMenuItems(list, mPriceMode, stringArray)
        if (filteredItems.size > 0) {
            val it = filteredItems.iterator()
            while (it!!.hasNext()) {
                val item = it.next()
                if (!doStockTypeAllowed(item)) {
                    it.remove()
                } else {
                    // Gemstones are only kept for earring styles
                    if (TextUtils.equals(item!!.shortName, "gemstone")) {
                        // A setting with no style keeps gemstones; a style such as "Solitaire
                        // Ring" drops them, and "Stud Earrings" keeps them.
                        if (!TextUtils.isEmpty(mItem.jewelry_style)) {
                            val jewelry_style = mItem.jewelry_style
                            if (jewelry_style != null) {
                                val mStyle = jewelry_style.lowercase(Locale.ROOT)
                                val isFromRing = !mStyle.contains("earring")
                                if (isFromRing) {
                                    it.remove()
                                }
                            }
                        }

                    }

                }
            }
        }
        // Returns the filtered list, or a new empty list when nothing is left.
        return if (filteredItems.size > 0) filteredItems else ArrayList()
    }
}
