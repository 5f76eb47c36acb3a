/*
 * Shows a chosen stone beside a list of similar stones that can pair with it, and lets the user
 * step through those candidates, open either stone's details, swap the pair, mark favorites, or
 * continue into earring review or setting search. onCreateView binds the views and reads the
 * arguments; when a stone id is present it starts a details request, and the callback objects it
 * creates receive this fragment. Screen state is shared through mItem (the chosen stone),
 * similarDiamonds with currentSimilarIndex (the candidate on screen), mItemMatch, and the two
 * selected vendor locations. Every navigation action reads currentSimilarIndex and branches on the
 * jewelry-builder setting: MainActivity breadcrumbs and JewelryBuilderDataManager when it is on,
 * separate activities and result intents when it is off. setSupplierData must run before
 * setSimilarSupplierData, because the shared vendor rows compare both stones' locations.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blure.complexview.ComplexView
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Item
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SearchParams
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
import com.galbevia.android.listeners.BreadCrumbManager
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.ProductDetailsViewUtils
import com.galbevia.android.utils.ViewUtils
import com.galbevia.android.viewModels.BreadCrumbEvents
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import android.app.Activity.RESULT_OK
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.GsonBuilder
import com.galbevia.android.MainActivity
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.fragments.ResultFragment
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sylelia.android.data.DataUtils
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.style.StyleSpan
import com.galbevia.android.network.Api
import android.graphics.drawable.Drawable
import com.sylelia.android.data.FavoriteResponse
import com.sylelia.android.data.GlideApp
import com.sylelia.android.data.SignedUser
import com.galbevia.android.controllers.MatchStoneDialog
import com.galbevia.android.fragments.details.DetailsInfoFragment
import com.galbevia.android.utils.CollectionsUtils
import com.galbevia.android.utils.DrawableUtils
import retrofit2.Call
import com.galbevia.android.events.FavoriteItemEvent

/**
 * Receives favorite and expand clicks from the two StoneSliderFragmentV1 sliders through
 * multiMediaClickEvent. The StoneMediaFragment callback onMediaClick is implemented but does
 * nothing.
 */
class MatchingPairFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener {
    
    /**
     * Set by setSupplierData, starting with the first location of mItem and replaced by a name
     * match. setSimilarSupplierData reads it to decide whether each shared vendor row stays
     * visible.
     */
    var mainStoneCurrentSelectedLocation: NewLocation? = null
    
    /**
     * Location of the candidate on screen. setSimilarSupplierData sets it the same way, and it
     * becomes null only before the first call.
     */
    var similarStoneCurrentSelectedLocation: NewLocation? = null
    private lateinit var mCountrySeparator: LinearLayout
    /**
     * Read once when the fragment is constructed. switchStone and the first branch of
     * goToSimilarStoneDetailPage query CustomSettings again instead of using this copy.
     */
    private var isJewelryBuilderEnabled: Boolean = CustomSettings.customApp.isJewelryBuilderEnabled()
    
    /**
     * Candidate stones. currentSimilarIndex must stay within 0 until size minus 1, and every
     * access through it assumes the list is not empty.
     */
    var similarDiamonds = ArrayList<Item>()
    /**
     * Values below 2 tighten the parent margins in adjustParentConstraintLayout and widen key
     * columns to 30 instead of 24 in getDensityKeyWidth.
     */
    val densityFactor = ViewUtils.getDensityFactor()
    
    /**
     * Spec rows shown for both stones. onCreateView fills this list from detailsInfoView after
     * dropping price-mode-restricted items and the first "Stock D" entry.
     */
    private var detailsInfoItems = ArrayList<CustomMenu.MenuItem>()
    /**
     * Keyed by header menu item names. setDetailsHeaderMap overwrites the same four keys on each
     * call, so the map always holds values for the last item passed in.
     */
    var detailHeaderMap = HashMap<String, String>()
    /**
     * Header menu items handed to setCustomProductInfoLayout by refreshSupplierData for the
     * candidate's header table.
     */
    var detailsHeaderItems = ArrayList<CustomMenu.MenuItem>()
    /**
     * Maps from getDiamondDetailsInfoMap keyed by menu item name. setCustomInfoData replaces them
     * on each call and looks values up by the name of each detailsInfoItems entry.
     */
    private var chosenStoneCustomInfo = HashMap<String, String>()
    private var similarStoneCustomInfo = HashMap<String, String>()
    
    /**
     * Linked maps keep insertion order, so the table rows follow the order of detailsInfoItems.
     * Both maps are cleared before being refilled.
     */
    private var arrayMapPrimaryStone = LinkedHashMap<String, String>()
    private var arrayMapSimilarStone = LinkedHashMap<String, String>()

    @JvmField
    var mItemMatch: Item? = null

    /**
     * The chosen stone. Most screen setup, supplier data and navigation reads it, and
     * setSupplierData dereferences it with no null check.
     */
    var mItem: Item? = null

    lateinit var mParentConstraintLayout: ConstraintLayout
    private lateinit var primaryImageView: SquareImageView
    private lateinit var matchingStoneImage: SquareImageView
    private lateinit var txtStoneTitle: VdbTextWidget
    private lateinit var txtMatchingStoneTitle: VdbTextWidget
    private lateinit var similarContactName: InfoWidget
    
    private lateinit var supplierName: VdbTextWidget
    private lateinit var supplierContactName: InfoWidget
    private lateinit var supplierAddress: InfoWidget
    private lateinit var supplierCity: InfoWidget
    private lateinit var supplierLocation: InfoWidget
    private lateinit var supplierState: InfoWidget
    private lateinit var supplierZip: InfoWidget
    private lateinit var supplierCountry: InfoWidget
    private lateinit var supplierMobile: InfoWidget
    private lateinit var supplierEmail: InfoWidget
    private lateinit var supplierPhone: InfoWidget
    
    private lateinit var similarSupplierName: VdbTextWidget
    private lateinit var similarSupplierLocation: InfoWidget
    private lateinit var similarSupplierAddress: InfoWidget
    private lateinit var similarSupplierCity: InfoWidget
    private lateinit var similarSupplierState: InfoWidget
    private lateinit var similarSupplierZip: InfoWidget
    private lateinit var similarSupplierCountry: InfoWidget
    private lateinit var similarSupplierMobile: InfoWidget
    private lateinit var similarSupplierEmail: InfoWidget
    private lateinit var similarSupplierPhone: InfoWidget
    private lateinit var vdbSpinnerSimilarSupplier: VDBSpinnerView
    private lateinit var vendorNameLayout: LinearLayout
    private lateinit var vendorContactLayout: LinearLayout
    private lateinit var vendorAddressLayout: LinearLayout
    private lateinit var vendorCityLayout: LinearLayout
    private lateinit var vendorStateLayout: LinearLayout
    private lateinit var vendorZipLayout: LinearLayout
    private lateinit var vendorCountryLayout: LinearLayout
    private lateinit var vendorMobileLayout: LinearLayout
    private lateinit var vendorEmailLayout: LinearLayout
    private lateinit var vendorEmailSeparatorLayout: LinearLayout
    private lateinit var vendorPhoneLayout: LinearLayout
    /**
     * Status rows drawn apart from the header tables. setCustomProductInfoLayout fills the first
     * for the chosen stone and the second for the candidate.
     */
    private lateinit var statusPrimaryItemInfoWidget: InfoWidget
    private lateinit var statusMatchItemInfoWidget: InfoWidget
    lateinit var mMatchingPairComplexView: ComplexView
    lateinit var vdbSpinnerSupplier: VDBSpinnerView
    private lateinit var llVendorMainContainer: LinearLayout
    private lateinit var llCommentMainContainer: LinearLayout
    lateinit var supplierMenu: VdbCollapseMenu
    private lateinit var changeButton: VdbButtonWidget
    private lateinit var matchProductDetailButton: VdbButtonWidget
    private lateinit var mProductDetailButton: VdbButtonWidget
    private lateinit var btnMatchingPairLabel: VdbButtonWidget
    private lateinit var btnAddToEarrings: VdbButtonWidget
    /**
     * Read from the arguments and passed on when switching stones or opening candidate details.
     * fetchEarrings sends its shortName as "jewelry_search_param".
     */
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    /**
     * When true, the add-to-earrings button is hidden and candidate detail navigation may take the
     * breadcrumb or result-intent path.
     */
    private var stoneDetailMatchPairButtonClicked = false
    private var jewelryTypeEarring = false
    /**
     * Together with jewelryTypeEarring, this picks the candidate detail path and the earring
     * button action. fetchEarrings always forwards true for the next screen.
     */
    private var enterSecondFlow = false
    var productType: String? = null
    /**
     * Read from "switch_from_stock_id". It is sent with the similar-stones request only when
     * stoneSwitched is true.
     */
    private var switchFromStoneId = 0
    private var searchParams: SearchParams? = null
    /**
     * Comes from "diamond_id"; getInt yields 0 when the key is absent, and 0 skips the stone
     * fetch. onBackPressed and the primary detail path report this id after a switch.
     */
    private var stoneId = 0
    /**
     * True when this screen was opened by switchStone through "match_pair_switch_stone". It makes
     * back and primary-detail navigation report stoneId to the activity.
     */
    var stoneSwitched = false
    
    private lateinit var txtChoiceLabel: VdbTextWidget
    
