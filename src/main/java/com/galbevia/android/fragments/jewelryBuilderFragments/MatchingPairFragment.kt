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

class MatchingPairFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener {
    
    var mainStoneCurrentSelectedLocation: NewLocation? = null
    
    var similarStoneCurrentSelectedLocation: NewLocation? = null
    private lateinit var mCountrySeparator: LinearLayout
    /**
     * Read once when the fragment is created. Later changes to the setting are not seen through
     * this field.
     */
    private var isJewelryBuilderEnabled: Boolean = CustomSettings.customApp.isJewelryBuilderEnabled
    
    var similarDiamonds = ArrayList<Item>()
    val densityFactor = ViewUtils.getDensityFactor()
    
    private var detailsInfoItems = ArrayList<CustomMenu.MenuItem>()
    var detailHeaderMap = HashMap<String, String>()
    var detailsHeaderItems = ArrayList<CustomMenu.MenuItem>()
    private var chosenStoneCustomInfo = HashMap<String, String>()
    private var similarStoneCustomInfo = HashMap<String, String>()
    
    private var arrayMapPrimaryStone = LinkedHashMap<String, String>()
    private var arrayMapSimilarStone = LinkedHashMap<String, String>()
    
    lateinit var mItemMatch: Item

    lateinit var mItem: Item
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
    private var earringJewelryPopUpOption: JewelryPopUpOption? = null
    private var stoneDetailMatchPairButtonClicked = false
    private var jewelryTypeEarring = false
    private var enterSecondFlow = false
    var productType: String? = null
    /**
     * switchStone sends stoneId, not this field, as "switch_from_stock_id".
     */
    private var switchFromStoneId = 0
    private var searchParams: SearchParams? = null
    private var stoneId = 0
    var stoneSwitched = false
    
    private lateinit var txtChoiceLabel: VdbTextWidget
    
