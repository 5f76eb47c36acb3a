/*
 * Shows the user's cart for the current price mode and product type, and lets them change
 * quantities, delete items, open item details and check out. onViewCreated calls getCartItems,
 * whose response fills the totals and payment choices through setCartFragmentView and fills the
 * list through addItemsToList. Adapter callbacks lead either to getUpdatedCartItems or to
 * deleteItemFromCart, and each response patches the list and totals in place. Checkout goes
 * through orderCartCheckout for an order cart; otherwise paymentCheckout picks Braintree, the web
 * view activity or the store capture, and every result ends in isTransactionSuccessful. itemList,
 * mTotalItemPrice and the checkout amount and currency are shared by all these paths, and the
 * static CartActivity.isCartModified flag makes onResume load the cart again.
 */
package com.galbevia.android.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.BraintreePaymentResultListener
import com.braintreepayments.api.interfaces.ConfigurationListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceDeletedListener
import com.braintreepayments.api.interfaces.PaymentMethodNoncesUpdatedListener
import com.braintreepayments.api.models.BraintreePaymentResult
import com.braintreepayments.api.models.Configuration
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.sylelia.android.data.CartItem
import com.sylelia.android.data.CartItemsResult
import com.sylelia.android.data.Constants
import com.sylelia.android.data.CustomMenu
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.DataUtils
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.OrderCartCheckoutResponse
import com.sylelia.android.data.OrderResponse
import com.sylelia.android.data.PaymentType
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.UpdatedOrderCartListItemResult
import com.sylelia.android.data.Utils
import com.galbevia.android.CartActivity
import com.galbevia.android.DiamondDetailsActivity
import com.galbevia.android.JewelryConfigurationActivity
import com.galbevia.android.MainActivity
import com.galbevia.android.OrderStatusActivity
import com.galbevia.android.PayPalTossWebViewActivity
import com.galbevia.android.R
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.adapters.CartAdapter
import com.galbevia.android.controllers.CartManager
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.network.Api
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.CartConfigurationUtils
import com.galbevia.android.utils.CartDataProvider
import com.galbevia.android.utils.ParcelUtils
import com.galbevia.android.utils.PriceUtils
import com.galbevia.android.utils.ProductDetailsViewUtils
import com.galbevia.android.utils.ViewUtils

import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * The fragment is its own listener for the adapter's delete, click and quantity events and for the
 * Braintree events. Of the Braintree callbacks, only onPaymentMethodNonceCreated does any work.
 */
