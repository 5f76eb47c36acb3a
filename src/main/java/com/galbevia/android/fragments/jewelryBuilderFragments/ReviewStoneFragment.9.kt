package com.galbevia.android.fragments.jewelryBuilderFragments

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.ConfiguratorOptionValue
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.ItemVariation
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StockMail
import com.sylelia.android.data.StockRequest
import com.sylelia.android.data.StringUtils
import com.galbevia.android.DiamondRequestActivity
import com.galbevia.android.R
import com.galbevia.android.controllers.JewelryBuilderDataManager
import com.galbevia.android.controllers.JewelryConfiguratorSelector
import com.galbevia.android.controllers.JewelryCustomSelector
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.listeners.OnItemSelectedListener
import com.galbevia.android.listeners.OnItemSelectedWithTagListener
import com.galbevia.android.network.Api
import java.util.Locale

// This file holds one section of ReviewStoneFragment: price variation handling, the image and
// slug helpers, the purchase request and the JSON builders for the jewelry, gemstone and
// similar stock items. Members it uses from other sections:
//   val specialInstructionInputField: VdbInputField
//   val dropDown: VdbButtonWidget
//   val configurationViewContainer: LinearLayout
//   private fun showImage(url: String, mImageView: ImageView)
//   fun configJsonObject(): JsonObject
//   fun personalizationJsonObject(): JsonObject
class ReviewStoneFragment : StoneBaseFragment(), OnItemSelectedWithTagListener, OnItemSelectedListener, JewelryConfiguratorSelector.OptionSelectListener {

    private lateinit var mJewelryImageView: ImageView

    private lateinit var engraveTextInputField: VdbInputField
    private lateinit var referenceInputField: VdbInputField
    private lateinit var ringSizeSelector: JewelryCustomSelector

    private var jewelryPrice = 0.0
    private var totalItemPrice = 0.0

    private var jewelryWithV2Configuration: Boolean = false;
    private val priceVariationList: ArrayList<String> = ArrayList()
    private val itemVariationsMap: HashMap<String, ItemVariation> = HashMap()

    private var stoneShapeSlug = ""
    private var metalSlug: String? = null
    private var stoneProductType: String? = null

    private val activityResultLauncher: ActivityResultLauncher<Intent>

    //********* Price Data Update Methods Section Starts********

    private fun updatePriceData(slugName: String) {
        // V2 configurations skip per-metal price deltas entirely, so the metal selector keeps
        // whatever price labels it already shows.
        if (jewelryWithV2Configuration) return

        val itemVariation = itemVariationsMap[slugName]
        val price = itemVariation?.data?.price
        val dPrice = DoubleUtils.getDoubleValue(price)
        // Cleared before the slug check, so a slug without the metal prefix leaves the list empty
        // and the selector is not updated.
        priceVariationList.clear()

        // Index 1 is the rest of the slug after the metal part. With metal "a" and slug "a-b", it
        // is "b". It is then joined with every metal option to find the same variation in other
        // metals.
        val variantSlugName = slugName.split(metalSlug + "-").toTypedArray()
        if (variantSlugName.size > 1) {
            val othersSlug = variantSlugName[1]

            // Now find the matching options from the metal type option selector
            val metalSlugValues = metalTypeSelector.itemConfig.slugValues
            if (!metalSlugValues.isNullOrEmpty()) {
                for (metalSlugValue in metalSlugValues) {
                    // Built as "%s-%s" to match the metal-shape form of variationSlug. Falls back
                    // to Locale.US when no current locale is available.
                    val newVariation = String.format(LocaleUtils.getInstance()?.currentLocale
                            ?: Locale.US, "%s-%s", metalSlugValue, othersSlug)
                    val variation = itemVariationsMap[newVariation]
                    if (variation != null) {
                        val matchingPrice = DoubleUtils.getDoubleValue(variation.data.price)
                        // One label per metal option, in selector order. The selected slug shows
                        // its full price, and other metals at the same price show "+" with the
                        // symbol and 0. Selected 1000 and other 1250 gives "+" and the formatted
                        // 250. Selected 1000 and other 800 gives "-" and the formatted 200.
                        if (matchingPrice == dPrice) {
                            if (TextUtils.equals(newVariation, slugName)) {
                                priceVariationList.add(variation.data.getFormattedPrice(true, SignedUser.getCurrencySymbol(mPriceMode)))
                            } else {
                                val currencySymbol = SignedUser.getCurrencySymbol(mPriceMode)
                                val currencySpecificValue = "+" + currencySymbol + "0";
                                priceVariationList.add(currencySpecificValue)
                            }
                        } else if (matchingPrice > dPrice) {
                            val difference = matchingPrice - dPrice
                            val currencySpecificValue = StringUtils.getCurrencyFormattedValue(difference, mPriceMode, mProductTypeString)
                            priceVariationList.add("+$currencySpecificValue")
                        } else {
                            val difference = dPrice - matchingPrice
                            val currencySpecificValue = StringUtils.getCurrencyFormattedValue(difference, mPriceMode, mProductTypeString)
                            priceVariationList.add("-$currencySpecificValue")
                        }
                    } else {
                        // A metal with no matching variation still takes a slot, so the labels
                        // stay aligned with the selector's options.
                        priceVariationList.add("-")
                    }
                }
                metalTypeSelector.updatePriceValues(priceVariationList)
            }
        }
    }

