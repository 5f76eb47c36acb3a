package com.galbevia.android.fragments.jewelryBuilderFragments

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sylelia.android.data.CartItemsResult
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.Utils
import com.galbevia.android.CartActivity
import com.galbevia.android.MainActivity
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.controllers.BuyRequestDialog
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.network.Api
import com.galbevia.android.utils.Constants
import com.galbevia.android.utils.ViewUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener, OnItemSelectedListener, JewelryConfiguratorSelector.OptionSelectListener {

    private lateinit var mMatchPairItemTitle: VdbTextWidget

    private lateinit var mSimiliarStoneChangeText: VdbTextWidget

    private lateinit var mSimiliarStoneViewText: VdbTextWidget

    private lateinit var mMatchPairItemPrice: InfoWidget

    private lateinit var mMatchPairStockWidget: InfoWidget

    private lateinit var mMatchPairImageView: ImageView

    private lateinit var referenceInputField: VdbInputField

    private lateinit var metalTypeSelector: JewelryCustomSelector

    private lateinit var ringSizeSelector: JewelryCustomSelector

    private lateinit var engraveTextInputField: VdbInputField

    private var fromMatchingPairScreen = false

    private fun onBuyClick() {
        // From a notification this button only closes the host activity; its label reads
        // "see_buy_request" instead.
        if(fromNotification) {
            if (activity != null) requireActivity().finish()
        }
        else if (checkPublicUser()) {
            launchLoginActivity()
        } else {
            showBuyRequestDialog()
        }
    }

    private lateinit var mPlaceBuyRequest:VdbButtonWidget
    private lateinit var mCartButton:VdbButtonWidget

    /**
     * This function will set the match pair stone data
     */
    internal fun setMatchPairStoneData() {
        mSubtotalLabel.text = getLocalizedString("total")

        mSimiliarStoneChangeText.text = getLocalizedString("change")
        mSimiliarStoneViewText.text = getLocalizedString("view")
        // Green mode hides the matching stone's price.
        mMatchPairItemPrice.visibility = if (mGreenMode) View.GONE else View.VISIBLE
        mMatchPairItemPrice.setKeyText(mSimiliarStone?.getSalesPrice(mPriceMode, false, currencySymbol))
        mMatchPairItemPrice.setValueText(getLocalizedString("for_diamond_only"))

        mMatchPairStockWidget.keyText = getLocalizedString("stockNumber")
        mMatchPairStockWidget.setValueText(mSimiliarStone?.getFullStockNumber(context))

        mMatchPairItemTitle.text = mSimiliarStone?.getShoppingCartTitle()

        mSimiliarStone?.let { setUpMatchingImageView(it.getMediaList(), mMatchPairImageView) }
        mMatchPairImageView.setOnClickListener(matchPairImageViewClickListener)
    }

    private val matchPairImageViewClickListener = View.OnClickListener {
        getMatchPairStoneImage()?.let { it1 -> showImageInDialogEnhanced(it1) }
    }

    fun getMatchPairStoneImage(): String? {
        // Returns the first media URL, or null when there is no media. Throws if no matching stone
        // is set.
        return if(mSimiliarStone!!.getMediaList().isEmpty()) null else mSimiliarStone!!.getMediaList()[0].url
    }


    /**
     * This function will set the action buttons
     */
    private fun setActionButtons() {

        mShareButton.setBtnText(getLocalizedString("share"))
        mAskQuestion.setBtnText(getLocalizedString("ask_a_question"))

        // Price mode 0 and the order-card or cart features hide the buy request. Otherwise it is
        // shown only when bulk requests are enabled, else its visibility is left as it was.
        if(mPriceMode == 0 || SignedUser.isOrderCardEnabled(mPriceMode) || SignedUser.showShoppingCartFeature(mPriceMode)){
            mPlaceBuyRequest.visibility = View.GONE
        }
        else{
            if(SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode))
                mPlaceBuyRequest.visibility = View.VISIBLE
        }

        mPlaceBuyRequest.setBtnText(getLocalizedString(if (fromNotification) "see_buy_request" else "place_buy_request"))
        mPlaceBuyRequest.setOnClickListener { onBuyClick() }

        mCartButton.setBtnText(getLocalizedString("add_to_cart"))
        mCartButton.setOnClickListener { onCartClicked() }
    }

    /**
     * This function will handle similarStoneData click
     */
    private fun viewMatchPairDetail() {
        // From the matching pair screen, this returns to that existing crumb instead of opening
        // the match search.
        if(fromMatchingPairScreen){
            val activity: MainActivity? = activity as MainActivity?
            activity?.goBackToCrumbWithCustomName(getLocalizedString("match_pair_details"), "diamond", 0, getLocalizedString("match_pair_details"))
        }
        else goToMatchPair()
    }

    /**
     *  This function will handle go to match pair click
     */
    private fun goToMatchPair(){
        val activity: MainActivity? = activity as MainActivity?
        activity?.goBackToCrumb(getLocalizedString("find_match"), "diamond", 0)
    }

    private fun onCartClicked() {
        // Public users are sent to login; no cart request is built for them.
        if(checkPublicUser()) launchLoginActivity()
        else {
            showProgressBarBuyRequest(true)

            val jewelryBuilderJsonObj = JsonObject()
            // When opened from a notification the item's own id is sent; otherwise the chosen
            // variant id identifies the jewelry.
            jewelryBuilderJsonObj.addProperty("stock_item_id", if(fromNotification) mItem!!.id else mItem!!.selectedVariantId)
            jewelryBuilderJsonObj.addProperty("stock_type", "Jewelry")
            jewelryBuilderJsonObj.addProperty("price_mode", mPriceMode)
            jewelryBuilderJsonObj.addProperty("cart_type", CartManager.getInstance()?.cartType(mPriceMode, "jewelry"))

            // The main stone id is always added, even if null. The matching stone is added only
            // when one exists, so the array holds one or two ids.
            val selectedStoneIdArrayList = JsonArray()
            selectedStoneIdArrayList.add(mStoneItem?.id)
            if(mSimiliarStone != null) selectedStoneIdArrayList.add(mSimiliarStone?.id)

            val additionalAttributesJsonObj = JsonObject()
            additionalAttributesJsonObj.addProperty("request_type", "jewelry_builder")
            additionalAttributesJsonObj.addProperty("selected_jewelry_id", mItem!!.selectedVariantId)
            additionalAttributesJsonObj.addProperty("selected_stock_type", Utils.getStockType(JewelryBuilderDataManager.getStoneProductType()))
            additionalAttributesJsonObj.add("selected_stock_item_ids", selectedStoneIdArrayList)

            val currentConfigurationJsonObj = JsonObject()

            // For custom designs, only mandatory parameters holding a ConfiguratorOptionValue are
            // sent, with a null value becoming an empty string. Other designs send just metal type
            // and ring size.
            if(mItem!!.customDesignConfigurationAllowed()) {
                val mandatoryParamsMap = getMandatoryParameters()
                for (entry in mandatoryParamsMap.entries) {
                    val key = entry.key
                    val value = entry.value
                    if(value is ConfiguratorOptionValue) currentConfigurationJsonObj.addProperty(key, value.value ?: "")
                }

                // The shape is looked up under "supported_shapes" first, then "supported_shape",
                // but is always sent under "supported_shapes".
                val supportedShape: Any? = getJewelrySelectorParamObject()!!.get("supported_shapes") ?: getJewelrySelectorParamObject()!!.get("supported_shape")
                if(supportedShape != null && supportedShape is ConfiguratorOptionValue)
                    currentConfigurationJsonObj.addProperty("supported_shapes", supportedShape.value ?: "")

            } else {
                currentConfigurationJsonObj.addProperty("metal_type", metalTypeSelector.selectedValue)
                currentConfigurationJsonObj.addProperty("ring_size", ringSizeSelector.selectedValue)
            }
            additionalAttributesJsonObj.add("config", currentConfigurationJsonObj)

            val customPersonalizationJsonObj = JsonObject()
            customPersonalizationJsonObj.addProperty("reference_po", referenceInputField.text.toString())
            customPersonalizationJsonObj.addProperty("special_instructions", specialInstructionInputField.text.toString())
            customPersonalizationJsonObj.addProperty("engrave_text", engraveTextInputField.text.toString())

            // A font is sent only when the dropdown shows a real choice, not the placeholder or
            // blank text. It is sent as the mapped value of the shown label, so a label missing
            // from jBuilderFontsMap yields a null property.
            if(!TextUtils.equals(dropDown.getBtnText(), getLocalizedString("please_select")) && !TextUtils.isEmpty(dropDown.getBtnText())) customPersonalizationJsonObj.addProperty("engrave_font", jBuilderFontsMap[dropDown.getBtnText()])
            else customPersonalizationJsonObj.addProperty("engrave_font", "")

            additionalAttributesJsonObj.add("personalization", customPersonalizationJsonObj)

            jewelryBuilderJsonObj.add("additional_attributes", additionalAttributesJsonObj)

            val reqBody = JsonObject()
            reqBody.add("stock_items_cart", jewelryBuilderJsonObj)

            val cartCall = Api.getService().addJewelryBuilderToCart(reqBody)
            // The activity is captured now because the callback can arrive after the fragment is
            // detached, when requireActivity() would throw.
            val fragmentActivity: FragmentActivity = requireActivity()
            cartCall.enqueue(object : Callback<CartItemsResult?> {
                override fun onResponse(call: Call<CartItemsResult?>, response: Response<CartItemsResult?>) {
                    showProgressBarBuyRequest(false)
                    fragmentActivity.runOnUiThread {
                        // Fields are cleared on every response, whatever its result.
                        clearFields()
                        // SUCCESS shows an alert and PROGRESS opens the cart. Any other type,
                        // including a missing body, is treated as failure.
                        when {
                            Constants.AlertType.SUCCESS.toString() == response.body()?.getMessageType() -> {
                                showAlertWithNavigate(response.body()?.getMessage(), getLocalizedString("ok"), Constants.AlertType.SUCCESS, this@ReviewStoneFragment)
                            }
                            Constants.AlertType.PROGRESS.toString() == response.body()?.getMessageType() -> {
                                redirectToCartPage()
                            }
                            else -> {
                                showFailureMessage(response.body())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CartItemsResult?>, t: Throwable) {
                    showProgressBarBuyRequest(false)
                    fragmentActivity.runOnUiThread { showFailureMessage(null) }
                }
            })
        }
    }

    /**
     * Registered as a property so registration happens during fragment creation, which
     * registerForActivityResult requires. A RESULT_OK from the cart closes the host activity.
     */
    private val cartRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(it.resultCode == Activity.RESULT_OK) requireActivity().finish()
        }


    internal fun redirectToCartPage() {
        val cartIntent = Intent(context, CartActivity::class.java)
        ViewUtils.setProductValues(cartIntent, mProductTypeString, mPriceMode)
        // Tells CartActivity it was opened from this review screen.
        cartIntent.putExtra("call_from_review", true)
        cartRequestLauncher.launch(cartIntent)
    }

    /**
     * Opens the login screen if the hosting activity is still alive
     */
    private fun launchLoginActivity() {
        // Navigation is skipped while the host is finishing or destroyed.
        if (activity != null && activity?.isDestroyed == false && activity?.isFinishing == false) {
            (activity as VdbBaseActivity?)!!.goToLoginActivity(true)
        }
    }

    /**
     * This function will open buy request dialog
     */
    private fun showBuyRequestDialog() {
        val buyRequestDialog = BuyRequestDialog.newInstance()
        buyRequestDialog.setOnItemSelectedListener(this)
        buyRequestDialog.show(childFragmentManager, BuyRequestDialog::class.java.name)
        // The dialog cannot be dismissed by back or outside touch, so the user must pick an
        // option, reported through this fragment's listener.
        buyRequestDialog.isCancelable = false
    }
}
