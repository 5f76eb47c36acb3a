package com.galbevia.android.fragments.jewelryBuilderFragments

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.sylelia.android.data.AdditionalAttribute
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.SignedUser
import com.galbevia.android.ItemVariationResponse
import com.galbevia.android.R
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.events.VariationsAddedEvent
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.network.Api
import com.galbevia.android.network.ProxyRetrofitQueryMap
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils
import retrofit2.Call
import retrofit2.Response

class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener,
        OnItemSelectedListener, JewelryConfiguratorSelector.OptionSelectListener {

    private lateinit var mPlaceBuyRequest: VdbButtonWidget
    private lateinit var mCartButton: VdbButtonWidget

    private var additionalAttributes: AdditionalAttribute? = null
    private var combinationNotFoundDialog: MaterialDialog? = null
    private lateinit var metalTypeSelector: JewelryCustomSelector
    private lateinit var ringSizeSelector: JewelryCustomSelector
    private var lastSelectorStatus: Boolean = false
    private var showPriceData: Boolean = false
    private var lastConfigType = ""
    private lateinit var mMetalSlugWidget: InfoWidget
    private lateinit var mRingSlugWidget: InfoWidget
    private val itemVariationsMap = HashMap<String, ItemVariation>()

    override val sharePopUpTitle: String
        get() = String.format(
                getLocalizedString("share_completed_jewelry"),
                getMItem().jewelryType
        )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_request_buy, menu)
        // mutate() keeps the tint off the drawable shared with other users of the same resource.
        val mRequestButtonWidget = menu.findItem(R.id.action_buy).icon?.mutate()
        mRequestButtonWidget?.let {
            val wrappedDrawable: Drawable = it.mutate()

            // On API 29 and later setColorFilter(int, Mode) is deprecated, so BlendModeColorFilter
            // is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                (wrappedDrawable as Drawable).colorFilter = BlendModeColorFilter(mColors.main_bg_icon_color, BlendMode.SRC_ATOP)
            } else {
                wrappedDrawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        menu.findItem(R.id.action_buy).icon = mRequestButtonWidget
        menu.findItem(R.id.action_buy).isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        // requireActivity throws once the fragment is detached, so the flag is cleared only while
        // still added.
        if (isAdded) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        super.onDestroy()
    }

    //JWELRY BUILDER

    override fun onOptionSelect(
            key_name: String,
            val_name: ConfiguratorOptionValue?,
            mOptionGroup: String?,
            firstInteraction: Boolean,
            jewelrySelectorStatus: Boolean,
            optionSlug: Boolean
    ) {
        // slugParamMap and mandatoryParameters are only overwritten for keys they already hold; no
        // new keys are added here.
        if (key_name.isNotEmpty()) {
            if (val_name != null) {
                jewelrySelectorParamObject[key_name] = val_name
                if (slugParamMap.contains(key_name)) {
                    slugParamMap[key_name] = val_name
                }
                if (mandatoryParameters.contains(key_name)) {
                    mandatoryParameters[key_name] = val_name
                }
            } else {
                jewelrySelectorParamObject[key_name] = ""
                if (mandatoryParameters.contains(key_name)) {
                    mandatoryParameters[key_name] = ""
                }
            }
            showPriceOfItem()
            // The first interaction only records the value; it does not change lastConfigType or
            // trigger a variation lookup.
            if (!firstInteraction) {
                lastConfigType = key_name
                lastSelectorStatus = jewelrySelectorStatus
                updateUIwithVariation() //Check if any properties already defined      -> use it.
            }

        }

    }

    fun updateUIwithVariation() {
        val variationSlug = fetchVariationSlug()
        val variation = itemVariationsMap[variationSlug]
        // A fetch happens only in large-data mode; otherwise the UI update runs even when nothing
        // is cached for this slug.
        if (JewelryBuilderDataManager.largeDataVariationEnabled() && variation == null) {
            fetchSingleVariation(lastSelectorStatus, lastConfigType, variationSlug, null, true)
        } else {
            updateUIWithVariation(variationSlug)
        }
    }

    private fun fetchSingleVariation(
            statusEnable: Boolean,
            configType: String,
            variationSlug: String,
            variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener?,
            updateUI: Boolean
    ) {
        // With no slug parameters nothing is requested, and the listener gets no answer.
        if (slugParamMap.isNotEmpty()) {
            val params = ProxyRetrofitQueryMap(HashMap())
            if (statusEnable) {
                // With statusEnable, every entry up to and including configType goes out as
                // partial_slug_details, in slugParamMap's iteration order.
                for ((key, value) in slugParamMap) {
                    if (value is ConfiguratorOptionValue) {
                        params["partial_slug_details[$key]"] = value.value
                    }
                    if (key == configType) {
                        break
                    }
                }
                // An empty-string entry means an unselected option, so the method returns without
                // a request and the listener is never called.
                for ((key, value) in slugParamMap) {
                    if (value is String && value.isEmpty()) {
                        return
                    }
                    if (value is ConfiguratorOptionValue) {
                        params["slug_details[$key]"] = value.value
                    }
                }
            } else {
                // Without statusEnable, entries up to and including configType go out as
                // slug_details, and configType alone is also sent as partial_slug_details.
                for ((key, value) in slugParamMap) {
                    if (value is ConfiguratorOptionValue) {
                        params["slug_details[$key]"] = value.value
                    }
                    if (key == configType) {
                        break
                    }
                }
                val mapIterator = slugParamMap.iterator()
                while (mapIterator.hasNext()) {
                    val (key, value) = mapIterator.next()
                    if (key == configType) {
                        if (value is ConfiguratorOptionValue) {
                            params["partial_slug_details[$key]"] = value.value
                        }
                        break
                    }
                }
            }
            // price_mode is sent with every variation request.
            params["price_mode"] = mPriceMode
            showProgressDialog("Loading data")
            val mfetchVariationCall = Api.getService().getSingleVariation(getMItem().id, params)
            mfetchVariationCall.enqueue(object : VDBCallback<ItemVariationResponse>(context) {
                override fun onResponse(call: Call<ItemVariationResponse>, response: Response<ItemVariationResponse>) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {

                        val r = response.body()
                        val variations = r?.response?.body?.variations
                        // A successful response with no variations counts as an unavailable
                        // combination.
                        if (!variations.isNullOrEmpty()) {

                            itemVariationList.addAll(variations)
                            // Only the first returned variation is cached, under the slug computed
                            // before the call, so a later lookup of the same selection skips the
                            // network.
                            itemVariationsMap[variationSlug] = variations[0]
                            if (updateUI) {
                                updateUIWithVariation(variationSlug)
                            }
                            variationAvailabilityListener?.variationAvailable(true)
                            hideProgressDialog()
                        } else {
                            hideProgressDialog()
                            updateInfoTitleForDropDown()
                            combinationNotFound()
                            variationAvailabilityListener?.variationAvailable(false)
                        }

                    }

                }

                override fun onFailure(call: Call<ItemVariationResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    updateInfoTitleForDropDown()
                    combinationNotFound()
                    variationAvailabilityListener?.variationAvailable(false)
                }

            })
        }
    }

    fun combinationNotFound() {
        val errorString = getLocalizedString("combination_not_found")
        // The dialog is built once and reused with new content; if the fragment is detached it
        // stays null and nothing is shown.
        if (combinationNotFoundDialog == null) {
            if (context != null && isAdded) {
                combinationNotFoundDialog = MaterialDialog.Builder(requireContext())
                        .content(errorString)
                        .positiveText(getLocalizedString("okay"))
                        .positiveColorRes(R.color.default_purple_color)
                        .build()
            }
        } else {
            combinationNotFoundDialog!!.setContent(errorString)
        }
        // The isShowing check keeps repeated failures from stacking the same dialog.
        if (combinationNotFoundDialog != null && !combinationNotFoundDialog!!.isShowing) {
            combinationNotFoundDialog!!.show()
        }
    }

    /**
     * Joins the non-empty slugs in slugParamMap order with "-", so slugs "14k" and "7" give
     * "14k-7"; the length check drops the trailing dash, and no slugs give "".
     */
    private fun fetchVariationSlug(): String {
        val variationSlug = StringBuilder()
        for (value in slugParamMap.values) {
            run {
                if (value is ConfiguratorOptionValue) {
                    if (!value.slug.isNullOrEmpty()) {
                        variationSlug.append(value.slug)
                        variationSlug.append("-")
                    }
                }
            }
        }
        if (variationSlug.length > 1) {
            variationSlug.deleteCharAt(variationSlug.length - 1)
        }
        return variationSlug.toString()
    }

    /**
     * An empty slugParamMap leaves showPriceData unchanged; any empty-string entry hides the
     * price.
     */
    private fun showPriceOfItem() {
        if (slugParamMap.size > 0) {
            for (value in slugParamMap.values) {
                if (value is String && value.isEmpty()) {
                    showPriceData = false
                    return

                }
            }
            showPriceData = true
        }
    }

    override fun refreshUIAfterLogin() {
        val isOrdercardEnabled = SignedUser.isOrderCardEnabled(mPriceMode)
        // The cart button takes priority over the buy request; if neither feature applies,
        // visibility is left as it was.
        if (isOrdercardEnabled || SignedUser.showShoppingCartFeature(mPriceMode)) {
            // The button matches the completed-ring title's width at a fixed 48dp height.
            mCartButton.setButtonSize(getMCompletedRingTitle().width, ViewUtils.parseDpValues(48))
            mCartButton.create()
            mCartButton.visibility = View.VISIBLE
            mPlaceBuyRequest.visibility = View.GONE
        } else if (SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode)) {
            mPlaceBuyRequest.setButtonSize(getMCompletedRingTitle().width, ViewUtils.parseDpValues(48))
            mPlaceBuyRequest.create()
            mPlaceBuyRequest.visibility = View.VISIBLE
            mCartButton.visibility = View.GONE
        }
    }

    override fun onEvent(event: VariationsAddedEvent?) {
        super.onEvent(event)
        // The slug-to-variation cache is rebuilt whenever new variations have been added.
        if (event != null && event.isVariationsAdded) {
            setUpItemVariationMap()
        }
    }

    /**
     * This also writes the option into slugParamMap, so the selection changes even when false is
     * returned.
     */
    fun checkIfVariationAlreadyLoaded(configType: String, configOption: ConfiguratorOptionValue): Boolean {
        slugParamMap[configType] = configOption
        val variationSlug = fetchVariationSlug()
        return itemVariationsMap[variationSlug] != null
    }

    fun checkIfSingleVariationPresent(
            configType: String,
            configOption: ConfiguratorOptionValue,
            statusEnable: Boolean,
            variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener
    ) {
        slugParamMap[configType] = configOption
        val variationSlug = fetchVariationSlug()
        // When the variation is already cached the listener is not called.
        if (itemVariationsMap[variationSlug] == null) {
            fetchSingleVariation(
                    statusEnable,
                    configType,
                    variationSlug,
                    variationAvailabilityListener,
                    false
            )
        }
    }

    fun updateSlugMap(configType: String, configOption: ConfiguratorOptionValue) {
        slugParamMap[configType] = configOption
    }

    fun configJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        if (fromNotification) {
            val configObject = JsonObject()
            val config = additionalAttributes?.jewelryBuilder?.config
            if (getMItem().customDesignConfigurationAllowed() && config != null) {
                // Entries with an empty key or value are left out of the notification config.
                for ((key, value) in config) {
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        configObject.addProperty(key, value)
                    }
                }
                return configObject
            } else {
                jsonObject.addProperty("metal_type", mMetalSlugWidget.valueText)
                // The localized size label is stripped, so a value of "7" followed by that label
                // is sent as "7".
                jsonObject.addProperty("ring_size", mRingSlugWidget.valueText
                        .replace(getLocalizedString("us_size"), "").trim())
                return jsonObject
            }
        }
        if (getMItem().customDesignConfigurationAllowed() && mandatoryParameters.isNotEmpty()) {
            val config = JsonObject()
            for ((key, value) in mandatoryParameters) {
                // Mandatory keys without a chosen option are still sent, with an empty value.
                if (value is ConfiguratorOptionValue) {
                    config.addProperty(key, value.value)
                } else {
                    config.addProperty(key, "")
                }
            }
            // Either key is accepted, but the value is always sent as "supported_shapes", and a
            // null value becomes "".
            val supportedShape = jewelrySelectorParamObject["supported_shapes"]
                    ?: jewelrySelectorParamObject["supported_shape"]
            supportedShape?.let {
                if (supportedShape is ConfiguratorOptionValue) {
                    config.addProperty("supported_shapes", supportedShape.value ?: "")
                }
            }
            return config
        } else {
            jsonObject.addProperty("metal_type", metalTypeSelector.selectedValue)
            jsonObject.addProperty("ring_size", ringSizeSelector.selectedValue)
            return jsonObject
        }
    }

}