    //********* Price Data Update Methods Section Ends***********

    //********* Matching Item Media Image specific Section Starts*************

    private fun updateMedia(mediaList: List<AuctionItem.Media>) {
        setSliderData(R.id.media_slider_container, mediaList)
        setUpImageView(mediaList, mJewelryImageView)
    }

    private fun setUpImageView(mediaList: List<AuctionItem.Media>, imageView: ImageView) {
        var index = 0
        for (media in mediaList) {
            // index counts every media entry, not just images, so the tag is the first image's
            // position in mediaList. With no image, neither the tag nor the image is changed.
            if (TextUtils.equals(media.type, "image")) {
                val LINK_FIELD = media.link.toString()
                imageView.tag = index
                showImage(LINK_FIELD, imageView)
                break
            }
            index++
        }
    }

    private fun setUpMatchingImageView(mediaList: List<AuctionItem.Media>, imageView: ImageView) {
        var index = 0
        for (media in mediaList) {
            if (TextUtils.equals(media.type, "image")) {
                val LINK_FIELD = media.link.toString()
                imageView.tag = index
                showImage(LINK_FIELD, imageView)
                break
            }
            index++
        }
    }

    //********* Matching Item Media Image specific Section Ends*************

    private val variationSlug: String
        get() {
            // Metal "a" and shape "b" give "a-b". An empty metal with shape "b" gives "-b", and an
            // empty shape gives just "a".
            val combinedSlug = StringBuilder()
            if (!TextUtils.isEmpty(metalSlug)) combinedSlug.append(metalSlug)
            if (!TextUtils.isEmpty(stoneShapeSlug)) {
                combinedSlug.append("-")
                combinedSlug.append(stoneShapeSlug)
            }
            return combinedSlug.toString()
        }

    //***************** Jewelry Configuration specific Sections Start****************

    private fun setUpItemVariationMap() {
        // The cast fails at runtime if the manager returns a list that is not mutable.
        itemVariationList = JewelryBuilderDataManager.getVariationList() as MutableList<ItemVariation>
        for (itemVariation in itemVariationList) {
            // A later variation with the same slugName replaces the earlier one in the map.
            itemVariationsMap[itemVariation.slugName] = itemVariation
        }
    }

    private lateinit var metalTypeSelector: JewelryCustomSelector

    fun updateInfoTitleForDropDown() {
        val viewCount = configurationViewContainer.childCount
        if (viewCount > 0) {
            for (i in 0 until viewCount) {
                val mClickedView = configurationViewContainer.getChildAt(i)
                // Only drop-down style configurator selectors get their info title refreshed.
                // Other child views are left alone.
                if (mClickedView is JewelryConfiguratorSelector) {
                    val optionSelector = mClickedView
                    val style = optionSelector.optionStyle
                    if (TextUtils.equals(style, "drop_down")) {
                        optionSelector.updateInfoTitleForDropDown()
                    }
                }
            }
        }
    }

    //********* Place requests related methods start *********

    override fun onItemSelected(comments: String?) {
        placeRequest(comments)
    }

