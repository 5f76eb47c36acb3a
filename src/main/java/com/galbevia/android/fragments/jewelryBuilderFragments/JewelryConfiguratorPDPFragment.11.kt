package com.galbevia.android.fragments.jewelryBuilderFragments

import android.text.TextUtils
import android.util.Log
import android.view.InflateException
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.sylelia.android.data.CartItemsResult
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.ItemVariation
import com.galbevia.android.LargeVariationViewModel
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.events.VariationsAddedEvent
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.TrackerUtils
import org.greenrobot.eventbus.EventBus

class JewelryConfiguratorPDPFragment : StoneBaseFragment(), StoneDetailHorizontalSection.OnHorizontalButtonClickListener,
    StoneDetailVerticalSection.onVerticalButtonClickListener, StoneBaseFragment.onUpdateItemListener, FixedBottomSection.onFixedSectionButtonClickListener, RequestItemDialog.OnRequestPlacedListener,
    OnItemSelectedWithTagListener, JewelryConfiguratorSelector.OptionSelectListener, StoneBaseFragment.updateVariationMapListener {
    private val largeVariationPageSize = 0
    private var isJewelryBuilderEnabled = false
    private var totalPrice: String? = null
    private val itemVariationsMap = HashMap<String, ItemVariation>()
    var cartType: String? = null
    var isItemConfigurable = false
    private lateinit var dynamicPriceValue: InfoWidget
    private lateinit var engraveTextInputField: VdbInputField
    private lateinit var linearLayoutLogin: LinearLayout
    private lateinit var mReferenceValue: VdbInputField
    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    private lateinit var specialInstructionInputField: VdbInputField

    /**
     * When a variant is selected, its own in-cart flag decides, not the item's.
     */
    private fun isItemInCart(): Boolean {
        return if (itemVariation != null && itemVariation!!.itemVariant != null) {
            itemVariation!!.itemVariant!!.isInCart
        } else mItem.isInCart
    }

    // Loads all variations of the item and rebuilds the slug-to-variation map once they arrive.
    private fun getJewelryVariationsDataApi() {
        // With no variations nothing is requested, and the map keeps its current contents.
        if (totalVariationCount > 0) {
            val variationsList: MutableLiveData<List<ItemVariation>>? =
                LargeVariationViewModel(mItem.id, mPriceMode, largeVariationPageSize, totalVariationCount).data
            if (variationsList != null) {
                variationsList.observe(this, Observer<List<ItemVariation>?> { variationList ->
                    if (variationList!!.isNotEmpty()) {
                        itemVariationList.clear()
                        itemVariationList.addAll(variationList)
                        // The map is cleared before the rebuild so slugs from an earlier load do
                        // not linger.
                        itemVariationsMap.clear()
                        println("Item_variations_size " + itemVariationList.size)
                        setUpItemVariationMap()
                        if (isJewelryBuilderEnabled) {
                            // The shared list is set before the event is posted, so listeners read
                            // the new variations.
                            JewelryBuilderDataManager.variationList = itemVariationList
                            EventBus.getDefault().post(VariationsAddedEvent(true))
                        }
                    }
                })
            }
        }
    }

    fun addToCart() {
        setPersonalizationData()
        val inputParamObject = JsonObject()
        val stockItemParam = JsonObject()
        val stockItemAdditionalAttr = JsonObject()

        var productType: String
        // Precedence is Jewelry, then Gemstone, then LabGrownDiamond. Any other product is sent as
        // Diamond.
        productType = if (isProductTypeJewelry) {
            "Jewelry"
        } else {
            if (isProductTypeGemStone) "Gemstone" else {
                if (isProductTypeLabGrown) "LabGrownDiamond" else "Diamond"
            }
        }

        // The selected variant's id is sent in place of the base item id.
        if (itemVariation?.itemVariant != null) {
            stockItemParam.addProperty("stock_item_id", itemVariation?.itemVariant!!.id)
        } else
            stockItemParam.addProperty("stock_item_id", mItem.id)

        // A null cartType is sent as the text "null".
        stockItemParam.addProperty("cart_type", cartType.toString())
        stockItemParam.addProperty("stock_type", productType)
        stockItemParam.addProperty("price_mode", mPriceMode)

        if (jewelrySelectorParamObject.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in jewelrySelectorParamObject) {
                // Values that are not ConfiguratorOptionValue are still sent, as empty strings, so
                // every selector key is present in config.
                if (value is ConfiguratorOptionValue) {
                    config.addProperty(key, value.value)
                } else {
                    config.addProperty(key, "")
                }
            }
            // Only the cart flow sends total_price, as an empty string when no price is known. The
            // request-list flow leaves it out.
            config.addProperty("total_price", totalPrice ?: "")
            stockItemAdditionalAttr.add("config", config)

        }

        // setPersonalizationData always fills at least three keys, so a personalization block is
        // always sent.
        if (personalizationMap.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in personalizationMap) {
                config.addProperty(key, value)
            }
            stockItemAdditionalAttr.add("personalization", config)
        }

        // Resulting shape: {"stock_items_cart": {stock_item_id, cart_type, stock_type, price_mode,
        // additional_attributes: {config?, personalization}}}.
        stockItemParam.add("additional_attributes", stockItemAdditionalAttr)
        inputParamObject.add("stock_items_cart", stockItemParam)

        CartManager.getInstance().addItemToCartJewelry(inputParamObject,
                object : CartManager.addToCartCallback {
                    override fun successfullyAddedToCart(cartItemsResult: CartItemsResult) {
                        var message: String? = cartItemsResult.response?.message
                        if (cartItemsResult.response != null) {
                            // Only an errorCode of exactly 0 counts as success. A null errorCode
                            // is handled as an error, and the message is replaced by errorMessage.
                            if (cartItemsResult.response!!.errorCode != null && cartItemsResult.response!!.errorCode == 0) {
                                CartDataProvider.cartCount++
                                mItem.isInCart = !isItemConfigurable
                                if (activity != null && activity is VdbBaseActivity) {
                                    (activity as VdbBaseActivity).setCartCount((activity as VdbBaseActivity).mToolbar, cartType)
                                }
                                stoneDetailHorizontalSection.updateCartRequestState(!isItemConfigurable)
                                mStoneDetailVerticalSection.updateCartRequestState(!isItemConfigurable)
                                fixedBottomSection.updateCartRequestState(!isItemConfigurable)
                            } else {
                                message = cartItemsResult.response!!.errorMessage
                            }
                            // The dialog shows the success message or the error message. Nothing
                            // is shown when the response is null.
                            if (!TextUtils.isEmpty(message)) {
                                showDialog(message!!)
                            }
                        }
                    }

                    override fun operationGotFailed() {

                    }
                }, requireActivity(), mItem, mProductTypeString)
    }

    fun callAnalytics(name: String?, long_name: String?, description: String?, inputType: String?, buttonClickType: String) {
        setButtonTrackerMap(name ?: "", long_name, description, inputType, buttonClickType)
        TrackerUtils.trackEvent("button_click", context, getTrackerPropertiesMap(), mPriceMode, mProductTypeString)
    }

    private fun showDialog(message: String) {
        if (context != null && isAdded) {
            val materialDialog = MaterialDialog.Builder(requireContext())
                    .content(message)
                    .positiveText(getLocalizedString("ok"))
                    .positiveColorRes(R.color.default_purple_color)
            materialDialog.show()
        }
    }

    /**
     * Always sent as a Jewelry "request" entry, whatever cartType or product type is set.
     */
    fun addItemToBulkRequestList() {
        showProgressBar(true)
        setPersonalizationData()
        val inputParamObject = JsonObject()
        val stockItemParam = JsonObject()
        val stockItemAdditionalAttr = JsonObject()
        val stockType = "Jewelry"

        if (itemVariation?.itemVariant != null) {
            stockItemParam.addProperty("stock_item_id", itemVariation?.itemVariant!!.id)
        } else
            stockItemParam.addProperty("stock_item_id", mItem.id)

        stockItemParam.addProperty("cart_type", "request")
        stockItemParam.addProperty("stock_type", stockType)
        stockItemParam.addProperty("price_mode", mPriceMode)

        if (jewelrySelectorParamObject.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in jewelrySelectorParamObject) {
                if (value is ConfiguratorOptionValue) {
                    config.addProperty(key, value.value)
                } else {
                    config.addProperty(key, "")
                }
            }
            stockItemAdditionalAttr.add("config", config)
        }

        if (personalizationMap.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in personalizationMap) {
                config.addProperty(key, value)
            }
            stockItemAdditionalAttr.add("personalization", config)
        }

        stockItemParam.add("additional_attributes", stockItemAdditionalAttr)
        inputParamObject.add("stock_items_cart", stockItemParam)

        CartManager.getInstance().addItemToCartJewelry(inputParamObject, object : CartManager.addToCartCallback {
            override fun successfullyAddedToCart(cartItemsResult: CartItemsResult) {
                showProgressBar(false)
                var message: String? = cartItemsResult.response?.message
                if (cartItemsResult.response != null) {
                    if (cartItemsResult.response!!.errorCode != null && cartItemsResult.response!!.errorCode == 0) {
                        CartDataProvider.cartCount++
                        mItem.isInCart = !isItemConfigurable
                        if (activity is VDBFragmentActivity) {
                            (activity as VDBFragmentActivity?)?.cartListUpdate(itemIds, true)
                        }
                        (activity as VdbBaseActivity?)?.setCartCount((activity as VdbBaseActivity?)?.mToolbar, "request")

                        (activity as VdbBaseActivity?)?.bulkRequestUpdateEvent(true, mItem.selectedVariantId, productType)
                        onUpdateButtonItem(!isItemConfigurable)
                        if (itemVariation != null) {
                            // Keeps the cached variation's in-cart flag in step with the new
                            // state.
                            updateVariationMap(itemVariation!!, !isItemConfigurable)
                        }

                    } else {
                        showProgressBar(false)
                        message = cartItemsResult.response!!.errorMessage
                    }
                    if (!TextUtils.isEmpty(message)) {
                        showDialog(message!!)
                    }
                }
            }

            override fun operationGotFailed() {

            }
        }, activity, mItem, mProductTypeString)
    }

    /**
     * Rebuilds the whole map from itemVariationList, keyed by slugName. For duplicate slugs, the
     * later variation wins.
     */
    fun updateVariationMap(mItemVariation: ItemVariation, inCart: Boolean) {
        itemVariationsMap.clear()
        for (variation in itemVariationList) {
            if (variation.itemVariant.id == mItemVariation.itemVariant.id) {
                variation.itemVariant.setIn_cart(inCart)
            }
            itemVariationsMap[variation.slugName] = variation
        }
    }

    /**
     * Side effect: the chosen option is stored in slugParamMap before the lookup, so the selection
     * is kept even when this returns false.
     */
    fun checkIfVariationAlreadyLoaded(configType: String, configOption: ConfiguratorOptionValue): Boolean {
        slugParamMap[configType] = configOption
        val variationSlug = getVariationSlug()
        return itemVariationsMap[variationSlug] != null
    }

    private fun setPersonalizationData() {
        personalizationMap.clear()
        // Fields are trimmed. Empty inputs are still sent as empty strings.
        personalizationMap["reference_po"] = mReferenceValue.text.toString().trim()
        personalizationMap["special_instructions"] = specialInstructionInputField.text.toString().trim()
        personalizationMap["engrave_text"] = engraveTextInputField.text.toString().trim()

        // The font is only sent once the user picked one from the drop-down.
        if (!TextUtils.equals(dropDown.btnText.toString(), getLocalizedString("please_select"))) {
            // A font name missing from jBuilderFontsMap is sent as an empty string.
            personalizationMap["engrave_font"] = jBuilderFontsMap[dropDown.btnText.trim()]
                    ?: ""
        }
    }

    override fun updateVariationMapData(mItemVariation: ItemVariation, inCart: Boolean) {
        updateVariationMap(mItemVariation, inCart)
    }

    fun refreshAfterLogin() {
        // Only runs for logged-in users; public users keep the login panel.
        if (!checkPublicUser()) {
            linearLayoutLogin.visibility = View.GONE
            getHeaderSeparator()?.visibility = View.VISIBLE
            dynamicPriceValue.visibility = View.VISIBLE
            fetchItem(true)
        }
    }

    override fun refreshUIAfterLogin() {
        mCustomMenu = CustomSettings.getCustomMenu(productType)
        // The flag is set before the sections are cleared and the item is fetched again.
        isFragmentRecreated = true
        try {
            mStoneDetailVerticalSection.clearData()
            stoneDetailHorizontalSection.clearData()
            fixedBottomSection.clearData()
            fetchItem(true)
        } catch (e: InflateException) {
            Log.e("InflateException--", "product detail page")
        }
    }

    override fun refreshFragment() {
        // Buttons are rebuilt only when the jewelry builder is on.
        if (isJewelryBuilderEnabled) {
            setUpButtons()
        }
        setFavoriteState(mItem.isFavorite)
        // The map is rebuilt before the cart state, price and variation UI are refreshed.
        setUpItemVariationMap()
        manageCartButtonState()
        showPriceOfItem()
        updateUIwithVariation()
    }
}
