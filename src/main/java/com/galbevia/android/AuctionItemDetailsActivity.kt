/*
 * Shows one auction item and lets the signed-in user bid on it or withdraw a bid. onResume fetches
 * the item through Api, stores the auction's end time and status, and calls setData. setData fills
 * the fixed views and then calls setBidStatus, which picks one of six layouts from the item's
 * bid_status string. Live socket messages, bid responses and withdraw responses change or replace
 * auctionItem and then call setBidStatus again. A new bid passes a notification check,
 * EditBidParamsDialog, the minimum check in showErrorMessage and a confirmation dialog before
 * placeBidApi sends it. Every layout reads whatever the latest response or socket message left in
 * auctionItem.
 */
package com.galbevia.android

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.sylelia.android.data.AuctionInfoItem
import com.sylelia.android.data.AuctionItem
import com.sylelia.android.data.AuctionItemDetailResponse
import com.sylelia.android.data.BidInfoResponse
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.FloatUtils
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.Utils
import com.galbevia.android.controllers.CountdownTimerController
import com.galbevia.android.controllers.EditBidParamsDialog
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.controllers.MediaSliderDialogFragment
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbCollapseMenu
import com.galbevia.android.controllers.VdbEditTextWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget
import com.galbevia.android.fragments.AuctionEndedDialogFragment
import com.galbevia.android.fragments.details.CertificateFragment
import com.galbevia.android.fragments.details.MediaFragment
import com.galbevia.android.fragments.details.MediaSliderFragment
import com.galbevia.android.network.Api
import com.galbevia.android.utils.DateUtils
import com.galbevia.android.utils.FireBaseAnalyticsUtil
import com.galbevia.android.utils.PriceUtils.getAuctionFormattedPrice
import com.galbevia.android.utils.ViewUtils

import java.text.NumberFormat
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.math.roundToLong

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The activity passes itself as the listener in several places. It handles focus and the keyboard
 * action for the bid input, taps on the media slider, the loaded certificate bitmap, and the two
 * buttons of EditBidParamsDialog.
 */
