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
import com.sylelia.android.data.Item
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.NewLocation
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

/**
 * This class is open so stone detail screens can extend it. It receives media, slider, contact,
 * view selection and request callbacks from its child dialogs and fragments.
 */
open class StoneBaseFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener, RbrContactDialog.SubmitQuery,
    VdbBaseFragment.onViewSelectedListener, RequestStoneViewDialog.OnRequestPlacedListener,
    StoneSliderFragmentV1.CurrentPositionPickerListener {
    @JvmField
    protected var searchParams: SearchParams? = null
    /**
     * LinkedHashMap keeps insertion order, so entries come back in the order they were put.
     */
    var slugParamMap: LinkedHashMap<String, Any> = LinkedHashMap()
    var jewelrySelectorParamObject: LinkedHashMap<String, Any> = LinkedHashMap()
    var mandatoryParameters: LinkedHashMap<String, Any> = LinkedHashMap()

    var personalizationMap: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * This starts at 0, so there are no variations until it is set.
     */
    var totalVariationCount: Int = 0
    @JvmField
    protected var parentStockItemId: Int = 0
    @JvmField
    protected var parentViewType: String? = null
    var isExpandedView: Boolean = true

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The same
     * applies to every other lateinit view and location here.
     */
    lateinit var mItem: Item
    @JvmField
    protected var enterSecondFlow: Boolean = false
    @JvmField
    protected var fromNotification: Boolean = false
    @JvmField
    protected var isReviewPage: Boolean = false
    @JvmField
    protected var labs: ArrayList<String>? = null
    lateinit var mClickToShowStone: RelativeLayout
    private var currencySymbol: String = ""
    var mTitle: VdbTextWidget? = null
    lateinit var mJBTTitle: VdbTextWidget
    private var mTotalPrice: InfoWidget? = null
    lateinit var mStockWidget: InfoWidget
    @JvmField
    var mImageWhatsApp: ImageView? = null
    @JvmField
    var mShowPhoneImage: ImageView? = null
    @JvmField
    var mWhatsAppLayout: LinearLayout? = null
    @JvmField
    var mWhatsAppText: VdbTextWidget? = null
    private var mChangeLocation: VdbButtonWidget? = null
    lateinit var mCurrentLocation: NewLocation
    /**
     * The list is held as a read-only List, so code here cannot add to it through this reference.
     */
    private val mediaList: List<AuctionItem.Media> = ArrayList()
    var bundleData: Bundle? = null
    /**
     * This is false on a first creation. It is meant to be set when the fragment is rebuilt from
     * saved state.
     */
    protected var isFragmentRecreated: Boolean = false
    var bottomSheetDialog: BottomSheetDialog? = null
    private var currentPage: Int = 0

    @JvmField
    var facebookAnalyticsUtil: FacebookAnalyticsUtil? = null
    @JvmField
    var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null
    protected var jewelryTypeEarring: Boolean = false
    private var earringJewelryOption: JewelryPopUpOption? = null
    private var ringSize: String? = null
    @JvmField
    protected var mProgressBar_2: VdbProgressBar? = null
    protected var itemId: Int = 0
    protected var mStoneItem: Item? = null
    private var productType: String? = null
    private var diamondId: Int = 0
    private var pair_diamondId: Int = 0
    private var diamondIndex: Int = 0
    protected var mSimiliarStone: Item? = null
    var mVariationRequired: Boolean = false
    private var itemVariation: ItemVariation? = null
    private var mInitialPosition: Int = 0
    @JvmField
    var mDiamondPlaceholder: Drawable? = null
    var relativeLayoutHeaderContainer: RelativeLayout? = null
    var brandingLogoLayout: LinearLayout? = null
    var separatorBrandingLogo: SeparatorView? = null
    var imageBrandingLogo1: ImageView? = null
    var imageBrandingLogo2: ImageView? = null
    var mCertificateLayout: LinearLayout? = null
    var loginTextLayout: LinearLayout? = null
    var txtLoginForPrice: VdbTextWidget? = null
    private var mLinearLayoutReportIssue: RelativeLayout? = null
    var mCertificateSeparator: SeparatorView? = null
    var headerSeparator: SeparatorView? = null

    @JvmField
    var stoneDetailHorizontalSection: StoneDetailHorizontalSection? = null
    @JvmField
    var shapeSelectorSeparator: SeparatorView? = null
    @JvmField
    var itemCommentSeparator: SeparatorView? = null
    @JvmField
    var supplierCommentSeparator: SeparatorView? = null
    @JvmField
    var vendorDetailSeparator: SeparatorView? = null
    private var verticalSectionSeparator: SeparatorView? = null
    private var itemStoneSeparator: SeparatorView? = null

    var imgCertLogo: ImageView? = null
    var txtCertDetail: VdbTextWidget? = null

    var imgCertSymbol: ImageView? = null
    private var mReportAnIssueText: VdbTextWidget? = null
    @JvmField
    var jbtSeparator: SeparatorView? = null

    @JvmField
    var mSupplierCommentMainContainer: LinearLayout? = null
    @JvmField
    var mSupplierCommentValue: VdbTextWidget? = null
    @JvmField
    var mCommentMainContainer: LinearLayout? = null

    var mProgress: VdbProgressBar? = null

    @JvmField
    var commentMenu: VdbCollapseMenu? = null
    var suppliercommentMenu: VdbCollapseMenu? = null

    private var stonesMenu: VdbCollapseMenu? = null
    @JvmField
    var mDetailCollapseMenu: VdbCollapseMenu? = null

    @JvmField
    var vendorInfoHeader: VdbCollapseMenu? = null

    @JvmField
    protected var mVendorInfoContainer: View? = null

    private var mReportAnIssueImageView: ImageView? = null

    private val mDefaultResult = 10

    //region Buy Request Section
    protected lateinit var progressBarBuyRequest: VdbProgressBar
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
    protected var mStoneAdapter: JewelryStoneAdapter? = null
    @JvmField
    protected var mStoneRecyclerWidget: RecyclerView? = null
    private var mStonsContainer: LinearLayout? = null

    // Callback for events related to this Fragment
    private var onUpdateVariationMapListener: updateVariationMapListener? = null
    //endregion

    //region Supplier Comment Section
    @JvmField
    protected var mCommentWidget: VdbTextWidget? = null
    //endregion

    interface onUpdateItemListener {
        fun onUpdateButtonItem(inCart: Boolean)
    }

    /**
     * This passes the chosen variation together with its cart state, so the host's variation map
     * can be updated in one call.
     */
    interface updateVariationMapListener {
        fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean)
    }

    //region Vendor Informatin Section
    interface onOptionSelectedListener {
        fun onOptionSelected(type : String, param : String)

    }

    @JvmField
    var mVendorName: InfoWidget? = null
    @JvmField
    var mVendorPhone: InfoWidget? = null
    var mVendorEmail: InfoWidget? = null
    @JvmField
    var mVendorAddress: InfoWidget? = null
    @JvmField
    var mVendorCity: InfoWidget? = null
    @JvmField
    var mVendorState: InfoWidget? = null
    @JvmField
    var mVendorZip: InfoWidget? = null
    @JvmField
    var mVendorCountry: InfoWidget? = null
    @JvmField
    var mVendorMobile: InfoWidget? = null
    @JvmField
    var mVendorLocation: InfoWidget? = null

    @JvmField
    protected var mVendorLocationLayout: View? = null

    @JvmField
    var mVendorContainer: LinearLayout? = null

    /**
     * This is null until set, so every call through it must be null-safe.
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


    //endregion
    //region Last Refresh Time
    private var mLastRefreshTimeWidget: InfoWidget? = null
    //endregion

    @JvmField
    var mShowJBTContainer: LinearLayout? = null

    /**
     * This defaults to an empty list rather than null, so callers can iterate it before any
     * variations arrive.
     */
    @JvmField
    protected var itemVariationList: List<ItemVariation> = ArrayList()

    // Share Section
    @JvmField
    var mShareButton: VdbButtonWidget? = null

    /**
     * Public users are sent to the login screen instead of sharing. If the fragment is detached or
     * its activity is not a VdbBaseActivity, the click does nothing.
     */
    @JvmField
    protected var shareItemListener: View.OnClickListener = View.OnClickListener {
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
        onItemListener?.let {
            addToRequestList(it)
        }

    }
    @JvmField
    var mAskQuestion: VdbButtonWidget? = null
    @JvmField
    var mAddtoRequestList: VdbButtonWidget? = null

    /**
     * Insertion order is kept, so owner details are iterated in the order they were added.
     */
    private val ownerInfoMap = LinkedHashMap<String, String>()
    /**
     * This is a plain HashMap, so tracker properties have no guaranteed iteration order.
     */
    private val trackerPropertiesMap = HashMap<String, Any>()
    private var currentSelectedLocation: NewLocation? = null
    private var stoneSliderFragmentV1: StoneSliderFragmentV1? = null
    private val supplierSectionKeyWidth = 35f

    var unifiedFavoritesViewModel: UnifiedFavoritesViewModel? = null
}
