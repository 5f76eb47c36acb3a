package com.galbevia.android.fragments.bmh

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.sylelia.android.data.BuyerEmail
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.Item
import com.sylelia.android.data.LanguageTranslationManager
import com.sylelia.android.data.StringUtils
import com.galbevia.android.BuyDiamondActivity
import com.galbevia.android.R
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.CustomScrollView
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
    BulkListBuyInitiationAdapter.OnItemEditClickListener, VdbCollapseMenu.onClickListener, View.OnFocusChangeListener,
    EmailDialog.onRequestPlaced, NameEmailDialog.NameListRequestInterface {

    private var itemList: ArrayList<Item> = ArrayList()
    private var individualItemOfferPriceChanged : Boolean = false
    private var totalOfferPriceChanged : Boolean = false
    private var DiscountChanged : Boolean = false
    private var offeredPrice: Double =0.0
    private lateinit var parentView: CustomScrollView
    private var isQuoteRequest: Boolean =false
    private lateinit var activityRef: WeakReference<BuyDiamondActivity>
    private var currentScrollPosition : Int = 0
    private var availableContentHeight : Int = 0
    private var approximateRecyclerViewContentHeight : Int = 0
    private var initialDiscountOnLoad: String? = null
    private var mRadioButtonShareEmail: VdbButtonWidget? = null
    private var mRadioButtonShareWhatsapp: VdbButtonWidget? = null
    private var mSelectedItem: BuyerEmail.Response.Body? = null
    private val editTextLength: Int


    private fun bindViews(rootView: View) {
        // Cache all view references

        totalPriceInfoWidget = rootView.findViewById(R.id.total_listed_price)
        totalOfferPriceInfoWidget = rootView.findViewById(R.id.total_offer_price)
        bulkItemsRecyclerView = rootView.findViewById(R.id.recycler_bulk_items)
        bulkItemsCollapseMenu = rootView.findViewById(R.id.bulk_request_list_menu)
        mCountryCodeType = rootView.findViewById(R.id.country_code)
        mRecipientEmailInputField = rootView.findViewById(R.id.recipient_email_input_field)
        mRecipientPhoneNumberInputField = rootView.findViewById(R.id.phone_number_input_field)
        mRecipientNameInputField = rootView.findViewById(R.id.recipient_name_input_field)
        mTotalPriceInputField = rootView.findViewById(R.id.total_price_input_field)
        mCommentsInputField = rootView.findViewById(R.id.input_field_quote_comments)
        mDiscountInputField = rootView.findViewById(R.id.discount_input_field)
        mTotalPriceText = rootView.findViewById(R.id.txt_total_price_label)
        mRecipientNameText = rootView.findViewById(R.id.txt_recipient_name)
        mRecipientEmailText = rootView.findViewById(R.id.txt_recipient_email)
        mRecipientNumberText = rootView.findViewById(R.id.txt_phone_number_label)
        mCommentsText = rootView.findViewById(R.id.input_field_header_text)
        mDiscountText = rootView.findViewById(R.id.txt_discount_label)
        mTextEmailShare = rootView.findViewById(R.id.text_email_share)
        mTextWhatsAppShare = rootView.findViewById(R.id.text_whatsapp_share)
        mRadioButtonShareEmail =rootView.findViewById(R.id.radio_email_option)
        mRadioButtonShareWhatsapp =rootView.findViewById(R.id.radio_whatsapp_option)
        codPaymentButton = rootView.findViewById(R.id.button_cod)
        invoicePaymentButton = rootView.findViewById(R.id.button_invoice)
        cashMemoPaymentButton = rootView.findViewById(R.id.button_cash_memo)
        offeredPricePerCaratInputField = rootView.findViewById(R.id.price_per_carat_offer_input_field)
        payWithinInputField = rootView.findViewById(R.id.pay_within_input_field)
        offeredTotalPriceInputField = rootView.findViewById(R.id.total_offer_input_field)
        offeredDiscountInputField = rootView.findViewById(R.id.discount_offer_input_field)
        commentsInputField = rootView.findViewById(R.id.input_field_comments)
        payWithinDaysTextView = rootView.findViewById(R.id.txt_pay_within_days)
        discountOfferTextView = rootView.findViewById(R.id.txt_discount_offer)
        pricePerCaratOfferTextView = rootView.findViewById(R.id.txt_price_per_carat_offer)
        totalPriceOfferTextView = rootView.findViewById(R.id.txt_total_price_offer)
        paymentTermsTitle = rootView.findViewById(R.id.payment_terms_title)
        paymentInfoCollapseMenu = rootView.findViewById(R.id.payment_info_menu)
        quoteInfoCollapseMenu = rootView.findViewById(R.id.quote_info_menu)
        paymentInfoCollapsableView = rootView.findViewById(R.id.payment_info_collapsable_view)
        quoteInfoCollapsableView = rootView.findViewById(R.id.quote_info_collapsable_view)
        mViewBulk = rootView.findViewById(R.id.view_bulk)
        mViewQuote = rootView.findViewById(R.id.view_quote)
        mCountryPicker = rootView.findViewById(R.id.country_code_picker)


        mCountryPicker.showFlag(false)
        mCountryCodeType.hideMandatoryFieldIcon(true)
        mCountryCodeType.setVisibility(false)
        mCountryCodeType.setHint(getString(R.string.form_phone_type))

        //Disable name and email input fields
        mRecipientNameInputField.disableInput()
        mRecipientEmailInputField.disableInput()

        //Set Typography Styles
        totalPriceInfoWidget.setKeyTypographyStyle(112)
        totalPriceInfoWidget.setValueTypographyStyle(112)

        //Set Offer Price Typography Styles
        totalOfferPriceInfoWidget.setKeyTypographyStyle(112)
        totalOfferPriceInfoWidget.setValueTypographyStyle(112)

        bulkItemsCollapseMenu.setImageResources(R.drawable.down_arrow)

        paymentInfoCollapseMenu.setImageResources(R.drawable.down_arrow)


        // The comment header and hint are only set for quote requests. Translated defaults are
        // used when the menu has no entry.
        if(isQuoteRequest) {
            quoteInfoCollapseMenu.setImageResources(R.drawable.down_arrow)

            val commentSearchItem: CustomMenu.SearchItem? = mCustomMenu.requestComments
            // The header falls back to the translated "comments" text when the menu has no entry.
            val commentsHeaderText: String = commentSearchItem?.longName
                ?: LanguageTranslationManager.getInstance()!!.getTranslatedValue("comments")

            val addCommentSearchItem: CustomMenu.SearchItem? = mCustomMenu.tapToAddComment
            val addCommentValue: String = addCommentSearchItem?.longName
                ?: LanguageTranslationManager.getInstance()!!.getTranslatedValue("tap_to_add_comment")

            mCommentsInputField.setInputFieldHeaderText(commentsHeaderText)
            mCommentsInputField.setSecondaryText(addCommentValue)
        }
    }

    /**
     * Sets up the parent scroll view, the listener for item modification results
     * and the height measurements used for scrolling.
     *
     * @param view Root view of the fragment.
     * @param savedInstanceState Saved instance state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast throws if the parent fragment is missing or is not a
        // BuyOfferInitiationFragment.
        parentView = (parentFragment as BuyOfferInitiationFragment).customView


        checkOfferedPriceType()

        mSelectedItem = BuyerEmail.Response.Body()

        // This is only sent when individual prices already changed on this instance, so the parent
        // gets the current total again.
        if(individualItemOfferPriceChanged) {
            setFragmentResult("item_data_modified", bundleOf("Total Offer Price" to offeredPrice))
        }

        //Fragment Result listener for item price modification
        setFragmentResultListener("item_modified") { key, bundle ->
            if (TextUtils.equals(key, "item_modified")) {
                // A collapse-menu click only toggles the list and leaves prices untouched.
                if (bundle.getBoolean("collapsable_menu_clicked", false)) {
                    bulkItemsCollapseMenu.toggleExpansion()
                    // Custom scrolling is only needed when the estimated list is taller than the
                    // space left for it.
                    if (approximateRecyclerViewContentHeight > availableContentHeight) {
                        handleCustomScroll()
                    }
                }
                else {
                    // If the key is missing, the total offer falls back to 0.0.
                    var offeredTotalPrice = bundle.getDouble("Total Offer Price", 0.0)
                    offeredPrice = offeredTotalPrice
                    totalOfferPriceChanged = true
                    showListedPriceWidget()
                    // totalOfferPriceChanged is always true here, so item prices are only
                    // redistributed once a discount has also changed.
                    if (totalOfferPriceChanged && DiscountChanged) {
                        UpdateItemIndividualPrices()
                    }
                }
            }
        }

        // Heights are read after layout has run. Read earlier, getHeight() returns 0 and both
        // estimates would be 0.
        view.post(
            Runnable {
                val totalHeightTotalPrice: Int = totalPriceInfoWidget.getHeight()
                val totalHeightBulkCollapsableMenu: Int = bulkItemsCollapseMenu.getHeight()
                // The free height is the parent's height minus two collapse-menu heights and the
                // total-price widget. For example, 1800 - 2*120 - 100 = 1460 px.
                availableContentHeight = parentView.getHeight() - 2*totalHeightBulkCollapsableMenu - totalHeightTotalPrice
                // This estimates each list row at twice the total-price widget height. For
                // example, 5 items * 2 * 100 = 1000 px, so the list fits in 1460 px and no custom
                // scroll is needed.
                approximateRecyclerViewContentHeight = itemList.size * 2 * totalHeightTotalPrice
            }
        )
    }

    /**
     * Opens the details of the clicked item.
     */
    override fun onItemClicked(position: Int) {
        // Out-of-range positions are ignored.
        if(position in 0 until itemList.size) {
            // Nothing happens if the activity has already been released.
            activityRef.get()?.moveToItemDetails(itemList.get(position), position, totalOfferPriceChanged)
        }
    }

    //Stores the modified item and recalculates the offer prices
    override fun onItemModified(item: Item?, position: Int) {
        // The position must be a valid index, and a null item throws here.
        itemList[position] = item!!
        bulkListBuyInitiationAdapter.notifyItemChanged(position)
        
        var isOfferPricesUpdated = false

        if(!isProductTypeJewelry) {
            // Non-jewelry items count as changed if the total differs at all or the per-carat
            // prices differ after rounding. For example, 5000.4 and 5000.0 per carat match, but
            // the same difference in the total does not.
            if(item.offeredTotalSalesPrice != item.totalSalesPrice || item.offeredPricePerCarat.roundToInt() != item.pricePerCarat.roundToInt()) {
                isOfferPricesUpdated = true
            }
        }
        else {
            // Jewelry compares only totals, rounded to whole units, so 1000.4 against 1000.0 is
            // not a change.
            if(item.offeredTotalSalesPrice.roundToInt() != item.totalSalesPrice.roundToInt()) {
                isOfferPricesUpdated = true
            }
        }

        if(isOfferPricesUpdated) {
            individualItemOfferPriceChanged = true
            // An edit to one item replaces any total entered directly, so the offer becomes the
            // sum of the item offers again.
            totalOfferPriceChanged = false
            offeredPrice = getTotalOfferPrice()
            showListedPriceWidget()
            setFragmentResult("item_data_modified", bundleOf("Total Offer Price" to offeredPrice, "individual_offer_price_changed" to individualItemOfferPriceChanged))

            if(isQuoteRequest) {
                mTotalPriceInputField.setText(StringUtils.getUnformattedValueInDoubleDecimal(offeredPrice))
                // The discount is only reset when it already holds text. An initial "no_discount"
                // clears it and hides the prefix; otherwise it shows zero with the prefix.
                if (!TextUtils.isEmpty(mDiscountInputField.text.toString())) {
                    if(TextUtils.equals(initialDiscountOnLoad,"no_discount")){
                        mDiscountInputField.setText("")
                        mDiscountInputField.setPrefixTextVisibility(View.GONE)
                    }
                    else{
                        mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(0.0))
                        mDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
                    }
                    // The field width follows the new text length, but never drops below
                    // editTextLength.
                    mDiscountInputField.setEditFieldDimensionsWithMinWidth(
                        mDiscountInputField.text.toString().length,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        editTextLength
                    )
                }
            }
            else{
                offeredTotalPriceInputField.setText(StringUtils.getUnformattedValueInDoubleDecimal(offeredPrice))
                if (!TextUtils.isEmpty(offeredDiscountInputField.text.toString().trim())) {
                    if(TextUtils.equals(initialDiscountOnLoad,"no_discount")){
                        offeredDiscountInputField.setText("")
                        offeredDiscountInputField.setPrefixTextVisibility(View.GONE)
                    }
                    else{
                        offeredDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(0.0))
                        offeredDiscountInputField.setPrefixTextVisibility(View.VISIBLE)
                    }
                    offeredDiscountInputField.setEditFieldDimensionsWithMinWidth(
                        offeredDiscountInputField.text.toString().length,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        editTextLength
                    )
                }
            }
        }

        else if(individualItemOfferPriceChanged) {
            totalOfferPriceChanged = false
            offeredPrice = getTotalOfferPrice()
            showListedPriceWidget()
            setFragmentResult("item_data_modified", bundleOf("Total Offer Price" to offeredPrice, "individual_offer_price_changed" to individualItemOfferPriceChanged))
        }

        // When the estimated list fits in the free height, the scroll position saved earlier is
        // restored after the edit.
        if(approximateRecyclerViewContentHeight < availableContentHeight) {
            parentView.smoothScrollTo(0, currentScrollPosition)
        }
    }
}