    /**
     * Zero-based index shown to the user as index + 1. For example, index 2 of 5 candidates reads
     * "3 / 5". Both arrow buttons wrap it around.
     */
    var currentSimilarIndex = 0
    private lateinit var txtStonePrice: VdbTextWidget
    private lateinit var txtStockNumber: InfoWidget
    private lateinit var txtMatchingStonePrice: VdbTextWidget
    private lateinit var txtMatchingStockNumber: InfoWidget
    private lateinit var txtCurrentSimilarNumber: VdbTextWidget
    private lateinit var increaseCountButton: ImageView
    private lateinit var decreaseCountButton: ImageView
    private lateinit var commentWidget: VdbTextWidget
    private lateinit var similarCommentWidget: VdbTextWidget
    private lateinit var commentMenu: VdbCollapseMenu
    private lateinit var productDetailsMenu: VdbCollapseMenu
    private lateinit var productDetailsContainer: LinearLayout
    private lateinit var mSupplierSeparator: SeparatorView
    private lateinit var mSwitchStoneButton: VdbButtonWidget
    /**
     * mVendorPhone, mVendorMobile and their similar counterparts are bound in bindViews to the
     * same ids as supplierPhone, supplierMobile and the similar supplier widgets, so they are the
     * same widgets under a second name.
     */
    lateinit var mShowPhoneImage: ImageView
    lateinit var mVendorPhone: InfoWidget
    lateinit var mVendorMobile: InfoWidget
    lateinit var mVendorSimilarPhone: InfoWidget
    lateinit var mVendorSimilarMobile: InfoWidget
    lateinit var mClickToShowArrow: RelativeLayout
    private lateinit var stonePriceLayout: LinearLayout
    
    private lateinit var commentContainer: LinearLayout
    private lateinit var supplierContainer: LinearLayout
    lateinit var mVendorPhoneNumber: LinearLayout
    lateinit var mClickToShowPhoneNumber: VdbTextWidget
    
    private lateinit var customInfoChosenStone: VdbCustomInfoLayout
    lateinit var mHeaderInfoLayout: VdbCustomInfoLayout
    /**
     * Kept after creation so onEvent can push a favorite change into the slider that shows the
     * matching stone.
     */
    var mainStoneSliderFragmentV1: StoneSliderFragmentV1? = null
    var matchStoneSliderFragmentV1: StoneSliderFragmentV1? = null

    /**
     * Listeners are created once and reused. The earring button swaps between addToEarringListener
     * and goToReviewScreen depending on jewelryTypeEarring.
     */
    private var addToEarringListener = View.OnClickListener { fetchEarrings() }
    private val changeMatchListener = View.OnClickListener { changeStone() }

    private var goToReviewScreen = View.OnClickListener { redirectToReview() }
    
    private val goToSimilarStoneDetailListener = View.OnClickListener { goToSimilarStoneDetailPage() }
    private val goToPrimaryStoneDetailListener = View.OnClickListener { goToPrimaryStoneDetailPage() }

    /**
     * Both lists are refilled in place by the slider setup methods and passed together to
     * MatchStoneDialog. Because they are the same objects given to the sliders, clearing them also
     * changes what those sliders were handed.
     */
    private var mediaList: MutableList<AuctionItem.Media> = ArrayList()
    private val matchMediaList: MutableList<AuctionItem.Media> = ArrayList()

    /**
     * Does nothing while the fragment has no context. Only the positive button runs switchStone,
     * and the neutral button just closes the dialog.
     */
    private val switchStoneListener = View.OnClickListener {
        if (context != null) {
            MaterialDialog.Builder(requireContext())
                .content(getLocalizedString("switch_match_pair_stone_message"))
                .neutralText(getLocalizedString("dismiss"))
                .neutralColorRes(R.color.default_purple_color)
                .positiveText(getLocalizedString("continue_text"))
                .positiveColorRes(R.color.default_purple_color)
                .onPositive { _: MaterialDialog?, _: DialogAction? -> switchStone() }
                .build()
                .show()
        }
    }

