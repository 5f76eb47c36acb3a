package com.galbevia.android.fragments.bmh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galbevia.android.adapters.BulkListBuyInitiationAdapter
import com.galbevia.android.controllers.EmailDialog
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.NameEmailDialog
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget

/**
 * This is used to get necessary data from the user to initiate a buy request and a buy offer for bulk items.
 */
class BulkItemDetailsBuyOfferInitiationFragment : BuyOfferInitiationFragment(),
    BulkListBuyInitiationAdapter.OnItemEditClickListener,
    VdbCollapseMenu.onClickListener,
    View.OnFocusChangeListener,
    EmailDialog.onRequestPlaced,
    NameEmailDialog.NameListRequestInterface{

    //region Instance variables
    lateinit var bulkListBuyInitiationAdapter: BulkListBuyInitiationAdapter
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so each must be set before the listener callbacks this
     * class implements can reach it.
     */
    lateinit var mViewBulk: View
    lateinit var mViewQuote: View
    lateinit var quoteInfoCollapseMenu: VdbCollapseMenu
    lateinit var quoteInfoCollapsableView: View
    lateinit var paymentInfoCollapseMenu: VdbCollapseMenu
    lateinit var paymentInfoCollapsableView: View
    lateinit var cashMemoPaymentButton: VdbButtonWidget
    lateinit var invoicePaymentButton: VdbButtonWidget
    lateinit var codPaymentButton: VdbButtonWidget
    lateinit var offeredPricePerCaratInputField: VdbInputField
    lateinit var offeredDiscountInputField: VdbInputField
    lateinit var offeredTotalPriceInputField: VdbInputField
    /**
     * These are separate fields from offeredTotalPriceInputField and offeredDiscountInputField;
     * assigning one pair does not set the other.
     */
    lateinit var mTotalPriceInputField: VdbInputField
    lateinit var mDiscountInputField: VdbInputField
    lateinit var mRecipientNameInputField: VdbInputField
    lateinit var mRecipientEmailInputField: VdbInputField
    lateinit var mRecipientPhoneNumberInputField: VdbInputField
    lateinit var paymentTermsTitle: VdbTextWidget
    lateinit var bulkItemsRecyclerView: RecyclerView
    lateinit var bulkItemsCollapseMenu: VdbCollapseMenu
    /**
     * A lateinit String cannot hold null, so these keys must be given real string values before
     * use.
     */
    lateinit var totalListedPriceKey: String
    lateinit var totalPriceKey: String
    lateinit var offerPriceKey: String
    lateinit var mCommentsInputField: VdbInputField
    lateinit var payWithinInputField: VdbInputField
    /**
     * This is a separate field from mCommentsInputField; assigning either leaves the other unset.
     */
    lateinit var commentsInputField: VdbInputField
    lateinit var totalPriceInfoWidget: InfoWidget
    lateinit var totalOfferPriceInfoWidget: InfoWidget
    lateinit var totalPriceOfferTextView: VdbTextWidget
    lateinit var pricePerCaratOfferTextView: VdbTextWidget
    lateinit var payWithinDaysTextView: VdbTextWidget
    lateinit var discountOfferTextView: VdbTextWidget
    //endregion

}