class AuctionItemDetailsActivity : AuctionBaseActivity(), CertificateFragment.OnCertificateLoadedListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, MediaFragment.MediaClickListener,
        EditBidParamsDialog.EditBidParamsDialogListener {

    /**
     * ACTIVE and WITHDRAWN are compared against the status returned by the bid and withdraw calls.
     * AUCTION_ITEM_ID is read from the launching intent. REDO_SEARCH is the key of the flag sent
     * back in the result intent.
     */
    companion object {
        const val ACTIVE = "active"
        const val AUCTION = "auction"
        const val AUCTION_ITEM_BUNDLE = "auction_item"
        const val AUCTION_ITEM_ID = "auction_item_id"
        const val REDO_SEARCH = "redo_search"
        const val WITHDRAWN = "withdrawn"
    }

    /**
     * Holds the runtime class name. It is used as the fragment tag when the full-screen media
     * slider is shown.
     */
    private val TAG = javaClass.name
    var jfcPlaceholder: ImageView? = null
    /**
     * The item that all layouts read. It is null until the first detail response arrives. It is
     * replaced by each detail, bid and withdraw response, and socket messages change its bid
     * fields in place.
     */
    var auctionItem: AuctionItem? = null
    var startingBid: InfoWidget? = null
    var currentBid: InfoWidget? = null
    var titleDescription: VdbTextWidget? = null
    private var currencySymbolWidget: VdbTextWidget? = null
    private var priceTextWidget: VdbTextWidget? = null
    var totalBidsView: VdbTextWidget? = null
    /**
     * A compound input widget. onCreate takes its inner edit text, currency prefix and formatted
     * price text out of it.
     */
    var editBid: VdbInputField? = null
    private var bidEditText: VdbEditTextWidget? = null
    var bidButton: VdbButtonWidget? = null
    var timeWidget: CountdownTimerController? = null
    var bidTimeDescription: VdbTextWidget? = null
    var detailsCollapseMenu: VdbCollapseMenu? = null
    var detailsTextWidget: VdbTextWidget? = null
    var errorStatusBar: VdbTextWidget? = null
    var statusSuccessWidget: VdbButtonWidget? = null
    var statusOutBidWidget: VdbButtonWidget? = null
    var statusWonWidget: VdbButtonWidget? = null
    var statusLostWidget: VdbButtonWidget? = null
    var bidStatus: VdbTextWidget? = null
    var withdrawBid: VdbButtonWidget? = null
    var progressBar: ProgressBar? = null
    var bidDetailsLabel: VdbTextWidget? = null
    /**
     * Chooses the button label in noBidYet and placeBid: "bid again" when true, "bid now" when
     * false. A confirmed withdrawal sets it to true, and a successful highest bid sets it back to
     * false.
     */
    private var isBidWithdrawn = false

    /**
     * Shared by the withdraw dialog and the highest bidder dialog. Each opener dismisses the
     * previous one before it builds a new one. A matching socket update also dismisses it, because
     * the bid state it refers to may have changed.
     */
    private var dialog: Dialog? = null
    /**
     * Kept apart from the shared dialog field. Opening a new confirmation dismisses the old one
     * first, so at most one confirmation is shown at a time.
     */
    private var confirmBidDialog: Dialog? = null

    var mMediaPageNumberWidget: VdbTextWidget? = null
    /**
     * Sent back to the caller under REDO_SEARCH when the user leaves with the back button.
     */
    private var mShouldRedoSearch = false
    var mediaSliderContainer: FrameLayout? = null

    var mDonorName: InfoWidget? = null
    var mediaParent: FrameLayout? = null
    var timeLeftTextWidget: VdbTextWidget? = null
    /**
     * Recycled and cleared in onDestroy. onCertificateLoaded fills it.
     */
    private var mCertificateBitmap: Bitmap? = null
    private var mInfoBitmap: Bitmap? = null

    /**
     * Taken from the "auction_id" extra and 0 when the extra is missing. It is used in every API
     * call and to match incoming socket messages to this screen.
     */
    var auctionId = 0
    private var auctionItemId = 0
    /**
     * Returned to the caller under "CART_ITEM_LIST". It may be null.
     */
    var cartItemsList: ArrayList<Int>? = null
    /**
     * Set by setAuctionProperties from the detail response. It feeds the countdown and every
     * "Ends" or "Auction Ended" line. It is null until the first response arrives.
     */
    private var auctionEndDate: String? = null
    private var auctionStatus: String? = null
    private var auctionEndedDialogFragment: AuctionEndedDialogFragment? = null
    private var fireBaseAnalyticsUtil: FireBaseAnalyticsUtil? = null

    private var editBidParamsDialog: EditBidParamsDialog? = null
    /**
     * Holds the price per carat as a string. Each layout and socket update rewrites it, and
     * setPricePerCaratValue stores "0" when the item has no value.
     */
    var pricePerCarat: String? = "0"
    /**
     * Holds the amount that the "total" row reflects. Depending on the layout this is the current
     * bid, the starting bid or the user's own bid, and it falls back to "0" when that amount is
     * null.
     */
    var totalPrice = "0"



    /**
     * Passed as it stands to EditBidParamsDialog.getInstance.
     */
    var itemType: String? = null
    /**
     * Holds the discount after formatting by setDiscountValue. It is null when the item has no
     * discount, and a socket update stores the raw string.
     */
    var discount: String? = null
    var totalInfoView: InfoWidget? = null
    var pricePerCaratInfoView: InfoWidget? = null
    var discountInfoView: InfoWidget? = null
    private var arrayMap: LinkedHashMap<String, String> = LinkedHashMap()

    private var isDiscountNull = false


    /**
     * The order matters here. bindViews must run first, because every later step reads the bound
     * widgets. The initial data only arrives later, from the fetch in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auction_details)
        bindViews()

        fireBaseAnalyticsUtil = FireBaseAnalyticsUtil()

        val addDrawable = resources.getDrawable(R.drawable.btn_radial_add_to_favorite_idle).mutate()
        addDrawable.setColorFilter(mColors.option_btn_off_icon_color, PorterDuff.Mode.MULTIPLY)

        val removeDrawable = resources.getDrawable(R.drawable.btn_radial_favorite_idle).mutate()
        removeDrawable.setColorFilter(mColors.option_btn_on_icon_color, PorterDuff.Mode.MULTIPLY)

        // The edit text, currency prefix and formatted price text all live inside the compound
        // editBid widget. They are fetched once here and reused everywhere else.
        bidEditText = editBid?.inputFieldEditText
        // The 12-character limit counts the grouping commas that the text watcher inserts, not
        // only the digits.
        bidEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        currencySymbolWidget = editBid?.prefixTextWidget
        priceTextWidget = editBid?.primaryTextWidget
        // A tap on the formatted price swaps it for the editable field and opens the keyboard.
        priceTextWidget?.setOnClickListener(onBidInputFieldClickListener)

        withdrawBid?.setOnClickListener(onWithdrawClickListener)
        // Losing focus validates the amount and swaps back to the formatted text. The editor
        // action only hides the keyboard.
        bidEditText?.setOnFocusChangeListener(this)
        bidEditText?.setOnEditorActionListener(this)

        // The details menu is disabled and coloured with the active colours, so it shows as a
        // fixed, styled section.
        detailsCollapseMenu?.isEnabled = false
        detailsCollapseMenu?.setColors(
                mColors.global_drop_menu_active_bg_color,
                mColors.global_drop_menu_active_font_color,
                mColors.global_drop_menu_active_font_color,
                false)

        editBid?.setEditTextColor(mColors.global_main_bg_font_color)
        // bidTextWatcher rewrites the text on every change, keeping it formatted and without a
        // leading zero.
        editBid?.addTextWatchers(bidTextWatcher)

        val intent = intent
        // Both ids default to 0 when the launching intent does not carry them.
        auctionId = intent.getIntExtra("auction_id", 0)
        auctionItemId = intent.getIntExtra(AUCTION_ITEM_ID, 0)

        mShouldRedoSearch = false
        setScreenLog()
        setUpAuctionDetailToolbar()
        setCustomSettings()
        // Clear the focus of the bid input once the keyboard is hidden
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (!isOpen)
                removeFocus()
        }
    }


    /**
     * Function to bind the views using their id
     * */
    private fun bindViews(){
        // Every widget field is filled from the layout here. Fields with no matching id stay null,
        // and the safe calls elsewhere then skip them.
        jfcPlaceholder = findViewById(R.id.jfc_placeholder)
        progressBar = findViewById(R.id.search_result_progress)
        startingBid = findViewById(R.id.starting_bid)
        currentBid = findViewById(R.id.current_bid)
        titleDescription = findViewById(R.id.title_description)
        editBid = findViewById(R.id.et_bid)
        bidButton = findViewById(R.id.bid_button)
        timeWidget = findViewById(R.id.time_widget)
        bidTimeDescription = findViewById(R.id.bid_time_description)
        detailsCollapseMenu = findViewById(R.id.detailsCollapseMenu)
        detailsTextWidget = findViewById(R.id.details_text_widget)
        errorStatusBar = findViewById(R.id.error_status)
        statusSuccessWidget = findViewById(R.id.status_success_widget)
        statusOutBidWidget = findViewById(R.id.out_bid_icon)
        statusWonWidget = findViewById(R.id.status_won_widget)
        statusLostWidget = findViewById(R.id.status_lost_widget)
        bidStatus = findViewById(R.id.bid_status)
        withdrawBid = findViewById(R.id.withdraw_bid)
        totalBidsView = findViewById(R.id.total_bids_text_widget)
        mediaSliderContainer = findViewById(R.id.media_slider_container)
        mediaParent = findViewById(R.id.media_parent)
        timeLeftTextWidget = findViewById(R.id.time_left_text_widget)
        mDonorName = findViewById(R.id.donor_name)
        mMediaPageNumberWidget = findViewById(R.id.media_page_number_widget)
        totalInfoView = findViewById(R.id.total_info_widget)
        pricePerCaratInfoView = findViewById(R.id.total_price_per_carat_info_widget)
        discountInfoView = findViewById(R.id.discount_info_widget)
        // The key column of each info row takes just under half the screen width, so the three
        // rows line up.
        totalInfoView?.setKeyWidth(ViewUtils.getScreenWidth(this) / 2 - 20)
        pricePerCaratInfoView?.setKeyWidth(ViewUtils.getScreenWidth(this) / 2 - 20)
        discountInfoView?.setKeyWidth(ViewUtils.getScreenWidth(this) / 2 - 20)
        bidDetailsLabel = findViewById(R.id.bid_details_label)
    }

    /**
     * Function to get the real time data from socket and refresh the UI
     * eventName - contain the event name
     * args - contains the object in an array
     * */
    override fun onAuctionEvent(eventName: String?, vararg args: Any) {
        // Only "message" events with at least one argument are handled. The first argument must be
        // a JSONObject; otherwise a ClassCastException is caught and printed. All nine keys are
        // read with getString before anything is posted, so one missing key raises a JSONException
        // and the whole message is dropped without touching the UI.
        if (TextUtils.equals("message", eventName)) {
             if(args.isNotEmpty()) {

                 Timber.tag("args").d(args.toString())
                 try {
                     val `object` = args[0] as JSONObject
                     Timber.tag("Auction Event").d("socket real time")
                     val auction_id = `object`.getString("auction_id")
                     Timber.tag("Auction ID").d(auction_id)

                     val auction_item_id = `object`.getString("auction_item_id")
                     Timber.tag("Item ID").d(auction_item_id)

                     val current_bid = `object`.getString("current_bid")
                     Timber.tag("Current Bid").d(current_bid)

                     val total_bids = `object`.getString("total_bids")
                     Timber.tag("Total Bids").d(total_bids)

                     val current_bid_last_updated = `object`.getString("current_bid_last_updated")
                     Timber.tag("Curr Bid Last").d(current_bid_last_updated)

                     val curr_highest_bidder = `object`.getString("current_highest_bidder")
                     Timber.tag("Curr High Bidder").d(curr_highest_bidder)

                     val prev_highest_bidder = `object`.getString("previous_highest_bidder")
                     Timber.tag("Prev High Bidder").d(prev_highest_bidder)

                     val pricePerCarat = `object`.getString("price_per_carat")
                     Timber.tag("Price Per Carat").d(pricePerCarat);

                     val discountPercent = `object`.getString("discount_percent")
                     Timber.tag("discount_percent").d(discountPercent);


                     // Both ids are compared as strings, so a message for another auction or
                     // another item is ignored. While auctionItem is still null its id renders as
                     // "null", which a real numeric id does not match.
                     if (TextUtils.equals(
                                     auction_id,
                                     auctionId.toString()
                             ) && TextUtils.equals(
                                     auction_item_id,
                                     auctionItem?.item_id.toString()
                             )
                     ) {
                         // The signed-in user is read once per message. The same user is then used
                         // for the bidder comparisons in the second posted block.
                         val user_bid = SignedUser.getUser()

                         // The socket callback runs off the main thread, so every view change
                         // below is posted with runOnUiThread. The auctionItem fields are
                         // written inside these posted blocks as well.
                         runOnUiThread {
                             // The new price values are written into auctionItem before the status
                             // block below. Later minimum checks in showErrorMessage therefore use
                             // the new current_bid.
                             auctionItem?.current_bid = current_bid
                             auctionItem?.price_per_carat = pricePerCarat
                             auctionItem?.discount_percent = discountPercent
                             totalPrice = current_bid
                             this.pricePerCarat = pricePerCarat
                             discount = discountPercent
                             // The new value appears while the widget is enlarged. animateView
                             // runs this block at the peak of its scale-up.
                             animateView(currentBid
                             ) {
                                 // A current bid of zero means nobody has bid yet. The row then
                                 // shows the "no bids yet" label instead of a price.
                                 if (FloatUtils.getFloatValue(current_bid) == 0.0f) {
                                     currentBid?.setValueText(getString(R.string.no_bids_yet))
                                     currentBid?.setKeyText(getString(R.string.current_bid))
                                 } else {
                                     currentBid?.setValueText(
                                             String.format(
                                                     "%s%s",
                                                     SignedUser.getAuctionCurrencySymbol(),
                                                     getAuctionFormattedPrice(
                                                             current_bid
                                                     )
                                             )
                                     )
                                     bidDetailsLabel?.text =
                                         resources.getString(R.string.current_bid)
                                     totalInfoView?.setValueText(
                                             String.format(
                                                     "%s%s",
                                                     SignedUser.getAuctionCurrencySymbol(),
                                                     getAuctionFormattedPrice(
                                                             current_bid.toDouble().roundToLong().toString()
                                                     )
                                             )
                                     )
                                     // The server may send the literal text "null" for a missing
                                     // value. That text is treated the same as an empty string and
                                     // shows "-".
                                     if (TextUtils.isEmpty(pricePerCarat) || pricePerCarat == "null")
                                         pricePerCaratInfoView?.setValueText("-")
                                     else
                                         pricePerCaratInfoView?.setValueText(
                                                 String.format(
                                                         LocaleUtils.instance?.currentLocale ?: Locale.US,
                                                         "%s%s",
                                                         SignedUser.getAuctionCurrencySymbol(),
                                                         getAuctionFormattedPrice(
                                                                 pricePerCarat.toDouble().roundToLong().toString()
                                                         )
                                                 )
                                         )
                                     // An empty or "null" discount shows "-" instead of a percentage.
                                     if (!TextUtils.isEmpty(discountPercent) && discountPercent != "null")
                                         discountInfoView?.setValueText(
                                                 String.format(
                                                         LocaleUtils.instance?.currentLocale ?: Locale.US,
                                                         "%s%s",
                                                         Utils.doubleDecimalFormatter().format(discountPercent.toDouble()),
                                                         getLocalizedString("percent_sign")
                                                 )
                                         )
                                     else
                                         discountInfoView?.setValueText("-")
                                 }
                             }
                         }

                         // The bid count is parsed on the socket thread, before any block is
                         // posted. Both posted blocks below use the same number.
                         val total_bids_value = total_bids.toInt()
                         // This block is posted after the price block, so on the main thread it
                         // runs after it. By then auctionItem.current_bid already holds the new
                         // amount, which the outbid comparison below uses.
                         runOnUiThread {
                             auctionItem?.total_bids=total_bids_value
                             // Bidder ids are compared as strings with the signed-in user's id.
                             // Example: user 42, current bidder 57, previous bidder 42 gives
                             // "outbid". The status is also "outbid" when the user has an earlier
                             // bid that is now below current_bid, for example user_bid 500 against
                             // current_bid 600. A current bidder of "null" means there is no
                             // bidder.
                             if (curr_highest_bidder == "null") {
                                 auctionItem?.bid_status = "none"
                             } else if (curr_highest_bidder == user_bid?.userId.toString()) {
                                 // When the user leads, the new amount becomes their own bid.
                                 // highestBid shows that amount and its timestamp.
                                 auctionItem?.bid_status = "highest"
                                 auctionItem?.user_bid = current_bid
                                 auctionItem?.user_bid_last_updated = current_bid_last_updated
                             } else if (prev_highest_bidder == user_bid?.userId.toString() || (FloatUtils.getLongValue(auctionItem?.user_bid) != 0L && FloatUtils.getLongValue(auctionItem?.user_bid) < FloatUtils.getLongValue(auctionItem?.current_bid))) {
                                 auctionItem?.bid_status = "outbid"
                                 auctionItem?.current_bid_last_updated = current_bid_last_updated
                             } else {
                                 auctionItem?.bid_status = "none"
                             }
                             // A withdraw or highest bidder dialog still on screen would describe
                             // the old state, so it is closed before the layout is redrawn.
                             if (dialog != null) dialog!!.dismiss()
                             setBidStatus(auctionItem)
                         }
                         // A count of zero hides the row instead of showing zero bids. Otherwise
                         // the plural string gets the count both as the quantity and as the format
                         // argument.
                         if (total_bids_value == 0) {
                             runOnUiThread { totalBidsView?.visibility = View.GONE }
                         } else {
                             runOnUiThread {
                                 totalBidsView?.visibility = View.VISIBLE
                                 animateView(totalBidsView
                                 ) {
                                     val bidCountString = resources.getQuantityString(
                                             R.plurals.bid_count, total_bids_value, total_bids_value
                                     )
                                     totalBidsView?.text = bidCountString
                                 }
                             }
                         }
                     }
                 } catch (e: JSONException) {
                     e.printStackTrace()
                 } catch (e: ClassCastException) {
                     e.printStackTrace()
                 }
             }
        }
    }


    /**
     * Function to set the custom color to the views
     **/
    private fun setCustomSettings() {
        // Applies the theme colours from mColors to the background, the status bar, the toolbar
        // title, the placeholder image and the bid label. The toolbar title is cast without a null
        // check, so mToolbar must already be set up, which setUpAuctionDetailToolbar in onCreate
        // does.
        val rootView = findViewById<View>(android.R.id.content)
        CustomSettings.setMainBackground(rootView, mColors.global_main_bg_color, mColors.global_main_bg_color_bottom)
        CustomSettings.setCustomStatusBar(this, mColors, true)
        val toolbarTitleTextWidget = mToolbar?.findViewById<View>(R.id.toolbar_title) as VdbTextWidget

        toolbarTitleTextWidget.setTextColor(mColors.global_main_bg_font_color)

        if (jfcPlaceholder?.drawable != null) {
            // mutate() gives this ImageView its own drawable state. Without it the colour filter
            // would also tint other drawables loaded from the same resource.
            val drawable = jfcPlaceholder?.drawable?.mutate()
            drawable?.setColorFilter(mColors.image_placeholder_color, PorterDuff.Mode.MULTIPLY)
            jfcPlaceholder?.setImageDrawable(drawable)
        }
        if (jfcPlaceholder?.background != null) jfcPlaceholder?.setBackgroundColor(mColors.global_carousel_bg_color)

        bidDetailsLabel?.setTextColor(mColors.main_bg_font_color)
    }

    /**
     * Function to animate the view
     * */
    private fun animateView(view: View?, endAction: Runnable) {
        // Posting to the view delays the animation until the view has been laid out. The view
        // scales to 1.25 over 400 ms, runs endAction at the peak, and then scales back to 1.0 over
        // another 400 ms. If the view is null, nothing runs, not even endAction.
        view?.post {
            view.animate()
                    .scaleX(1.25f)
                    .scaleY(1.25f)
                    .setDuration(400)
                    .withEndAction {
                        endAction.run()
                        view.animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(400)
                    }
        }
    }

    /**
     * Function to clear the focus of the bid input and validate the entered amount
     * */
    private fun removeFocus() {
        // Runs when the keyboard closes. clearFocus also fires onFocusChange, which runs the same
        // check and swaps the field back to the formatted text.
        if (bidEditText != null) {
            if (bidEditText!!.isFocused) {
                bidEditText!!.clearFocus()
                this.editBid?.setFocusResources(false)
                // Grouping commas are removed before parsing. For example, "1,250" is checked as
                // 1250.
                val bid_status = bidEditText!!.text.toString().replace(",", "")
                showErrorMessage(FloatUtils.getLongValue(bid_status))
            }
        }
    }
    /**
     * Function to compare the bid amount with the minimum allowed bid,
     * if it is less then set the error message
     * */
    private fun showErrorMessage(bidValue: Long): Boolean {
        // Returns true, shows the error and hides the bid button when the amount is below the
        // minimum. Returns false otherwise. Only "outbid" and "none" are checked; any other status
        // returns false with no change. With current_bid 1000 and an increment of 50 the minimum
        // is 1050, so 1040 fails and 1050 passes, because the comparison is strict.
        if (TextUtils.equals("outbid", auctionItem?.bid_status)) {
            try {
                val bid = FloatUtils.getLongValue(auctionItem?.current_bid) + FloatUtils.getLongValue(auctionItem?.incremental_bid_amount)
                if (bid > bidValue) {
                    val currency_value = String.format(
                            "%s%s",
                            SignedUser.getAuctionCurrencySymbol(),
                            getAuctionFormattedPrice(bid.toString())
                    )
                    errorStatusBar?.text = getString(R.string.minimum_bid_higher, currency_value)
                    errorStatusBar?.visibility = View.VISIBLE
                    bidButton?.visibility = View.INVISIBLE
                    return true
                } else {
                    errorStatusBar?.visibility = View.GONE
                    bidButton?.visibility = View.VISIBLE
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        } else if (TextUtils.equals("none", auctionItem?.bid_status)) {
            try {
                val bid: Long
                var isNoBid = false
                // nobid yet
                if (auctionItem?.total_bids == 0 || FloatUtils.getLongValue(auctionItem?.current_bid) == 0L) {
                    errorStatusBar?.text = getString(R.string.starting_bid_higher)
                    bid = FloatUtils.getLongValue(auctionItem?.starting_bid)
                    isNoBid = true
                } else {
                    // Once bids exist, the minimum is the current bid plus the increment, the same
                    // rule as the outbid branch.
                    bid = FloatUtils.getLongValue(auctionItem?.current_bid) + FloatUtils.getLongValue(auctionItem?.incremental_bid_amount)
                }
                if (isNoBid) {
                    if (bid > bidValue) {
                        errorStatusBar?.visibility = View.VISIBLE
                        bidButton?.visibility = View.INVISIBLE
                        return true
                    } else {
                        errorStatusBar?.visibility = View.GONE
                        bidButton?.visibility = View.VISIBLE
                    }
                } else {
                    if (bid > bidValue) {
                        val currency_value = String.format(
                                "%s%s",
                                SignedUser.getAuctionCurrencySymbol(),
                                getAuctionFormattedPrice(bid.toString())
                        )
                        errorStatusBar?.text = getString(R.string.minimum_bid_higher, currency_value)
                        errorStatusBar?.visibility = View.VISIBLE
                        bidButton?.visibility = View.INVISIBLE
                        return true
                    } else {
                        errorStatusBar?.visibility = View.GONE
                        bidButton?.visibility = View.VISIBLE
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
        return false

    }

    /**
     * Function to set the data to the view
     * */
    fun setData(item: AuctionItem?, shouldSetupCountdownTimer: Boolean) {

        // A response without an item closes the screen.
        if (item == null) {
            finish()
            return
        }

        // Item id
        if (!TextUtils.isEmpty(item.sku)) {
            // The SKU becomes the toolbar title. The title is left unchanged when the SKU is
            // empty.
            val currentLocale = LocaleUtils.instance?.currentLocale ?: Locale.US
            val sku = String.format(currentLocale, "Item #%s", item.sku)
            setAuctionToolbarTitle(sku)
        }

        // extract bid value to int and plural
        val total_bids = item.total_bids
        if (total_bids == 0) {
            totalBidsView?.visibility = View.GONE
        } else {
            totalBidsView?.visibility = View.VISIBLE
            val bidCountString = resources.getQuantityString(R.plurals.bid_count, total_bids, total_bids)
            totalBidsView?.text = bidCountString
        }

        titleDescription?.text = item.short_title

        val currency_value = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item.starting_bid)
        )
        priceTextWidget?.text = currency_value
        bidEditText?.setText(getAuctionFormattedPrice(item.starting_bid))
        currencySymbolWidget?.text = SignedUser.getAuctionCurrencySymbol()

        if (!TextUtils.isEmpty(item.donor_name)) {
            mDonorName?.visibility = View.VISIBLE
            val locale = LocaleUtils.instance?.currentLocale ?: Locale.US
            mDonorName?.setValueText(String.format(locale, "  %s", item.donor_name))
        } else {
            mDonorName?.visibility = View.GONE
        }
        // onResume passes true. The timer's own finish listener refetches with false, so the
        // countdown that just ended is not restarted.
        if (shouldSetupCountdownTimer) {
            ViewUtils.setNewCountDownTimer(timeWidget, auctionEndDate)
        }

        /*auction details under collapsmenu*/
        detailsTextWidget?.text = if (!TextUtils.isEmpty(item.item_detail)) item.item_detail else "-"
        // When the countdown ends, the item is fetched again so its final won or lost status is
        // shown, and the ended dialog opens over it.
        timeWidget?.setFinishListener {
            getAuctionItem(false)
            openAuctionEnded(this@AuctionItemDetailsActivity)
        }


        /*bid time description*/
        val timeStatus = String.format(
                "Ends %s (%s)",
                DateUtils.getInstance().getAuctionFormattedDateAndTime(auctionEndDate),
                DateUtils.getInstance().getTimeZone()
        )
        bidTimeDescription?.text = timeStatus

        bidButton?.setOnClickListener(placeBidListener)

        statusSuccessWidget?.setImageSize(ViewUtils.parseDpValues(25))
        statusOutBidWidget?.setImageSize(ViewUtils.parseDpValues(25))
        statusWonWidget?.setImageSize(ViewUtils.parseDpValues(35))
        statusLostWidget?.setImageSize(ViewUtils.parseDpValues(30))

        // The price-per-carat and discount rows are shown only for the two diamond item types.
        // setDiscountValue can hide the discount row again when the item has no discount.
        if(item.item_type.equals("diamond", ignoreCase = true)
                || item.item_type.equals("lab_grown_diamond", ignoreCase = true)) {
            pricePerCaratInfoView?.visibility = View.VISIBLE
            discountInfoView?.visibility = View.VISIBLE
        }
        setBidStatus(item)
    }

    /**
     * auctionEndedDialogFragment is never reset to null, so the dialog is built and shown at most
     * once per activity instance. It cannot be cancelled. Its action, if the activity is still
     * alive, opens MyBidsActivity for this auction, dismisses the dialog and finishes this screen.
     */
    private fun openAuctionEnded(context: Context?) {
        if (context == null) return
        if (auctionEndedDialogFragment == null) {
            auctionEndedDialogFragment = AuctionEndedDialogFragment(mColors) {
                if (!isFinishing && !isDestroyed) {
                    val discoverIntent = MyBidsActivity.createIntent(this@AuctionItemDetailsActivity, auctionId, mProductTypeString, mPriceMode, "", false)
                    startActivity(discoverIntent)
                    auctionEndedDialogFragment?.dismiss()
                    finish()
                }
            }
            auctionEndedDialogFragment!!.isCancelable = false
            auctionEndedDialogFragment?.show(supportFragmentManager, "auction ended dialog")
        }

    }

    /***
     * bid status listener
     */
    private fun setBidStatus(item: AuctionItem?) {
        // Maps bid_status to a layout. "none" with no bids or a zero current bid goes to noBidYet,
        // and "none" with a positive current bid goes to placeBid. "highest", "outbid", "won" and
        // "lost" each have their own method. Any other value, or a null item, leaves the screen as
        // it is.
        if (TextUtils.equals("none", item?.bid_status)) {
            if (item?.total_bids == 0 || FloatUtils.getLongValue(item?.current_bid) == 0L) {
                noBidYet(item)
            } else if (FloatUtils.getLongValue(item?.current_bid) > 0) {
                placeBid(item)
            }
        } else if (TextUtils.equals("highest", item?.bid_status)) {
            highestBid(item)
        } else if (TextUtils.equals("outbid", item?.bid_status)) {
            outBid(item)
        } else if (TextUtils.equals("won", item?.bid_status)) {
            bidWon(item)
        } else if (TextUtils.equals("lost", item?.bid_status)) {
            bidLost(item)
        }
    }

    /**
     * Function to update the views when the item has bids but none from the user
     * */
    private fun placeBid(item: AuctionItem?) {
        // Used when others have bid but the user has not. The key text carries the age from
        // getDays, for example "Current Bid (…)", or plain "Current Bid" when getDays returns
        // empty.
        bidDetailsLabel?.text = resources.getString(R.string.current_bid)
        totalPrice = if (item?.current_bid != null) {
            item.current_bid!!
        } else {
            "0"
        }
        totalInfoView?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.current_bid)
        ))
        pricePerCarat = item?.price_per_carat
        setPricePerCaratValue(item)
        setDiscountValue(item)

        currentBid?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.current_bid)
        ))
        val days = DateUtils.getInstance().getDays(item?.current_bid_last_updated)
        currentBid?.setKeyText(
                if (!TextUtils.isEmpty(days)) {
                    String.format("Current Bid (%s)", days)
                } else {
                    "Current Bid"
                }
        )
        bidButton?.visibility = View.VISIBLE
        editBid?.visibility = View.VISIBLE
        if (isBidWithdrawn) {
            bidButton?.setBtnText(getString(R.string.bid_again))
        } else {
            bidButton?.setBtnText(getString(R.string.bid_now))
        }

        // The suggested amount is the next allowed bid. With current_bid 1000 and an increment of
        // 50, the input and the price text show 1050.
        val temp_current_bid =
                FloatUtils.getLongValue(item?.current_bid) + FloatUtils.getLongValue(item?.incremental_bid_amount)
        val bid = temp_current_bid.toString()
        val currency_value = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(bid)
        )
        priceTextWidget?.text = currency_value
        bidEditText?.setText(getAuctionFormattedPrice(bid))
        val ending = String.format(
                "Ends %s (%s)",
                DateUtils.getInstance().getAuctionFormattedDateAndTime(auctionEndDate),
                DateUtils.getInstance().getTimeZone()
        )
        bidTimeDescription?.text = ending

        /*hide*/
        timeLeftTextWidget?.visibility = View.VISIBLE
        timeWidget?.visibility = View.VISIBLE
        withdrawBid?.visibility = View.INVISIBLE
        bidStatus?.visibility = View.GONE
        errorStatusBar?.visibility = View.GONE
        statusSuccessWidget?.visibility = View.INVISIBLE
        statusOutBidWidget?.visibility = View.GONE
        statusLostWidget?.visibility = View.GONE
        statusWonWidget?.visibility = View.GONE

        /*show*/
        detailsTextWidget?.visibility = View.VISIBLE
        detailsCollapseMenu?.visibility = View.VISIBLE
        // Every layout method ends here. This replaces the current bid row's value again once the
        // animation reaches its peak.
        animateCurrentBidWidgetOnLoad(item)
    }

    /**
     * Function to update the views when the item has no bids yet
     * */
    private fun noBidYet(item: AuctionItem?) {
        // Used when nobody has bid. The starting bid fills the starting row, the total row and the
        // input, and the current row shows "no bids yet".
        val starting_bid = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.starting_bid)
        )
        startingBid?.setValueText(starting_bid)
        bidDetailsLabel?.text = resources.getString(R.string.starting_bid)
        totalPrice = if (item?.starting_bid != null) {
            item.starting_bid!!
        } else {
            "0"
        }
        totalInfoView?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.starting_bid)
        ))
        setPricePerCaratValue(item)
        setDiscountValue(item)
        currentBid?.setKeyText(getString(R.string.current_bid))
        currentBid?.setValueText(getString(R.string.no_bids_yet))
        bidButton?.visibility = View.VISIBLE
        editBid?.visibility = View.VISIBLE

        if (isBidWithdrawn) {
            bidButton?.setBtnText(getString(R.string.bid_again))
        } else {
            bidButton?.setBtnText(getString(R.string.bid_now))
        }
        val currency_value = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.starting_bid)
        )
        priceTextWidget?.text = currency_value
        bidEditText?.setText(getAuctionFormattedPrice(item?.starting_bid))
        val ending = String.format(
                "Ends %s (%s)",
                DateUtils.getInstance().getAuctionFormattedDateAndTime(auctionEndDate),
                DateUtils.getInstance().getTimeZone()
        )
        bidTimeDescription?.text = ending

        /*show*/
        detailsTextWidget?.visibility = View.VISIBLE
        detailsCollapseMenu?.visibility = View.VISIBLE
        timeLeftTextWidget?.visibility = View.VISIBLE
        timeWidget?.visibility = View.VISIBLE

        /*hide*/
        withdrawBid?.visibility = View.INVISIBLE
        bidStatus?.visibility = View.GONE
        errorStatusBar?.visibility = View.GONE
        statusWonWidget?.visibility = View.GONE
        statusLostWidget?.visibility = View.GONE
        statusSuccessWidget?.visibility = View.INVISIBLE
        statusOutBidWidget?.visibility = View.GONE
        animateCurrentBidWidgetOnLoad(item)
    }

    /**
     * Function to update the views when the user is the highest bidder
     * */
    private fun highestBid(item: AuctionItem?) {

        // Used when the user leads. The current row and the input show the user's own bid, the
        // input and bid button are hidden, and withdraw becomes available.
        val starting_bid = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.starting_bid)
        )
        startingBid?.setValueText(starting_bid)

        currentBid?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.user_bid)
        ))
        bidDetailsLabel?.text = resources.getString(R.string.current_bid)
        totalPrice = if (item?.current_bid != null) {
            item.current_bid!!
        } else {
            "0"
        }
        totalInfoView?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.current_bid)
        ))
        setPricePerCaratValue(item)
        setDiscountValue(item)
        val days = DateUtils.getInstance().getDays(item?.user_bid_last_updated)
        currentBid?.setKeyText(if (!TextUtils.isEmpty(days)) {
            String.format("Your Bid (%s)", days)
        } else {
            "Your Bid"
        })

        val currency_value = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.user_bid)
        )
        priceTextWidget?.text = currency_value
        bidEditText?.setText(getAuctionFormattedPrice(item?.user_bid))
        currencySymbolWidget?.text = SignedUser.getAuctionCurrencySymbol()

        val endedTimeStatus = String.format(
                "Ends %s (%s)",
                DateUtils.getInstance().getAuctionFormattedDateAndTime(auctionEndDate),
                DateUtils.getInstance().getTimeZone()
        )
        bidTimeDescription?.text = endedTimeStatus

        /*show*/
        detailsTextWidget?.visibility = View.VISIBLE
        detailsCollapseMenu?.visibility = View.VISIBLE
        timeLeftTextWidget?.visibility = View.VISIBLE
        timeWidget?.visibility = View.VISIBLE
        withdrawBid?.visibility = View.VISIBLE
        bidStatus?.visibility = View.VISIBLE
        statusWonWidget?.visibility = View.GONE
        statusLostWidget?.visibility = View.GONE
        statusSuccessWidget?.visibility = View.VISIBLE
        statusOutBidWidget?.visibility = View.GONE

        /*hide*/
        editBid?.visibility = View.GONE
        bidButton?.visibility = View.INVISIBLE
        errorStatusBar?.visibility = View.GONE
        bidStatus?.setText(R.string.message_for_highest_bidder_without_breakline)
        animateCurrentBidWidgetOnLoad(item)
    }

    /**
     * Function to update the views when the user has been outbid
     * */
    private fun outBid(item: AuctionItem?) {
        // Used when someone else has overbid the user. The input suggests current bid plus
        // increment, and the button always reads "bid again" whatever isBidWithdrawn holds.
        bidStatus?.setText(R.string.outbid_message)
        bidStatus?.visibility = View.VISIBLE
        val starting_bid = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.starting_bid)
        )
        startingBid?.setValueText(starting_bid)

        currentBid?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.current_bid)
        ))
        bidDetailsLabel?.text = resources.getString(R.string.current_bid)
        totalPrice = if (item?.current_bid != null) {
            item.current_bid!!
        } else {
            "0"
        }
        totalInfoView?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.current_bid)
        ))
        setPricePerCaratValue(item)
        setDiscountValue(item)
        val days = DateUtils.getInstance().getDays(item?.current_bid_last_updated)
        currentBid?.setKeyText(if (!TextUtils.isEmpty(days)) {
            String.format("Current Bid (%s)", days)
        } else {
            "Current Bid"
        })
        // Same rule as placeBid: with current_bid 2000 and an increment of 100, 2100 is suggested.
        val temp_current_bid =
                FloatUtils.getLongValue(item?.current_bid) + FloatUtils.getLongValue(item?.incremental_bid_amount)
        val bid = temp_current_bid.toString()
        val currency_value = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(bid)
        )
        priceTextWidget?.text = currency_value
        bidEditText?.setText(getAuctionFormattedPrice(bid))
        currencySymbolWidget?.text = SignedUser.getAuctionCurrencySymbol()
        val endedTimeStatus = String.format(
                "Ends %s (%s)",
                DateUtils.getInstance().getAuctionFormattedDateAndTime(auctionEndDate),
                DateUtils.getInstance().getTimeZone()
        )
        bidTimeDescription?.text = endedTimeStatus

        /*show*/
        detailsTextWidget?.visibility = View.VISIBLE
        detailsCollapseMenu?.visibility = View.VISIBLE
        bidButton?.visibility = View.VISIBLE
        editBid?.visibility = View.VISIBLE
        bidButton?.setBtnText(getString(R.string.bid_again))
        timeLeftTextWidget?.visibility = View.VISIBLE
        timeWidget?.visibility = View.VISIBLE
        statusOutBidWidget?.visibility = View.VISIBLE

        /*hide*/
        withdrawBid?.visibility = View.INVISIBLE
        errorStatusBar?.visibility = View.GONE
        statusLostWidget?.visibility = View.GONE
        statusWonWidget?.visibility = View.GONE
        statusSuccessWidget?.visibility = View.INVISIBLE
        animateCurrentBidWidgetOnLoad(item)
    }

    /**
     * Function to update the views when the user has won the particular auction item
     * */
    private fun bidWon(item: AuctionItem?) {
        // Used after the auction ends with the user winning. The input, the button, the withdraw
        // control and the countdown are hidden, and the end line reads "Auction Ended" with the
        // end time.
        bidStatus?.text = getString(R.string.bid_won_message)
        bidStatus?.visibility = View.VISIBLE
        val starting_bid = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.starting_bid)
        )
        startingBid?.setValueText(starting_bid)

        currentBid?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.user_bid)
        ))
        val days = DateUtils.getInstance().getDays(item?.user_bid_last_updated)
        currentBid?.setKeyText(if (!TextUtils.isEmpty(days)) {
            String.format("Your Bid (%s)", days)
        } else {
            "Your Bid"
        })
        bidDetailsLabel?.text = resources.getString(R.string.current_bid)
        totalPrice = if (item?.user_bid != null) {
            item.user_bid!!
        } else {
            "0"
        }
        totalInfoView?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.user_bid)
        ))
        setPricePerCaratValue(item)
        setDiscountValue(item)
        bidButton?.visibility = View.INVISIBLE
        editBid?.visibility = View.GONE
        timeLeftTextWidget?.visibility = View.GONE
        timeWidget?.visibility = View.INVISIBLE
        withdrawBid?.visibility = View.INVISIBLE
        errorStatusBar?.visibility = View.GONE

        val endedTimeStatus = String.format(
                "Auction Ended\n %s (%s)",
                DateUtils.getInstance().getAuctionFormattedDateAndTime(auctionEndDate),
                DateUtils.getInstance().getTimeZone()
        )
        bidTimeDescription?.text = endedTimeStatus
        detailsTextWidget?.visibility = View.VISIBLE
        detailsCollapseMenu?.visibility = View.VISIBLE
        statusSuccessWidget?.visibility = View.INVISIBLE
        statusOutBidWidget?.visibility = View.GONE
        statusLostWidget?.visibility = View.GONE
        statusWonWidget?.visibility = View.VISIBLE
        animateCurrentBidWidgetOnLoad(item)
    }

    /**
     * Function to update the views when the user has lost the particular auction item
     * */
    private fun bidLost(item: AuctionItem?) {
        // Used after the auction ends with the user losing. The current row shows the winning bid
        // and its age rather than the user's bid.
        bidStatus?.text = getString(R.string.bid_lost_message)
        bidStatus?.visibility = View.VISIBLE
        val starting_bid = String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.starting_bid)
        )
        startingBid?.setValueText(starting_bid)

        currentBid?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.current_bid)
        ))
        val days = DateUtils.getInstance().getDays(item?.current_bid_last_updated)
        currentBid?.setKeyText(if (!TextUtils.isEmpty(days)) {
            String.format("Current Bid (%s)", days)
        } else {
            "Current Bid"
        })
        bidDetailsLabel?.text = resources.getString(R.string.current_bid)
        totalPrice = if (item?.current_bid != null) {
            item.current_bid!!
        } else {
            "0"
        }
        totalInfoView?.setValueText(String.format(
                "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(item?.current_bid)
        ))
        setPricePerCaratValue(item)
        setDiscountValue(item)

        editBid?.visibility = View.GONE
        bidButton?.visibility = View.INVISIBLE
        timeLeftTextWidget?.visibility = View.GONE
        timeWidget?.visibility = View.INVISIBLE
        withdrawBid?.visibility = View.INVISIBLE
        errorStatusBar?.visibility = View.GONE
        val endedTimeStatus = String.format(
                "Auction Ended\n %s (%s)",
                DateUtils.getInstance().getAuctionFormattedDateAndTime(auctionEndDate),
                DateUtils.getInstance().getTimeZone()
        )
        bidTimeDescription?.text = endedTimeStatus
        detailsTextWidget?.visibility = View.VISIBLE
        detailsCollapseMenu?.visibility = View.VISIBLE
        statusSuccessWidget?.visibility = View.INVISIBLE
        statusOutBidWidget?.visibility = View.GONE
        statusWonWidget?.visibility = View.GONE
        statusLostWidget?.visibility = View.VISIBLE
        animateCurrentBidWidgetOnLoad(item)
    }

    /**
     * Function to animate the current bid view
     * @param item : AuctionItem?
     * */
    private fun animateCurrentBidWidgetOnLoad(item: AuctionItem?) {
        // This is called on the main thread from a layout method. runOnUiThread then runs the
        // block at once, and animateView still posts it to the view. At the peak, a zero
        // current_bid shows "no bids yet". Otherwise current_bid is written to both the current
        // bid row and the total row, replacing what the layout method wrote there.
        this@AuctionItemDetailsActivity.runOnUiThread {
            animateView(currentBid
            ) {
                if (FloatUtils.getFloatValue(item?.current_bid) == 0.0f) {
                    currentBid?.setValueText(getString(R.string.no_bids_yet))
                    currentBid?.setKeyText(getString(R.string.current_bid))
                } else {
                    currentBid?.setValueText(String.format(
                            "%s%s",
                            SignedUser.getAuctionCurrencySymbol(),
                            getAuctionFormattedPrice(item?.current_bid)
                    ))
                    totalInfoView?.setValueText(String.format(
                            "%s%s",
                            SignedUser.getAuctionCurrencySymbol(),
                            getAuctionFormattedPrice(item?.current_bid)
                    ))

                }
            }
        }

    }

    /**
     * Function to set the screen log
     * */
    private fun setScreenLog() {
        fireBaseAnalyticsUtil?.setCurrentScreen(this, "AuctionItemDetailsActivity")
    }

    /**
     * Function to call onResume to getAuctionItem
     * */
    override fun onResume() {
        // The item is fetched again on every resume, so the screen reflects bids made while it was
        // in the background. The item id published here is cleared again in onPause.
        super.onResume()
        getAuctionItem(true)
        IlluminexApplication.sCurrentOpenAuctionItemId = auctionItemId.toString()
    }

    /**
     * Function to call onPause
     * */
    override fun onPause() {
        super.onPause()
        IlluminexApplication.sCurrentOpenAuctionItemId = null
    }
    /**
     * Function to call the api for the AuctionItemDetail
     * */
    private fun getAuctionItem(mShouldSetupCountdownTimer: Boolean) {
        // The base activity's socket, if any, is disconnected before the request. The progress bar
        // is hidden again on both success and failure.
        showProgressBar(true)
        if (mSocket != null) mSocket!!.disconnect()
        Api.getService().getAuctionItemDetail(auctionId, auctionItemId).enqueue(object : Callback<AuctionItemDetailResponse> {

            override fun onResponse(call: Call<AuctionItemDetailResponse>, response: Response<AuctionItemDetailResponse>) {
                showProgressBar(false)
                // An unsuccessful HTTP response only hides the progress bar. The screen keeps its
                // previous content.
                if (response.isSuccessful) {
                    val result = response.body()?.detailResponse?.responseBody
                    // The end time set here is used by setData for the "Ends" text and the countdown.
                    setAuctionProperties(result?.auction)
                    // Without an item in the response, only the placeholder image is shown.
                    if (result?.auctionItem != null) {
                        auctionItem = result.auctionItem
                        setUpSlider(result.auctionItem)
                        setData(result.auctionItem, mShouldSetupCountdownTimer)
                    } else {
                        jfcPlaceholder?.visibility = View.VISIBLE
                        mediaSliderContainer?.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<AuctionItemDetailResponse>, t: Throwable) {
                showProgressBar(false)
            }
        })
    }

    /**
     * Function to set the slider
     * */
    fun setUpSlider(item: AuctionItem?) {
        // The slider is used only when the item has a non-empty media list. Otherwise the
        // placeholder image takes its place.
        if (item?.media != null && !item.getMedia().isNullOrEmpty()) {
            mediaSliderContainer?.visibility = View.VISIBLE
            jfcPlaceholder?.visibility = View.GONE
            setUpMediaSlider(item)
        } else {
            mediaSliderContainer?.visibility = View.GONE
            jfcPlaceholder?.visibility = View.VISIBLE
        }
    }

    /**
     * Function to set status and auctionEndDate
     * */
    fun setAuctionProperties(item: AuctionInfoItem?) {
        // A null auction leaves the previous end time and status in place.
        if (item != null) {
            auctionEndDate = item.end_time
            auctionStatus = item.status
        }
    }

    /**
     * Function to set the mediaFragment
     * @param item : AuctionItem?
     * */
    private fun setUpMediaSlider(item: AuctionItem?) {
        // This can run from a late network callback. If the activity is already finishing or
        // destroyed, no fragment is added and finish is called.
        if (item == null || isFinishing || isDestroyed) {
            finish()
            return
        }
        // The activity itself is the click listener, so a tap opens the full-screen viewer through
        // onMediaClick.
        val slider = MediaSliderFragment.newInstance(item.getMedia(),
                true,
                this,
                0,
                mMediaPageNumberWidget,
                false,
                "center_inside",
                auctionItemId,
                false,
                true,
                true)
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, which a late response can cause.
        supportFragmentManager.beginTransaction()
                .replace(R.id.media_slider_container, slider)
                .commitAllowingStateLoss()
    }

    /**
     * Click listener that opens the dialog to withdraw the user's bid
     * */
    private val onWithdrawClickListener = View.OnClickListener {
        // Opens the withdraw confirmation. The withdraw control is visible only in the highest-bid
        // layouts.
        openWithdrawDialog(this@AuctionItemDetailsActivity)
    }

    override fun onDestroy() {
        // Both bitmaps are recycled and cleared here. Their memory is released when the screen
        // goes away.
        super.onDestroy()
        if (mInfoBitmap != null) {
            mInfoBitmap?.recycle()
            mInfoBitmap = null
        }
        if (mCertificateBitmap != null) {
            mCertificateBitmap?.recycle()
            mCertificateBitmap = null
        }
    }

    /**
     *  Custom Back Button on Action Bar
     * */
    override fun onBackPressed() {
        // The caller always gets RESULT_OK, with the redo flag and the possibly null cart list as
        // extras.
        val intent = Intent().apply {
            putExtra(REDO_SEARCH, mShouldRedoSearch)
            putIntegerArrayListExtra("CART_ITEM_LIST", cartItemsList)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * listener for toolbar custom back button
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow takes the same path as the back button, so the caller gets the
        // same result intent.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Function to show and hide the progress bar
     * */
    fun showProgressBar(shouldShowProgress: Boolean) {
        // Visible while a detail fetch is in flight, and gone otherwise.
        if (shouldShowProgress) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * Example: price_per_carat "3999.5" shows the currency symbol with the formatted 4000, and
     * pricePerCarat becomes "4000". An empty or "null" value shows "-" and stores "0". The stored
     * value is rounded whether or not the row exists.
     */
    private fun setPricePerCaratValue(item: AuctionItem?) {
        if (TextUtils.isEmpty(item?.price_per_carat) || TextUtils.equals(item?.price_per_carat, "null")) {
            pricePerCaratInfoView?.setValueText("-")
            pricePerCarat = "0"
        } else {
            if (pricePerCaratInfoView != null) {
                val locale = LocaleUtils.instance?.currentLocale ?: Locale.US
                val pricePerCarat = item?.price_per_carat?.toDouble()?.roundToLong()
                pricePerCaratInfoView?.setValueText(
                        String.format(
                                locale, "%s%s",
                                SignedUser.getAuctionCurrencySymbol(),
                                getAuctionFormattedPrice(pricePerCarat.toString())
                        )
                )
            }
            pricePerCarat = item?.price_per_carat?.toDouble()?.roundToLong().toString()
        }
    }

    /**
     * A discount is shown with doubleDecimalFormatter plus the localized percent sign. The row is
     * made visible only for diamond types. With no discount the row shows "-", is hidden, and
     * discount becomes null.
     */
    private fun setDiscountValue(item: AuctionItem?) {
        if (!TextUtils.isEmpty(item?.discount_percent) && !TextUtils.equals(item?.discount_percent, "null")) {
            if (discountInfoView != null) {
                discountInfoView?.setValueText(
                        String.format(
                                "%s%s",
                                Utils.doubleDecimalFormatter().format(item?.discount_percent?.toDouble()),
                                getLocalizedString("percent_sign")
                        )
                )
            }
            if(item?.item_type.equals("diamond", ignoreCase = true)
                    || item?.item_type.equals("lab_grown_diamond", ignoreCase = true)) {
                discountInfoView?.visibility = View.VISIBLE
            }
            discount = Utils.doubleDecimalFormatter().format(item?.discount_percent?.toDouble()).toString()
        } else {
            discountInfoView?.setValueText("-")
            discountInfoView?.visibility = View.GONE
            discount = null
        }
    }

    //    ********* Open Withdraw Dialog Start **********//
    private fun openWithdrawDialog(context: Context) {

        // Any dialog already open in the shared field, including a highest bidder dialog, is
        // closed first.
        if (dialog != null) dialog!!.dismiss()
        dialog = Dialog(context)
        dialog!!.setContentView(R.layout.bid_withdraw_layout)
        val window = dialog?.findViewById<View>(R.id.container)
        if (dialog?.window != null) {
            // The window background is made transparent, so only the container's own tinted
            // background shows.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val background = window?.background
        if (background != null) {
            val coloredDrawable = CustomSettings.setDrawableColorFilter(
                    background.mutate(),
                    mColors.popup_bg_color,
                    PorterDuff.Mode.MULTIPLY
            )
            window.background = coloredDrawable
        } else {
            window?.background = null
        }

        val close = dialog?.findViewById<View>(R.id.close_button) as VdbButtonWidget
        val confirmationMessageWidget = dialog?.findViewById<View>(R.id.confirmation_message) as VdbTextWidget
        val keepMyBid = dialog?.findViewById<View>(R.id.keep_my_bid) as VdbButtonWidget
        val withdrawMyBid = dialog?.findViewById<View>(R.id.withdraw_my_bid) as VdbButtonWidget

        confirmationMessageWidget.text = getString(R.string.bid_withdraw_message)

        close.setOnClickListener { dialog?.dismiss() }

        keepMyBid.setOnClickListener { dialog?.dismiss() }

        // The dialog closes right after the request is queued. The screen changes only when
        // bidSuccessfullyWithdrawn accepts the response.
        withdrawMyBid.setOnClickListener {
            callWithdrawBidApi()
            dialog?.dismiss()
        }

        dialog?.setCancelable(true)
        dialog?.show()

    }
    //    ********* Open WithDraw Dialog End **********//


    /**
     * Click listener for the bid button, opens the dialog to enter the bid params
     * */
    private val placeBidListener = View.OnClickListener {
        // If Notifications for this app is disabled, then ask the user to enable them.
        if (Utils.isAppNotificationEnabled(this)) {
            // Notifications must be enabled before the bid dialog opens. Otherwise the user is
            // first asked to enable them.
            openBidParamsDialog()
        } else {
            openNotificationsDisabledDialog()
        }
    }

    private fun openNotificationsDisabledDialog() {
        // "Grant access" opens the app's settings page while notifications are off. If they are
        // already on, on Android 6.0 and later it either allows all interruptions, when policy
        // access is granted, or opens the policy access settings. "Not now" goes on to the bid
        // dialog anyway.
        val builder = AlertDialog.Builder(this, R.style.NotificationsDisabledTheme)
        builder.setMessage(resources.getString(R.string.notification_disabled))
                .setPositiveButton(
                        R.string.grant_access
                ) { _, _ ->
                    if (!Utils.isAppNotificationEnabled(applicationContext)) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val notificationManager =
                                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            if (notificationManager.isNotificationPolicyAccessGranted) {
                                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
                            } else {
                                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                            }
                        }
                    }
                }
        builder.setNegativeButton(
                R.string.not_now
        ) { _, _ -> openBidParamsDialog() }

        val dialog = builder.create()
        dialog.show()
    }

//    ********* Open Confirmation Dialog Start **********//

    /**
     * Function to open the EditBiParamsDialogFragmet
     * */
    private fun openBidParamsDialog() {
        // The dialog cannot be cancelled by the user. It reports back through onCloseButtonClicked
        // or onPlaceBidClicked.
        editBidParamsDialog = EditBidParamsDialog.getInstance(auctionItem, itemType, this)
        editBidParamsDialog?.isCancelable = false
        editBidParamsDialog?.show(supportFragmentManager, "Edit Bid Params Dialog")
    }

    /**
     * Function to show the dialog to confirm the bid
     * */
    @SuppressLint("SetTextI18n")
    private fun openConfirmationDialog(context: Context, auction: AuctionItem?, bidPrice: Long, pricePerCarat: String, discount: String) {
        // Shows the amount in the current locale, or US. On confirm the minimum is checked again
        // against whatever auctionItem holds at that moment, since a socket message may have
        // changed it while the dialog was open. The dialog closes whether or not the bid is sent.
        if (confirmBidDialog != null) confirmBidDialog!!.dismiss()
        confirmBidDialog = Dialog(context)
        confirmBidDialog!!.setContentView(R.layout.bid_confirmation_layout)
        val window = confirmBidDialog?.findViewById<View>(R.id.container)
        if (confirmBidDialog?.window != null) {
            confirmBidDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        var background = window?.background
        if (background != null) {
            background = background.mutate()
            background = CustomSettings.setDrawableColorFilter(
                    background,
                    mColors.popup_bg_color,
                    PorterDuff.Mode.MULTIPLY
            )
        }

        window?.background = background

        val close = confirmBidDialog?.findViewById<View>(R.id.close_button) as VdbButtonWidget
        val confirmationMessageWidget = confirmBidDialog?.findViewById<View>(R.id.confirmation_message) as VdbTextWidget
        val confirmBid = confirmBidDialog?.findViewById<View>(R.id.confirm_bid) as VdbButtonWidget
        val goBack = confirmBidDialog?.findViewById<View>(R.id.go_back) as VdbButtonWidget

        val locale = LocaleUtils.instance?.currentLocale ?: Locale.US
        val currency_value = String.format(
                locale, "%s%s",
                SignedUser.getAuctionCurrencySymbol(),
                getAuctionFormattedPrice(bidPrice.toString())
        )
        val fullMessage = getString(R.string.bid_confirmation_message)
        val conformationMessage = String.format(fullMessage, currency_value)

        confirmationMessageWidget.text = conformationMessage
        /**
         * Close and go back buttons dismiss the dialog,
         * confirm button places the bid
         * */
        close.setOnClickListener { confirmBidDialog?.dismiss() }

        confirmBid.setOnClickListener {
            // If there is no error, call the API
            if (!showErrorMessage(bidPrice)) {
                placeBidApi(bidPrice,pricePerCarat,discount)
            }
            confirmBidDialog?.dismiss()
        }

        goBack.setOnClickListener { confirmBidDialog?.dismiss() }

        confirmBidDialog?.setCancelable(true)
        confirmBidDialog?.show()

    }
//    ********* Open Confirmation Dialog End **********//

    /**
     * Function to show the highest bidder dialog and update the view
     * */
    private fun callBidConfirmationApi(item: AuctionItem?) {
        // Makes no network call. It shows the highest bidder dialog and switches the layout to the
        // leading state.
        highestBidderDialog(this, item)
        updateLayoutOnHighestBid(item)
    }

    /**
     * Function to update the ui
     * @param item : AuctionItem?
     * */
    private fun updateLayoutOnHighestBid(item: AuctionItem?) {
        // The current row copies the text shown in priceTextWidget, which is the amount the user
        // just bid, and labels it as their bid.
        val days = DateUtils.getInstance().getDays(item?.user_bid_last_updated)
        currentBid?.setKeyText(
                if (!TextUtils.isEmpty(days)) {
                    String.format("Your Bid (%s)", days)
                } else {
                    "Your Bid"
                }
        )

        currentBid?.setValueText(
                String.format(
                        LocaleUtils.instance?.currentLocale ?: Locale.US,
                        "%s",
                        priceTextWidget?.text.toString()
                )
        )
        bidDetailsLabel?.text = resources.getString(R.string.current_bid)
        totalPrice = if (item?.current_bid != null) {
            item.current_bid!!
        } else {
            "0"
        }
        totalInfoView?.setValueText(String.format(
                LocaleUtils.instance?.currentLocale ?: Locale.US,
                "%s",
                item?.current_bid
        ))
        setPricePerCaratValue(item)
        setDiscountValue(item)

        /*hide*/
        statusWonWidget?.visibility = View.GONE
        statusLostWidget?.visibility = View.GONE

        /*show*/
        statusSuccessWidget?.visibility = View.VISIBLE
        statusOutBidWidget?.visibility = View.GONE

        bidStatus?.text = getString(R.string.message_for_highest_bidder_without_breakline)
        bidStatus?.visibility = View.VISIBLE
        withdrawBid?.visibility = View.VISIBLE

        /*hide*/
        bidButton?.visibility = View.INVISIBLE
        editBid?.visibility = View.GONE
        errorStatusBar?.visibility = View.GONE
    }

    // ******** Highest Bid Dialog Start***********//
    @SuppressLint("SetTextI18n")
    private fun highestBidderDialog(context: Context, auction: AuctionItem?) {
        // Uses the shared dialog field, so it replaces any open withdraw dialog. A matching socket
        // update also closes it.
        if (dialog != null) dialog!!.dismiss()
        dialog = Dialog(context)
        dialog!!.setContentView(R.layout.highest_bidder_layout)
        val window = dialog?.findViewById<View>(R.id.container)
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        var background = window?.background
        if (background != null) {
            background = background.mutate()
            background = CustomSettings.setDrawableColorFilter(
                    background,
                    mColors.popup_bg_color,
                    PorterDuff.Mode.MULTIPLY
            )
        }
        window?.background = background

        val close = dialog?.findViewById<View>(R.id.close_button) as VdbButtonWidget
        val highestBidMessage = dialog?.findViewById<View>(R.id.message_for_highest_bidder) as VdbTextWidget
        val notifyMessage = dialog?.findViewById<View>(R.id.notify_message) as VdbTextWidget
        val continueButton = dialog?.findViewById<View>(R.id.continue_button) as VdbButtonWidget
        val highestBidIcon = dialog?.findViewById<View>(R.id.highest_bid_icon) as VdbButtonWidget
        highestBidIcon.setImageSize(ViewUtils.parseDpValues(50))
        highestBidMessage.text = getString(R.string.message_for_highest_bidder)
        notifyMessage.text = getString(R.string.message_to_notify_highest_bidder)

        /**
         * Close and continue buttons dismiss the dialog
         * */
        close.setOnClickListener { dialog?.dismiss() }

        continueButton.setOnClickListener { dialog?.dismiss() }

        dialog?.setCancelable(true)
        dialog?.show()
    }
// ******** Highest Bid Dialog End***********//

    override fun onMediaClick(position: Int) {
        // Opens the full-screen viewer at the tapped position. The item id falls back to 0 when
        // there is no item.
        val fullScreenSlider = MediaSliderDialogFragment.newInstance(
                auctionItem?.getMedia(),
                position,
                "center_inside",
                auctionItem?.item_id ?: 0,
                false,
                true,
                true
        )
        fullScreenSlider.show(supportFragmentManager, TAG)
    }

    override fun onCertificateLoaded(certificateBitmap: Bitmap) {
        // Only kept so that onDestroy can recycle it.
        mCertificateBitmap = certificateBitmap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * TextWatcher for editBid [VdbEditTextWidget]
     * Keeps the entered bid amount formatted and removes the leading zero.
     */
    private val bidTextWatcher: TextWatcher = object : TextWatcher {
        // The watcher sets text on the same field, which fires afterTextChanged again. isEditing
        // makes that nested call return at once, so the watcher does not loop.
        private var isEditing = false

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val formattedPrice: String = getAuctionFormattedPrice(s.toString().replace(",", ""))
            if (formattedPrice.isEmpty() || formattedPrice == ".") return
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {
            // A cleared field is refilled with "0". A leading zero is removed, so typing 5 after
            // "0" gives "05" and then "5". Any other text is rewritten by getAuctionFormattedPrice
            // from its comma-free form, with the cursor placed at the end.
            if (s.isEmpty()) s.append("0")
            else {
                if (isEditing) return

                isEditing = true
                if (s[0] == '0') s.replace(0, 1, "")
                else {
                    val formattedText =
                            getAuctionFormattedPrice(s.toString().replace(",", ""))
                    bidEditText?.setText(formattedText)
                    bidEditText?.setSelection(bidEditText?.text?.length ?: 0)
                }
                isEditing = false
            }
        }
    }

    /**
     * Function to change the FocusToEditText
     * */
    private val onBidInputFieldClickListener = View.OnClickListener {
        // Hides the formatted price and shows the edit text with focus and the keyboard.
        changeFocusToEditText(priceTextWidget, bidEditText)
    }

    /**
     * Hides the editText, shows the formatted price in the textView and hides the keypad
     */
    fun showTextView(editText: EditText, textView: TextView?) {
        // The currency symbol and commas are removed, and the amount is formatted with the
        // locale's NumberFormat, with up to two fraction digits. An empty field leaves the old
        // text in place. The text view is shown again and the keyboard closes either way.
        val currencySymbol = SignedUser.getAuctionCurrencySymbol()
        editText.visibility = View.GONE
        var strPrice = editText.text.toString()
        strPrice =
                strPrice.replace(
                        currencySymbol,
                        ""
                ).replace(",", "")
        if (strPrice.isNotEmpty()) {
            val locale = LocaleUtils.instance?.currentLocale ?: Locale.US
            val numberformat = NumberFormat.getInstance(locale)
            numberformat.maximumFractionDigits = 2
            if (strPrice.contains(".")) numberformat.minimumFractionDigits = 0
            else numberformat.minimumFractionDigits = 0
            strPrice = currencySymbol + numberformat.format(FloatUtils.getLongValue(strPrice))
            textView?.text = strPrice
        }
        textView?.visibility = View.VISIBLE
        UIUtil.hideKeyboard(this, editText)
    }

    /**
     * Function to change the focus to editText
     * hide the textView
     * @param textView
     * @param editText
     * */
    private fun changeFocusToEditText(textView: TextView?, editText: EditText?) {
        // editText must not be null here, because it is force-unwrapped for the keyboard call.
        textView?.visibility = View.GONE
        editText?.visibility = View.VISIBLE
        editText?.requestFocus()
        UIUtil.showKeyboard(this, editText!!)
    }

    /**
     * Function for changing the editText state
     * */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only registered on bidEditText, so the cast holds. Gaining focus shows the currency
        // prefix and puts the cursor at the end. Losing focus validates the comma-free amount,
        // hides the prefix and shows the formatted price.
        val editText = v as EditText
        val currencySymbol = currencySymbolWidget
        this.editBid?.setFocusResources(hasFocus)
        editText.isCursorVisible = hasFocus
        if (hasFocus) {
            currencySymbol?.visibility = View.VISIBLE
            editText.setSelection(editText.text.length)
        } else {
            val bid_status = bidEditText?.text.toString().replace(",", "")
            showErrorMessage(FloatUtils.getLongValue(bid_status))
            currencySymbol?.visibility = View.GONE
            showTextView(editText, priceTextWidget)

        }
    }

    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Done and Next only hide the keyboard. Returning false leaves the action unconsumed, so
        // the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            UIUtil.hideKeyboard(this, textView)
        }
        return false
    }

    /**
     * EditBidParamsDialog Click Listener's
     * */
    override fun onCloseButtonClicked() {
        editBidParamsDialog?.dismiss();
    }

    override fun onPlaceBidClicked(price: Long, pricePerCarat: String, discount: String, isDiscountNull: Boolean) {
        // The dialog closes either way. When the amount is below the minimum, showErrorMessage has
        // already shown the error and hidden the bid button, and no confirmation opens.
        if (!showErrorMessage(price)) {
            openConfirmationDialog(this,auctionItem,price,pricePerCarat,discount)
            editBidParamsDialog?.dismiss()
        } else {
            editBidParamsDialog?.dismiss()
        }
    }


    /**
     * Functions to call the api
     * */
    private fun callWithdrawBidApi() {
        // The screen changes only when the response carries bidInfo. A failed call leaves
        // everything as it was.
        Api.getService().withdrawBid(auctionId, auctionItemId)
                .enqueue(object : Callback<BidInfoResponse> {

                    override fun onResponse(
                            call: Call<BidInfoResponse>,
                            response: Response<BidInfoResponse>
                    ) {
                        val body = response.body()
                        if (body?.bidResponse?.bidResponseBody?.bidResult?.bidInfo != null) {
                            bidSuccessfullyWithdrawn(body.bidResponse?.bidResponseBody?.bidResult)
                        }
                    }

                    override fun onFailure(call: Call<BidInfoResponse>, t: Throwable) {

                    }
                })
    }

    private fun placeBidApi(bidPrice: Long, pricePerCarat: String, discount: String) {
        // A zero amount is never sent. The body uses form-style keys, and a missing discount is
        // sent as an empty string rather than left out. PlaceBidCallback receives the response
        // along with this activity.
        if (bidPrice == 0L) return
        val body = HashMap<String, Any>()
        body["bid[auction_id]"] = auctionId
        body["bid[auction_item_id]"] = auctionItemId
        body["bid[amount]"] = bidPrice
        body["bid[price_per_carat]"] = pricePerCarat
        if (!TextUtils.isEmpty(discount)) {
            body["bid[discount_percent]"] = discount
        } else {
            body["bid[discount_percent]"] = ""
        }
        Api.getService().placeBid(body).enqueue(PlaceBidCallback(this))
    }

    /**
     * Functions for the successfull withdraw bid of the particular item
     * */
    fun bidSuccessfullyWithdrawn(result: BidInfoResponse.BidResult?) {
        // The change is applied only when the response says the user no longer leads and the bid
        // status equals WITHDRAWN. The response's item then replaces auctionItem, and setBidStatus
        // redraws the screen with the button reading "bid again" where that applies.
        val bidInfo = result?.bidInfo
        if (bidInfo != null) {
            if (!bidInfo.is_highest && TextUtils.equals(WITHDRAWN, bidInfo.status)) {
                auctionItem = result?.auctionItem
                isBidWithdrawn = true
                setBidStatus(auctionItem)
            }
        }
    }

    /**
     * Functions for the successfull placing bid of the particular item
     * */
    fun bidSuccessfullyPlaced(result: BidInfoResponse.BidResult?) {

        // The change is applied only when the bid leads and its status equals ACTIVE. The highest
        // bidder dialog and the leading layout are drawn with the auctionItem held before this
        // call. The response's item then replaces it, takes the price per carat and discount from
        // bidInfo, and setBidStatus redraws from it.
        val bidInfo = result?.bidInfo ?: return

        if (bidInfo.is_highest && TextUtils.equals(ACTIVE, bidInfo.status)) {

            callBidConfirmationApi(auctionItem)
            auctionItem = result?.auctionItem
            auctionItem?.price_per_carat = result?.bidInfo?.price_per_carat
            auctionItem?.discount_percent = result?.bidInfo?.discount_percent
            isBidWithdrawn = false
            setBidStatus(auctionItem)
        }
    }
}