    private fun placeRequest(comments: String?) {
        // The progress bar is shown before the body is built. Hiding it is left to the callback.
        showProgressBarBuyRequest(true)
        val dataNode = JsonObject()
        val bulkRequest = JsonObject()
        bulkRequest.addProperty("comments", comments)
        bulkRequest.addProperty("stock_item_type", "Jewelry")
        bulkRequest.addProperty("price_mode", mPriceMode)
        bulkRequest.addProperty("offer_total_sales_price", totalItemPrice)
        // pay_within and payment_type are fixed for every builder request.
        bulkRequest.addProperty("pay_within", 30)
        bulkRequest.addProperty("payment_type", "Invoice")
        bulkRequest.addProperty("request_type", "buy")
        if (SignedUser.isPurchaseAgentAndOrangeMode(mPriceMode)) {
            bulkRequest.addProperty("bmh_request_type", "purchasing_agent")
        }
        bulkRequest.addProperty("secondary_request_type", "jewelry_builder")

        // Order is jewelry, then the main stone (gemstone or diamond), then the optional similar
        // stone. selected_stock_item_ids below follows the same stone order.
        val actualItems = JsonArray()
        actualItems.add(jewelryItem)

        if (TextUtils.equals(stoneProductType, "gemstone"))
           actualItems.add(gemstoneItem)
        else
            actualItems.add(diamondItem)

        if (mSimiliarStone != null) actualItems.add(similiarItem)

        bulkRequest.add("stock_item_request", actualItems)

        val additionalAttributes = JsonObject()

        val jewelryBuilderObject = JsonObject()
        // Both ids are the selected variant, even when the screen was opened from a notification.
        // jewelryItem uses mItem.id in that case.
        jewelryBuilderObject.addProperty("selected_primary_jewelry_id", mItem.getSelectedVariantId())
        jewelryBuilderObject.addProperty("selected_jewelry_id", mItem.getSelectedVariantId())
        val stockIds = JsonArray()
        // Gson stores a null id as JSON null, so a missing stone still adds an entry.
        stockIds.add(mStoneItem?.getId())

        if (mSimiliarStone != null) stockIds.add(mSimiliarStone?.getId())
        jewelryBuilderObject.add("selected_stock_item_ids", stockIds)

        val configResult = JsonObject()
        if (mItem.customDesignConfigurationAllowed()) {
            for ((key, value) in mandatoryParameters) {
                // Only configurator option values are sent. A null value is sent as an empty
                // string.
                if (value is ConfiguratorOptionValue) {
                    configResult.addProperty(key, value.value ?: "")
                }
            }
            // Read from either "supported_shapes" or "supported_shape", but always sent under
            // "supported_shapes".
            var supportedShapeV2 = jewelrySelectorParamObject["supported_shapes"]
            if (supportedShapeV2 == null) {
                supportedShapeV2 = jewelrySelectorParamObject["supported_shape"]
            }
            if (supportedShapeV2 is ConfiguratorOptionValue) {
                configResult.addProperty("supported_shapes", supportedShapeV2.value ?: "")
            }

        } else {
            configResult.addProperty("metal_type", metalTypeSelector.selectedValue)
            configResult.addProperty("ring_size", ringSizeSelector.selectedValue)
        }
        jewelryBuilderObject.add("config", configResult)

        val personalizationObj = JsonObject()
        personalizationObj.addProperty("reference_po", referenceInputField.getText().toString())
        personalizationObj.addProperty("special_instructions", specialInstructionInputField.getText().toString())
        personalizationObj.addProperty("engrave_text", engraveTextInputField.getText().toString())
        // The font is looked up only when something other than the placeholder is chosen.
        // Otherwise an empty font is sent.
        if (!TextUtils.equals(dropDown.getBtnText(), getLocalizedString("please_select"))
                && !TextUtils.isEmpty(dropDown.getBtnText())) {
            personalizationObj.addProperty("engrave_font", jBuilderFontsMap[dropDown.getBtnText()])
        } else {
            personalizationObj.addProperty("engrave_font", "")
        }
        jewelryBuilderObject.add("personalization", personalizationObj)

        additionalAttributes.add("jewelry_builder", jewelryBuilderObject)

        bulkRequest.add("additional_attributes", additionalAttributes)

        dataNode.add("bulk_request", bulkRequest)

        val call = Api.getService().checkOutJewelryBuilder(dataNode)
        call.enqueue(PlaceRequestCallback(this, requireActivity()))
    }

    internal fun getItem(stockID: Int, viewType: String) {
        val stockItem = Api.getService().getStockItem(stockID, false, viewType, mPriceMode)
        stockItem.enqueue(GetItemCallback(this, activity))
    }

    internal fun goToRequestScreen(stockItem: StockRequest.StockItem) {
        // The response can arrive after the fragment is detached, and building the intent needs an
        // attached activity.
        if (!isAdded || activity == null) {
            return
        }

        if (stockItem.item == null) {
            Toast.makeText(this.context, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
        } else {
            // The buyer view gets the seller's location, and any other view gets the buyer's.
            if (stockItem.viewType == "buyer_view") {
                stockItem.item.setNewLocation(stockItem.sellerLocation)
            } else {
                stockItem.item.setNewLocation(stockItem.buyerLocation)
            }

            val intent = DiamondRequestActivity.createIntent(
                this.activity,
                stockItem,
                stockItem.stockItemType,
                mPriceMode
            )
            // Marks the request screen as opened from this review. Its result comes back through
            // activityResultLauncher.
            intent.putExtra("call_from_review", true)
            activityResultLauncher.launch(intent)
        }
    }

    private val diamondItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            // Only lab_grown == true gives LabGrownDiamond. Both false and null are sent as
            // Diamond.
            dataNode.addProperty("stock_item_type", if (mStoneItem?.lab_grown == true) "LabGrownDiamond" else "Diamond")
            // A null stone makes Gson write these offer fields as JSON null.
            dataNode.addProperty("offer_price_per_carat", mStoneItem?.price_per_carat)
            dataNode.addProperty("offer_total_sales_price", mStoneItem?.total_sales_price)
            dataNode.addProperty("offer_discount_percent", mStoneItem?.discount_percent)
            dataNode.addProperty("stock_item_id", mStoneItem?.getId())
            return dataNode
        }


