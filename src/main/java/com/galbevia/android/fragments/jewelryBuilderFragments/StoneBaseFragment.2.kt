package com.galbevia.android.fragments.jewelryBuilderFragments

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.NewLocation
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.utils.FacebookAnalyticsUtil
import com.galbevia.android.utils.FireBaseAnalyticsUtil

/**
 * Being open and implementing these listener interfaces lets an instance of any subclass be passed
 * straight to the media, slider, contact, request and view-selection components as their callback.
 */
open class StoneBaseFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener, RbrContactDialog.SubmitQuery, VdbBaseFragment.onViewSelectedListener, RequestStoneViewDialog.OnRequestPlacedListener, StoneSliderFragmentV1.CurrentPositionPickerListener {
    protected var currentSelectedLocation: NewLocation? = null
    protected var currentPage: Int = 0
    protected var pair_diamondId: Int = 0
    protected var productType: String? = null
    protected var diamondIndex: Int = 0
    protected var diamondId: Int = 0
    /**
     * This is nullable while commentMenu is lateinit, so the supplier comment menu may be absent
     * when the item comment menu must exist.
     */
    var suppliercommentMenu: VdbCollapseMenu? = null


    protected var earringJewelryOption: JewelryPopUpOption? = null



    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so these must be set before any code reads them.
     */
    lateinit var facebookAnalyticsUtil: FacebookAnalyticsUtil
    lateinit var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil

    lateinit var stoneDetailHorizontalSection: StoneDetailHorizontalSection
    lateinit var recyclerView: RecyclerView

    lateinit var mStockWidget: InfoWidget

    /**
     * Nullable views, unlike the lateinit ones, may stay unset for the fragment's lifetime, so
     * every access needs a null check or a safe call.
     */
    var mTotalPrice: InfoWidget? = null
    var mLastRefreshTimeWidget: InfoWidget? = null
    lateinit var mShowPhoneImage: ImageView

    lateinit var mAddtoRequestList: VdbButtonWidget
    lateinit var mAskQuestion: VdbButtonWidget
    lateinit var mShowJBTContainer: LinearLayout

    lateinit var mShareButton: VdbButtonWidget
    lateinit var mPairView: VdbButtonWidget
    var mStonsContainer: LinearLayout?=null
    var mChangeLocation: VdbButtonWidget? = null

    lateinit var mCommentMainContainer: LinearLayout
    lateinit var mSupplierCommentMainContainer: LinearLayout


    lateinit var commentMenu: VdbCollapseMenu

    lateinit var vendorInfoHeader: VdbCollapseMenu

    lateinit var mVendorContainer: LinearLayout

    lateinit var supplierCommentSeparator: SeparatorView
    lateinit var vendorDetailSeparator: SeparatorView

    lateinit var mDetailCollapseMenu: VdbCollapseMenu

    var stonesMenu: VdbCollapseMenu? = null

    var verticalSectionSeparator: SeparatorView?=null
    var itemStoneSeparator: SeparatorView?= null
    lateinit var itemCommentSeparator: SeparatorView
    lateinit var jbtSeparator: SeparatorView
    lateinit var shapeSelectorSeparator: SeparatorView

    lateinit var mVendorLocation: InfoWidget
    lateinit var mVendorName: InfoWidget
    lateinit var mVendorAddress: InfoWidget
    lateinit var mVendorPhone: InfoWidget
    lateinit var mVendorMobile: InfoWidget
    lateinit var mVendorCity: InfoWidget
    var mVendorEmail: InfoWidget?= null
    var mReportAnIssueText: VdbTextWidget?= null
    var mReportAnIssueImageView: ImageView?= null
    var mLinearLayoutReportIssue: RelativeLayout?= null
}