class CartFragment() : VdbBaseFragment(), CartAdapter.OnDeleteClickListener,
    CartAdapter.OnItemClickListener, ConfigurationListener, PaymentMethodNoncesUpdatedListener,
    PaymentMethodNonceDeletedListener, BraintreePaymentResultListener, BraintreeErrorListener,
    BraintreeCancelListener, PaymentMethodNonceCreatedListener, CartAdapter.OnQuantityUpdateListener,
    CartAdapter.OnIncrementClickListener, CartAdapter.OnDecrementClickListener {

    /**
     * When true, the title goes into the activity's toolbar_title view, and continue shopping can
     * open a new search in MainActivity. The no-argument constructor leaves it false.
     */
    var withHamburgerMenu: Boolean = false

    constructor(withHamburgerMenu: Boolean) : this() {
        this.withHamburgerMenu = withHamburgerMenu
    }

    /**
     * Stays null until onCreateView creates an empty ArrayList. That same object is passed to
     * CartAdapter in init, so every change is made in place and then reported to the adapter. The
     * bounds checks use itemList?.size!!, so adapter callbacks must not arrive before
     * onCreateView.
     */
    private var itemList: MutableList<CartItem>? = null
    private var mCartAdapter: CartAdapter? = null
    lateinit var recyclerView: RecyclerView
    lateinit var mScrollView: NestedScrollView
    lateinit var mParentContainer: View
    lateinit var mEmptyListContainer: View
    lateinit var mItemContainer: View
    lateinit var mNumberOfItems: InfoWidget
    lateinit var mTotalPriceWidget: InfoWidget
    lateinit var mContinueShopping: VdbButtonWidget
    lateinit var mContinueShoppingBottom: VdbButtonWidget
    lateinit var mPayPal: VdbButtonWidget
    lateinit var progressBar: ProgressBar
    lateinit var mInputFieldComments: VdbInputField
    lateinit var emptyCartMessageWidget: VdbTextWidget
    lateinit var mPayPalLayout: LinearLayout
    lateinit var priceChangeNoticeTextWidget: VdbTextWidget
    private var mBraintreeFragment: BraintreeFragment? = null
    var mOfflineCartMenuItems: CustomMenu.MenuItem? = null
    var mOnlineCartMenuItems: CustomMenu.MenuItem? = null
    var mRadioButtonPayonline: VdbButtonWidget? = null
    var mRadioButtonPayAtStore: VdbButtonWidget? = null
    var mTxtPayOnline: VdbTextWidget? = null
    var mTxtPayOffline: VdbTextWidget? = null
    lateinit var radioButtonParentContainer: LinearLayout
    /**
     * Raw total price string from the server. It is sent with every checkout request and formatted
     * for display by setTotalPrice.
     */
    private var mTotalItemPrice: String? = null
    /**
     * Half the display height in pixels, set in init. yTranslation compares it with
     * commentFieldPosition.
     */
    private var halfScreenHeight = 0
    private var commentFieldPosition = 0f
    /**
     * Set by setCartFragmentView and read again by setUpdatedFragmentView. That way, a quantity
     * update keeps the disclaimer visibility from the last full load.
     */
    private var cartDisclaimer: String? = null
    private var cartType: String? = null
    var defaultStockItemType: String? = null
    lateinit var shippingInstructionsWidget: TextView

    /**
     * Default values used until a cart response supplies them. refreshView replaces a missing
     * value with "", while setCartFragmentView keeps the previous value.
     */
    var payPalCheckoutAmount: String = "0"
    var payPalCheckoutCurrency: String = "USD"
    /**
     * Filled from the payment configuration of a cart response. While it is empty,
     * CallOfflinePayment sends nothing.
     */
    var mOfflineOrderId = ""
    /**
     * Reused for every getCartItems call and cleared before each call, so keys from an earlier
     * request never carry over.
     */
    var queryMap: HashMap<String, Any> = HashMap()

    /**
     * Declared as a field so that the launcher is registered while the fragment is being
     * constructed, which registerForActivityResult requires. It handles the result of
     * PayPalTossWebViewActivity, but only when the result is RESULT_OK with data. The PAYMENT_TYPE
     * extra then picks the capture call.
     */
    private val paypalTossLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data: Intent? = result.data
                if (data != null) {
                    val paymentType: String? = data.getStringExtra("PAYMENT_TYPE")

                    // PayPal path: the order id from the web view is captured together with the
                    // trimmed comments, the raw total and the checkout amount and currency.
                    if (TextUtils.equals(paymentType, PAYPAL)) {
                        val orderId: String? = data.getStringExtra("ORDER_ID")

                        progressBar.visibility = View.VISIBLE
                        val call = Api.getService().capturePayPalTransaction(
                            orderId,
                            PAYPAL,
                            mInputFieldComments.text.toString().trim { it <= ' ' },
                            mTotalItemPrice,
                            payPalCheckoutAmount,
                            payPalCheckoutCurrency
                        )

                        call.enqueue(object : VDBCallback<OrderResponse?>(context) {
                            override fun onResponse(
                                call: Call<OrderResponse?>,
                                response: Response<OrderResponse?>
                            ) {
                                super.onResponse(call, response)
                                progressBar.visibility = View.GONE

                                // A non-2xx response goes to isTransactionSuccessful with a null
                                // body, which only shows the "Unsuccessful response" toast.
                                if (response.isSuccessful) {
                                    isTransactionSuccessful(true, response.body())
                                } else {
                                    isTransactionSuccessful(false, null)
                                }
                            }

                            override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
                                progressBar.visibility = View.GONE
                                super.onFailure(call, t)
                                isTransactionSuccessful(false, null)
                            }
                        })

                    } else if (TextUtils.equals(paymentType, TOSS_PAY)) {
                        // TOSS_PAY path: the order id, amount and payment key come back as extras
                        // from the web view.
                        val orderId: String? = data.getStringExtra("ORDER_ID")
                        val amount = data.getStringExtra("TOSS_AMOUNT")
                        val paymentKey = data.getStringExtra("TOSS_PAYMENT_KEY")
                        val errorMessage = data.getStringExtra("MESSAGE")
                        data.getStringExtra("CODE")

                        // Capture when a payment key came back or there is no error message to show
                        if (!TextUtils.isEmpty(paymentKey) && !TextUtils.equals(paymentKey, "null") || TextUtils.isEmpty(errorMessage)) {
                            progressBar.visibility = View.VISIBLE
                            val call = Api.getService().captureTossTransaction(orderId, TOSS_PAY, paymentKey, amount)

                            call.enqueue(object : VDBCallback<OrderResponse>(context) {
                                override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
                                    super.onResponse(call, response)
                                    progressBar.visibility = View.GONE

                                    if (response.isSuccessful) {
                                        isTransactionSuccessful(true, response.body())
                                    } else {
                                        isTransactionSuccessful(false, null)
                                    }
                                }

                                override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
                                    progressBar.visibility = View.GONE
                                    super.onFailure(call, t)
                                    isTransactionSuccessful(false, null)
                                }
                            })
                        } else {
                            // This branch is reached only when errorMessage is non-empty, and
                            // TextUtils.isEmpty treats null as empty, so the !! cannot throw here.
                            tossPaymentErrorAlert(errorMessage!!)
                        }
                    }
                }
            }
        }

    /**
     * Used by both continue shopping buttons. The !! after each ?.let throws if mProductTypeString
     * is null. Special handling applies only to a diamond parcel whose default stock type is
     * "diamond", or a lab grown parcel whose default is "lab_grown_diamond".
     */
    private val continueShopping = View.OnClickListener {
        defaultStockItemType = SignedUser.getDefaultStockItemType()

        if (mProductTypeString?.let { ParcelUtils.getInstance(it).isDiamondParcel }!! && TextUtils.equals(
                defaultStockItemType,
                "diamond"
            ) || mProductTypeString?.let {
                ParcelUtils.getInstance(
                    it
                ).isLabgrownParcel
            }!! && TextUtils.equals(
                defaultStockItemType,
                "lab_grown_diamond"
            )
        ) {
            // The custom menu's home back button action decides the route. An http description,
            // when the jewelry builder is off, restarts MainActivity at a new search. Any other
            // action only sets the BACK_PRESSED_ACTION_PERFORMED result, and nothing here finishes
            // the activity.
            val customMenu = CustomSettings.getCustomMenu(defaultStockItemType!!)
            val searchItem = customMenu?.homeBackButtonAction
            if (searchItem != null) {
                if (!CustomSettings.customApp.isJewelryBuilderEnabled() && !TextUtils.isEmpty(searchItem.description) && searchItem.description!!.contains(
                        "http"
                    )
                ) {
                    startActivity(getShopingCartIntent(searchItem, context))
                } else {
                    activity?.setResult(Constants.BACK_PRESSED_ACTION_PERFORMED)
                }
            } else {
                // With no back action configured, the code falls back to the same behaviour as the
                // non-parcel branch below.
                if (activity is CartActivity) {
                    activity?.onBackPressed()
                } else if (withHamburgerMenu && activity is MainActivity) {
                    (activity as MainActivity).openNewSearchPageFromReviewFragment()
                }
            }
        } else {
            if (activity is CartActivity) {
                activity?.onBackPressed()
            } else if (withHamburgerMenu && activity is MainActivity) {
                (activity as MainActivity).openNewSearchPageFromReviewFragment()
            }
        }
    }

    private val checkoutButtonClickListener = View.OnClickListener {
        paymentCheckout()
    }

    private val orderRequestClickListener = View.OnClickListener {
        orderCartCheckout()
    }

    /**
     * Builds a MainActivity intent that clears the activities above it. Its extras ask for the
     * new_search action_view, skip the default menu selection and pass defaultStockItemType as the
     * product type.
     */
    private fun getShopingCartIntent(searchItem: CustomMenu.SearchItem, context: Context?): Intent {
        // Create an intent for the MainActivity
        val mainActivityIntent = Intent(context, MainActivity::class.java)
        // Clear the activities above MainActivity and start it in a new task
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        mainActivityIntent.putExtra("skip_default_menu_selection", true)
        mainActivityIntent.putExtra("pending_action_type", "action_view")
        mainActivityIntent.putExtra("pending_action_name", "new_search")
        mainActivityIntent.putExtra("product_type", defaultStockItemType)
        return mainActivityIntent
    }

    /**
     * Checkout for an order cart: no payment step, only a request carrying the raw total, the
     * price mode and the comments, which are not trimmed here, unlike the other paths. A
     * successful body is wrapped in an OrderResponse so that it shares isTransactionSuccessful.
     * The !! on error_code throws if the server leaves it out.
     */
    fun orderCartCheckout() {
        progressBar.visibility = View.VISIBLE

        val call =
            Api.getService()
                .orderCartCheckout(mTotalItemPrice, mPriceMode.toString(), mInputFieldComments.text.toString())

        call.enqueue(object : VDBCallback<OrderCartCheckoutResponse>(context) {
            override fun onResponse(
                call: Call<OrderCartCheckoutResponse>,
                response: Response<OrderCartCheckoutResponse>
            ) {
                super.onResponse(call, response)
                progressBar.visibility = View.GONE

                if (response.isSuccessful) {
                    val orderResponse = OrderResponse()
                    orderResponse.response.order =
                        response.body()?.response?.body?.result?.order
                    orderResponse.response.error_code = response.body()?.response?.error_code!!

                    isTransactionSuccessful(true, orderResponse)
                } else {
                    // An HTTP error does not reach isTransactionSuccessful. Instead, its code,
                    // error body and message are put into one Throwable and shown through
                    // showSystemError.
                    val errorMessage = String.format("Error code: %s, Error response: %s,Message: %s",
                        response.code(),
                        response.errorBody()?.string(),
                        response.message())
                    showSystemError(Throwable(errorMessage))
                }
            }

            // A network failure only hides the progress bar and runs the base callback. No order
            // status screen opens.
            override fun onFailure(call: Call<OrderCartCheckoutResponse>, t: Throwable) {
                progressBar.visibility = View.GONE
                super.onFailure(call, t)
            }
        })
    }

    /**
     * The online route is taken when Pay Online is selected, or when the radio row was never shown
     * because the response had no payment menu items. The providers are tried in a fixed order:
     * Braintree, which needs a token and a created fragment, then the PayPal web view, then
     * TOSS_PAY. TOSS_PAY is sent the raw total and the user's currency rather than the checkout
     * amount and currency. If none is enabled, nothing happens.
     */
    private fun paymentCheckout() {
        if (mRadioButtonPayonline != null && mRadioButtonPayonline!!.isSelected || radioButtonParentContainer.visibility != View.VISIBLE) {
            if (isBraintreeEnabled && !TextUtils.isEmpty(clientToken) && mBraintreeFragment != null) {
                // The "authorize" intent with a required shipping address produces the
                // PayPalAccountNonce whose shippingAddress fields onPaymentMethodNonceCreated
                // reads. The result arrives through that listener because init called
                // addListener(this).
                val request = PayPalRequest(payPalCheckoutAmount)
                    .currencyCode(payPalCheckoutCurrency)
                    .intent("authorize")
                    .shippingAddressRequired(true)
                PayPal.requestOneTimePayment(mBraintreeFragment, request)
            } else if (isPayPalEnabled) {
                val intent = Intent(context, PayPalTossWebViewActivity::class.java).apply {
                    putExtra("AMOUNT", payPalCheckoutAmount)
                    putExtra("CURRENCY", payPalCheckoutCurrency)
                }
                paypalTossLauncher.launch(intent)
            } else if (isTossEnabled) {
                val intent = Intent(context, PayPalTossWebViewActivity::class.java).apply {
                    putExtra("AMOUNT", mTotalItemPrice)
                    putExtra("CURRENCY", SignedUser.getCurrency())
                }
                paypalTossLauncher.launch(intent)
            }

        } else {
            CallOfflinePayment()
        }
    }

    /**
     * cartType is worked out once here. "order_cart" picks the title and, in init, the checkout
     * route. Without the hamburger menu, the activity is cast to VdbBaseActivity, and the toolbar
     * is set up only while that activity is neither destroyed nor finishing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        cartType = CartManager.getInstance().cartType(mPriceMode, mProductTypeString)
        val rootView = inflater.inflate(R.layout.fragment_cart, container, false)
        val title: String = if (TextUtils.equals(cartType, "order_cart")) {
            getLocalizedString("order_cart")
        } else {
            getLocalizedString("shopping_cart")
        }

        if (withHamburgerMenu) {
            val toolBarTitle = requireActivity().findViewById<TextView>(R.id.toolbar_title)
            toolBarTitle.text = title
            toolBarTitle.visibility = View.VISIBLE
        } else {
            if (activity != null && activity!!.isDestroyed == false && activity != null && !activity!!.isFinishing) {
                (activity as VdbBaseActivity?)!!.setupToolbar(title)
                (activity as VdbBaseActivity?)!!.setToolbarIconsVisibility(
                    false,
                    SignedUser.showShoppingCartFeature(mPriceMode),
                    SignedUser.isOrderCardEnabled(mPriceMode)
                )
                (activity as VdbBaseActivity?)!!.disableCartIcon()
                (activity as VdbBaseActivity?)!!.setGlobalCustomToolbarTheme()
            }
        }

        // Created before init, because init passes this list to the adapter.
        itemList = ArrayList()
        init(rootView)
        return rootView
    }

    private fun init(mRootView: View) {
        recyclerView = mRootView.findViewById(R.id.recycler_view)
        radioButtonParentContainer = mRootView.findViewById(R.id.radio_button_parent_container)
        mScrollView = mRootView.findViewById(R.id.scroll_view)
        mParentContainer = mRootView.findViewById(R.id.main_container)
        mEmptyListContainer = mRootView.findViewById(R.id.message_container)
        mItemContainer = mRootView.findViewById(R.id.item_container)
        mNumberOfItems = mRootView.findViewById(R.id.num_of_items)
        mTotalPriceWidget = mRootView.findViewById(R.id.total_price)
        mContinueShopping = mRootView.findViewById(R.id.continue_shopping)
        mContinueShoppingBottom = mRootView.findViewById(R.id.continue_shopping_bottom)
        mPayPal = mRootView.findViewById(R.id.pay_pal)
        mPayPalLayout = mRootView.findViewById(R.id.paypal_layout)
        progressBar = mRootView.findViewById(R.id.progress_bar)
        mInputFieldComments = mRootView.findViewById(R.id.input_field_comments)
        priceChangeNoticeTextWidget = mRootView.findViewById(R.id.prices_are_subject_to_change)
        emptyCartMessageWidget = mRootView.findViewById(R.id.empty_cart_message)
        mRadioButtonPayonline = mRootView.findViewById(R.id.radio_button_payonline)
        mRadioButtonPayAtStore = mRootView.findViewById(R.id.radio_button_pay_at_store)
        mTxtPayOnline = mRootView.findViewById(R.id.txt_pay_online)
        mTxtPayOffline = mRootView.findViewById(R.id.txt_pay_offline)
        shippingInstructionsWidget = mRootView.findViewById(R.id.shipping_instructions)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        mCartAdapter = CartAdapter(
            itemList,
            this,
            this,
            requireActivity(),
            mColors,
            mProductTypeString,
            mPriceMode,
            this,
            this,
            this
        )

        recyclerView.adapter = mCartAdapter

        // The Braintree fragment exists only when a client token is configured. If it throws
        // InvalidArgumentException, mBraintreeFragment stays null and paymentCheckout skips
        // Braintree.
        try {
            if (!TextUtils.isEmpty(clientToken)) {
                mBraintreeFragment = BraintreeFragment.newInstance(requireActivity(), clientToken)
                mBraintreeFragment?.addListener(this)
            }
        } catch (e: InvalidArgumentException) {
            e.printStackTrace()
        }

        mContinueShopping.setOnClickListener(continueShopping)
        mContinueShoppingBottom.setOnClickListener(continueShopping)
        mContinueShopping.setBtnText(getLocalizedString("continue_shopping"))
        mContinueShoppingBottom.setBtnText(getLocalizedString("continue_shopping"))
        addKeyBoardListenerToCommentField()
        // The screen height is halved once here and used by yTranslation when the keyboard opens.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        halfScreenHeight = displayMetrics.heightPixels / 2

        // Posted so the y position is read after layout. Until then commentFieldPosition is 0,
        // which selects the smaller shift in yTranslation.
        mInputFieldComments.post {
            commentFieldPosition = mInputFieldComments.y
        }

        // The order cart button places the order directly. The shopping cart button is set up from
        // the payment methods in configurePayPalButton.
        if (TextUtils.equals(cartType, "order_cart")) {
            mTotalPriceWidget.setKeyText(getLocalizedString("total_price"))
            mPayPal.setButtonText(getLocalizedString("place_order"))
            mPayPal.setOnClickListener(orderRequestClickListener)
            emptyCartMessageWidget.text = getLocalizedString("empty_order_cart_list")

        } else {
            mTotalPriceWidget.setKeyText(getLocalizedString("order_price"))

            configurePayPalButton()
            emptyCartMessageWidget.text = getLocalizedString("empty_shopping_cart_list")
        }

        mNumberOfItems.setKeyText(getLocalizedString("items"))

        // The two options are kept exclusive by setting isSelected on both by hand. The button
        // text follows the choice, and the Braintree text wins when Braintree is enabled.
        mRadioButtonPayonline?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val buttonText = if (isBraintreeEnabled) {
                    getLocalizedString("paypal_checkout")
                } else if (isPayPalEnabled || isTossEnabled) {
                    getLocalizedString("proceed_to_checkout")
                } else {
                    ""
                }
                mPayPal.setButtonText(buttonText)
                mRadioButtonPayonline?.isSelected = true
                mRadioButtonPayAtStore?.isSelected = false
            }
        })

        mRadioButtonPayAtStore?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPayPal.setButtonText(getLocalizedString("place_request"))
                mRadioButtonPayonline?.isSelected = false
                mRadioButtonPayAtStore?.isSelected = true
            }
        })
    }

    /**
     * The listener is tied to viewLifecycleOwner, so it ends with the view. On open, the container
     * moves up, and the comment field gets extra padding when it has focus. On close, both are
     * reset and any focused quantity EditText loses focus.
     */
    private fun addKeyBoardListenerToCommentField() {
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(), viewLifecycleOwner
        ) { isOpen ->
            if (isOpen) {
                mParentContainer.translationY = yTranslation

                if (mInputFieldComments.hasFocus()) {
                    mInputFieldComments.addEditFieldPadding(40)
                }
                return@setEventListener
            }

            mParentContainer.translationY = 0f
            mInputFieldComments.addEditFieldPadding(0)
            val indices = itemList
            // itemList is set in onCreateView before init registers this listener, so the !! holds
            // while the view exists. Rows that are not laid out give a null holder and are
            // skipped.
            for (item in indices?.indices!!) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(item)
                if (viewHolder != null) {
                    val adapterHolder =
                        viewHolder as CartAdapter.ViewHolder?
                    val editText = adapterHolder!!.counterEt
                    if (editText.isFocused) {
                        editText.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * Shift in pixels that moves the form above the keyboard. For example, with halfScreenHeight
     * 1200, a field at y 900 gives -550/3 ≈ -183.3, while a field at y 1500 gives -550.
     */
    private val yTranslation: Float
        get() = if (commentFieldPosition < halfScreenHeight) -550f / 3 else -550f

    /**
     * The button is shown when Braintree is enabled and has a token, or when PayPal or TOSS_PAY is
     * the first enabled method. INVISIBLE keeps its space in the layout, and clearing the listener
     * makes taps do nothing.
     */
    private fun configurePayPalButton() {
        if (isBraintreeEnabled && !TextUtils.isEmpty(clientToken) || isPayPalEnabled || isTossEnabled) {
            mPayPal.visibility = View.VISIBLE
            val buttonText = if (isBraintreeEnabled) {
                getLocalizedString("paypal_checkout")
            } else if (isPayPalEnabled || isTossEnabled) {
                getLocalizedString("proceed_to_checkout")

            } else {
                ""
            }

            mPayPal.setButtonText(buttonText)
            mPayPal.setOnClickListener(checkoutButtonClickListener)
        } else {
            mPayPal.visibility = View.INVISIBLE
            mPayPal.setOnClickListener(null)
        }
    }

    /**
     * The scan stops at the first enabled "braintree" entry. If that entry has an empty token, the
     * result is null even when a later entry has one.
     */
    private val clientToken: String?
        get() {
            var systemPaymentList: ArrayList<PaymentType>? = null
            var braintreeClientToken: String? = null
            systemPaymentList = SignedUser.paymentList()
            if (systemPaymentList != null && systemPaymentList.size > 0) {
                for (paymentType: PaymentType in systemPaymentList) {
                    if (paymentType.isEnabled && TextUtils.equals(paymentType.payment_method,
                            BRAINTREE)
                    ) {
                        if (!TextUtils.isEmpty(paymentType.client_token)) {
                            braintreeClientToken = paymentType.client_token
                        }
                        break
                    }
                }
            }
            return braintreeClientToken
        }

    /**
     * True if any enabled entry anywhere in the list is "braintree". This differs from the PayPal
     * and TOSS_PAY checks, which look only at the first enabled entry.
     */
    private val isBraintreeEnabled: Boolean
        get() {
            val systemPaymentList = SignedUser.paymentList()
            if (systemPaymentList != null && systemPaymentList.size > 0) {
                var i = 0
                while (i < systemPaymentList.size) {
                    val type =
                        systemPaymentList[i]
                    if (type.isEnabled && TextUtils.equals(type.payment_method, BRAINTREE)) {
                        return true
                    }
                    i++
                }
            }
            return false
        }

    // Decided by the first enabled payment method
    private val isPayPalEnabled: Boolean
        get() {
            // For example, [braintree enabled, paypal enabled] gives false, because the loop
            // returns on the first enabled entry. This check and isTossEnabled can therefore never
            // both be true.
            val systemPaymentList = SignedUser.paymentList()
            if (systemPaymentList != null && systemPaymentList.size > 0) {
                var i = 0
                while (i < systemPaymentList.size) {
                    val type =
                        systemPaymentList[i]
                    if (type.isEnabled) {
                        return TextUtils.equals(type.payment_method, PAYPAL)
                    }
                    i++
                }
            }
            return false
        }

    // Decided by the first enabled payment method
    private val isTossEnabled: Boolean
        get() {
            val systemPaymentList = SignedUser.paymentList()
            if (systemPaymentList != null && systemPaymentList.isNotEmpty()) {
                for (type in systemPaymentList) {
                    if (type.isEnabled) {
                        return TextUtils.equals(type.payment_method, TOSS_PAY)
                    }
                }
            }
            return false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first cart load happens only after the view exists, because the response writes into
        // the views bound in init.
        getCartItems()
    }

    /**
     * Hides every part of the form and clears the shared list. The scroll view then fills its
     * viewport and the parent container is stretched to match its parent. That cast requires the
     * parent's layout params to be FrameLayout.LayoutParams.
     */
    fun setEmptyCartView() {
        mItemContainer.visibility = View.GONE
        mPayPalLayout.visibility = View.GONE
        mInputFieldComments.visibility = View.GONE
        shippingInstructionsWidget.visibility = View.GONE
        priceChangeNoticeTextWidget.visibility = View.GONE
        itemList?.clear()
        mCartAdapter?.notifyDataSetChanged()

        mScrollView.setFillViewport(true)
        val layoutParams = mParentContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        mParentContainer.layoutParams = layoutParams
        mEmptyListContainer.visibility = View.VISIBLE
    }

    /**
     * The cart is reloaded only if something has set CartActivity.isCartModified since the last
     * full load. Clearing focus stops the comment field from reopening the keyboard.
     */
    override fun onResume() {
        super.onResume()

        if (CartActivity.isCartModified) {
            getCartItems()
        }

        mInputFieldComments.clearFocus()
    }

    /**
     * Positions from the adapter are checked against the current list, so a row that has already
     * been removed cannot delete the wrong index.
     */
    override fun onDeleteButtonClicked(position: Int) {
        if (position >= 0 && position < itemList?.size!!) {
            deleteCartItem(position)
        }
    }

    fun deleteCartItem(position: Int) {
        deleteItem(position)
    }

    private fun deleteItem(position: Int) {
        val itemsList = itemsList
        if (itemsList != null) {
            val cartId = itemsList[position].id
            deleteItemFromCart(cartId, position)
        }
    }

    /**
     * The stock type comes from the fragment's product type flags, checked in order, with
     * "Diamond" as the default. Unlike getUpdatedCartItems, it ignores the item's own mStockType.
     */
    private fun deleteItemFromCart(cartId: Int, position: Int) {
        progressBar.visibility = View.VISIBLE
        var productType: String? = "Diamond"
        if (isProductTypeJewelry) {
            productType = "Jewelry"
        } else if (isProductTypeGemStone) {
            productType = "Gemstone"
        } else if (isProductTypeLabGrown) {
            productType = "LabGrownDiamond"
        }

        CartManager.getInstance().deleteCartItem(cartId,
            productType,
            CartManager.getInstance().cartType(mPriceMode, mProductTypeString),
            mPriceMode.toString(),
            object : CartManager.deleteFromCart {
                override fun deleteFromOrderCart(cartItemsResult: CartItemsResult) {
                    progressBar.visibility = View.GONE
                    val cartItemResult = cartItemsResult.response

                    // Only error code 0 counts as a success. Any other code, or a missing
                    // response, shows the server's message as a toast, which may be empty.
                    if (cartItemResult?.errorCode != null && cartItemResult.errorCode == 0) {
                        val cartCount = cartItemResult.totalCartItems
                        CartDataProvider.cartCount = cartCount
                        refreshView(position, cartCount, cartItemResult)
                    } else {
                        Toast.makeText(context,
                            cartItemResult?.errorMessage,
                            Toast.LENGTH_SHORT).show()
                    }
                }

                // On failure only the progress bar is hidden, and the row stays in the list.
                override fun operationFailed() {
                    progressBar.visibility = View.GONE
                }
            },
            requireActivity()
        )
    }

    /**
     * Totals and checkout values are updated before the row is removed. When the count reaches 0,
     * the empty view replaces the list.
     */
    private fun refreshView(
        position: Int,
        cartCount: Int,
        cartItemResult: CartItemsResult.CartItemsResponse?
    ) {
        setItemCount(cartCount)
        setTotalPrice(cartItemResult?.totalCartPrice)
        payPalCheckoutCurrency = cartItemResult?.paypalCheckoutCurrency ?: ""
        payPalCheckoutAmount = cartItemResult?.paypalCheckoutAmount ?: ""
        removeItem(position)

        if (cartCount == 0) {
            setEmptyCartView()
        }
        // Setting the flag to true to indicate a change in the cart
        CartActivity.isCartModified = true

        if (activity != null && activity!!.isDestroyed == false && activity != null && !activity!!.isFinishing) {
            (activity as VdbBaseActivity?)!!.setCartCount((activity as VdbBaseActivity?)!!.mToolbar,
                CartManager.getInstance().cartType(mPriceMode, mProductTypeString))
        }
    }

    /**
     * Read-only access to the same list object as itemList.
     */
    val itemsList: List<CartItem>?
        get() = itemList

    /**
     * Replaces the whole list with a server result. The !! requires a non-null list. Clearing
     * isCartModified marks the list as matching the server, so onResume will not load it again.
     */
    fun addItemsToList(list: List<CartItem>?) {
        itemList?.clear()
        itemList?.addAll(list!!)
        mCartAdapter?.notifyDataSetChanged()

        // Setting the flag to false to indicate no further modifications
        if (CartActivity.isCartModified) {
            CartActivity.isCartModified = false
        }
    }

    /**
     * Out-of-range positions are ignored. A full data-set refresh follows because the rows after
     * the removed one change position.
     */
    private fun removeItem(position: Int) {
        if (position >= 0 && position < itemList?.size!!) {
            itemList?.removeAt(position)
            mCartAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Applies a full cart response. Fields of the payment configuration are overwritten only when
     * present, so values from an earlier response stay in place. The radio row appears only when
     * at least one of the online and offline items passes the price mode filter.
     */
    fun setCartFragmentView(cartItemsResponse: CartItemsResult.CartItemsResponse) {
        cartDisclaimer = getLocalizedString("prices_are_subject_to_change")
        cartDisclaimer = cartItemsResponse.cartDisclaimer

        if (!TextUtils.isEmpty(cartDisclaimer)) {
            priceChangeNoticeTextWidget.setProductDetailDisclaimer(cartDisclaimer)
            priceChangeNoticeTextWidget.setDisclaimerClickListener { deepLink ->
                deepLinkManager.executeDeepLink(activity as VdbBaseActivity?, deepLink, mCompositeDisposable)
            }
        }
        priceChangeNoticeTextWidget.visibility =
            if (TextUtils.isEmpty(cartDisclaimer)) View.GONE else View.VISIBLE
        setCommentsFieldVisibility()
        mItemContainer.visibility = View.VISIBLE
        mPayPalLayout.visibility = View.VISIBLE
        // A missing amount or currency keeps the previous value, which at first is "0" and "USD".
        payPalCheckoutAmount = cartItemsResponse.paypalCheckoutAmount ?: payPalCheckoutAmount
        payPalCheckoutCurrency = cartItemsResponse.paypalCheckoutCurrency ?: payPalCheckoutCurrency
        mNumberOfItems.setValueText(cartItemsResponse.totalCartItems.toString())
        mTotalItemPrice = cartItemsResponse.totalCartPrice
        if (cartItemsResponse.PaymentConfiguration?.mOffilineOrderId != null) {
            mOfflineOrderId = cartItemsResponse.PaymentConfiguration!!.mOffilineOrderId!!
        }

        if (cartItemsResponse.PaymentConfiguration?.mOnlinePayment != null) {
            mOnlineCartMenuItems = cartItemsResponse.PaymentConfiguration!!.mOnlinePayment!!
        }
        if (cartItemsResponse.PaymentConfiguration?.mOfflinePayment != null) {
            mOfflineCartMenuItems = cartItemsResponse.PaymentConfiguration!!.mOfflinePayment!!
        }
        // The list is built online first, then offline, and filtered by price mode. The posted
        // blocks below label the buttons by position: index 0 for the online row and index 1 for
        // the offline row.
        var menuItemsList = ArrayList<CustomMenu.MenuItem>()
        if (mOnlineCartMenuItems != null) menuItemsList.add(mOnlineCartMenuItems!!)
        if (mOfflineCartMenuItems != null) menuItemsList.add(mOfflineCartMenuItems!!)
        menuItemsList = DataUtils.filteredMenuItemsOnPriceMode(menuItemsList, mPriceMode) as ArrayList<CustomMenu.MenuItem>
        if (menuItemsList.isNotEmpty()) {
            radioButtonParentContainer.visibility = View.VISIBLE
            mRadioButtonPayonline?.setButtonSize(ViewUtils.parseDpValues(30),
                ViewUtils.parseDpValues(30))
            mRadioButtonPayonline?.create()
            mRadioButtonPayAtStore?.setButtonSize(ViewUtils.parseDpValues(30),
                ViewUtils.parseDpValues(30))
            mRadioButtonPayAtStore?.create()
            // Posted so that selection, labels and visibility are applied after create() has run
            // on each button.
            mRadioButtonPayonline?.post {
                if (menuItemsList.size > 0) {
                    mRadioButtonPayonline?.isSelected = true
                    mTxtPayOnline?.text = menuItemsList[0].longName
                } else {
                    mRadioButtonPayonline?.visibility = View.GONE
                    mTxtPayOnline?.visibility = View.GONE
                }
            }
            mRadioButtonPayAtStore?.post {
                if (menuItemsList.size > 1) {
                    mTxtPayOffline?.text = menuItemsList[1].longName
                } else {
                    mRadioButtonPayAtStore?.visibility = View.GONE
                    mTxtPayOffline?.visibility = View.GONE
                }
            }
        }


        setTotalPrice(mTotalItemPrice)
    }

    /**
     * Reads the cart menu items allowed for the price mode. "InputField Comments" shows and labels
     * the comment field, and "Stock Cart" sets the adapter's stock label. Without a cart menu, the
     * stock label falls back to the localized "stockNumber".
     */
    private fun setCommentsFieldVisibility() {
        if (mCustomMenu.cart != null) {
            val cart = mCustomMenu.cart
            val cartMenuItems = DataUtils.filteredMenuItemsOnPriceMode(cart?.menuItems, mPriceMode)

            if (cartMenuItems.isNotEmpty()) {
                for (cartMenuItem in cartMenuItems) {
                    val tag = cartMenuItem.name
                    val labelName = cartMenuItem.longName
                    if (tag == "InputField Comments") {
                        mInputFieldComments.setInputFieldHeaderText(labelName)
                        mInputFieldComments.setSecondaryText(cartMenuItem.description)
                        mInputFieldComments.visibility = View.VISIBLE
                    }
                    if (tag == "Stock Cart") {
                        mCartAdapter?.setStockKey(labelName)
                    }
                }
            }
        } else {
            mCartAdapter?.setStockKey(getLocalizedString("stockNumber"))
        }

        // The shipping instructions are a localized HTML string. When it is empty, the widget is
        // hidden; otherwise the comment header is aligned to the start.
        val shippingInstruction = getLocalizedString("order_cart_shipping_instructions")
        if (TextUtils.isEmpty(shippingInstruction)) {
            shippingInstructionsWidget.visibility = View.GONE
        } else {
            shippingInstructionsWidget.visibility = View.VISIBLE
            shippingInstructionsWidget.text =
                HtmlCompat.fromHtml(shippingInstruction, HtmlCompat.FROM_HTML_MODE_LEGACY)
            mInputFieldComments.setHeaderTextGravity(Gravity.START)
        }
    }

    fun setItemCount(itemCount: Int) {
        mNumberOfItems.setValueText(itemCount.toString())
    }

    /**
     * An empty or null price is ignored, so the old total stays shown. Otherwise the raw string is
     * kept in mTotalItemPrice and shown as PriceUtils' rounded text followed by "*".
     */
    fun setTotalPrice(price: String?) {
        if (!TextUtils.isEmpty(price)) {
            mTotalItemPrice = price
            val priceString =
                PriceUtils.getRoundOffPrice(mPriceMode,
                    FloatUtils.getFormattedFloatValue(price.toString()),
                    mProductTypeString,
                    "") + "*"
            mTotalPriceWidget.setValueText(priceString)
        }
    }

    /**
     * The item's own stock type, not the fragment's product type, picks the detail screen.
     */
    override fun onItemClicked(position: Int) {
        if (position >= 0 && position < itemList?.size!!) {
            val cartItem =
                itemList!![position]
            moveToItemDetails(cartItem, cartItem.mStockType)
        }
    }

    /**
     * The first matching route wins. With the jewelry builder on, MainActivity is brought back
     * with the item. If the stock type supports the new detail page, it opens with a configuration
     * bundle. Otherwise the item opens in the configuration screen when it is configurable, or in
     * the diamond details screen when it is not.
     */
    fun moveToItemDetails(cartItem: CartItem, productTypeString: String?) {
        if (CustomSettings.customApp.isJewelryBuilderEnabled()) {
            val intent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("product_type", productTypeString)
                if (cartItem.item != null) {
                    putExtra("item_id", cartItem.item!!.id)
                }
                putExtra("item", cartItem.item as Parcelable?)
            }
            startActivity(intent)
            return
        } else if (cartItem.mStockType != null && cartItem.item != null && ProductDetailsViewUtils.instance
                ?.launchNewDetailPage(
                    cartItem.mStockType.toString().lowercase()) == true) {
            val configBundle = Bundle()

            // Items with configuration details are marked as custom designs, and their
            // displayConfigurationV2 is reset before being passed on. This changes the CartItem
            // held in the shared list.
            if (cartItem.configurationDetails != null) {
                configBundle.putBoolean("from_cart_page", true)
                cartItem.item?.customDesignConfiguration = true
                cartItem.item?.displayConfigurationV2 = ArrayList()
                if (cartItem.additionalAttributes?.configMap != null) {
                    configBundle.putSerializable("config_data",
                        cartItem.additionalAttributes?.configMap as Serializable?)
                }
                if (cartItem.additionalAttributes?.personalizationMap != null) {
                    configBundle.putSerializable("personalization_data",
                        cartItem.additionalAttributes?.personalizationMap as Serializable?)
                }
            }

            ProductDetailsViewUtils.instance?.let {
                startActivity(
                    it.getDetailPageIntent(cartItem.mStockType, configBundle, cartItem.item!!, context)
                )
            }
            return
        }
        if (CartConfigurationUtils.isConfigurable(mPriceMode, productTypeString, cartItem.item?.isCustomizable)) {
            val intent = Intent(context, JewelryConfigurationActivity::class.java)
            ViewUtils.setProductValues(intent, productTypeString, mPriceMode)
            intent.putExtra("item_configuration", cartItem.productSpecification as Serializable?)
            intent.putExtra("diamond_id", cartItem.item?.id as Serializable?)
            startActivity(intent)
        } else {
            val intent = Intent(context, DiamondDetailsActivity::class.java)
            ViewUtils.setProductValues(intent, productTypeString, mPriceMode)
            intent.putExtra("diamond_id", cartItem.item?.id as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * Only one-time PayPal payments are requested, so the nonce is cast to PayPalAccountNonce. The
     * form map uses bracketed order[...] keys and includes only non-empty fields. The client
     * metadata id is sent as the order id, and the amount is the raw total reformatted through
     * Utils.decimalFormat.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        progressBar.visibility = View.VISIBLE
        val nonce = paymentMethodNonce as PayPalAccountNonce
        val map = HashMap<String, Any>()

        if (!TextUtils.isEmpty(nonce.nonce)) {
            map["order[payment_method_nonce]"] = nonce.nonce
        }

        if (!TextUtils.isEmpty(nonce.clientMetadataId)) {
            map["order[order_id]"] = nonce.clientMetadataId
        }

        if (!TextUtils.isEmpty(mTotalItemPrice)) {
            map["order[amount]"] = Utils.decimalFormat().format(FloatUtils.getFloatValue(mTotalItemPrice))
        }

        if (!TextUtils.isEmpty(nonce.firstName)) {
            map["order[customer][first_name]"] = nonce.firstName
        }

        if (!TextUtils.isEmpty(nonce.lastName)) {
            map["order[customer][last_name]"] = nonce.lastName
        }

        if (!TextUtils.isEmpty(nonce.phone)) {
            map["order[customer][phone]"] = nonce.phone
        }

        if (!TextUtils.isEmpty(nonce.email)) {
            map["order[customer][email]"] = nonce.email
        }

        if (!TextUtils.isEmpty(nonce.shippingAddress.recipientName)) {
            map["order[shipping][recipient_name]"] = nonce.shippingAddress.recipientName
        }
        if (!TextUtils.isEmpty(nonce.shippingAddress.streetAddress)) {
            map["order[shipping][street_address]"] = nonce.shippingAddress.streetAddress
        }

        if (!TextUtils.isEmpty(nonce.shippingAddress.extendedAddress)) {
            map["order[shipping][extended_address]"] = nonce.shippingAddress.extendedAddress
        }
        if (!TextUtils.isEmpty(nonce.shippingAddress.locality)) {
            map["order[shipping][locality]"] = nonce.shippingAddress.locality
        }
        if (!TextUtils.isEmpty(nonce.shippingAddress.region)) {
            map["order[shipping][region]"] = nonce.shippingAddress.region
        }
        if (!TextUtils.isEmpty(nonce.shippingAddress.postalCode)) {
            map["order[shipping][postal_code]"] = nonce.shippingAddress.postalCode
        }
        if (!TextUtils.isEmpty(nonce.shippingAddress.countryCodeAlpha2)) {
            map["order[shipping][country_code_alpha2]"] = nonce.shippingAddress.countryCodeAlpha2
        }

        // Comments are always sent, trimmed, even when empty.
        map["order[order_comments]"] = mInputFieldComments.text.toString().trim { it <= ' ' }
        val call = Api.getService().verifyOrder(map)

        call.enqueue(object : VDBCallback<OrderResponse?>(context) {
            override fun onResponse(call: Call<OrderResponse?>, response: Response<OrderResponse?>) {
                super.onResponse(call, response)
                progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    Timber.tag("response").d(response.body()!!.toString())
                    isTransactionSuccessful(true, response.body())
                } else {
                    isTransactionSuccessful(false, null)
                }
            }

            override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
                progressBar.visibility = View.GONE
                super.onFailure(call, t)
                isTransactionSuccessful(false, null)
            }
        })
    }

    /**
     * The remaining Braintree callbacks are empty, so errors and cancellations change nothing on
     * screen.
     */
    override fun onBraintreePaymentResult(paymentResult: BraintreePaymentResult) {}

    override fun onConfigurationFetched(configuration: Configuration) {}

    /**
     * A null response only shows a toast, whatever isSuccess says. With a body, error code 0 opens
     * the success status screen and reloads the cart, 1 opens the failure screen, and any other
     * code does nothing. Exceptions are caught and dropped.
     */
    fun isTransactionSuccessful(
        isSuccess: Boolean,
        response: OrderResponse?,
        checkoutCurrency: String = SignedUser.getCurrencySymbol(mPriceMode)
    ) {
        if (response == null) {
            Toast.makeText(context, "Unsuccessful response", Toast.LENGTH_LONG).show()
            return
        }
        try {
            if (isSuccess) {
                when (response.response.error_code) {
                    0 -> {
                        val order = response.response.order
                        // The order counts as online when the radio row is hidden or the online
                        // option is gone; otherwise the selection decides. For example, a visible
                        // row with Pay at Store chosen gives false.
                        goToOrderStatusActivity(true,
                            order,
                            checkoutCurrency,
                            if (radioButtonParentContainer.visibility != View.VISIBLE || mRadioButtonPayonline != null && mRadioButtonPayonline!!.visibility == View.GONE) true else mRadioButtonPayonline!!.isSelected)

                        getCartItems()
                    }
                    1 -> {
                        //Order failure
                        val order = response.response.order
                        goToOrderStatusActivity(false,
                            order,
                            checkoutCurrency,
                            if (radioButtonParentContainer.visibility != View.VISIBLE || mRadioButtonPayonline != null && mRadioButtonPayonline!!.visibility == View.GONE) true else mRadioButtonPayonline!!.isSelected)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onError(error: Exception) {}
    override fun onCancel(requestCode: Int) {}

    override fun onPaymentMethodNonceDeleted(paymentMethodNonce: PaymentMethodNonce) {}

    override fun onPaymentMethodNoncesUpdated(paymentMethodNonces: List<PaymentMethodNonce>) {}

    /**
     * The increment, decrement and typed-quantity callbacks all end in updateItem after the same
     * bounds check.
     */
    override fun onDecrementButtonClicked(position: Int, quantity: Int) {
        if (position >= 0 && position < itemList?.size!!) {
            decrementQuantity(position, quantity)
        }
    }

    private fun decrementQuantity(position: Int, quantity: Int) {
        updateItem(position, quantity)
    }

    /**
     * An unchanged quantity sends nothing. A quantity above mMaxQuantityAllowed shows a centred
     * toast instead. For example, a maximum of 3 and a request for 4 show the item_cannot_be_added
     * message formatted with 3.
     */
    fun updateItem(position: Int, quantity: Int) {
        val itemsList = itemsList
        if (itemsList != null) {
            val cartItem = itemsList[position]
            if (quantity != cartItem.quantity) {
                if (quantity <= cartItem.mMaxQuantityAllowed) {
                    getUpdatedCartItems(cartItem.id, quantity, position)
                } else {
                    val toast = Toast.makeText(context,
                        String.format(getLocalizedString("item_cannot_be_added"),
                            cartItem.mMaxQuantityAllowed),
                        Toast.LENGTH_SHORT)
                    // toast.view can be null for plain text toasts on newer Android versions, so
                    // the black tint and white text are applied only when a view exists.
                    val toastView = toast.view
                    val toastDrawable = if (toastView != null) toastView.background else null
                    toastDrawable?.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
                    toast.setGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL, 0, 0)
                    toast.view?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
                    toast.show()
                }
            }
        }
    }

    override fun onIncrementButtonClicked(position: Int, quantity: Int) {
        if (position >= 0 && position < itemList?.size!!) {
            incrementQuantity(position, quantity)
        }
    }

    private fun incrementQuantity(position: Int, quantity: Int) {
        updateItem(position, quantity)
    }

    override fun onQuantityUpdate(position: Int, quantity: Int) {
        if (position >= 0 && position < itemList?.size!!) {
            updateItem(position, quantity)
        }
    }

    /**
     * Replaces the row at position with the first item returned and refreshes only that row. A
     * null or empty list leaves the row unchanged.
     */
    fun updateItemsToList(list: List<CartItem>?, position: Int) {
        if (list != null && !list.isEmpty()) {
            itemList?.removeAt(position)
            itemList?.add(position, list[0])
            mCartAdapter?.notifyItemChanged(position)

            // Setting the flag to true to indicate a change in the cart
            CartActivity.isCartModified = true
        }
    }

    /**
     * Applies the totals from a quantity update. The checkout amount and currency are overwritten
     * directly, and the disclaimer visibility reuses cartDisclaimer from the last full load.
     */
    fun setUpdatedFragmentView(orderResultBody: UpdatedOrderCartListItemResult.OrderResultBody) {
        mItemContainer.visibility = View.VISIBLE
        mPayPalLayout.visibility = View.VISIBLE
        mNumberOfItems.setValueText(orderResultBody.totalCartItems.toString())
        mTotalItemPrice = orderResultBody.totalCartPrice.toString()
        payPalCheckoutAmount = orderResultBody.paypalCheckoutAmount
        payPalCheckoutCurrency = orderResultBody.paypalCheckoutCurrency
        setTotalPrice(mTotalItemPrice)
        priceChangeNoticeTextWidget.visibility =
            if (TextUtils.isEmpty(cartDisclaimer)) View.GONE else View.VISIBLE
    }

    /**
     * The store capture needs the offline order id from the cart response. Without it, tapping the
     * button gives no request and no message.
     */
    private fun CallOfflinePayment() {
        if (!TextUtils.isEmpty(mOfflineOrderId)) {
            progressBar.visibility = View.VISIBLE
            val call = Api.getService().captureStoreTransaction(
                mOfflineOrderId,
                mInputFieldComments.text.toString().trim { it <= ' ' },
                mTotalItemPrice,
                payPalCheckoutAmount,
                payPalCheckoutCurrency
            )
            call.enqueue(object : VDBCallback<OrderResponse?>(context) {
                override fun onResponse(call: Call<OrderResponse?>, response: Response<OrderResponse?>) {
                    super.onResponse(call, response)
                    progressBar.visibility = View.GONE

                    if (response.isSuccessful) {
                        isTransactionSuccessful(true, response.body())
                    } else {
                        isTransactionSuccessful(false, null)
                    }
                }

                override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    super.onFailure(call, t)
                    isTransactionSuccessful(false, null)
                }
            })
        }
    }

    /**
     * Loads the whole cart. Its stock type is picked by the same flag order as deletion. The !!
     * requires CartManager to return a cart type. Error code 0 with an empty list shows the empty
     * view; otherwise the response and the list are applied, and the cart count is stored.
     */
    fun getCartItems() {
        val cartType: String? = CartManager.getInstance().cartType(mPriceMode, mProductTypeString)
        progressBar.visibility = View.VISIBLE
        var productType = "Diamond"
        if (isProductTypeJewelry) {
            productType = "Jewelry"
        } else if (isProductTypeGemStone) {
            productType = "Gemstone"
        } else if (isProductTypeLabGrown) {
            productType = "LabGrownDiamond"
        }
        queryMap.clear()
        queryMap["stock_type"] = productType
        queryMap["cart_type"] = cartType!!
        queryMap["price_mode"] = mPriceMode
        val call = Api.getService().getCartItems(queryMap)

        call.enqueue(object : VDBCallback<CartItemsResult?>(context) {
            override fun onResponse(call: Call<CartItemsResult?>, response: Response<CartItemsResult?>) {
                super.onResponse(call, response)
                progressBar.visibility = View.GONE
                // The response is dropped only when the activity is both finishing and destroyed.
                if (activity != null && activity!!.isFinishing && activity != null && activity!!.isDestroyed) {
                    return
                }
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        val cartItemResult = result.response
                        if (cartItemResult?.errorCode != null && cartItemResult.errorCode == 0) {
                            val listItem = cartItemResult.items
                            if (listItem != null && listItem.isEmpty()) {
                                setEmptyCartView()
                            } else {
                                setCartFragmentView(cartItemResult)
                                addItemsToList(listItem)
                            }

                            CartDataProvider.cartCount = cartItemResult.totalCartItems

                            if (activity != null && activity!!.isDestroyed == false && activity != null && !activity!!.isFinishing) {
                                (activity as VdbBaseActivity?)!!.setCartCount((activity as VdbBaseActivity?)!!.mToolbar,
                                    cartType)
                            }
                        } else {
                            Toast.makeText(context,
                                cartItemResult?.errorMessage,
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            // On failure, the flag is still cleared, so onResume will not retry the load.
            override fun onFailure(call: Call<CartItemsResult?>, t: Throwable) {
                super.onFailure(call, t)
                progressBar.visibility = View.GONE
                // Setting the flag to false to indicate no further modifications
                CartActivity.isCartModified = false
            }
        })
    }

    /**
     * The stock type starts from the fragment flags and is then replaced by the item's
     * mStockType.toString(). The position must still be valid in the list when the request is
     * built.
     */
    fun getUpdatedCartItems(cartId: Int, quantity: Int, position: Int) {
        val cartType = CartManager.getInstance().cartType(mPriceMode, mProductTypeString)
        progressBar.visibility = View.VISIBLE
        var productType: String? = "Diamond"
        if (isProductTypeJewelry) {
            productType = "Jewelry"
        } else if (isProductTypeGemStone) {
            productType = "Gemstone"
        } else if (isProductTypeLabGrown) {
            productType = "LabGrownDiamond"
        }
        try {
            val itemList = itemsList
            if (itemList != null) {
                productType = itemList[position].mStockType.toString()
            }
        } catch (ignored: NullPointerException) {
        }
        val call = Api.getService()
            .getUpdatedOrderCartItems(cartId, quantity, productType, cartType, mPriceMode.toString())

        call.enqueue(object : VDBCallback<UpdatedOrderCartListItemResult?>(context) {
            override fun onResponse(
                call: Call<UpdatedOrderCartListItemResult?>,
                response: Response<UpdatedOrderCartListItemResult?>
            ) {
                super.onResponse(call, response)
                progressBar.visibility = View.GONE
                if (activity != null && activity!!.isFinishing && activity != null && activity!!.isDestroyed) {
                    return
                }
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        val orderResult = result.getResponse()
                        val header: UpdatedOrderCartListItemResult.OrderResponseHeader? = orderResult.getOrderResponseHeader()
                        val body: UpdatedOrderCartListItemResult.OrderResponseBody? = orderResult.getOrderResponseBody()

                        // A header with error code 0 and a body updates the row, the totals, the
                        // stored count and the toolbar, in that order. A non-zero code shows the
                        // header's message.
                        if (header != null) {
                            if (header.errorCode == 0) {
                                if (body != null) {
                                    val orderResultBody: UpdatedOrderCartListItemResult.OrderResultBody? = body.orderResultBody
                                    if (orderResultBody != null) {
                                        updateItemsToList(orderResultBody.items, position)
                                        setUpdatedFragmentView(orderResultBody)
                                        CartDataProvider.cartCount = orderResultBody.totalCartItems
                                        if (activity != null && activity!!.isDestroyed == false && activity != null && !activity!!.isFinishing) {
                                            (activity as VdbBaseActivity?)!!.setCartCount(
                                                (activity as VdbBaseActivity?)!!.mToolbar,
                                                cartType
                                            )
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(context,
                                    header.errorMessage,
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UpdatedOrderCartListItemResult?>, t: Throwable) {
                super.onFailure(call, t)
                progressBar.visibility = View.GONE
                // Setting the flag to false to indicate no further modifications
                CartActivity.isCartModified = false
            }
        })
    }

    /**
     * Opens the order status screen first, then refreshes the toolbar count. The refresh always
     * uses the "retail_order" cart type, whatever cartType this fragment uses.
     */
    private fun goToOrderStatusActivity(
        isSuccess: Boolean,
        order: OrderResponse.Order?,
        orderCurrency: String?,
        isOnlineOrder: Boolean
    ) {
        val intent = OrderStatusActivity.createIntent(context, isSuccess, order, orderCurrency, isOnlineOrder)
        startActivity(intent)
        if (activity != null && activity!!.isDestroyed == false && activity != null && !activity!!.isFinishing) {
            if (activity is VdbBaseActivity) {
                (activity as VdbBaseActivity?)!!.setCartCount((activity as VdbBaseActivity?)!!.mToolbar,
                    "retail_order")
            }
        }
    }

    /**
     * A dialog that cannot be cancelled and closes only through its OK button.
     */
    fun tossPaymentErrorAlert(msg: String) {
        val message = msg
        val builder = MaterialDialog.Builder(requireActivity())
        builder.content(message)
        builder.positiveText(getLocalizedString("okay"))
        builder.cancelable(false)
        builder.onPositive { dialog: MaterialDialog, which: DialogAction ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * The method strings below are matched against each payment_method and against the
     * PAYMENT_TYPE extra.
     */
    companion object {
        const val TAG = "Brain_test"
        private const val BRAINTREE: String = "braintree"
        private const val PAYPAL: String = "paypal"
        private const val TOSS_PAY: String = "toss_pay"
    }
}