    private val gemstoneItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            dataNode.addProperty("stock_item_type", "Gemstone")
            dataNode.addProperty("offer_price_per_carat", mStoneItem?.price_per_carat)
            dataNode.addProperty("offer_total_sales_price", mStoneItem?.total_sales_price)
            dataNode.addProperty("offer_discount_percent", mStoneItem?.discount_percent)
            dataNode.addProperty("stock_item_id", mStoneItem?.getId())
            return dataNode
        }

    private val similiarItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            dataNode.addProperty("stock_item_type", if (mSimiliarStone?.lab_grown == true) "LabGrownDiamond" else "Diamond")
            dataNode.addProperty("offer_price_per_carat", mSimiliarStone?.price_per_carat)
            dataNode.addProperty("offer_total_sales_price", mSimiliarStone?.total_sales_price)
            dataNode.addProperty("offer_discount_percent", mSimiliarStone?.discount_percent)
            dataNode.addProperty("stock_item_id", mSimiliarStone?.getId())
            return dataNode
        }

    private val jewelryItem: JsonObject
        get() {
            val dataNode = JsonObject()
            dataNode.addProperty("comments", "")
            dataNode.addProperty("stock_item_type", "Jewelry")
            dataNode.addProperty("offer_total_sales_price", jewelryPrice)
            // A notification-opened item has no selected variant to use, so its own id is sent.
            dataNode.addProperty("stock_item_id", if (fromNotification) mItem.id else mItem.getSelectedVariantId())
            return dataNode
        }

    override fun getMailData(): StockMail {
        val mailData = StockMail()
        mailData.type = "jewelry"
        mailData.email_type = "share_stock_item"
        mailData.subject = "Check out this Jewelry from VDB"
        // Uses the same id rule as jewelryItem, sent as a string.
        mailData.stock_item_id = if (fromNotification) mItem.id.toString() else mItem.getSelectedVariantId().toString()
        mailData.priceMode = mPriceMode.toString()
        val attributesObject = StockMail.ExtraAttributes()
        attributesObject.setAttributes(if (fromNotification) getExtraAttributesFromNotification() else getExtraAttributes())
        mailData.extraAttributes = attributesObject
        return mailData
    }

    fun getExtraAttributes(): JsonObject {
        val dataNode = JsonObject()
        dataNode.addProperty("selected_primary_jewelry_id", mItem.getSelectedVariantId())
        dataNode.addProperty("selected_jewelry_id", mItem.getSelectedVariantId())

        val stockIds = JsonArray()
        stockIds.add(mStoneItem?.getId())

        if (mSimiliarStone != null) stockIds.add(mSimiliarStone?.getId())
        dataNode.add("selected_stock_item_ids", stockIds)

        dataNode.add("config", configJsonObject())
        dataNode.add("personalization", personalizationJsonObject())

        return dataNode
    }

    private fun getExtraAttributesFromNotification(): JsonObject {
        val dataNode = JsonObject()
        dataNode.addProperty("selected_primary_jewelry_id", mItem.id)
        dataNode.addProperty("selected_jewelry_id", mItem.id)

        val stockIds = JsonArray()
        stockIds.add(mStoneItem?.getId())

        if (mSimiliarStone != null) stockIds.add(mSimiliarStone?.getId())
        dataNode.add("selected_stock_item_ids", stockIds)

        dataNode.add("config", configJsonObject())
        dataNode.add("personalization", personalizationJsonObject())

        return dataNode
    }

    override fun getShareLinkData(): JsonObject {
        val dataObject = JsonObject()
        val extraAttributesObject = JsonObject()
        // A selected variant id of 0 falls back to mItem.id. Unlike the mail data, this choice
        // does not depend on fromNotification.
        dataObject.addProperty("stock_item_id", if (mItem.getSelectedVariantId() == 0) mItem.id else mItem.getSelectedVariantId())
        dataObject.addProperty("priceMode", mPriceMode)
        dataObject.addProperty("share_type", "native")
        dataObject.addProperty("share_via", "native")
        dataObject.addProperty("stock_item_type", "jewelry")
        extraAttributesObject.add("jewelry_builder", if (fromNotification) getExtraAttributesFromNotification() else getExtraAttributes())
        dataObject.add("extra_attributes", extraAttributesObject)
        return dataObject
    }
}
