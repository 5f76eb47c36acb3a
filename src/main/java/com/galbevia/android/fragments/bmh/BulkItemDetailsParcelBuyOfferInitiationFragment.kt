/*
 * Runs the per-item step of a bulk parcel buy offer, where the user sets a price for each selected
 * item and adds comments. On creation it copies the selected items from BulkRequestManager into a
 * local list and hands that list to BulkListParcelBuyInitiationAdapter. The adapter reports edits
 * back through listener callbacks. Each edit updates the stored item, recomputes the estimated
 * total and tells the host whether the place-order button may be enabled. The parent
 * BuyOfferInitiationFragment then calls the request builders, which turn the same list into new or
 * modify request payloads.
 */
package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.sylelia.android.data.BulkStockItemModifyRequest
import com.sylelia.android.data.BulkStockItemRequest
import com.sylelia.android.data.Constants
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.Item
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.Utils
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.adapters.BulkListParcelBuyInitiationAdapter
import com.galbevia.android.controllers.BulkRequestManager
import com.galbevia.android.controllers.CustomScrollView
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.utils.PriceUtils
import com.galbevia.android.utils.ViewUtils
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Acts as the listener for the row adapter, for both collapse menus and for focus and snackbar
 * events, so all user edits end up in this one class.
 */
class BulkItemDetailsParcelBuyOfferInitiationFragment :
    BuyOfferInitiationFragment(),
    BulkListParcelBuyInitiationAdapter.OnItemEditClickListener, VdbCollapseMenu.onClickListener, View.OnFocusChangeListener,
    BulkListParcelBuyInitiationAdapter.ShowSnackBarListener, BulkListParcelBuyInitiationAdapter.verticalTranslationListener {
    /**
     * Held weakly, and set in onCreate; the modify-request builder dereferences it with !!, so it
     * throws if the activity has already been collected.
     */
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>
    lateinit var mViewBulk: View
    lateinit var bulkItemsRecyclerView: RecyclerView
    lateinit var commentsInputField: VdbInputField
    lateinit var estimatedTotalPriceInfoWidget: InfoWidget
    lateinit var estimatedTotalPriceLayout: RelativeLayout
    lateinit var bulkItemsCollapseMenu: VdbCollapseMenu
    lateinit var commentCollapseMenu: VdbCollapseMenu
    lateinit var commentCollapsableView: View
    lateinit var mCommentsText: VdbTextWidget

    var mSnackBarListener: ShowSnackBarListener? = null
    var mRootView: View? = null
    /**
     * Records whether the root view is currently shifted up, so repeated focus events neither
     * stack nor undo the shift.
     */
    var translationApplied : Boolean = false

    private var isModifiedRequest: Boolean = false
    private var paymentType: String? = null
    private var offeredTotalPrice: String? = null
    private var comments: String? = null
    private var item: Item? = null
    private var isBulkItemRequest: Boolean = false

    /**
     * Working copy of the selected items; adapter callbacks replace its entries and every total
     * and request payload is read from it.
     */
    private var itemList: ArrayList<Item> = ArrayList()
    private lateinit var parentView: CustomScrollView
    private var currentScrollPosition: Int = 0
    /**
     * Both heights are zero until the post in onViewCreated has run after layout, so scroll
     * handling before then compares zero with zero.
     */
    private var availableContentHeight: Int = 0
    private var approximateRecyclerViewContentHeight: Int = 0
    /**
     * Sum of the items' estimated totals, written by updateTotalEstimatedPrice and rounded in
     * place by isTotalCaratMismatch.
     */
    var estimatedTotalPrice: Double = 0.0

    lateinit var bulkListParcelBuyInitiationAdapter: BulkListParcelBuyInitiationAdapter
    private var individualItemOfferPriceChanged: Boolean = false
    private var totalOfferPriceChanged: Boolean = false
    private var offeredPrice: Double = 0.0

    var updateBtnStateListener: UpdatePlaceOrderButtonStateListener? = null

    /**
     * Implemented by the host so it can enable or disable the place-order button whenever
     * updateBtnState runs.
     */
    interface UpdatePlaceOrderButtonStateListener {
        fun updatePlaceOrderButtonState(enable: Boolean)
    }

    fun setUpdateButtonStateListener(updateBtnStateListener: UpdatePlaceOrderButtonStateListener) {
        this.updateBtnStateListener = updateBtnStateListener
    }

    fun setSnackBarListener(snackBarListener: ShowSnackBarListener) {
        mSnackBarListener = snackBarListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item list is filled only when arguments exist, so a fragment created without
        // arguments always takes the empty-list branch below.
        arguments?.let {
            paymentType = it.getString("com.galbevia.android.REQUEST_PAYMENT_TYPE")
            offeredTotalPrice = it.getString("com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE")
            comments = it.getString("com.galbevia.android.REQUEST_COMMENTS")
            isModifiedRequest = it.getBoolean("com.galbevia.android.REQUEST_MODIFY", false)
            item = it.getParcelable("diamond")
            isBulkItemRequest = it.getBoolean("bulk_item_request", false)
            itemList.addAll(BulkRequestManager.getSelectedItems())
        }
        // With no items the screen cannot work, so it shows a toast, records a non-fatal exception
        // and closes the hosting activity.
        if (itemList.isEmpty()) {
            Toast.makeText(context, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show()
            FirebaseCrashlytics.getInstance().log("Bulk Request Buy Parcel Fragment")
            FirebaseCrashlytics.getInstance().recordException(Exception("Items null"))
            activity?.finish()
        } else {
            // Only fields marked with @Expose are serialized, and the resulting JSON goes into the
            // crash log for context.
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            val jsonData = gson.toJson(itemList)
            FirebaseCrashlytics.getInstance().log("Bulk Request Buy Parcel Fragment")
            FirebaseCrashlytics.getInstance().log(jsonData)
        }
        // The host must be a BuyDiamondActivity, because the cast throws if it is not.
        this.activityRef = WeakReference(activity as BuyDiamondActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_bulk_item_details_parcel_buy_offer_initiation, container, false)
        // The views have to be bound first, because every later step touches lateinit view fields.
        bindViews(mRootView!!)
        initializeView(mRootView!!)
        setLocalizationData()
        // Runs after setLocalizationData so that, for a modified request, the computed total
        // replaces the "-" placeholder.
        setData()
        setTypographyStyles()
        setCustomSettings()
        return mRootView
    }

    private fun setCustomSettings() {
        estimatedTotalPriceInfoWidget.setKeyTextColor(mColors.main_bg_font_label_color)
        estimatedTotalPriceInfoWidget.setValueTextColor(mColors.main_bg_font_color)
    }

    private fun bindViews(rootView: View) {
        estimatedTotalPriceInfoWidget = rootView.findViewById(R.id.estimated_total_price)
        estimatedTotalPriceLayout = rootView.findViewById(R.id.estimated_total_price_layout)
        bulkItemsRecyclerView = rootView.findViewById(R.id.recycler_bulk_items)
        bulkItemsCollapseMenu = rootView.findViewById(R.id.bulk_request_list_menu)
        mCommentsText = rootView.findViewById(R.id.input_field_header_text)
        commentsInputField = rootView.findViewById(R.id.input_field_comments)
        commentCollapseMenu = rootView.findViewById(R.id.comment_collapse_menu)
        commentCollapsableView = rootView.findViewById(R.id.comment_collapsable_view)
        mViewBulk = rootView.findViewById(R.id.view_bulk)
        estimatedTotalPriceInfoWidget.setKeyTypographyStyle(Constants.H3_R)
        estimatedTotalPriceInfoWidget.setValueTypographyStyle(Constants.H3_M)
        bulkItemsCollapseMenu.setImageResources(R.drawable.down_arrow)
        commentCollapseMenu.setImageResources(R.drawable.down_arrow)
        commentCollapseMenu.updateMenuImageDimensions(ViewUtils.parseDpValues(35))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes it is nested in a BuyOfferInitiationFragment, whose scroll view is used to size
        // the item list.
        val buyOfferInitiationFragment =
            parentFragment as BuyOfferInitiationFragment
        parentView = buyOfferInitiationFragment.getCustomView()
        if (individualItemOfferPriceChanged) {
            setFragmentResult(
                "item_data_modified",
                bundleOf("Total Offer Price" to offeredPrice)
            )
        }
        // When the sibling side reports a collapse-menu click, the item list is toggled in the
        // same way and its height is clamped if the content would overflow.
        setFragmentResultListener(
            "item_modified"
        ) { key: String, bundle: Bundle ->
            if (TextUtils.equals(
                    key,
                    "item_modified"
                ) && bundle.getBoolean("collapsable_menu_clicked", false)
            ) {
                bulkItemsCollapseMenu.toggleExpansion()
                if ((approximateRecyclerViewContentHeight > availableContentHeight)) {
                    handleCustomScroll()
                }
            }
        }

        // Posted so the measured heights exist. Example: parent 1600, menu 100 and widget 120 give
        // 1600 − 200 − 120 = 1280 available. Five items estimate 5 × 240 = 1200, so no clamping is
        // needed.
        view.post(Runnable {
            val estimatedTotalPriceInfoWidgetHeight = estimatedTotalPriceInfoWidget.height
            val bulkItemsCollapseMenuHeight = bulkItemsCollapseMenu.height
            availableContentHeight =
                parentView.height - 2 * (bulkItemsCollapseMenuHeight) - estimatedTotalPriceInfoWidgetHeight
            approximateRecyclerViewContentHeight = itemList.size * (2 * estimatedTotalPriceInfoWidgetHeight)
        })
    }

    /**
     * Builds one payload entry per item for a new request. The price per carat is rounded to a
     * whole number before being turned into text, so 1234.6 becomes "1235".
     */
    override fun getStockItems(): List<BulkStockItemRequest.BulkItem?> {
        val stockItemsList: MutableList<BulkStockItemRequest.BulkItem?> = ArrayList()
        for (item in itemList) {
            val bulkItem = BulkStockItemRequest.BulkItem()
            bulkItem.stock_item_id = item.id
            bulkItem.comments = item.user_comments
            bulkItem.stock_items_cart_id = item.cartId
            bulkItem.quantity = item.quantity
            bulkItem.offerSize = item.offerSize
            bulkItem.offer_total_sales_price = item.estimatedTotalPrice.toString()
            bulkItem.offer_price_per_carat = item.getPricePerCarat().roundToInt().toString()
            stockItemsList.add(bulkItem)
        }
        return stockItemsList
    }

    /**
     * Does the same as getStockItems, but keys each entry by stock_item_request_id instead of the
     * stock item id, for editing an existing request.
     */
    override fun getModifiedStockItems(): MutableList<BulkStockItemModifyRequest.BulkItem?> {
        val stockItemsList = ArrayList<BulkStockItemModifyRequest.BulkItem?>()
        for (item in itemList) {
            val bulkItem = BulkStockItemModifyRequest.BulkItem()
            bulkItem.stock_item_request_id = item.stock_item_request_id
            bulkItem.comments = item.user_comments
            bulkItem.stock_items_cart_id = item.cartId
            bulkItem.quantity = item.quantity
            bulkItem.offerSize = item.offerSize
            bulkItem.offer_total_sales_price = item.estimatedTotalPrice.toString()
            bulkItem.offer_price_per_carat = item.getPricePerCarat().roundToInt().toString()
            stockItemsList.add(bulkItem)
        }
        return stockItemsList
    }

    private fun setData() {
        setUpCollapseMenu()
        setUpRecyclerView()
        commentsInputField.setText(if (comments == null) "" else comments)
        // Only a modified request arrives with prices already set, so a new request keeps the "-"
        // placeholder until the first edit.
        if (isModifiedRequest) updateTotalEstimatedPrice()
        updateBtnState()
    }

    private fun setUpCollapseMenu() {
        bulkItemsCollapseMenu.setCollapsableView(bulkItemsRecyclerView)
        val currentLocale: Locale =
            LocaleUtils.instance?.currentLocale ?: Locale.US
        var collapseMenuTitle = getLocalizedString("list_items")
        // The localized title is a format pattern that takes the number of items, for example a
        // count of 3.
        collapseMenuTitle = String.format(
            currentLocale,
            collapseMenuTitle,
            itemList.size
        )
        bulkItemsCollapseMenu.setMenuTitle(collapseMenuTitle)
        bulkItemsCollapseMenu.setClickListener(this)
        bulkItemsCollapseMenu.stopToggle()
    }

    private fun setUpRecyclerView() {
        bulkItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        val activity = activityRef.get()
        // The adapter receives the same list instance, so edits it makes to the items are seen by
        // the total and request builders here.
        bulkListParcelBuyInitiationAdapter = BulkListParcelBuyInitiationAdapter(
            itemList,
            this,
            this,
            mProductTypeString,
            mColors,
            mPriceMode,
            isModifiedRequest,
            activity, this
        )
        bulkItemsRecyclerView.adapter = bulkListParcelBuyInitiationAdapter
    }

    /**
     * Both collapse menus register this handler, so a click on either one toggles the item list
     * and sets the comment menu to match. The work is posted to run after the current UI pass.
     */
    override fun onClicked() {
        view?.post {
            // Reads the item list's state before it is toggled below, so the comment menu is
            // driven to the opposite of the item list's new state.
            if (bulkItemsCollapseMenu.isCollapsed) {
                commentCollapseMenu.expandView(true)
                commentCollapseMenu.toggleExpansion()
            } else {
                commentCollapseMenu.expandView(false)
                commentCollapseMenu.toggleExpansion()
            }
            bulkItemsCollapseMenu.toggleExpansion()
            // Uses >= here, while the result listener uses >, so content exactly equal to the
            // available height is clamped only on a direct click.
            if (approximateRecyclerViewContentHeight >= availableContentHeight) {
                handleCustomScroll()
            }
            // Tells the sibling about the click so it can mirror the toggle through its
            // "item_modified" listener.
            setFragmentResult(
                "item_data_modified",
                bundleOf("collapsable_menu_clicked" to true)
            )
        }
    }

    private fun handleCustomScroll() {
        // Called after the toggle, so the parent scroll view is allowed to scroll while the list
        // is expanded.
        parentView.setScrolling(!bulkItemsCollapseMenu.isCollapsed)
        val layoutParams = bulkItemsRecyclerView.layoutParams
        // Fixing the list height to the measured space makes it scroll inside its own bounds
        // rather than push the layout; it then returns to the first row.
        layoutParams.height = availableContentHeight
        bulkItemsRecyclerView.layoutParams = layoutParams
        bulkItemsRecyclerView.post { bulkItemsRecyclerView.smoothScrollToPosition(0) }
    }

    private fun initializeView(rootView: View) {
        rootView.requestFocus()
        mCommentsText.text = getLocalizedString("comments")
        mViewBulk.visibility = View.VISIBLE

        val collapseMenuTitle = getLocalizedString("comments")
        setUpCollapseMenu(collapseMenuTitle)
        estimatedTotalPriceLayout.setBackgroundColor(mColors.main_bg_highlight)
    }

    /**
     * The comment menu is shown only for bulk item requests and is otherwise removed from the
     * layout.
     */
    private fun setUpCollapseMenu(collapseMenuTitle: String) {
        commentCollapseMenu.setMenuTitle(collapseMenuTitle)
        commentCollapseMenu.setCollapsableView(commentCollapsableView)
        commentCollapseMenu.setClickListener(this)
        commentCollapseMenu.stopToggle()
        if (isBulkItemRequest) {
            commentCollapseMenu.visibility = View.VISIBLE
        } else {
            commentCollapseMenu.visibility = View.GONE
        }
    }

    override fun getBulkStockItemRequestData(): BulkStockItemRequest {
        val bulkStockItemRequest = BulkStockItemRequest()
        // The payment type is always sent as "COD" here; the paymentType argument read in onCreate
        // is not used.
        bulkStockItemRequest.payment_type = "COD"
        bulkStockItemRequest.request_type = bulkBuyRequestType
        // Uses the last value computed by updateTotalEstimatedPrice, so it is 0.0 if no price has
        // been set yet.
        bulkStockItemRequest.offer_total_sales_price = estimatedTotalPrice.toString()
        bulkStockItemRequest.price_mode = mPriceMode
        bulkStockItemRequest.comments = commentsInputField.getText().toString()
        bulkStockItemRequest.additional_attributes = bulkAdditionalAttributesRequestData
        bulkStockItemRequest.stock_item_type = stockItemType
        return bulkStockItemRequest
    }

    val bulkAdditionalAttributesRequestData: BulkStockItemRequest.AdditionalAttributes
        get() {
            return BulkStockItemRequest.AdditionalAttributes()
        }

    override fun getBulkStockItemModifyRequestData(): BulkStockItemModifyRequest {
        val bulkStockItemModifyRequest = BulkStockItemModifyRequest()
        // Request id, request type and view type all come from the hosting activity, and each read
        // throws if the weak reference has been cleared.
        bulkStockItemModifyRequest.stock_item_request_id = activityRef.get()!!.requestId
        bulkStockItemModifyRequest.payment_type = "COD"
        bulkStockItemModifyRequest.request_type = activityRef.get()!!.mRequestType
        bulkStockItemModifyRequest.offer_total_sales_price = estimatedTotalPrice.toString()
        bulkStockItemModifyRequest.comments = commentsInputField.text.toString()
        bulkStockItemModifyRequest.additional_attributes = bulkAdditionalAttributesRequestData
        bulkStockItemModifyRequest.view_type = activityRef.get()!!.viewType
        return bulkStockItemModifyRequest
    }

    private fun setLocalizationData() {
        commentsInputField.setInputFieldHeaderText(getLocalizedString("comments"))
        commentsInputField.setSecondaryText(getLocalizedString("tap_to_add_comment"))

        // The label text depends on the product type and the price mode.
        estimatedTotalPriceInfoWidget.setKeyText(
            Utils.getBulkRequestCustomizedValue(
                mProductTypeString,
                "Estimated Total Price BR",
                mPriceMode
            )
        )
        // "-" stands for a total that has not been entered yet, the same convention
        // updateTotalEstimatedPrice uses for a zero sum.
        estimatedTotalPriceInfoWidget.setValueText("-")
    }

    private fun setTypographyStyles() {
        commentsInputField.setInputFieldHeaderTypographyStyle(Constants.BODY_14R)
        commentsInputField.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R)
        commentsInputField.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BulkItemDetailsParcelBuyOfferInitiationFragment {
            return BulkItemDetailsParcelBuyOfferInitiationFragment()
        }
    }

    override fun onValueChanged(position: Int, item: Item) {
        // Positions outside the list are ignored, so a stale callback after the list changes
        // cannot throw.
        if (position >= 0 && position < itemList.size) {
            itemList[position] = item
            updateTotalEstimatedPrice()
            updateBtnState()
        }
    }

    /**
     * Changes the item in place and does not recompute the total, because comments do not affect
     * the price.
     */
    override fun onCommentsChanged(position: Int, comments: String?) {
        if (position >= 0 && position < itemList.size) {
            itemList[position].user_comments = comments
        }
    }

    /**
     * Sums the estimated totals of all items. For example, 100.5 and 200.0 give 300.5, which is
     * formatted for the current price mode. A sum of exactly 0.0, including an empty list, shows
     * "-".
     */
    fun updateTotalEstimatedPrice() {
        var totalEstimatedPrice = 0.0
        for (item in itemList) {
            totalEstimatedPrice += item.estimatedTotalPrice
        }
        estimatedTotalPrice = totalEstimatedPrice
        var totalPrice: String
        if (estimatedTotalPrice == 0.0) {
            totalPrice = "-"
        } else {
            totalPrice = PriceUtils.getRoundOffPrice(
                mPriceMode,
                FloatUtils.getFormattedFloatValue(estimatedTotalPrice.toString()),
                mProductTypeString, ""
            )
        }
        estimatedTotalPriceInfoWidget.setValueText(totalPrice)

    }

    /**
     * Returns the raw Double as text without price formatting, for example "300.5".
     */
    fun offeredTotalPrice(): String {
        return estimatedTotalPrice.toString()
    }

    /**
     * Enables the button only when every item has a non-zero estimated total. Prices [5, 0, 3]
     * stop at the second item and disable it, and an empty list leaves it enabled.
     */
    fun updateBtnState() {
        var isZeroValueForAllItems = false//becomes true as soon as any item has a 0 value
        for (itemList in itemList) {
            isZeroValueForAllItems = (itemList.estimatedTotalPrice == 0.0)
            if (isZeroValueForAllItems) break
        }
        if (updateBtnStateListener != null) {
            updateBtnStateListener!!.updatePlaceOrderButtonState(!isZeroValueForAllItems)
        }
    }

    /**
     * Checks the entered total against quantity × size × price per carat, summed over all items,
     * with both sides rounded to two places. For example, 2 × 1.5 × 100 = 300.00 against an
     * entered 299.99 reports a mismatch.
     */
    fun isTotalCaratMismatch(): Boolean {
        var totalCarat = 0.0
        for (item in itemList) {
            totalCarat += item.quantity * item.size * item.getPricePerCarat()
        }
        totalCarat = BigDecimal.valueOf(totalCarat)
            .setScale(2, RoundingMode.HALF_UP).toDouble()

        // Side effect: the stored estimatedTotalPrice stays rounded to two decimal places after
        // this call.
        estimatedTotalPrice = BigDecimal.valueOf(estimatedTotalPrice).setScale(2, RoundingMode.HALF_UP).toDouble()
        return totalCarat != estimatedTotalPrice
    }

    fun totalCaratFocusClear() {
        // Only rows whose view holder is currently bound are cleared; rows without a holder are
        // skipped.
        for (i in 0 until itemList.size) {
            val viewHolder = (bulkItemsRecyclerView.findViewHolderForAdapterPosition(i)
                ?: continue)
            if (viewHolder is BulkListParcelBuyInitiationAdapter.ViewHolder) {
                viewHolder.clearTotalCaratFocus()
            }
        }
    }

    interface ShowSnackBarListener {
        fun showSnackBar()
    }

    /**
     * Forwards the adapter's request to whoever registered through setSnackBarListener, and does
     * nothing if no one has.
     */
    override fun showSnackBar() {
        if (mSnackBarListener != null) {
            mSnackBarListener!!.showSnackBar()
        }
    }

    /**
     * Shifts the whole root view up by 400 pixels when an item field gains focus, so it is not
     * hidden. The view is restored only when focus is lost while shifted.
     */
    override fun onFocusChange(focus: Boolean) {
        if (!translationApplied) {
            if (focus) {
                mRootView?.translationY = -400f
                translationApplied = true
            }
        } else {
            if (!focus) {
                mRootView?.translationY = 0f
                translationApplied = false
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }


}
