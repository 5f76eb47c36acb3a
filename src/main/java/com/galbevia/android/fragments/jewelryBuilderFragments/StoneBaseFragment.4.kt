package com.galbevia.android.fragments.jewelryBuilderFragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylelia.android.data.AddToJewelry
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.CartItemsResult
import com.sylelia.android.data.Item
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.JewelryPopUpOption
import com.sylelia.android.data.NewLocation
import com.sylelia.android.data.SignedUser
import com.galbevia.android.MainActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.MediaSliderDialogFragment
import com.galbevia.android.controllers.RbrContactDialog
import com.galbevia.android.controllers.RequestStoneViewDialog
import com.galbevia.android.controllers.SeparatorView
import com.galbevia.android.fragments.ItemSelectorDialog
import com.galbevia.android.fragments.VdbBaseFragment
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.ProductDetailsViewUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

@Suppress("SuspiciousIndentation")
open class StoneBaseFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener,
    StoneSliderFragmentV1.MultiMediaClickEventListener, RbrContactDialog.SubmitQuery,
    VdbBaseFragment.onViewSelectedListener, RequestStoneViewDialog.OnRequestPlacedListener,
    StoneSliderFragmentV1.CurrentPositionPickerListener {

    @JvmField
    protected var isReviewPage: Boolean = false
    private var ringSize: String? = null
    private var mStonsContainer: LinearLayout? = null
    private var itemId = 0
    private val mediaList = ArrayList<AuctionItem.Media>()
    private var productType: String? = null
    private var itemVariation: ItemVariation? = null
    protected lateinit var itemVariationList: List<ItemVariation>
    private var mInitialPosition = 0
    private var stoneSliderFragmentV1: StoneSliderFragmentV1? = null
    private var itemStoneSeparator: SeparatorView? = null

    protected fun goToReviewFromMatchPair(index: Int) {
        val arguments = Bundle()
        arguments.putString("product_type", "jewelry")
        arguments.putBoolean("from_matching_image_click", true)
        val reviewStoneFragment = ReviewStoneFragment()
        reviewStoneFragment.arguments = arguments
        // Review navigation only happens when hosted in MainActivity. Otherwise the call does
        // nothing.
        if (activity is MainActivity) {
            (activity as MainActivity).createFreezingPoint(
                reviewStoneFragment,
                index
            )
        }
    }

    /**
     * itemVariationList must be set before this call, or the lateinit access throws. primaryId and
     * selectedVariantId both start as the item's own id.
     */
    fun setItem(item: Item) {
        mItem = item
        itemId = item.id
        mItem.primaryId = item.id
        mItem.selectedVariantId = itemId
        setSelectedVariant(item)

        // Items without components hide the stones container and its separator. Items with
        // components load their component data instead.
        if (mItem.has_components) {
            getComponentData(mItem.id)
        } else {
            if (mStonsContainer != null) {
                mStonsContainer?.visibility = View.GONE
                itemStoneSeparator?.visibility = View.GONE
            }
        }
    }

    private fun setSelectedVariant(item: Item) {
        // The first variation whose id matches wins. With no match, selectedItemVariant is left
        // unchanged.
        for (j in itemVariationList.indices) {
            if (item.id == itemVariationList[j].itemVariant.id) {
                mItem.selectedItemVariant = itemVariationList[j].itemVariant
                break
            }
        }
    }

    /**
     * A null location keeps the previous one.
     */
    fun setCurrentLocation(location: NewLocation?) {
        if (location != null) {
            mCurrentLocation = location
        }
    }

    /**
     * launchNewDetailPage picks the multi-image slider or the older one. A null productType is
     * passed as the string "null".
     */
    fun setSliderData(containerId: Int, mediaList: List<AuctionItem.Media>?) {

        val productDetailsViewUtils = ProductDetailsViewUtils.getInstance()
        if (productDetailsViewUtils != null && productDetailsViewUtils.launchNewDetailPage(
                productType.toString()
            )
        ) {
            setUpMultiImageSlider(containerId, mediaList)
        } else {
            setUpSlider(containerId, mediaList)
        }

    }

    fun setUpSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?) {
        // mediaList is a shared field, cleared and refilled here. onMediaClick therefore indexes
        // into whatever list was loaded last.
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
        // Only "share_clicked" and "favorite_clicked" are handled. Other events are ignored.
        sliderFragment.setClickEventListener { event: String, view: View ->
            if ("share_clicked" == event) {
                shareItem()
            } else if ("favorite_clicked" == event) {
                getFavorite(view)
            }
        }

        // commitAllowingStateLoss does not throw after state is saved, but the replacement can be
        // lost if the activity is restored.
        childFragmentManager!!.beginTransaction()
            .replace(containerId, sliderFragment)
            .commitAllowingStateLoss()
    }

    fun setUpMultiImageSlider(containerId: Int, mMediaList: List<AuctionItem.Media>?) {
        // No slider is attached while the activity is missing, finishing or destroyed.
        if (activity == null || activity != null && requireActivity().isFinishing) return
        if (activity != null && requireActivity().isDestroyed) return

        mediaList.clear()
        if (mMediaList != null) {
            mediaList.addAll(mMediaList)
            // Fall back to the first slide when the saved position is past the end. For example, 3
            // items with position 3 gives 0.
            if (mediaList.size <= mInitialPosition) mInitialPosition = 0
        } else {
            mInitialPosition = 0
        }
        stoneSliderFragmentV1 = StoneSliderFragmentV1.newInstance(
            mediaList as MutableList<AuctionItem.Media>?,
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

        if (activity != null && isAdded && stoneSliderFragmentV1 != null) {
            val fragTransaction = childFragmentManager!!.beginTransaction()
            fragTransaction.replace(containerId, stoneSliderFragmentV1!!)
            fragTransaction!!.commitAllowingStateLoss()
        }

    }


    /**
     * Only the multi-image slider is told of the change. The older slider is not updated.
     */
    fun setFavoriteState(selected: Boolean) {
        mItem.favorite = selected
        stoneSliderFragmentV1?.setFavoriteState(selected)
    }

    fun setOptionSelectedListener(mOptionSelectedListener: onOptionSelectedListener?) {
        this.mOptionSelectedListener = mOptionSelectedListener
    }

    var onUpdateVariationMapListener: updateVariationMapListener? = null
    private var onItemListener: onUpdateItemListener? = null

    private var mOptionSelectedListener: onOptionSelectedListener? = null
    /**
     * position refers to mediaList as filled by the latest slider setup.
     */
    override fun onMediaClick(position: Int) {
        onMediaSelection(mediaList, position)
    }

    private var bottomSheetDialog: BottomSheetDialog? = null

    private var earringJewelryOption: JewelryPopUpOption? = null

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
        // The media dialog is shown only while the activity is alive.
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            mediaSliderDialogFragment!!.show(childFragmentManager!!, "TAG")
        }
    }

    fun addItemToCart(cartType: String, mItem: Item?) {
        showProgressBar(true)
        // Checks run in order: jewelry, then gemstone, then lab-grown, and anything else is sent
        // as "Diamond".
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
        // LinkedHashMap keeps the form fields in insertion order.
        val parameters: HashMap<String, Any> = LinkedHashMap()
        // For jewelry with a selected variation, the variant id is sent instead of the item id.
        // The `!!` throws if that variant or its id is null.
        if (itemVariation != null && TextUtils.equals(stoneType, "Jewelry"))
            parameters["stock_items_cart[stock_item_id]"] = itemVariation?.itemVariant?.id!!
        else
            parameters["stock_items_cart[stock_item_id]"] = mItem!!.id
        parameters["stock_items_cart[cart_type]"] = cartType
        parameters["stock_items_cart[stock_type]"] = stoneType
        parameters["stock_items_cart[price_mode]"] = mPriceMode
        // Ring size is sent only when non-empty, under the key
        // "stock_items_cart[config[ring_mm]]".
        if (!TextUtils.isEmpty(ringSize)) {
            val ringSizeKey =
                String.format("stock_items_cart[config[%s]]", "ring_mm")
            parameters[ringSizeKey] = ringSize.toString()
        }


        CartManager.getInstance()
            .addItemToCart(parameters, object : CartManager.addToCartCallback {
                override fun successfullyAddedToCart(cartItemsResult: CartItemsResult) {
                    // The cart call answers asynchronously, so the fragment may already be
                    // detached or its activity finishing or destroyed. Return before touching the
                    // activity or views.
                    if (activity == null || (activity != null && requireActivity().isFinishing)) return
                    if (activity != null && requireActivity()!!.isDestroyed) return
                    if (activity == null || !isAdded) return
                    showProgressBar(false)
                    val response = cartItemsResult.response
                    val errorCode: Int? = response?.errorCode
                    var message: String? = response?.message
                    // Only errorCode 0 counts as success. A missing code is handled as a failure.
                    if (errorCode != null && errorCode == 0) {
                        // The local count is bumped by one without re-reading the cart.
                        CartDataProvider.cartCount = CartDataProvider.cartCount + 1
                        mItem?.isInCart = true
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
                                getProductType()
                            )
                        }

                        onItemListener?.onUpdateButtonItem(true)
                        if (getItemVariation() != null && onUpdateVariationMapListener != null)
                            onUpdateVariationMapListener?.updateVariationMapData(
                                getItemVariation()!!,
                                true
                            )
                    } else {
                        showProgressBar(false)
                        // On failure the dialog shows errorMessage. On success it shows the
                        // response message. Nothing is shown when the chosen text is empty.
                        message = response?.errorMessage
                    }
                    if (!TextUtils.isEmpty(message))
                        showDialog(message)
                }

                override fun operationGotFailed() { /*no-op*/
                }
            }, activity, mItem, mProductTypeString)
    }

    private fun showDialog(message: String?) {
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            // A null message shows no dialog.
            if (message != null) {
                MaterialDialog.Builder(requireActivity())
                    .content(message)
                    .positiveText(getLocalizedString("ok"))
                    .positiveColorRes(R.color.default_purple_color)
                    .show()
            }
        }

    }

    fun setUpBottomSheetForAddToJewelry(
        mOptionSelectedListener: onOptionSelectedListener?,
        addToJewelry: AddToJewelry?
    ) {
        // The sheet is built only once. Later calls return here, so a new listener or a new set of
        // options passed in afterwards is ignored.
        if (bottomSheetDialog != null || !isAdded) return
        this.mOptionSelectedListener = mOptionSelectedListener
        bottomSheetDialog = BottomSheetDialog(requireContext())
        // With a null addToJewelry the dialog exists but has no content view set.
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
            // The `!!` throws if options is null. Names are matched case-sensitively, so only
            // "engagement_ring", "earrings" and "Pendant" get a row. Other names are skipped.
            for (option in addToJewelry.options!!) {
                when (option.name) {
                    "engagement_ring" -> {
                        textView1.text = option.longName
                        textView1.visibility = View.VISIBLE
                        initializeListener(textView1, option)
                    }

                    "earrings" -> {
                        textView3.text = option.longName
                        // The `!!` throws when an earrings option has no description.
                        if (!TextUtils.isEmpty(option.description!!)) {
                            description.text = option.description
                            description.visibility = View.VISIBLE
                        }
                        textView3.visibility = View.VISIBLE
                        viewLayout.visibility = View.VISIBLE
                        // For earrings the whole option_3_layout is clickable, not just its
                        // TextView.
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

    fun showBottomSheetDialog() {
        if (bottomSheetDialog == null) return
        bottomSheetDialog?.show()
    }

    fun initializeListener(textView: TextView?, option: JewelryPopUpOption) {
        textView?.setOnClickListener { addToJewelry(option.name, option.shortName) }
    }

    fun addToJewelry(type: String?, param: String?) {
        // The builder type is recorded before the sheet is dismissed and the listener is told.
        JewelryBuilderDataManager.addJewelryBuilderType(type)
        bottomSheetDialog?.dismiss()
        mOptionSelectedListener?.onOptionSelected(type, param)
    }

    //--------------------------------------To Share Item----------------------------------------------------------------------------
    fun shareItem() {
        val itemSelectorDialog = ItemSelectorDialog()
        // With price mode 0 only the without-price choices are offered. Otherwise the with-price
        // choices are always listed, and the without-price ones are added only if SignedUser
        // allows it.
        val shareOptions = if (mPriceMode == 0) {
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
        itemSelectorDialog.setItemsCallbackSingleChoice { dialog: MaterialDialog?, view: View?, chosenOptionPosition: Int, chosenOption: CharSequence ->
            handleItemSelectorClick(
                chosenOption
            )
            // Returning true accepts the single-choice selection.
            true
        }
        itemSelectorDialog.show(
            childFragmentManager, ItemSelectorDialog::class.java
                .name
        )
    }

    interface onOptionSelectedListener {
        fun onOptionSelected(type: String?, param: String?)
    }

    interface updateVariationMapListener {
        fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean)
    }

    interface onUpdateItemListener {
        fun onUpdateButtonItem(inCart: Boolean)
    }

}
