package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.SearchParams
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.adapters.JewelryStoneAdapter
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.network.Api
import com.galbevia.android.utils.FacebookAnalyticsUtil
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.viewModels.UnifiedFavoritesViewModel

/**
 * Shared base for the stone detail screens. It reads the stone, search and pairing arguments once
 * in onCreate and adjusts item-detail menu entries for orange price modes.
 */
open class StoneBaseFragment : VdbBaseFragment(),
    StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener,
    RbrContactDialog.SubmitQuery,
    VdbBaseFragment.onViewSelectedListener,
    RequestStoneViewDialog.OnRequestPlacedListener,
    StoneSliderFragmentV1.CurrentPositionPickerListener {

    lateinit var mImageWhatsApp: ImageView
    lateinit var mWhatsAppText: VdbTextWidget
    lateinit var mWhatsAppLayout: LinearLayout
    lateinit var mDiamondPlaceholder: Drawable

    lateinit var mVendorCity: InfoWidget
    lateinit var mVendorState: InfoWidget
    lateinit var mVendorZip: InfoWidget
    lateinit var mVendorCountry: InfoWidget

    var stoneSliderFragmentV1: StoneSliderFragmentV1? = null

    var mStoneAdapter: JewelryStoneAdapter? = null

    var mInitialPosition = 0

    private var onUpdateVariationMapListener: updateVariationMapListener? = null

    private var jewelryTypeEarring = false

    protected var isFragmentRecreated = false

    @JvmField
    protected var labs: ArrayList<String?>? = null

    @JvmField
    protected var searchParams: SearchParams? = null


    var itemVariation: ItemVariation? = null

    private var productType: String? = null

    private var diamondIndex = 0
    private var currentPage = 0

    @JvmField
    protected var parentStockItemId = 0
    private var diamondId = 0
    private var pair_diamondId = 0

    private var unifiedFavoritesViewModel: UnifiedFavoritesViewModel? = null

    @JvmField
    protected var parentViewType: String? = null

    @JvmField
    protected var fromNotification = false
    var ringSize: String? = null

    var currencySymbol = ""

    @JvmField
    protected var enterSecondFlow = false

    /**
     * Receives a changed variation and whether it is in the cart.
     */
    interface updateVariationMapListener {
        fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean)
    }

    /**
     * mColors must be ready before the placeholder tint is applied at the end. Arguments are
     * optional, and without them every field keeps its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()
        facebookAnalyticsUtil = FacebookAnalyticsUtil()
        unifiedFavoritesViewModel = ViewModelProvider(this).get(
            UnifiedFavoritesViewModel::class.java
        )
        val bundle = arguments
        if (bundle != null) {
            jewelryTypeEarring = bundle.getBoolean("jewelry_type_earring", false)
            parentStockItemId = bundle.getInt("stock_item_id")
            parentViewType = bundle.getString("com.galbevia.android.REQUEST_VIEW_TYPE")
            // getInt returns 0 when "stock_item_id" is absent, so only a positive id marks the
            // screen as opened from a notification.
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
            mCustomMenu = CustomSettings.getCustomMenu(productType)
            // The empty default keeps currencySymbol non-null when the argument is missing.
            currencySymbol = bundle.getString("Currency Symbol", "")
            enterSecondFlow = bundle.getBoolean("enter_second_flow",false)

            // updateProductType is skipped for a null or empty product type; mCustomMenu above is
            // still looked up with that value.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType)
            }
        }

        mDiamondPlaceholder = requireActivity().resources.getDrawable(R.drawable.diamond_placeholder)
        // Resource drawables share state, so mutate() gives this fragment its own copy and the
        // color filter below does not tint other placeholders.
        mDiamondPlaceholder = mDiamondPlaceholder.mutate()
        mDiamondPlaceholder.setColorFilter(mColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY)
    }
    /**
     * In orange mode, makes "request" visible and shows its "Memo" entry only if the vendor
     * accepts memo. Menus whose priceModes list is null are left untouched.
     */
    private fun updateCustomMenuWhenMemoInOrangeMode(){
        if(SignedUser.showMemoInOrangeMode(mPriceMode)){
            val itemDetailViewButtons = mCustomMenu.itemDetailViewButtons
            itemDetailViewButtons?.menuItems?.let {
                for (menuItem in it){
                    if(TextUtils.equals(menuItem.name,"request")){
                        menuItem.priceModes?.apply {
                            // The contains check keeps "orange" from being added twice when this
                            // runs again.
                            if(menuItem.priceModes!=null && !menuItem.priceModes!!.contains("orange")){
                                menuItem.priceModes?.add("orange")
                            }
                        }
                        menuItem.menuItems?.let {
                            for(subMenuItem in it){
                                if(TextUtils.equals(subMenuItem.name,"Memo")){
                                    if((subMenuItem.priceModes)!=null && !subMenuItem.priceModes!!.contains("orange")){
                                        // The purchasing-agent memo label is set only when
                                        // "orange" is newly added here.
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
                                        // Only the first "Memo" entry with a non-null priceModes
                                        // list is adjusted. A "Memo" entry with a null list is
                                        // passed over and the search goes on.
                                        break
                                    }
                                    else if(subMenuItem.priceModes!=null && subMenuItem.priceModes!!.contains("orange") ){
                                        // Removes "orange" when it was enabled earlier but this
                                        // item's vendor does not accept memo.
                                        if(!mItem.vendor_accepts_memo){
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
     * Same menu rules as the memo variant, but for a purchasing agent in orange mode. Here the
     * "Memo" label is replaced whether or not its price modes change.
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
     * For BMH in orange mode, adds "orange" to "request" and to every "Memo", "Buy" and "Hold"
     * entry. There is no vendor memo check and no early break.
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
        // Gemstone is checked before jewelry, so if both flags are set, gemstone favorites are
        // requested. Any other type asks for diamond favorites.
        val request = when {
            isProductTypeGemStone -> {
                Api.getService().getTotalGemFavorites()
            }
            isProductTypeJewelry -> {
                Api.getService().getTotalJewFavorites()
            }
            else -> {
                val params: MutableMap<String, Any> = HashMap()
                // "lab_grown" is sent only for lab-grown stones. Otherwise the diamond request
                // carries an empty map.
                if(isProductTypeLabGrown){
                    params["lab_grown"] = true
                }
                Api.getService().getTotalFavorites(params)
            }
        }
        // The callback gets both this fragment and its activity.
        request.enqueue(TotalFavoritesCallback(this, activity))
    }


    /**
     * Opens the review screen
     */
    protected fun goToReview(index: Int = 0) {
        // The review screen is always opened with product type "jewelry", whatever this fragment's
        // own product type is.
        val fragment: VdbBaseFragment = ReviewStoneFragment()
        val args = Bundle()
        args.putString("product_type", "jewelry")
        fragment.arguments = args
        // Outside MainActivity nothing is shown. index defaults to 0 and is passed on to
        // createFreezingPoint.
        if (activity is MainActivity) {
            (activity as MainActivity?)!!
                .createFreezingPoint(fragment, index)
        }
    }


    val mDefaultResult = 0

    //different variables for different sections
    val supplierSectionKeyWidth = 0f

    val trackerPropertiesMap: HashMap<String, Any?> = HashMap()
    /**
     * Keeps one listener only, so a later call replaces the earlier one.
     */
    fun setUpdateVariationMapListener(mUpdateVariationMapListener: updateVariationMapListener) {
        onUpdateVariationMapListener = mUpdateVariationMapListener
    }

    /**
     * Stores the reference as given and may be null.
     */
    fun setItemVariationItem(itemVariation: ItemVariation?) {
        this.itemVariation = itemVariation
    }


}
