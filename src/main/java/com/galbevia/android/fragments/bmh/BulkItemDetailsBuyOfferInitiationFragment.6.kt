package com.galbevia.android.fragments.bmh

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.sylelia.android.data.BulkStockItemModifyRequest
import com.sylelia.android.data.BulkStockItemRequest
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.DoubleUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.CustomScrollView
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbCollapseMenu
import java.util.Locale
import kotlin.math.roundToInt

// Buy offer screen for bulk item details. Builds the stock item requests, calculates listed and
// offered prices, keeps the item discounts and collapse menus in step, and opens the email and
// name dialogs.
class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
    BulkListBuyInitiationAdapter.OnItemEditClickListener, VdbCollapseMenu.onClickListener,
    View.OnFocusChangeListener, EmailDialog.onRequestPlaced, NameEmailDialog.NameListRequestInterface {
    private var DiscountChanged = false
    private var approximateRecyclerViewContentHeight = 0
    private var availableContentHeight = 0

    private var isQuoteRequest = false

    private var item: Item? = null

    private var itemList = arrayListOf<Item>()

    private var mSelectedItem: BuyerEmail.Response.Body? = null

    private var individualItemOfferPriceChanged = false
    private var totalOfferPriceChanged = false

    private lateinit var parentView: CustomScrollView
    private var totalPrice = 0.0
    private var offeredPrice = 0.0
    private var mOriginalofferedPrice = 0.0

    private var requestOfferedPrice: String? = null

    /**
     * Each request item falls back to the listed value whenever the offered value is 0.0, so
     * cleared items are sent at their listed price.
     */
    override fun getStockItems(): MutableList<BulkStockItemRequest.BulkItem> {
        val items = mutableListOf<BulkStockItemRequest.BulkItem>()
        itemList.forEach { item ->
            val requestItem = BulkStockItemRequest.BulkItem().apply {
                stock_item_id = item.getId()
                comments = item.getUser_comments()
                stock_items_cart_id = item.getCartId()
                offer_total_sales_price =
                    (if (item.getOfferedTotalSalesPrice() == 0.0) item.getTotalSalesPrice()
                    else item.getOfferedTotalSalesPrice()).toString()

                // The discount percent is sent only for diamond and lab-grown products; jewelry
                // items never carry a per-carat price.
                if (misProductTypeDiamond || isProductTypeLabGrown) {
                    offer_discount_percent =
                        if (TextUtils.isEmpty(item.getOffered_discount_percent())) item.getDiscount_percent()
                        else item.getOffered_discount_percent()
                }

                if (!isProductTypeJewelry) {
                    offer_price_per_carat =
                        (if (item.getOfferedPricePerCarat() == 0.0) item.getPricePerCarat() else item.getOfferedPricePerCarat()).roundToInt().toString()
                }
                if (item.getAdditionalAttributes() != null) {
                    if (item.getAdditionalAttributes()?.configMap != null) {
                        val configJsonObject = JsonObject()
                        for ((key, value) in item.getAdditionalAttributes()!!
                            .configMap!!) {
                            configJsonObject.addProperty(key, value)
                        }
                        additionalAttributeConfig =
                            BulkStockItemRequest.AdditionalAttributeConfig()
                        additionalAttributeConfig?.config = configJsonObject
                    }
                    if (item.getAdditionalAttributes()
                            ?.personalizationMap != null
                    ) {
                        val personalizationJsonObject = JsonObject()
                        for ((key, value) in item.getAdditionalAttributes()!!
                            .personalizationMap!!) {
                            personalizationJsonObject.addProperty(key, value)
                        }
                        // The config branch may already have created the holder; it is reused so
                        // config and personalization go out together.
                        if (additionalAttributeConfig == null) additionalAttributeConfig =
                            BulkStockItemRequest.AdditionalAttributeConfig()
                        additionalAttributeConfig?.personalization = personalizationJsonObject
                    }
                }
            }
            items.add(requestItem)
        }
        return items
    }

    /**
     * Modify requests identify items by stock_item_request_id rather than the stock item id used
     * in getStockItems.
     */
    override fun getModifiedStockItems(): MutableList<BulkStockItemModifyRequest.BulkItem> {
        val items: MutableList<BulkStockItemModifyRequest.BulkItem> = mutableListOf()
        itemList.forEach { item ->
            val requestItem = BulkStockItemModifyRequest.BulkItem().apply {
                stock_item_request_id = item.getStock_item_request_id()
                comments = item.getUser_comments()
                stock_items_cart_id = item.getCartId()
                offer_total_sales_price = item.getUnformattedOfferedTotalPriceValue(isProductTypeJewelry)

                if (misProductTypeDiamond || isProductTypeLabGrown) {
                    offer_discount_percent = item.getUnformattedOfferedDiscountPercent()
                }

                if (!isProductTypeJewelry)
                    offer_price_per_carat = item.getUnformattedDiamondOfferedPricePerCarat()
            }
            items.add(requestItem)
        }
        return items
    }

    private fun showListedPriceWidget() {
        totalPriceInfoWidget.setValueText(StringUtils.getCurrencyFormattedValue(
            totalPrice,
            mPriceMode,
            mProductTypeString
        ))
        totalOfferPriceInfoWidget.setValueText(StringUtils.getOfferedPriceCurrencyFormattedValue(
            offeredPrice,
            mPriceMode,
            mProductTypeString
        ))

        // When offer and listed totals match, the offer row is hidden and the single row is
        // labelled as the plain total.
        if (totalPrice != offeredPrice) {
            totalPriceInfoWidget.setKeyText(totalListedPriceKey)
            totalOfferPriceInfoWidget.visibility = View.VISIBLE

        } else {
            totalPriceInfoWidget.setKeyText(totalPriceKey)
            totalOfferPriceInfoWidget.visibility = View.GONE
        }
    }

    private fun calculatePrices() {
        totalPrice = getTotalListedPrice()
        // A non-empty requestOfferedPrice overrides the sum of the item offers.
        // mOriginalofferedPrice keeps this starting value.
        offeredPrice =
            if (requestOfferedPrice.isNullOrEmpty()) getTotalOfferPrice() else DoubleUtils.getDoubleValue(
                requestOfferedPrice
            )
        mOriginalofferedPrice = offeredPrice
    }

    private fun setData() {
        setUpCollapseMenu()
        setUpRecyclerView()
        // The keys must be set before showListedPriceWidget, which picks one of them for the total
        // row.
        totalListedPriceKey =
            Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Listed Price BR", mPriceMode)
        offerPriceKey =
            Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Offer Price BR", mPriceMode)
        totalPriceKey =
            Utils.getBulkRequestCustomizedValue(mProductTypeString, "Total Price BR", mPriceMode)
        totalOfferPriceInfoWidget.setKeyText(offerPriceKey)
        showListedPriceWidget()
    }

    private fun setUpCollapseMenu() {
        bulkItemsCollapseMenu.setCollapsableView(bulkItemsRecyclerView)
        // Falls back to US formatting when no current locale is available; the title shows the
        // item count.
        val currentLocale = LocaleUtils.instance?.currentLocale ?: Locale.US
        bulkItemsCollapseMenu.setMenuTitle(String.format( currentLocale, getLocalizedString("list_items"), itemList.size))
        bulkItemsCollapseMenu.setClickListener(this)
        bulkItemsCollapseMenu.stopToggle()
    }

    private fun setUpRecyclerView() {
        bulkItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        bulkListBuyInitiationAdapter =
            BulkListBuyInitiationAdapter(
                context,
                itemList,
                this,
                mProductTypeString,
                mColors,
                mPriceMode,
                isQuoteRequest
            )
        bulkItemsRecyclerView.adapter = bulkListBuyInitiationAdapter
    }


    // Uses total_price only when the sales price is zero and a total price is set; values below 1 are rounded.
    private fun getTotalListedPrice(): Double {
        var listedPrice = 0.0
        itemList.forEach { item ->
            listedPrice += (if (item.getTotalSalesPrice() == 0.0) {
                if (item.getTotalPrice() != 0.0) item.getTotal_price()
                else item.getTotalSalesPrice()
            } else item.getTotalSalesPrice()).let {
                // Each item's amount below 1 is rounded before summing, e.g. 0.4 adds 0.0 and 0.6
                // adds 1.0. Negative amounts are also below 1 and get rounded.
                if (it < 1) it.roundToInt().toDouble() else it
            }
        }
        return listedPrice
    }

    private fun getTotalOfferPrice(): Double {
        var offeredPrice = 0.0
        itemList.forEach { item ->
            offeredPrice += (if (item.getOfferedTotalSalesPrice() == 0.0) {
                if (item.getTotalSalesPrice() == 0.0) {
                    if (item.getTotalPrice() != 0.0) item.getTotal_price()
                    else item.getTotalSalesPrice()
                } else item.getTotalSalesPrice()
            } else item.getOfferedTotalSalesPrice()).let {
                if (it < 1) it.roundToInt().toDouble() else it
            }
        }
        return offeredPrice
    }

    private fun checkOfferedPriceType() {
        // Runs only when the totals differ. If any item's offer differs from its sales price, the
        // change counts as per-item; otherwise it counts as a change to the total.
        if (offeredPrice != totalPrice) {
            itemList.forEach { item ->
                val effectiveListedPrice = item.getTotalSalesPrice()
                if (item.getOfferedTotalSalesPrice() != effectiveListedPrice) {
                    individualItemOfferPriceChanged = true
                    totalOfferPriceChanged = false
                    // This only skips to the next item. The loop keeps going, and the flags end
                    // the same either way.
                    return@forEach
                }
            }

            // individualItemOfferPriceChanged is never reset here, so once set it stays true for
            // later calls.
            if (!individualItemOfferPriceChanged) {
                totalOfferPriceChanged = true
            }
        }
    }

    /**
     * Zeroed offers make getStockItems and getTotalOfferPrice fall back to listed values.
     */
    fun clearItemIndividualPrices() {
        itemList.forEach { item ->
            item.setOffered_price_per_carat(0.0)
            item.setOffered_total_sales_price(0.0)
            item.setOffered_discount_percent(null)
        }
        bulkListBuyInitiationAdapter.notifyDataSetChanged()

    }

    fun UpdateItemIndividualPrices() {
        itemList.forEach { item ->
            val discount = if (isQuoteRequest) StringUtils.updateHyphenFormattedValue(mDiscountInputField.text.toString())
                            else StringUtils.updateHyphenFormattedValue(offeredDiscountInputField.text.toString())
            val percentage = DoubleUtils.getDoubleValue(discount)
            val itemDiscount = if (item.getUnformattedDiscountPercent().isNullOrEmpty()) ""
                    else if (DoubleUtils.getDoubleValue(item.getUnformattedDiscountPercent()) == 0.0) "0" else item.getUnformattedDiscountPercent()
            val itemListedPrice = DoubleUtils.getStandardPrice(item.getTotalSalesPrice(), DoubleUtils.getDoubleValue(itemDiscount))
            val offeredPrice = DoubleUtils.getTotalSalesPrice(itemListedPrice, percentage)
            // With a size of 0 this double division yields Infinity or NaN instead of throwing.
            item.setOffered_price_per_carat(offeredPrice/item.getSize())
            item.setOffered_total_sales_price(offeredPrice)
            item.setOffered_discount_percent(percentage.toString())
        }
        bulkListBuyInitiationAdapter.notifyDataSetChanged()

        individualItemOfferPriceChanged = true
        DiscountChanged = false
    }

    override fun onClicked() {
        // Posted so the menus change after the current click and layout work has finished.
        view?.post {
            // Toggling the items menu along with the other menu keeps only one of the two
            // expanded.
            if (bulkItemsCollapseMenu.isCollapsed) {
                if(isQuoteRequest) {
                    quoteInfoCollapseMenu.expandView(true)
                    quoteInfoCollapseMenu.toggleExpansion()
                } else {
                    paymentInfoCollapseMenu.expandView(true)
                    paymentInfoCollapseMenu.toggleExpansion()
                }
            } else {
                if(isQuoteRequest) {
                    quoteInfoCollapseMenu.expandView(false)
                    quoteInfoCollapseMenu.toggleExpansion()
                } else {
                    paymentInfoCollapseMenu.expandView(false)
                    paymentInfoCollapseMenu.toggleExpansion()
                }
            }
            bulkItemsCollapseMenu.toggleExpansion()
            // The list height is fixed only when its content would fill the available space.
            if (approximateRecyclerViewContentHeight >= availableContentHeight
            ) handleCustomScroll()
            // Tells the parent that the collapse menu was clicked.
            setFragmentResult("item_data_modified", bundleOf("collapsable_menu_clicked" to true))

        }
    }

    private fun handleCustomScroll() {
        // This runs after the toggle, so outer scrolling is on only while the items menu is
        // expanded.
        parentView.setScrolling(!bulkItemsCollapseMenu.isCollapsed)
        val layoutParams: ViewGroup.LayoutParams =
            bulkItemsRecyclerView.getLayoutParams()
        layoutParams.height = availableContentHeight
        bulkItemsRecyclerView.setLayoutParams(layoutParams)
        // Posted so the scroll to the top runs after the new height takes effect.
        bulkItemsRecyclerView.post {
            bulkItemsRecyclerView.smoothScrollToPosition(
                0
            )
        }
    }

    private fun launchNameDialogView(shareType: String, isEmailDialog: Boolean, emailText: String?, nameText: String?) {
        // Nothing is shown unless the host is a VdbBaseActivity. mSelectedItem must be non-null
        // here or the !! throws.
        if (activity is VdbBaseActivity) {
            val vdbBaseActivity: Activity? = activity
            val nameDialog = NameEmailDialog.getInstance(
                shareType, (vdbBaseActivity as VdbBaseActivity?)!!, mSelectedItem!!,
                isEmailDialog, emailText, nameText
            )
            nameDialog.setRequestPlacedListener(this)
            nameDialog.show(parentFragmentManager, "Jbt Dialog")
            // The dialog can't be dismissed by back or by touching outside; it has to be closed
            // from within.
            nameDialog.setCancelable(false)
        }
    }

    fun launchEmailDialogView() {

        val profileJbtUrl = getProfileJbtUrl()
        if (activity is VdbBaseActivity) {
            val vdbBaseActivity: Activity? = activity
            val emailDialog = EmailDialog.getInstance(
                profileJbtUrl, (vdbBaseActivity as VdbBaseActivity?)!!, mSelectedItem!!
            )
            emailDialog.setRequestPlacedListener(this)
            emailDialog.show(parentFragmentManager, "Jbt Dialog")
            emailDialog.setCancelable(false)
        }
    }
}
