package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.text.TextUtils
import android.widget.LinearLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.ItemDisplayConfigurationV2
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.galbevia.android.ItemVariationResponse
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.FixedBottomSection
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryDetailsCustomLayout
import com.galbevia.android.controllers.RequestItemDialog
import com.galbevia.android.controllers.StoneDetailHorizontalSection
import com.galbevia.android.controllers.StoneDetailVerticalSection
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.network.Api
import com.galbevia.android.network.ProxyRetrofitQueryMap
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.ViewUtils

import java.util.Collections

import retrofit2.Call
import retrofit2.Response

class JewelryConfiguratorPDPFragment : StoneBaseFragment()
,StoneDetailHorizontalSection.OnHorizontalButtonClickListener
,StoneDetailVerticalSection.onVerticalButtonClickListener
,StoneBaseFragment.onUpdateItemListener
,FixedBottomSection.onFixedSectionButtonClickListener
,RequestItemDialog.OnRequestPlacedListener
,OnItemSelectedWithTagListener
,JewelryConfiguratorSelector.OptionSelectListener
,StoneBaseFragment.updateVariationMapListener {

    private lateinit var mStoneDetailVerticalSection: StoneDetailVerticalSection
    private lateinit var dynamicPriceValue: InfoWidget
    private lateinit var jewelryDetailsView: JewelryDetailsCustomLayout
    private lateinit var configurationViewContainer: LinearLayout
    private var mDisplayConfigurationV2: ArrayList<ItemDisplayConfigurationV2>? = null
    private var showPriceData = false
    private var noSlugsAvailable = false
    private var lastConfigType = ""
    private var isOptionSlug = false
    private var lastSelectorStatus = false
    private var combinationNotFoundDialog: MaterialDialog? = null
    private var commonPopUpDialog: MaterialDialog? = null
    private var preMadeJewelry = false
    private var totalPrice: String? = null
    private val itemVariationsMap = HashMap<String, ItemVariation>()
    private var isJewelryBuilderEnabled = false

    // Only String values are checked; any empty one disables add-to-cart. An empty map leaves the
    // buttons as they were.
    private fun manageCartButtonState(){
        val map= mandatoryParameters
        if (map.size > 0){
            for ((_,value) in map){
                if (value is String){
                    if (TextUtils.isEmpty(value)) {
                        updateAddToCartButtonState(false);
                        return;
                    }
                }
            }
            updateAddToCartButtonState(true);
        }
    }

    // showPriceData becomes true only if the map is non-empty and no String value is empty. An
    // empty map leaves it unchanged unless noSlugsAvailable forces it to true.
    private fun showPriceOfItem() {
        val mParams = slugParamMap
        if (mParams.size > 0) {
            for ((_,value) in mParams) {
                if (value is String) {
                    if (TextUtils.isEmpty(value)) {
                        //Here we are checking if slugparamMap contains empty value or not
                        showPriceData = false;
                        return;
                    }
                }

            }
            showPriceData = true;
        }

        if (noSlugsAvailable){
            showPriceData = true;
        }
    }

    // An empty mandatory map counts as not configured, unless the item is premade.
    fun notConfiguredFully(): Boolean {
        if (preMadeJewelry){
            //when item is premade, no need to configure fully..
            return false;
        }
        val map = mandatoryParameters
        if (map.size > 0) {
            for ((_, value) in map) {
                if (value is String) {
                    if (TextUtils.isEmpty(value)) {
                        return true;
                    }
                } else if (value is ConfiguratorOptionValue) {
                    // An option whose value equals the localized "please_select" placeholder
                    // counts as unselected, so this comparison must use the same localized string
                    // the selectors show.
                    if (TextUtils.equals(value.value, getLocalizedString("please_select"))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    private fun configurationIncompleteDialog(){
        val message = getLocalizedString("please_select_a_value_for_all_options");
        // The dialog is built once and then reused with new content. If the fragment is detached
        // and no dialog exists yet, nothing is shown.
        if (commonPopUpDialog == null &&
                context != null && isAdded) {
            commonPopUpDialog = MaterialDialog.Builder(requireContext())
                    .content(message)
                    .positiveText(getLocalizedString("okay"))
                    .positiveColorRes(R.color.default_purple_color)
                    .build();
        } else {
            commonPopUpDialog?.setContent(message);
        }

        // The isShowing check keeps repeated calls from stacking the same dialog.
        if (commonPopUpDialog != null && !commonPopUpDialog!!.isShowing) {
            commonPopUpDialog?.show();
        }
    }

    fun updateUIwithVariation(){
        val variationSlug = getVariationSlug()
        var itemVariationData = itemVariationsMap[variationSlug]
        // When a variation is required but not cached, the UI is left unchanged here. A fetch is
        // started only for an option slug, and the fetch's success path redraws the UI itself.
        if (mVariationRequired && itemVariationData == null){
            if (isOptionSlug){
                //if the variaton is not there and this is the option slug, then fetch
                //from the server and use it
                fetchSingleVariation(lastSelectorStatus, lastConfigType, variationSlug, null);
            }
            return;
        }
        updateUIWithVariation(variationSlug)
    }

    private fun fetchSingleVariation(statusEnable: Boolean, configType: String,
                                     variationSlug: String,variationAvailabilityListener: JewelryConfiguratorSelector.VariationAvailabilityListener?
    ) {
        val mParams = slugParamMap
        // With an empty slug map no request is sent, no progress dialog appears and the listener
        // is never called.
        if (mParams.isNotEmpty()) {
            val data: MutableMap<String, Any> = HashMap()
            val queryMap = ProxyRetrofitQueryMap(data)
            // Both branches depend on slugParamMap's iteration order, because each loop stops at
            // the entry whose key equals configType.
            if (statusEnable) {
                // partial_slug_details gets every selected option up to and including configType;
                // entries after it are left out.
                val entrySet: Set<MutableMap.MutableEntry<String, Any>> = mParams.entries
                for ((key, value) in entrySet) {
                    if (value is ConfiguratorOptionValue) {
                        queryMap.put("partial_slug_details[$key]", value.value)
                    }
                    if (TextUtils.equals(key, configType)) {
                        break
                    }
                }

                // slug_details gets every selected option, but if any option is still an empty
                // String, the method returns before any request is made.
                for (entry in entrySet) {
                    val key = entry.key
                    val value = entry.value
                    if (value is String) {
                        if (TextUtils.isEmpty(value)) {
                            return
                        }
                    }

                    if (value is ConfiguratorOptionValue) {
                        queryMap.put("slug_details[$key]", value.value);
                    }
                    //nothing to do any other value is not being set
                }
            } else {
                // slug_details holds only the options up to and including configType, and
                // partial_slug_details holds just configType's own value.
                for ((key, value) in mParams) {
                    if (value is ConfiguratorOptionValue) {
                        queryMap.put("slug_details[$key]", value.value);
                    }
                    if (TextUtils.equals(key, configType)) {
                        break;
                    }
                }

                val entrySet: Set<MutableMap.MutableEntry<String, Any>> = mParams.entries
                for ((key, value) in entrySet) {
                    if (TextUtils.equals(key, configType)) {
                        if (value is ConfiguratorOptionValue) {
                            queryMap.put("partial_slug_details[$key]", value.value);
                        }
                        break;
                    }
                }

            }
            queryMap.put("price_mode", mPriceMode);
            showProgressDialog("Loading data")
            val call = Api.getService().getSingleVariation(mItem.id, queryMap)
            call.enqueue(object : VDBCallback<ItemVariationResponse>(context) {
                override fun onResponse(
                    call: Call<ItemVariationResponse>,
                    response: Response<ItemVariationResponse>
                ) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        val variationResponse = response.body()
                        val variationData = variationResponse?.response?.body
                        if (variationData != null) {
                            val itemVariations = variationData.variations
                            if (itemVariations != null && (itemVariations.isNotEmpty())) {
                                itemVariationList.addAll(itemVariations)
                                // Only the first returned variation is cached, under the locally
                                // built slug, so a later updateUIwithVariation for the same
                                // selection reads it from itemVariationsMap instead of calling the
                                // server again.
                                itemVariationsMap[variationSlug] = itemVariations[0]
                                updateUIWithVariation(variationSlug);
                                variationAvailabilityListener?.variationAvailable(true)
                                hideProgressDialog();
                                return;
                            }
                        }
                        //when variation is not available
                        hideProgressDialog();
                        updateInfoTitleForDropDown()
                        combinationNotFound();
                        variationAvailabilityListener?.variationAvailable(false)
                        return
                    }
                }

                override fun onFailure(call: Call<ItemVariationResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    updateInfoTitleForDropDown()
                    combinationNotFound();
                    variationAvailabilityListener?.variationAvailable(false)
                }

            })
        }
    }

    // Joins the non-empty slugs in map order with "-" and drops the trailing dash, e.g. "ab" and
    // "cd" give "ab-cd". With no slugs the result is "".
    private fun getVariationSlug():String {
        val mParams = slugParamMap;
        var slugParam = StringBuilder();

        for ((_,value) in mParams) {
            if (value is ConfiguratorOptionValue) {
                if (!TextUtils.isEmpty(value.slug)) {
                    slugParam.append(value.slug).append("-");
                }
            }
        }
        // Each append adds at least two characters, so a non-empty builder always ends in "-".
        if (slugParam.length > 1) {
            slugParam = slugParam.deleteCharAt(slugParam.length - 1);
        }
        return slugParam.toString()
    }

    private fun updateUIWithVariation(variationSlug:String) {
        // Items without variations keep the price and media they were first shown with.
        if (noSlugsAvailable){
            //item with no variation
            return;
        }

        if (!showPriceData) {
            dynamicPriceValue.setKeyText("-");
        }

        val itemVariation = itemVariationsMap[variationSlug]
        // A missing variation is reported only once all slugs are chosen (showPriceData). With a
        // partial selection nothing else changes beyond the "-" price.
        if (itemVariation == null && showPriceData) {
            updateInfoTitleForDropDown()
            combinationNotFound();
            return;
        }

        if (itemVariation != null){
            updateConfigurationView(itemVariation);

            setItemVariationItem(itemVariation)

            val variationData = itemVariation.data;
            val media = variationData.media;
            mItem.selectedItemVariant = itemVariation.itemVariant;
            // itemId must be set before updateItemPrice, which copies it into
            // mItem.selectedVariantId.
            itemId = variationData.id;

            updateMedia(media);

            if (showPriceData) {
                updatePriceData(variationSlug);
            }

            // Runs whether or not showPriceData is set; only the dynamic price widget depends on
            // it.
            updateItemPrice(itemVariation);
            updateUI(itemVariation);

            updateItemVariationComment(itemVariation);
        }
    }

    private fun updateConfigurationView(itemVariation: ItemVariation){
        val displayConfig2 = itemVariation.itemVariant.displayConfigurationV2
        if (displayConfig2 == null || displayConfig2.isEmpty()){
            //if this is not available ignore everything
            return;
        }

        // The original jewelry item is recorded only on the second flow with the builder enabled.
        if (enterSecondFlow && isJewelryBuilderEnabled){
            //here we are setting the original jewelry item
            JewelryBuilderDataManager.setOriginalJewelryItem(itemVariation.itemVariant)
        }

        mDisplayConfigurationV2 = itemVariation.itemVariant.displayConfigurationV2
        // Sorting by BY_ORDER fixes the order in which configuration entries are applied to the
        // selectors.
        Collections.sort(mDisplayConfigurationV2!!,ItemDisplayConfigurationV2.BY_ORDER)
        for (config in mDisplayConfigurationV2 ?: emptyList<ItemDisplayConfigurationV2>()) {
            //search view based on the option type and update the view
            val count = configurationViewContainer.childCount
            if (count > 0){
                for (i in 0 until count){
                    //iterate and find the current view without the static things
                    val view = configurationViewContainer.getChildAt(i);
                    if (view is JewelryConfiguratorSelector) {
                        val optionType = view.optionType;
                        // Only the first selector whose optionType matches is updated; the break
                        // skips any later selector of the same type.
                        if (TextUtils.equals(optionType, config.type)) {
                            view.setSlugMap(
                                itemVariation.itemVariant.slugMap
                            );
                            view.modifyItemConfigurationList(config);
                            view.updateInfoTitleForDropDown()
                            //after modifying the list of items break the loop and continue
                            //for next values
                            break;
                        }
                    }
                }
            }
        }
    }

    fun updateInfoTitleForDropDown(){
        val count = configurationViewContainer.childCount
        if (count > 0){
            for (i in 0 until count){
                //iterate and find the current view without the static things
                val view = configurationViewContainer.getChildAt(i);
                if (view is JewelryConfiguratorSelector) {
                    val optionType = view.optionStyle;
                    // Only selectors whose optionStyle is "drop_down" have their info title
                    // refreshed.
                    if (TextUtils.equals(optionType, "drop_down")) {
                        //if the option style is dropdown
                        view.updateInfoTitleForDropDown();
                    }
                }
            }
        }
    }

    fun combinationNotFound() {
        val message = getLocalizedString("combination_not_found");
        // Same build-once, reuse pattern as configurationIncompleteDialog, so repeated misses show
        // one dialog.
        if (combinationNotFoundDialog == null &&
                context != null && isAdded) {
            combinationNotFoundDialog = MaterialDialog.Builder(requireContext())
                    .content(message)
                    .positiveText(getLocalizedString("okay"))
                    .positiveColorRes(R.color.default_purple_color)
                    .build();
        } else {
            combinationNotFoundDialog?.setContent(message);
        }

        if (combinationNotFoundDialog != null && !combinationNotFoundDialog!!.isShowing) {
            combinationNotFoundDialog?.show();
        }
    }

    private fun updateUI(variationData: ItemVariation) {
        val itemVariant = variationData.itemVariant;

        ViewUtils.setJewelryDetails(jewelryDetailsView,itemVariant);

        mTitle?.setText(itemVariant.getShortTitle());

        updateAddToCartButtonState(itemVariant.isInCart);
    }

    private fun updateMedia(media: List<AuctionItem.Media?>?) {
        setSliderData(R.id.media_slider_container, media);
    }

    private fun updateItemPrice(variantData: ItemVariation) {
        val itemVariationData = variantData.data;
        val currency = SignedUser.getCurrencySymbol(mPriceMode);
        val price = itemVariationData.getFormattedPrice(true, currency);
        mTotalPrice?.setKeyText(price);
        mStockWidget.setValueText(getFullStockNumber(itemVariationData.stockNum));

        // These fields are mirrored into mItem so later actions on mItem use the chosen variant's
        // id, stock number, media and price.
        mItem.selectedVariantId = itemId
        mItem.stock_num = itemVariationData.stockNum;
        mItem.media = itemVariationData.media;
        mItem.total_sales_price = DoubleUtils.getDoubleValue(itemVariationData.price)
    }

    private fun updateItemVariationComment(variantData: ItemVariation?){
        if (activity is VdbBaseActivity){
            ViewUtils.setItemLevelComment(
                mCommentWidget, mItem.selectedItemVariant, mPriceMode,showCommentsLikeWhiteMode(),
                context as Activity?,deepLinkManager,mCompositeDisposable)
        }
    }

    private fun updatePriceData(slugName: String) {
        var price:String? = null
        val variationData = itemVariationsMap[slugName]
        if (variationData != null) {
            price = variationData.data?.price
        }
        val convertedPrice = DoubleUtils.getDoubleValue(price)
        // Stored as Double.toString, e.g. 1250 becomes "1250.0", not the currency-formatted text
        // shown in the widget.
        totalPrice = convertedPrice.toString()
        val itemPriceData = StringUtils.getCurrencyFormattedValue(
            convertedPrice,
            mPriceMode,
            mProductTypeString
        )

        dynamicPriceValue.setKeyText(itemPriceData);
    }

    // Keeps the add-to-cart button in the vertical, horizontal and fixed bottom sections in the
    // same state.
    private fun updateAddToCartButtonState( enable: Boolean) {
        mStoneDetailVerticalSection.updateButtonState("add_to_cart",enable)
        stoneDetailHorizontalSection.updateButtonState("add_to_cart",enable)
        getFixedBottomSection().updateButtonState("add_to_cart",enable)
    }

}