    /**
     * Position of the similar stone currently shown. switchStone and the similar detail page both
     * read it as an index into similarDiamonds.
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
    var mainStoneSliderFragmentV1: StoneSliderFragmentV1? = null
    var matchStoneSliderFragmentV1: StoneSliderFragmentV1? = null

    private var addToEarringListener = View.OnClickListener { fetchEarrings() }
    private val changeMatchListener = View.OnClickListener { changeStone() }

    private var goToReviewScreen = View.OnClickListener { redirectToReview() }

    private fun goToSimilarStoneDetailPage() {
        val bundle = Bundle()
        // The similar stone at currentSimilarIndex is opened, so the list must not be empty when
        // this runs.
        bundle.putInt("diamond_id", similarDiamonds[currentSimilarIndex].id)
        bundle.putString("product_type", mProductTypeString)
        bundle.putBoolean("jewelry_type_earring", jewelryTypeEarring)
        bundle.putParcelable("search_param", searchParams)
        // true marks the detail page as showing the matching stone. The primary stone page passes
        // false.
        bundle.putBoolean("show_match_item", true)
        // The add to earrings button is hidden when the flow is already an earring flow.
        bundle.putBoolean("show_add_to_earrings_button", !jewelryTypeEarring)
        bundle.putParcelable("diamond", similarDiamonds[currentSimilarIndex])
        val diamondProductDetailsFragmentV1 = DiamondProductDetailsFragmentV1()
        diamondProductDetailsFragmentV1.setArguments(bundle)
        BreadCrumbEvents.notifyTransactionEvents(
            BreadCrumbManager.OnDetailPage(
                this,
                diamondProductDetailsFragmentV1, mProductTypeString
            )
        )
    }
    
    private val goToSimilarStoneDetailListener = View.OnClickListener { goToSimilarStoneDetailPage() }
    private fun goToPrimaryStoneDetailPage() {
        val bundle = Bundle()
        bundle.putInt("diamond_id", mItem.getId())
        bundle.putString("product_type", this.mProductTypeString)
        bundle.putBoolean("jewelry_type_earring", this.jewelryTypeEarring)
        bundle.putParcelable("search_param", searchParams)
        bundle.putBoolean("show_match_item", false)
        bundle.putBoolean("show_add_to_earrings_button", !jewelryTypeEarring)
        bundle.putParcelable("diamond", mItem)
        val diamondProductDetailsFragmentV1 = DiamondProductDetailsFragmentV1()
        diamondProductDetailsFragmentV1.setArguments(bundle)
        
        BreadCrumbEvents.notifyTransactionEvents(
            BreadCrumbManager.OnDetailPage(
                this,
                diamondProductDetailsFragmentV1, mProductTypeString
            )
        )
    }
    private val goToPrimaryStoneDetailListener = View.OnClickListener { goToPrimaryStoneDetailPage() }
    private var mediaList: List<AuctionItem.Media> = ArrayList()
    private val matchMediaList: List<AuctionItem.Media> = ArrayList()
    private val switchStoneListener = View.OnClickListener {
        // Without an attached context no dialog is built and the click is ignored.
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
        // Does nothing when there are no similar stones. currentSimilarIndex is used as is, so it
        // must already point inside similarDiamonds.
        if (this.similarDiamonds.size > 0) {
            // This bundle opens the detail page of the stone being switched to. It only travels on
            // the jewelry builder path below.
            val bundle = Bundle()
            bundle.putInt("diamond_id", similarDiamonds[currentSimilarIndex].id)
            bundle.putString("product_type", this.mProductTypeString)
            bundle.putParcelable("search_param", searchParams)
            bundle.putBoolean("enter_second_flow", enterSecondFlow)
            bundle.putParcelable("diamond", similarDiamonds[currentSimilarIndex])
            // This bundle builds the new MatchingPairFragment. "match_pair_switch_stone" and
            // "switch_from_stock_id" tell it that it was reached by a switch, and from which stone
            // id.
            val bundle2 = Bundle()
            bundle2.putBoolean("match_pair_switch_stone", true)
            bundle2.putInt("switch_from_stock_id", stoneId)
            bundle2.putInt("diamond_id", similarDiamonds[currentSimilarIndex].id)
            bundle2.putParcelable("earring_jewelry_pop_up_option", earringJewelryPopUpOption)
            bundle2.putBoolean(
                "stone_detail_match_pair_button_click",
                stoneDetailMatchPairButtonClicked
            )
            bundle2.putBoolean("enter_second_flow", enterSecondFlow)
            // The product type here comes from productType, while the detail page bundle uses
            // mProductTypeString.
            bundle2.putString("product_type", productType)
            bundle2.putBoolean("jewelry_type_earring", jewelryTypeEarring)
            bundle2.putParcelable("search_param", searchParams)
            bundle2.putParcelable("diamond", similarDiamonds[currentSimilarIndex])
            // This reads the current setting at call time, not the isJewelryBuilderEnabled value
            // captured when the fragment was created.
            if (CustomSettings.customApp.isJewelryBuilderEnabled) {
                val diamondProductDetailsFragmentV1 = DiamondProductDetailsFragmentV1()
                diamondProductDetailsFragmentV1.setArguments(bundle)
                
                val matchingPairFragment = MatchingPairFragment()
                matchingPairFragment.setArguments(bundle2)
                
                // The detail page and the new matching pair page are handed to the bread crumb
                // manager together as one switch event.
                BreadCrumbEvents.notifyTransactionEvents(
                    BreadCrumbManager.OnSwitchStone(
                        diamondProductDetailsFragmentV1,
                        matchingPairFragment,mProductTypeString
                    )
                )
            } else {
                // getInstance() may return null. In that case, or when launchNewDetailPage says
                // no, the switch does nothing on this path.
                val instance: ProductDetailsViewUtils? = ProductDetailsViewUtils.getInstance()
                val shouldLaunchNewDetailPage = instance !=null &&
                        instance.launchNewDetailPage(mProductTypeString.toString())
                // The activity check comes before requireActivity() below, so that call cannot
                // throw on a detached fragment.
                if (shouldLaunchNewDetailPage && activity != null) {
                    // The activity is told which fragment to host by its class name under
                    // "FRAGMENT_NAME". It receives only bundle2 as extras.
                    val intent = Intent(context, VDBFragmentActivity::class.java)
                    intent.putExtra(
                        "FRAGMENT_NAME",
                        MatchingPairFragment::class.java.name
                    )
                    intent.putExtras(bundle2)
                    startActivity(intent)
                    // Finishing the current activity keeps back navigation from returning to the
                    // pair that was just replaced.
                    requireActivity().finish()
                }
            }
        }
    }

    companion object {
        /**
         * Builds the fragment from a saved or listed item. item, pageTitle and diamondsList may be
         * null and are stored as given.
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
            // The list is stored under "diamonds_list". Its entries must be Parcelable for the
            // bundle to accept them.
            bundle.putParcelableArrayList("diamonds_list", diamondsList)
            val fragment = MatchingPairFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
    
    
}