    // Opens the currently selected similar stone as the new primary stone of the matching pair.
    fun switchStone() {
        // With no candidates nothing happens. Two bundles are built from the candidate at
        // currentSimilarIndex. The first is for its detail page. The second opens a new
        // matching-pair screen where that candidate becomes the chosen stone, with
        // "switch_from_stock_id" set to the current stoneId and "match_pair_switch_stone" true, so
        // the new screen sets stoneSwitched and sends that id with its similar-stones request.
        if (this.similarDiamonds.size > 0) {
            val bundle = Bundle()
            bundle.putInt("diamond_id", similarDiamonds[currentSimilarIndex].id)
            // This detail bundle uses mProductTypeString, while the matching-pair bundle below
            // uses productType from the arguments.
            bundle.putString("product_type", this.mProductTypeString)
            bundle.putParcelable("search_param", searchParams)
            bundle.putBoolean("enter_second_flow", enterSecondFlow)
            bundle.putParcelable("diamond", similarDiamonds[currentSimilarIndex])
            val matchingPairBundle = Bundle()
            matchingPairBundle.putBoolean("match_pair_switch_stone", true)
            matchingPairBundle.putInt("switch_from_stock_id", stoneId)
            matchingPairBundle.putInt("diamond_id", similarDiamonds[currentSimilarIndex].id)
            matchingPairBundle.putParcelable("earring_jewelry_pop_up_option", earringJewelryPopUpOption)
            matchingPairBundle.putBoolean(
                "stone_detail_match_pair_button_click",
                stoneDetailMatchPairButtonClicked
            )
            matchingPairBundle.putBoolean("enter_second_flow", enterSecondFlow)
            matchingPairBundle.putString("product_type", productType)
            matchingPairBundle.putBoolean("jewelry_type_earring", jewelryTypeEarring)
            matchingPairBundle.putParcelable("search_param", searchParams)
            matchingPairBundle.putParcelable("diamond", similarDiamonds[currentSimilarIndex])
            // With the jewelry builder on, both fragments go to the breadcrumb manager in one
            // OnSwitchStone event and no activity is started here.
            if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
                val diamondProductDetailsFragmentV1 = DiamondProductDetailsFragmentV1()
                diamondProductDetailsFragmentV1.setArguments(bundle)
                
                val matchingPairFragment = MatchingPairFragment()
                matchingPairFragment.setArguments(matchingPairBundle)
                
                BreadCrumbEvents.notifyTransactionEvents(
                    BreadCrumbManager.OnSwitchStone(
                        diamondProductDetailsFragmentV1,
                        matchingPairFragment,mProductTypeString
                    )
                )
            } else {
                // Without the builder, a new VDBFragmentActivity is launched only when the helper
                // instance exists and launchNewDetailPage agrees for this product type. Otherwise
                // the confirmed switch has no effect.
                val instance: ProductDetailsViewUtils? = ProductDetailsViewUtils.instance
                val shouldLaunchNewDetailPage = instance !=null &&
                        instance.launchNewDetailPage(mProductTypeString.toString())
                if (shouldLaunchNewDetailPage && activity != null) {
                    // The activity is told which fragment to host by its class name under
                    // "FRAGMENT_NAME". It receives only matchingPairBundle as extras.
                    val intent = Intent(context, VDBFragmentActivity::class.java)
                    intent.putExtra(
                        "FRAGMENT_NAME",
                        MatchingPairFragment::class.java.name
                    )
                    intent.putExtras(matchingPairBundle)
                    startActivity(intent)
                    // Finishing removes the screen that still shows the previous chosen stone, so
                    // back navigation does not return to it.
                    requireActivity().finish()
                }
            }
        }
    }

    companion object {
        /**
         * Arguments are stored under "item", "from_saved", "page_name" and "diamonds_list". None
         * of these keys is among those read by getArgumentData.
         */
        fun newInstance(
            item: Item?,
            fromSaved: Boolean,
            pageTitle: String?,
            diamondsList: ArrayList<AuctionItem>?
        ): VdbBaseFragment {
            val bundle = Bundle()
            bundle.putParcelable("item", item)
            bundle.putBoolean("from_saved", fromSaved)
            bundle.putString("page_name", pageTitle)
            bundle.putParcelableArrayList("diamonds_list", diamondsList)
            val fragment = MatchingPairFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Reports the new chosen stone to the activity, but only after a switch and only while the
     * activity is neither finishing nor destroyed. The cast requires the host to be a
     * VdbBaseActivity.
     */
    fun onBackPressed() {
        // Tell the hosting activity which stone is now selected after a switch
        if (stoneSwitched && activity != null) {
            if (activity?.isDestroyed == false && activity?.isFinishing == false) {
                (activity as VdbBaseActivity).MatchPairSwitchStoneEvent(stoneId)
            }
        }
    }

    /**
     * Stores the candidate and, if present, the chosen stone with its product type in
     * JewelryBuilderDataManager before opening ReviewStoneFragment. The review screen therefore
     * reads both stones from that manager. Nothing happens when there are no candidates or the
     * host is not MainActivity.
     */
    private fun redirectToReview() {
        if (similarDiamonds.isNotEmpty()) {
            val item = similarDiamonds[currentSimilarIndex]
            JewelryBuilderDataManager.setSimiliarStoneItem(item)

            val stoneItem = mItem
            if (stoneItem != null) {
                JewelryBuilderDataManager.stoneItem = stoneItem
                JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
            }


            val fragment: VdbBaseFragment = ReviewStoneFragment()
            val bundle = Bundle()
            bundle.putString("product_type", "jewelry")
            fragment.arguments = bundle
            if (activity is MainActivity) {
                (activity as MainActivity?)!!.createFreezingPoint(
                    fragment,
                    0
                )
            }

        }
    }

    /**
     * Opens the candidate's details in one of two ways. The first path is used when
     * stoneDetailMatchPairButtonClicked is true, unless enterSecondFlow and jewelryTypeEarring are
     * both true. For example, clicked=true, secondFlow=true and earring=false takes the first
     * path, while clicked=true with both flags true takes the second.
     */
    private fun goToSimilarStoneDetailPage() {
        if (similarDiamonds.isNotEmpty()) {
            if ((!enterSecondFlow || !jewelryTypeEarring) && stoneDetailMatchPairButtonClicked) {

                var fragmentArguments = Bundle()
                fragmentArguments.putInt("diamond_id",similarDiamonds[currentSimilarIndex].id)
                fragmentArguments.putString("product_type", mProductTypeString)
                fragmentArguments.putParcelable("search_param", searchParams)
                fragmentArguments.putBoolean("enter_second_flow",enterSecondFlow)
                // With the builder on, a detail fragment is announced as a breadcrumb event. With
                // it off, the candidate is returned to the calling activity as RESULT_OK under
                // "diamond", and this activity finishes.
                if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
                    val fragment = DiamondProductDetailsFragmentV1()
                    fragment.arguments = fragmentArguments
                    BreadCrumbEvents
                        .notifyTransactionEvents(
                            BreadCrumbManager.OnMatchPairToDetail(
                                fragment,
                                mProductTypeString
                            )
                        )
                }else {
                    val similarDiamondResultIntent = Bundle()
                    similarDiamondResultIntent.putParcelable("diamond", similarDiamonds[currentSimilarIndex])
                    similarDiamondResultIntent.putString("product_type", mProductTypeString)
                    val mainProductIntent = Intent()
                    mainProductIntent.putExtras(similarDiamondResultIntent)
                    requireActivity().setResult(RESULT_OK, mainProductIntent)
                    requireActivity().finish()
                }
            } else {
                // Second path: the chosen stone goes to JewelryBuilderDataManager, and the bundle
                // marks the page as opened from a matching pair, with parent_item_id set when
                // mItem exists.
                val stoneItem = mItem
                if (stoneItem!=null) {
                    JewelryBuilderDataManager.stoneItem = stoneItem
                    JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
                }
                val itemBundle = Bundle()
                itemBundle.putInt("diamond_id", similarDiamonds[currentSimilarIndex].id)
                itemBundle.putBoolean("is_from_matching_pair", true)
                itemBundle.putBoolean("jewelry_type_earring", jewelryTypeEarring)
                itemBundle.putBoolean("enter_second_flow", enterSecondFlow)
                itemBundle.putString("product_type", productType)
                if (mItem != null) {
                    itemBundle.putInt("parent_item_id", mItem!!.id)
                }
                itemBundle.putParcelable("earring_jewelry_pop_up_option", earringJewelryPopUpOption)
                itemBundle.putBoolean("from_matching_image_click", true)

                // With the builder on, a crumb titled "match_pair_details" is added, but only when
                // the host is MainActivity. Otherwise a detail intent starts only if productType
                // is not empty and launchNewDetailPage returns true for it.
                if (isJewelryBuilderEnabled) {
                    val itemNewFragment: VdbBaseFragment = DiamondProductDetailsFragmentV1()
                    itemNewFragment.setArguments(itemBundle)
                    if (activity is MainActivity) {
                        (activity as MainActivity?)!!.addNewCrumbWithTitle(
                            itemNewFragment,
                            mProductTypeString,
                            getLocalizedString("match_pair_details")

                        )
                    }
                }else if (!TextUtils.isEmpty(productType)) {
                    val viewUtils = ProductDetailsViewUtils.instance
                    if (viewUtils?.launchNewDetailPage(productType.toString()) == true) {
                        val detailPageIntent = ProductDetailsViewUtils.instance
                            ?.getDetailPageIntent(
                                productType,
                                itemBundle,
                                similarDiamonds[currentSimilarIndex],
                                context
                            )
                        startActivity(detailPageIntent)
                    }
                }
            }
        }
    }

    /**
     * With the builder on, the host must be MainActivity because the cast uses as, and the user is
     * sent back to the "stone_details" crumb. Without the builder, the activity finishes, after
     * first reporting stoneId if a switch happened.
     */
    private fun goToPrimaryStoneDetailPage() {
        if (isJewelryBuilderEnabled) {
            val activity = getActivity() as MainActivity
            activity.goBackToCrumb(getLocalizedString("stone_details"), "diamond", 0)
        } else  {
            val viewUtils = ProductDetailsViewUtils.instance
            if (viewUtils?.launchNewDetailPage(mProductTypeString.toString()) == true && activity != null) {
                if (stoneSwitched) {
                    (activity as VdbBaseActivity).MatchPairSwitchStoneEvent(stoneId)
                    requireActivity().finish()
                } else {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Same structure as goToPrimaryStoneDetailPage, but goBackToCrumb gets a different third
     * argument. Without the builder, the caller receives "navigate_to_search_result" true with
     * RESULT_OK.
     */
    private fun changeStone() {
        if (isJewelryBuilderEnabled) {
            val activity = getActivity() as MainActivity
            activity.goBackToCrumb(getLocalizedString("stone_details"), "diamond", -1)
        }else {
            val viewUtils = ProductDetailsViewUtils.instance
            if (viewUtils?.launchNewDetailPage(mProductTypeString.toString()) == true && activity != null) {
                val returnIntent = Intent()
                returnIntent.putExtra("navigate_to_search_result", true)
                requireActivity().setResult(RESULT_OK, returnIntent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Starts the search for compatible earring settings. With no candidates it only shows a toast.
     */
    private fun fetchEarrings() {
        if (similarDiamonds.size == 0) {
            Toast.makeText(
                context,
                getLocalizedString("matching_pair_not_found"),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The search is limited to the chosen stone's id. For example, an mItem with id 5123
            // gives stockItemIds [5123], and a missing mItem gives [0]. Gson serializes the whole
            // SearchParams to JSON for the "search_param" string.
            val searchParameters = SearchParams(
                mCustomMenu, searchPreferences, mPriceMode,
                "jewelry"
            )
            val selectedStockItemIds =
                ArrayList<Int>()
            selectedStockItemIds.add(if (mItem?.id == null) 0 else mItem?.id!!)
            searchParameters.stockItemIds = selectedStockItemIds

            val json = GsonBuilder().create().toJson(searchParameters)
            val bundle = Bundle()
            bundle.putString("product_type", "jewelry")
            bundle.putString("search_param", json)
            bundle.putBoolean("search_by_cert_number", false)
            bundle.putBoolean("jewelry_builder_add_to_ring", true)
            bundle.putBoolean("search_for_earring_stud", true)
            bundle.putString(
                "jewelry_search_param",
                earringJewelryPopUpOption?.shortName
            )
            bundle.putString("bread_crumb_name", getLocalizedString("compatible_settings"))

            //add diamond stone item to JewelryBuilder Data Manager.
            val stoneItem = mItem
            // Both stones are stored in JewelryBuilderDataManager before ResultFragment opens. The
            // results screen is opened with enter_second_flow true, and only when the host is
            // MainActivity.
            if (stoneItem != null) {
                JewelryBuilderDataManager.stoneItem = stoneItem
                JewelryBuilderDataManager.setStoneProductType(mProductTypeString)
            }
            val item = similarDiamonds[currentSimilarIndex]
            JewelryBuilderDataManager.setSimiliarStoneItem(item)
            bundle.putBoolean("enter_second_flow", true)

            val fragment: VdbBaseFragment = ResultFragment()
            fragment.arguments = bundle
            if (activity is MainActivity) {
                (activity as MainActivity?)!!.createFreezingPoint(
                    fragment
                )
            }
        }
    }

    /**
     * bindViews must run first because every later step touches the lateinit views.
     * getArgumentData must run before the details-info filtering and the supplier and comment
     * visibility checks, because it sets productType and mCustomMenu, which those steps read. It
     * may also start the stone request, whose callback finds the views already bound.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = inflater.inflate(R.layout.fragment_matching_pair, container, false)
        bindViews(view)
        adjustParentConstraintLayout()
        setCustomSettings()
        getArgumentData()

        setLabels()
        setListeners()
        imageIconColor()

        setToolbarTitle(getToolBarTitle())

        if (mCustomMenu.detailsInfoView != null) {

            // Only the first "Stock D" entry is removed, because the loop breaks after it. That
            // stone's stock number moves to the dedicated widgets, which become visible only in
            // that case.
            detailsInfoItems = DataUtils.filterMenuItemsWithoutAcceptedTerms(mCustomMenu.detailsInfoView!!.menuItems, mPriceMode)
            // The stock number gets its own widgets, so it is taken out of the info list
            val iterator = detailsInfoItems.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().name == "Stock D") {
                    iterator.remove()
                    txtStockNumber.visibility = View.VISIBLE
                    txtMatchingStockNumber.visibility = View.VISIBLE
                    break
                }
            }

        }

        // API 29 and above use BlendModeColorFilter; older versions use the PorterDuff overload.
        // mutate() gives each arrow its own drawable state, so the tint does not spread to other
        // users of the same resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            decreaseCountButton.drawable.mutate().colorFilter = BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.SRC_ATOP)
            increaseCountButton.drawable.mutate().colorFilter = BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.SRC_ATOP)
        } else {
            decreaseCountButton.drawable.mutate().setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
            increaseCountButton.drawable.mutate().setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
        }

        // Deferred with post so the buttons and txtChoiceLabel have been laid out. Their width and
        // height read 0 before layout, and setButtonSize depends on them.
        supplierMenu.post(Runnable {
            commentMenu.setMenuTitle(getLocalizedString("comments"))

            commentMenu.setCollapsableView(commentContainer)
            supplierMenu.setCollapsableView(supplierContainer)

            if (!stoneDetailMatchPairButtonClicked) {
                btnAddToEarrings.setButtonSize(btnAddToEarrings.width, btnAddToEarrings.height)
                btnAddToEarrings.create()
                btnAddToEarrings.setBtnText(getLocalizedString("add_to_earrings"))
                btnAddToEarrings.setButtonTypographyStyle(Constants.H3_M)
                // In the earring flow the button goes to review; otherwise it starts the earring
                // setting search.
                btnAddToEarrings.setOnClickListener(if (jewelryTypeEarring) goToReviewScreen else addToEarringListener)
            } else {
                btnAddToEarrings.visibility = View.GONE
            }

            btnMatchingPairLabel.setButtonSize(btnMatchingPairLabel.width, btnMatchingPairLabel.height)
            btnMatchingPairLabel.create()
            btnMatchingPairLabel.setBtnText(getLocalizedString("matching_stone_mp"))
            btnMatchingPairLabel.setButtonTypographyStyle(Constants.H3_M)

            // The change button takes the width of the "your choice" label, not its own width.
            changeButton.setButtonSize(txtChoiceLabel.width, changeButton.height)

            changeButton.create()
            changeButton.setOnClickListener(changeMatchListener)

            primaryImageView.setOnClickListener(goToPrimaryStoneDetailListener)
            matchingStoneImage.setOnClickListener(goToSimilarStoneDetailListener)

            mSwitchStoneButton.setOnClickListener(switchStoneListener)
        })

        // Supplier and comment sections are decided once here, from the settings for productType
        // and the price mode. The separator follows the comment setting, not the supplier one.
        if (showSupplierDetails()) {
            llVendorMainContainer.visibility = View.VISIBLE
        } else {
            llVendorMainContainer.visibility = View.GONE
        }
        llCommentMainContainer.visibility = if (showComments()) View.VISIBLE else View.GONE

        mSupplierSeparator.visibility = if (showComments()) View.VISIBLE else View.GONE

        return view
    }

    /**
     * Adjust parentConstraintLayout layout params when density is less than 2
     */
    private fun adjustParentConstraintLayout() {

        // The cast assumes the parent of mParentConstraintLayout is a FrameLayout. On screens with
        // density below 2, the top and bottom margins become 0 and the side margins become 5 dp.
        if (densityFactor < 2) {
            val logoImageParams = mParentConstraintLayout.layoutParams as FrameLayout.LayoutParams
            logoImageParams.topMargin = 0
            logoImageParams.marginStart = ViewUtils.parseDpValues(5f).toInt()
            logoImageParams.marginEnd = ViewUtils.parseDpValues(5f).toInt()
            logoImageParams.bottomMargin = 0
            mParentConstraintLayout.layoutParams = logoImageParams
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as VdbBaseActivity).setToolbarIconsVisibility(true, true, true)
    }

    /**
     * The when has only an else branch, so it just binds customMenu. The !! throws if there is no
     * custom menu for productType. The result is false whenever mWhiteMode is false. In white mode
     * it is true unless hideSupplierDetails exists and getItemVisibility returns true for the
     * current price mode.
     */
    fun showSupplierDetails(): Boolean {
        //Show supplier details if in white mode and hideSupplierDetails is null or does not contain current price mode value
        return when (val customMenu = CustomSettings.getCustomMenu(productType)!!) {
            else -> {
                val hideSupplierDetails = customMenu.hideSupplierDetails
                if (hideSupplierDetails != null) {
                    mWhiteMode && !ViewUtils.getItemVisibility(
                        hideSupplierDetails,
                        mPriceMode
                    )
                } else {
                    mWhiteMode
                }
            }
        }
    }

    /**
     * Both "go to product page" buttons get their listeners here. The image click listeners for
     * the same actions are set later, in the posted block of onCreateView.
     */
    private fun setLabels() {
        txtChoiceLabel.text = getLocalizedString("your_choice")
        changeButton.setButtonText(getLocalizedString("change"))

        mProductDetailButton.setButtonText(getLocalizedString("go_to_product_page"))
        matchProductDetailButton.setButtonText(getLocalizedString("go_to_product_page"))

        mProductDetailButton.setOnClickListener(goToPrimaryStoneDetailListener)
        matchProductDetailButton.setOnClickListener(goToSimilarStoneDetailListener)
    }

    /**
     * In a custom application the vendor phone block is shown at once. Otherwise tapping the arrow
     * shows it and hides the arrow, and nothing hides it again.
     */
    private fun setListeners() {
        if (CustomSettings.isCustomApplication(context)) {
            mVendorPhoneNumber.visibility = View.VISIBLE
            mClickToShowArrow.visibility = View.GONE
        } else {
            mClickToShowArrow.setOnClickListener {
                mVendorPhoneNumber.visibility = View.VISIBLE
                mClickToShowArrow.visibility = View.GONE
            }
        }
    }

    /**
     * MULTIPLY tints the arrow with the label color. mutate keeps the change to this drawable.
     */
    fun imageIconColor() {
        mShowPhoneImage.drawable.mutate()
            .setColorFilter(mColors.main_bg_font_label_color, PorterDuff.Mode.MULTIPLY)
    }

    private fun setCustomSettings() {
        txtStockNumber.setKeyTextColor(mColors.main_bg_font_label_color)
        txtStockNumber.setValueTextColor(mColors.main_bg_font_color)
        mVendorPhone.setValueTextColor(mColors.hyperlink_font_color)
        mVendorSimilarPhone.setValueTextColor(mColors.hyperlink_font_color)
        mVendorMobile.setValueTextColor(mColors.hyperlink_font_color)
        mVendorSimilarMobile.setValueTextColor(mColors.hyperlink_font_color)
    }

    fun setToolbarTitle(title: String?) {
        (activity as? VdbBaseActivity)?.setToolbarTitle(title)
    }

    /**
     * White mode always shows comments. Otherwise ViewUtils decides from the menu, price mode and
     * mItem, and the !! throws when productType has no custom menu.
     */
    fun showComments() =
        if (mWhiteMode) {
            true
        } else {
            ViewUtils.showComments(
                context,
                CustomSettings.getCustomMenu(productType)!!,
                mPriceMode,
                mItem
            )
        }

    override fun getToolBarTitle(): String {
        return getLocalizedString("find_match")
    }

    /*sets comment data to Widget*/
    internal fun setCommentData() {
        // Fills the chosen stone's comment widget. setSimilarCommentData does the same for a
        // candidate, using the same menu and price mode.
        ViewUtils.setDetailsComment(
            commentWidget,
            mItem,
            mPriceMode,
            showCommentsLikeWhiteMode(),
            CustomSettings.getCustomMenu(productType)
        )
    }

    /*Sets similar comments to widget*/
    private fun setSimilarCommentData(item: Item) {
        ViewUtils.setDetailsComment(
            similarCommentWidget,
            item,
            mPriceMode,
            showCommentsLikeWhiteMode(),
            CustomSettings.getCustomMenu(productType)
        )
    }

    /**
     * Requires mItem with a non-null, non-empty locations list; locationList[0] throws on an empty
     * list. The first location is the default. A non-null selectedLocation replaces it with the
     * last location whose name matches, so with duplicate names the later one wins.
     */
    internal fun setSupplierData(selectedLocation: String?) {
        val locationList: ArrayList<NewLocation> = ArrayList(
            mItem!!.locations!!
        )

        mainStoneCurrentSelectedLocation = locationList[0]
        if (selectedLocation != null) {
            locationList.forEach { location ->
                if (TextUtils.equals(location.locationName, selectedLocation)) {
                    mainStoneCurrentSelectedLocation = location
                }
            }
        }
        // More than one location shows the spinner; exactly one shows a plain label with that
        // location's name.
        if (locationList.size > 1) {
            vdbSpinnerSupplier.visibility = View.VISIBLE
            supplierLocation.visibility = View.GONE
        } else if (locationList.size == 1) {
            vdbSpinnerSupplier.visibility = View.GONE
            supplierLocation.visibility = View.VISIBLE
            supplierLocation.setKeyText(getLocalizedString("location"))
            supplierLocation.setValueText(locationList[0].locationName)
        }

        supplierContactName.setKeyText(getLocalizedString("contact"))
        supplierContactName.setValueText(mainStoneCurrentSelectedLocation?.contactPerson ?: "-")
        supplierName.text = mItem?.vendor_name ?: "-"
        if (mainStoneCurrentSelectedLocation != null) {
            setVendorEmail(
                supplierEmail,
                mainStoneCurrentSelectedLocation!!,
                getMailInfo(mItem)
            )
        }

        supplierPhone.setKeyText(getLocalizedString("office"))
        // The country code is prefixed with "+" and a space. For example, code "1" and office
        // phone "2345678" give "+1 2345678". An empty result shows "-", and anything else becomes
        // a dialable value.
        var phoneNumber = ""
        if (!TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.contactPhoneCountryCode)) {
            phoneNumber += "+" + mainStoneCurrentSelectedLocation!!.contactPhoneCountryCode + " "
        }
        phoneNumber += mainStoneCurrentSelectedLocation?.getofficePhone().orEmpty()
        if (TextUtils.isEmpty(phoneNumber)) {
            supplierPhone.setValueText("-")
        } else {
            supplierPhone.setTextToDialWithoutUnderline(phoneNumber)
        }

        supplierMobile.setKeyText(getLocalizedString("mobile"))
        /*set mobile number into supplierMobile widget*/
        var mobileNumber = ""
        if (!TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.mobilePhoneCountryCode)) {
            mobileNumber += "+" + mainStoneCurrentSelectedLocation!!.mobilePhoneCountryCode + " "
        }
        mobileNumber += mainStoneCurrentSelectedLocation?.mobilePhone.orEmpty()
        if (TextUtils.isEmpty(mobileNumber)) {
            supplierMobile.setValueText("-")
        } else {
            supplierMobile.setTextToDialWithoutUnderline(mobileNumber)
        }

        /*set address into supplierAddress widget*/
        val streetAddress = mainStoneCurrentSelectedLocation?.streetAddress
        supplierAddress.setKeyText(getLocalizedString("address"))
        if (TextUtils.isEmpty(streetAddress)) {
            supplierAddress.setValueText("-")
        } else {
            supplierAddress.setValueText(streetAddress)
        }

        /*set city into supplierCity widget*/
        val city = mainStoneCurrentSelectedLocation?.city
        supplierCity.setKeyText(getLocalizedString("city"))
        if (TextUtils.isEmpty(city)) {
            supplierCity.setValueText("-")
        } else {
            supplierCity.setValueText(city)
        }
        /*set state into supplierState widget*/
        val state = mainStoneCurrentSelectedLocation?.state
        supplierState.setKeyText(getLocalizedString("state"))
        if (TextUtils.isEmpty(state)) {
            supplierState.setValueText("-")
        } else {
            supplierState.setValueText(state)
        }
        /*set zip into supplierZip widget*/
        val zip = mainStoneCurrentSelectedLocation?.zip
        supplierZip.setKeyText(getLocalizedString("zip"))
        if (TextUtils.isEmpty(zip)) {
            supplierZip.setValueText("-")
        } else {
            supplierZip.setValueText(zip)
        }
        /*set country into supplierCountry widget*/
        val country = mainStoneCurrentSelectedLocation?.country
        supplierCountry.setKeyText(getLocalizedString("country"))
        if (TextUtils.isEmpty(country)) {
            supplierCountry.setValueText("-")
        } else {
            supplierCountry.setValueText(country)
        }
        // The country row is the last one, so its separator is hidden.
        supplierCountry.hideSeparator()
    }

    /**
     * Mirrors setSupplierData for a candidate and also decides the visibility of the rows both
     * stones share. Each row hides only when both the chosen and the candidate location lack that
     * value, so mainStoneCurrentSelectedLocation should already be set. The !! requires the
     * candidate's locations to be non-null, and location[0] requires at least one.
     */
    private fun setSimilarSupplierData(similarItem: Item, selectedLocation: String?){

        val locList = similarItem.locations!!

        val location = ArrayList<NewLocation>(locList)

        similarStoneCurrentSelectedLocation = location[0]

        if (selectedLocation != null) {
            for (loc in location) {
                if (TextUtils.equals(loc.locationName, selectedLocation)) {
                    similarStoneCurrentSelectedLocation = loc
                }
            }
        }


        if (location.size > 1) {
            vdbSpinnerSimilarSupplier.visibility = View.VISIBLE
            similarSupplierLocation.visibility = View.GONE
        } else if (location.size == 1) {
            vdbSpinnerSimilarSupplier.visibility = View.GONE
            similarSupplierLocation.visibility = View.VISIBLE
            similarSupplierLocation.setKeyText(getLocalizedString("location"))
            similarSupplierLocation.setValueText(location[0].locationName)
        }

        similarContactName.setKeyText(getLocalizedString("contact"))
        val contactPerson = similarStoneCurrentSelectedLocation?.contactPerson ?: "-"
        similarContactName.setValueText(contactPerson)
        // A row stays visible when either the main or the similar stone has a value for it
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.contactPerson) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.contactPerson)) {
            vendorContactLayout.visibility = View.GONE
        } else {
            vendorContactLayout.visibility = View.VISIBLE
        }
        val vendorName = similarItem.vendor_name

        similarSupplierName.setText(vendorName ?: "-")
        if (TextUtils.isEmpty(mItem?.vendor_name) && TextUtils.isEmpty(similarItem.vendor_name)) {
            vendorNameLayout.visibility = View.GONE
        } else {
            vendorNameLayout.visibility = View.VISIBLE
        }
        similarStoneCurrentSelectedLocation?.let {
            setVendorEmail(similarSupplierEmail, similarStoneCurrentSelectedLocation!!, getMailInfo(similarItem))
        }

        // The email rows change only when both locations have a contact email: they are shown in a
        // custom application and hidden otherwise. If either location lacks an email, the rows
        // keep whatever visibility they had before.
        if (!TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.contactEmail)) {
            if (!TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.contactEmail)) {
                if (CustomSettings.isCustomApplication(context)) {
                    vendorEmailLayout.visibility = View.VISIBLE
                    vendorEmailSeparatorLayout.visibility = View.VISIBLE
                } else {
                    vendorEmailLayout.visibility = View.GONE
                    vendorEmailSeparatorLayout.visibility = View.GONE
                }
            }
        }

        similarSupplierPhone.setKeyText(getLocalizedString("office"))

        // The candidate's office number uses the same "+code " prefix as the chosen stone's.
        val countryCode: String = if (TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.contactPhoneCountryCode)) {
            ""
        } else {
            "+" + similarStoneCurrentSelectedLocation?.contactPhoneCountryCode + " "
        }
        val phone = countryCode + (similarStoneCurrentSelectedLocation?.getofficePhone() ?: "")
        if (TextUtils.isEmpty(phone)) {
            similarSupplierPhone.setValueText("-")
        } else {
            similarSupplierPhone.setTextToDialWithoutUnderline(phone)
        }
        // Row visibility checks only the office phone itself, not the country code.
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.getofficePhone()) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.getofficePhone())) {
            vendorPhoneLayout.visibility = View.GONE
        } else {
            vendorPhoneLayout.visibility = View.VISIBLE
        }
        similarSupplierMobile.setKeyText(getLocalizedString("mobile"))
        val extension: String = if (TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.mobilePhoneCountryCode)) {
            ""
        } else {
            "+" + similarStoneCurrentSelectedLocation?.mobilePhoneCountryCode + " "
        }
        val mobile = extension + (similarStoneCurrentSelectedLocation?.mobilePhone ?: "")
        if (TextUtils.isEmpty(mobile)) {
            similarSupplierMobile.setValueText("-")
        } else {
            similarSupplierMobile.setTextToDialWithoutUnderline(mobile)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.mobilePhone) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.mobilePhone)) {
            vendorMobileLayout.visibility = View.GONE
        } else {
            vendorMobileLayout.visibility = View.VISIBLE
        }

        val address = similarStoneCurrentSelectedLocation?.streetAddress
        similarSupplierAddress.setKeyText(getLocalizedString("address"))
        if (TextUtils.isEmpty(address)) {
            similarSupplierAddress.setValueText("-")
        } else {
            similarSupplierAddress.setValueText(address)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.streetAddress) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.streetAddress)) {
            vendorAddressLayout.visibility = View.GONE
        } else {
            vendorAddressLayout.visibility = View.VISIBLE
        }
        val city = similarStoneCurrentSelectedLocation?.city
        similarSupplierCity.setKeyText(getLocalizedString("city"))
        if (TextUtils.isEmpty(city)) {
            similarSupplierCity.setValueText("-")
        } else {
            similarSupplierCity.setValueText(city)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.city) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.city)) {
            vendorCityLayout.visibility = View.GONE
        } else {
            vendorCityLayout.visibility = View.VISIBLE
        }
        val state = similarStoneCurrentSelectedLocation?.state
        similarSupplierState.setKeyText(getLocalizedString("state"))
        if (TextUtils.isEmpty(state)) {
            similarSupplierState.setValueText("-")
        } else {
            similarSupplierState.setValueText(state)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.state) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.state)) {
            vendorStateLayout.visibility = View.GONE
        } else {
            vendorStateLayout.visibility = View.VISIBLE
        }
        val zip = similarStoneCurrentSelectedLocation?.zip
        similarSupplierZip.setKeyText(getLocalizedString("zip"))
        if (TextUtils.isEmpty(zip)) {
            similarSupplierZip.setValueText("-")
        } else {
            similarSupplierZip.setValueText(zip)
        }
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.zip) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.zip)) {
            vendorZipLayout.visibility = View.GONE
        } else {
            vendorZipLayout.visibility = View.VISIBLE
        }
        val country = similarStoneCurrentSelectedLocation?.country
        similarSupplierCountry.setKeyText(getLocalizedString("country"))
        if (TextUtils.isEmpty(country)) {
            similarSupplierCountry.setValueText("-")
        } else {
            similarSupplierCountry.setValueText(country)
        }
        similarSupplierCountry.hideSeparator()
        // The country row also toggles the separator above it.
        if (TextUtils.isEmpty(mainStoneCurrentSelectedLocation?.country) && TextUtils.isEmpty(similarStoneCurrentSelectedLocation?.country)) {
            vendorCountryLayout.visibility = View.GONE
            mCountrySeparator.visibility = View.GONE
        } else {
            vendorCountryLayout.visibility = View.VISIBLE
            mCountrySeparator.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the email body: the "stock" label and stock number, then the email title, then the
     * price, on separate lines. The spaces after each \n in the template are part of the text. A
     * null item gives an empty string.
     */
    private fun getMailInfo(selectedAngelData: Item?): String {

        var mailInfo: String = ""
        // Inserting a SpannableString into a string template uses its toString(), so the result is
        // plain text.
        val stockRefTxt = SpannableString(getLocalizedString("stock"))
        stockRefTxt.setSpan(StyleSpan(Typeface.BOLD), 0, stockRefTxt.length, 0)

        val description = SpannableString(getLocalizedString("gemstone_email_body"))
        description.setSpan(StyleSpan(Typeface.BOLD), 0, description.length, 0)

        if (selectedAngelData != null) {
            val mRefnumber = selectedAngelData.stock_num
            val mDescription = selectedAngelData.getCustomTitleForEmailBody(false, false, true)
            val mPrice = selectedAngelData.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode)

            mailInfo = "$stockRefTxt $mRefnumber\n                $mDescription\n                $mPrice"
        }

        return mailInfo
    }


    fun setVendorEmail(mVendorEmail: InfoWidget, currentSelectedLocation: NewLocation, getMailInfo: String?) {
        mVendorEmail.setMultiLine()
        mVendorEmail.keyText = getLocalizedString("email")
        // A location with no contact email is treated as an empty one.
        val emailIds: String = currentSelectedLocation.contactEmail.orEmpty()
        val emails = emailIds.split(";").toTypedArray()
        val emailString = java.lang.StringBuilder()
        for (email in emails) {
            val emailTextTrimThis = email.trim { it <= ' ' }
            emailString.append(emailTextTrimThis).append("\n")
        }
        if (emailString.length > 0) {
            emailString.setLength(emailString.length - 1)
        }
        if (TextUtils.isEmpty(emailString.toString())) {
            mVendorEmail.valueText = "-"
        } else {
            mVendorEmail.valueText = emailString.toString()
        }
        // The email intent receives the split pieces as they are; trimming affects only the
        // displayed text. split always returns at least one element, so EXTRA_EMAIL is always set.
        mVendorEmail.setOnClickListener(InfoWidget.OnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            if (emails.isNotEmpty()) intent.putExtra(Intent.EXTRA_EMAIL, emails)
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, getMailInfo)
            startActivity(Intent.createChooser(intent, "Send mail..."))
        })

        mVendorEmail.hideSeparator()
    }

    /**
     * Looks up every lateinit view. Any view missing from R.layout.fragment_matching_pair stays
     * unassigned and fails on first use. mProgressBar is assigned here.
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
        // This label is searched inside the arrow layout, not the whole root.
        mClickToShowPhoneNumber = mClickToShowArrow.findViewById(R.id.click_to_show_phone)
        mVendorPhoneNumber = rootView.findViewById(R.id.vendor_phone_number_layout)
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

        // The section title comes from the productDetails long name of mCustomMenu, with a
        // localized fallback. This runs before getArgumentData replaces mCustomMenu.
        productDetailsMenu.setMenuTitle(
            mCustomMenu.productDetails?.longName ?:
            getLocalizedString("product_details"))
        productDetailsMenu.setCollapsableView(productDetailsContainer)

        // Steps back one candidate, or wraps from the first to the last when there is more than
        // one. For example, with 3 candidates at index 0 it moves to index 2 and shows "3 / 3".
        // Each move redraws the candidate through refreshSupplierData.
        decreaseCountButton.setOnClickListener {
            if (currentSimilarIndex > 0) {
                currentSimilarIndex--
                txtCurrentSimilarNumber.text =
                        "${currentSimilarIndex + 1} / ${similarDiamonds.size}"
                refreshSupplierData()
            } else if (currentSimilarIndex == 0 && similarDiamonds.size > 1) {
                currentSimilarIndex = similarDiamonds.size - 1
                txtCurrentSimilarNumber.text =
                        "${currentSimilarIndex + 1} / ${similarDiamonds.size}"
                refreshSupplierData()
            }
        }

        // Steps forward, or wraps from the last candidate to the first when there is more than
        // one. With a single candidate neither branch runs.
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

    /**
     * Missing int keys read as 0 and missing booleans as false. mCustomMenu is replaced with the
     * menu for productType, and updateProductType runs only for a non-empty type. The stone fetch
     * starts only for a non-zero id.
     */
    private fun getArgumentData() {
        arguments?.let {
            stoneId = it.getInt("diamond_id")
            switchFromStoneId = it.getInt("switch_from_stock_id")
            earringJewelryPopUpOption = it.getParcelable("earring_jewelry_pop_up_option")
            jewelryTypeEarring = it.getBoolean("jewelry_type_earring", false)
            stoneDetailMatchPairButtonClicked = it.getBoolean("stone_detail_match_pair_button_click", false)
            enterSecondFlow = it.getBoolean("enter_second_flow", false)
            productType = it.getString("product_type")
            mCustomMenu = CustomSettings.getCustomMenu(productType)
            searchParams = it.getParcelable("search_param")
            stoneSwitched = it.getBoolean("match_pair_switch_stone", false)
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType!!)
            }
        }
        if (stoneId != 0) {
            fetchStoneDetails()
        }
    }

    /**
     * Requests one stone by id with the price mode and, for lab-grown products, a lab_grown flag.
     * The callback gets this fragment and the activity; requireActivity throws if the fragment is
     * detached.
     */
    private fun fetchStoneDetails() {
        val params = HashMap<String, Any>()
        params["price_mode"] = mPriceMode
        if (isProductTypeLabGrown) {
            params["lab_grown"] = true
        }
        val stoneIds = ArrayList<String>()
        stoneIds.add(stoneId.toString())
        val request = Api.service.searchDiamondsById(stoneIds, params)
        request.enqueue(FetchStoneDetailsCallback(this@MatchingPairFragment, requireActivity()))
    }

    /**
     * Shows the progress bar and requests candidates for stoneId. The parameter names "priceMode"
     * and "vdb[lab_grown]" differ from those in fetchStoneDetails, so each request keeps its own
     * spelling. After a switch, the previous stone id is sent as well.
     */
    internal fun fetchSimilarStones() {
        mProgressBar.visibility = View.VISIBLE
        val params = HashMap<String, Any>()
        params["priceMode"] = mPriceMode
        if (isProductTypeLabGrown) {
            params["vdb[lab_grown]"] = true
        }
        if (stoneSwitched) {
            params["switch_from_stock_id"] = switchFromStoneId
        }
        val request = Api.service.getSimilarDiamonds(stoneId, params)
        request.enqueue(FetchSimilarStonesCallback(this@MatchingPairFragment, requireActivity()))
    }

    /**
     * Redraws everything for the candidate at currentSimilarIndex and does nothing when the index
     * is out of range. setSimilarSupplierData gets null, so the first location is used. mItemMatch
     * is updated before the header layout, and the header layout also rebuilds the candidate's
     * media slider.
     */
    internal fun refreshSupplierData() {
        if (currentSimilarIndex < similarDiamonds.size) {
            val similarItem = similarDiamonds[currentSimilarIndex]
            setSimilarDiamondsData(similarItem)
            setSimilarCommentData(similarDiamonds[currentSimilarIndex])
            setSimilarSupplierData(similarDiamonds[currentSimilarIndex], null)
            mItemMatch = similarDiamonds[currentSimilarIndex]
            setCustomProductInfoLayout(
                detailsHeaderItems,
                similarDiamonds[currentSimilarIndex],
                mHeaderInfoLayout,
                false,
            )
            // Requires non-null locations. The spinner starts at the location that
            // getStoneNewLocation picks. For example, if it returns the location with id 7 and
            // that is the third entry, the spinner opens at position 2. When nothing matches, the
            // position stays 0.
            val similarLocations: List<NewLocation> = similarDiamonds[currentSimilarIndex].locations!!
            val locationsByStock: List<NewLocation> = ArrayList<NewLocation>(similarLocations)

            val stockNewLocation: NewLocation? = ViewUtils.getStoneNewLocation(
                locationsByStock,
                mItem,
                false,
                "",
                ArrayList(),
            )
            val stockLocationId: Int? = stockNewLocation?.id

            var position = 0

            for (newLocation in locationsByStock) {
                if (stockLocationId == newLocation.id) {
                    position = locationsByStock.indexOf(newLocation)
                    break
                }
            }

            vdbSpinnerSimilarSupplier.populateSpinner(
                position,
                locationsByStock,
                true,
                RefreshSupplierDataListener(locationsByStock, this),
            )
        }
    }

    /**
     * Does nothing when there are no candidates. In green mode the price text is not updated but
     * its view is not hidden, unlike the chosen stone's price layout.
     */
    private fun setSimilarDiamondsData(item: Item) {
        if (similarDiamonds.isNotEmpty()) {
            txtMatchingStockNumber.setMultiLine()
            txtMatchingStoneTitle.text = item.getShortTitle() ?: ""
            if (!mGreenMode) {
                txtMatchingStonePrice.text = item.getDiamondTotalPrice(false, mPriceMode)
            }
            txtMatchingStockNumber.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()).toFloat())
            txtMatchingStockNumber.setKeyText(getLocalizedString("stockNumber"))
            if (context != null) {
                txtMatchingStockNumber.setValueText(item.getFullStockNumber(context))
            }
            txtMatchingStockNumber.showSeparator()

            loadImage(item, matchingStoneImage)
            // The candidate's spec values are written into customInfoChosenStone, the same layout
            // that holds the chosen stone's table.
            setCustomInfoData(item, false)
        }
    }

    /**
     * The arrows become visible only when there are at least two candidates; this method never
     * hides them. For example, index 0 of 4 reads "1 / 4", and an empty list clears the text.
     */
    internal fun setSimilarCount() {
        val showCount = similarDiamonds.isNotEmpty()
        if (showCount) {
            if (similarDiamonds.size > 1) {
                decreaseCountButton.visibility = View.VISIBLE
                increaseCountButton.visibility = View.VISIBLE
            }
            val currentNumberText =
                "${(currentSimilarIndex + 1)} / ${similarDiamonds.size}"
            txtCurrentSimilarNumber.text = currentNumberText
        } else {
            txtCurrentSimilarNumber.text = ""
        }
    }

    /**
     * In green mode the whole price layout is hidden. The image and spec table are drawn only when
     * mItem is present.
     */
    internal fun setPrimaryStoneData() {
        val shortTitle = mItem?.getShortTitle() ?: ""

        txtStoneTitle.text = shortTitle

        if (mGreenMode) {
            stonePriceLayout.visibility = View.GONE
        } else {
            stonePriceLayout.visibility = View.VISIBLE
            txtStonePrice.text = mItem?.getDiamondTotalPrice(false, mPriceMode)
        }
        txtStockNumber.setMultiLine()
        txtStockNumber.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()).toFloat())
        txtStockNumber.setKeyText(getLocalizedString("stockNumber"))
        if (context != null) {
            txtStockNumber.setValueText(mItem?.getFullStockNumber(context))
        }
        txtStockNumber.showSeparator()

        mItem?.let { loadImage(it, primaryImageView) }
        mItem?.let { setCustomInfoData(it, true) }
    }

    /**
     * The result is in dp; callers convert it with parseDpValues before using it as a key width.
     */
    fun getDensityKeyWidth(): Int {
        return if (densityFactor < 2) {
            30
        } else {
            24
        }
    }

    /**
     * Builds a title-to-value map in detailsInfoItems order. A missing or empty value becomes "-",
     * items without a long name are skipped, and two items with the same long name leave only the
     * later value. The chosen stone sets up the table layout, and a candidate fills the same
     * layout through the matrix call.
     */
    private fun setCustomInfoData(stoneItem: Item, isChosenStone: Boolean) {
        if (isChosenStone) {
            chosenStoneCustomInfo = ViewUtils.getDiamondDetailsInfoMap(
                stoneItem,
                mPriceMode,
                mProductTypeString,
            )
            arrayMapPrimaryStone.clear()
            for (item in detailsInfoItems) {
                val titleName = item.longName
                val space = chosenStoneCustomInfo[item.name].takeUnless { TextUtils.isEmpty(it) } ?: "-"

                if (!TextUtils.isEmpty(titleName)) {
                    arrayMapPrimaryStone[titleName!!] = space
                }
            }
            setCustomInfoLayout(arrayMapPrimaryStone, customInfoChosenStone, true)
        } else {
            similarStoneCustomInfo = ViewUtils.getDiamondDetailsInfoMap(
                stoneItem,
                mPriceMode,
                mProductTypeString,
            )
            arrayMapSimilarStone.clear()
            detailsInfoItems.forEach { item ->
                val titleName = item.longName
                val space = similarStoneCustomInfo[item.name].takeUnless { TextUtils.isEmpty(it) } ?: "-"
                if (!titleName.isNullOrEmpty()) {
                    arrayMapSimilarStone[titleName] = space
                }
            }
            setCustomInfoLayout(arrayMapSimilarStone, customInfoChosenStone, false)
        }
    }

    /**
     * The primary branch configures typography, column width, colors, padding and a table of
     * customInfoData.size cells with 1 row before filling it. The other branch only fills values,
     * relying on the layout already configured.
     */
    private fun setCustomInfoLayout(
        customInfoData: HashMap<String, String>,
        customInfoView: VdbCustomInfoLayout,
        isPrimary: Boolean,
    ) {
        if (isPrimary) {
            customInfoView.setKeyTypographyStyle(Constants.BODY_R)
            customInfoView.setValueTypographyStyle(Constants.BODY_M)
            customInfoView.setKeyWidth(-1)
            customInfoView.setStretchAllColumns(true)
            customInfoView.setValueMultiLine(true)
            customInfoView.setCustomTableMatrix(
                customInfoData.size,
                1,
                R.layout.layout_matching_pair_custom_item,
                isPrimary,
            )
            customInfoView.setKeyTextColor(mColors.main_bg_font_label_color)
            customInfoView.setValueTextColor(mColors.main_bg_font_color)
            customInfoView.setCellPadding(
                ViewUtils.parseDpValues(5),
                ViewUtils.parseDpValues(5),
                ViewUtils.parseDpValues(0),
                0,
            )
            customInfoView.populateVertically(customInfoData)
        } else {
            customInfoView.setValueMultiLine(true)
            customInfoView.populateVerticallyMatrix(customInfoData)
        }
    }

    /**
     * Prefers the thumbnail URL and falls back to image_url when the thumbnail is empty. The
     * isAdded check comes first because requireContext throws when the fragment is detached.
     */
    private fun loadImage(item: Item, imageView: SquareImageView) {
        if (isAdded) {
            val url = if (TextUtils.isEmpty(item.image_thumb_url)) item.image_url else item.image_thumb_url

            val drawableUtils = DrawableUtils.instance
            val drawable = drawableUtils?.getErrorPlaceHolder(requireContext(), item.video_url, item.image_thumb_url, mColors)
            showImage(url, drawable, imageView)
        }
    }

    /**
     * Skipped while the activity is finishing. If starting Glide throws, the placeholder is set
     * directly, fitted to center, on the image background color.
     */
    fun showImage(url: String?, placeHolder: Drawable?, imageView: SquareImageView) {
        if (!requireActivity().isFinishing) {
            try {
                GlideApp.with(requireActivity())
                    .load(url)
                    .error(placeHolder)
                    .listener(ShowImageListener(imageView, this))
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageDrawable(placeHolder)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.setBackgroundColor(mColors.image_bg_color)
            }
        }
    }

    /**
     * Redraws one side's vendor data for a location chosen by name. The similar branch indexes
     * similarDiamonds without a bounds check.
     */
    fun refreshLocation(isSimilarStone: Boolean, selectedLocation: String?) {
        if (isSimilarStone)
            setSimilarSupplierData(similarDiamonds[currentSimilarIndex], selectedLocation)
        else
            setSupplierData(selectedLocation)
    }

    /**
     * Stores the status text from onHand() and the per-carat price, total price and discount of
     * the given item.
     */
    private fun setDetailsHeaderMap(item: Item) {
        val onHand = item.onHand()

        detailHeaderMap["Status DHV"] = SignedUser.getStoneStatus(onHand.toString())
        detailHeaderMap["PC DHV"] = item.getDiamondPricePerCarat(mPriceMode)
        detailHeaderMap["TotalPrice DHV"] = item.getDiamondTotalPrice(false, mPriceMode)
        detailHeaderMap[DetailsInfoFragment.DISCOUNT_DHV] = item.getDiscountPercent()
    }

    /**
     * Copies the media into mediaList, creates the slider and replaces whatever is in containerId.
     * The !! requires a non-null item with a non-null favorite flag. commitAllowingStateLoss lets
     * the commit go through even after the state has been saved.
     */
    fun setUpMultiImageSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?, mItem: Item?) {
        mediaList.clear()
        mMediaList?.let { mediaList.addAll(it) }

        this.mainStoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(mediaList, true, this, 0,
            null, true, mItem?.is_favorite!!, false, mItem?.id!!, mProductTypeString, true,
            R.layout.fragment_match_screen_stone_media_slider_v1, true, false, false,
            false, false)
        mainStoneSliderFragmentV1?.setClickEventListener(this)
        if (activity != null && isAdded && mainStoneSliderFragmentV1 != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(containerId, mainStoneSliderFragmentV1!!).commitAllowingStateLoss()
        }
    }

    /**
     * Public users are sent to login, and the click itself is dropped. Otherwise
     * "favorite_clicked" toggles the favorite on the chosen or matching side, "expand_clicked"
     * opens the media dialog, and other actions are ignored.
     */
    override fun multiMediaClickEvent(action: String, view: View, position: Int, isMatchView: Boolean, mItemID: Int) {
        if (checkPublicUser() && activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            val baseActivity = activity as VdbBaseActivity?
            baseActivity?.goToLoginActivity(true)
            return
        }
        when (action) {
            "favorite_clicked" -> getFavorite(view, isMatchView)
            "expand_clicked" -> onMediaItemClick(position, isMatchView)
        }
    }

    /**
     * Same as setUpMultiImageSlider but for the candidate. It is called from
     * setCustomProductInfoLayout each time a candidate is shown, so the slider is replaced on
     * every move.
     */
    fun setUpMatchMultiImageSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?, mItem: Item?) {
        matchMediaList.clear()
        mMediaList?.let { matchMediaList.addAll(it) }

        this.matchStoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(matchMediaList,
            true, this, 0, null, true, mItem?.is_favorite!!,
            false, mItem?.id!!, mProductTypeString, true, R.layout.fragment_match_screen_stone_media_slider_v1,
            true, true, false, false, false)
        matchStoneSliderFragmentV1?.setClickEventListener(this)
        if (activity != null && isAdded && matchStoneSliderFragmentV1 != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(containerId, matchStoneSliderFragmentV1!!).commitAllowingStateLoss()
        }
    }

    /**
     * isMatchView and position are not used to pick a side; the dialog always receives both media
     * lists.
     */
    fun onMediaItemClick(position: Int, isMatchView: Boolean) {
        onMediaSelection(mediaList, matchMediaList, position)
    }

    fun onMediaSelection(mediaList: List<AuctionItem.Media>?, matchMediaList: List<AuctionItem.Media>?, position: Int) {
        if (activity is VdbBaseActivity) {
            // The !! requires both lists to be non-null. The dialog is made non-cancelable right
            // after show, and it runs only when the host is a VdbBaseActivity.
            val jbtDialog = MatchStoneDialog.getInstance(requireActivity(), mediaList!!, matchMediaList!!,
                mItem, mItemMatch)
            jbtDialog.show(parentFragmentManager, "Jbt Dialog")
            jbtDialog.isCancelable = false
        }
    }

    // Toggles the favorite state of the main or the matching stone.
    fun getFavorite(view: View, isMatchView: Boolean) {
        val item = if (isMatchView) mItemMatch else mItem
        val mProductId = item?.id
        val mIsFavorite = item?.is_favorite
        if (mIsFavorite!!) {
            showProgressDialog(getLocalizedString("removing_favorite"))
            val call = if (TextUtils.equals(mProductTypeString, "gemstone")) {
                Api.getService().deleteGemFavorite(mProductId!!, CollectionsUtils.getType())
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                Api.getService().deleteJewFavorite(mProductId!!, CollectionsUtils.getType())
            } else Api.getService().deleteFavorite(mProductId!!, CollectionsUtils.getType())
            call.enqueue(RemoveFavoriteCallback(this, item, isMatchView, view, requireActivity()))
        } else {
            showProgressDialog(getLocalizedString("adding_favorites"))
            val call: Call<FavoriteResponse> = if (TextUtils.equals(mProductTypeString, "gemstone")) {
                Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", mProductId!!))
            } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
                val collectionParams = CollectionsUtils.getCollectionParams("jewelry", mProductId!!)
                Api.getService().favoriteJewelry(collectionParams)
            } else { /*diamond*/
                val collectionParams = CollectionsUtils.getCollectionParams("diamond", mProductId!!)
                val params = if (TextUtils.equals(mProductTypeString, "lab_grown_diamond"))
                    CollectionsUtils.getCollectionParams("lab_grown_diamond", mProductId)
                else collectionParams
                Api.getService().favoriteDiamond(params)
            }
            call.enqueue(AddFavoriteCallback(this, item, isMatchView, view, requireActivity()))
        }
    }

    /**
     * The selected state of the view reflects whether the item is a favorite.
     */
    fun markAsFavorite(view: View, is_favorite: Boolean) {
        view.setSelected(is_favorite)
    }

    /**
     * Fills a header table for either stone. The item must be non-null, since setDetailsHeaderMap
     * receives item!!. Menu items are first filtered by price mode. The discount row is removed
     * for fancy-color diamonds. In non-custom apps, lab-grown products whose discount is hidden
     * get a tooltip icon on that key.
     */
    fun setCustomProductInfoLayout(
        detailsHeaderItemsList: ArrayList<CustomMenu.MenuItem>?,
        item: Item?,
        infoLayout: VdbCustomInfoLayout,
        isPrimaryItem: Boolean
    ) {

        setDetailsHeaderMap(item!!)
        val detailsHeaderItems = DataUtils.filterItemsOnPriceMode(detailsHeaderItemsList, mPriceMode)

        var statusKey: String? = null
        val iterator = detailsHeaderItems.iterator()
        while (iterator.hasNext()) {
            val itemMenu = iterator.next()

            if (itemMenu.name == DetailsInfoFragment.DISCOUNT_DHV) {
                if (ViewUtils.hideDiscountForFancyColorDiamond((item)))
                    iterator.remove()
            }

            if (itemMenu.name == DetailsInfoFragment.DISCOUNT_DHV &&
                !CustomSettings.isCustomApplication(context)
            ) {
                if (SignedUser.hideLabGrownDiscountPercentage()
                    && TextUtils.equals(
                        productType,
                        "lab_grown_diamond"
                    )
                )
                {
                    infoLayout.showKeyWithDrawable(itemMenu.longName, R.drawable.ic_discount_tooltip)
                    infoLayout.setToolTipMessage(getLocalizedString("discount_tooltip_message"))
                }
            }
            if (itemMenu.name == DetailsInfoFragment.DISCOUNT_DHV &&
                !ViewUtils.hideDiscountForFancyColorDiamond((item))
            ) {
                itemMenu.longName
            }

            // The status row is pulled out: its long name is kept in statusKey and left out of
            // entryList, so it appears in the separate status widget instead. Keys without a value
            // in detailHeaderMap map to null.
            if (itemMenu.name == "Status DHV") {
                statusKey = itemMenu.longName
            }
        }
        // filter out the Status key from the map list so that it is shown separately.
        val entryList =
            LinkedHashMap<String?, String?>()
        for (itemMenu in detailsHeaderItems) {
            if (itemMenu.name != "Status DHV") {
                entryList.put(itemMenu.longName, detailHeaderMap.get(itemMenu.name))
            }
        }

        // For the chosen stone, the status widget gets an availability dot unless the
        // hide-availability setting applies, and the table is built with entryList.size cells and
        // 1 row.
        if(isPrimaryItem) {
            if (!TextUtils.isEmpty(statusKey)) {
                val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
                statusPrimaryItemInfoWidget.setMultiLine()
                statusPrimaryItemInfoWidget.hideSeparator()
                statusPrimaryItemInfoWidget.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()).toFloat())
                statusPrimaryItemInfoWidget.setKeyText(statusKey)
                statusPrimaryItemInfoWidget.setValueText(detailHeaderMap.get("Status DHV"))
                if(!availabilityHideType)
                statusPrimaryItemInfoWidget.setIntrinsicDrawableRightAlign(getAvailableStone(item), 10)


            }
            infoLayout.setKeyTypographyStyle(Constants.BODY_R)
            infoLayout.setValueTypographyStyle(Constants.BODY_M)
            infoLayout.setKeyWidth(-1)
            infoLayout.setStretchAllColumns(true)
            infoLayout.setValueMultiLine(true)
            // in this method we are adding them is two column forcefully by keeping
            // number of rows 1 so that it should create two columns for that row.
            infoLayout.setCustomTableMatrix(
                entryList.size,
                1,
                R.layout.layout_matching_pair_custom_item,
                isPrimaryItem
            )

            infoLayout.setKeyTextColor(mColors.main_bg_font_label_color)
            infoLayout.setValueTextColor(mColors.main_bg_font_color)
            infoLayout.setCellPadding(
                ViewUtils.parseDpValues(0),
                ViewUtils.parseDpValues(5),
                ViewUtils.parseDpValues(0),
                0
            )
            val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
            infoLayout.setStatusKeyName(statusKey,availabilityHideType )
            infoLayout.setAvailabilityDotResource(getAvailableStone(item))
            infoLayout.setAvailabilityDotResourceRightAlign(true)
            infoLayout.populateVertically(entryList)
        }
        else{



            // For the candidate, the status goes to the match widget, values fill the existing
            // matrix with a right-side availability dot, and the candidate's media slider is
            // rebuilt.
            if (!TextUtils.isEmpty(statusKey) ) {
                val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
                statusMatchItemInfoWidget.setMultiLine()
                statusMatchItemInfoWidget.hideSeparator()
                statusMatchItemInfoWidget.setKeyWidth(ViewUtils.parseDpValues(getDensityKeyWidth()).toFloat())
                statusMatchItemInfoWidget.setKeyText(statusKey)
                statusMatchItemInfoWidget.setValueText(detailHeaderMap.get("Status DHV"))
                if(!availabilityHideType)
                statusMatchItemInfoWidget.setIntrinsicDrawableRightAlign(getAvailableStone(item), 10)


            }

            infoLayout.setValueMultiLine(true)

            val availabilityHideType = ViewUtils.getHideTypeItemVisibility(mCustomMenu.hideAvailabilityIndicator, mPriceMode)
            infoLayout.setStatusKeyName(statusKey,availabilityHideType )
            infoLayout.setRightAvailabilityDotResource(getAvailableStone(item))

            infoLayout.populateVerticallyMatrix(entryList)


            setUpMatchMultiImageSlider(R.id.media_match_slider_container, item.getMediaList(), item)
        }

    }

    /**
     * Maps availability to a dot: 0 gives red, 2 gives amber, and any other value, or a null item,
     * gives green. For example, isAvailable() returning 1 gives green.
     */
    fun getAvailableStone(item: Item?): Int {
        var stone = R.drawable.status_green_dot
        val availStatus =item?.isAvailable()
        if (availStatus != null) {
            if (availStatus == 0) {
                stone = R.drawable.status_red_dot
            } else if (availStatus == 2) {
                stone = R.drawable.amber_dot
            }
        }
        return stone
    }

    /**
     * Updates the favorite state of the primary or match item when a favorite change event arrives.
     */
    override fun onEvent(event: FavoriteItemEvent?) {
        @Suppress("SENSELESS_COMPARISON")
        if (event != null && event.isEventExecuted() && TextUtils.equals(this.mProductTypeString, event.productType)) {
            // if event is executed successfully
            val itemId = event.itemId
            if (mItem != null && itemId == mItem!!.id) {
                mItem!!.setFavorite(event.isAddedToFavorite())
                mainStoneSliderFragmentV1?.setFavoriteState(event.isAddedToFavorite())
            } else if (mItemMatch != null && itemId == mItemMatch!!.id) {
                mItemMatch!!.setFavorite(event.isAddedToFavorite())
                matchStoneSliderFragmentV1?.setFavoriteState(event.isAddedToFavorite())
            }

        }
    }

    /**
     * Has no effect; expand clicks are handled through multiMediaClickEvent.
     */
    override fun onMediaClick(position: Int) {
    }

    fun updateFavoriteCounterInToolbar() {

    }

    override fun refreshUIAfterLogin() {

    }
    
    
}
