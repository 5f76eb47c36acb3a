/*
 * Handles the server reply for one auction item's details and pushes the result into
 * AuctionItemDetailsActivity. On a successful reply it walks the nested response and asks for
 * terms acceptance when the user has not agreed. It then registers a socket connect handler that
 * joins the item's room, connects the socket, and fills the price, price-per-carat and discount
 * views. It calls setData with allowTimer last. This class hides the progress bar after a
 * successful HTTP reply and on failure, but not when the reply is unsuccessful.
 */
package com.galbevia.android

import android.text.TextUtils
import com.sylelia.android.data.AuctionItemDetailResponse
import com.sylelia.android.data.LocaleUtils
import com.sylelia.android.data.SignedUser
import com.sylelia.android.data.StringUtils
import com.sylelia.android.data.Utils
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.PriceUtils
import io.socket.client.Socket
import java.util.Locale
import kotlin.math.roundToLong
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class GetAuctionItemCallback(private val activity: AuctionItemDetailsActivity, private val allowTimer: Boolean) : VDBCallback<AuctionItemDetailResponse>(activity) {

    override fun onResponse(call: Call<AuctionItemDetailResponse>, response: Response<AuctionItemDetailResponse>) {

        super.onResponse(call, response)

        if (response.isSuccessful) {
            val auctionsResponse = response.body()
            if (auctionsResponse != null && auctionsResponse.detailResponse != null) {
                if (auctionsResponse.detailResponse?.responseBody != null) {

                    val auction = auctionsResponse.detailResponse?.responseBody?.auction
                    if (auction != null) {
                        if (auction.userAuction != null) {
                            if (auction.userAuction != null && !auction.userAuction!!.termsAccepted) {

                                activity.setOnAgreeClickListener { dialog, id -> }

                                activity.createAuctionAcceptTermDialog(auction.disclaimerText, "", activity.auctionId)
                            }

                        }
                        // Runs whenever an auction is present, whether or not the terms dialog was
                        // just created.
                        activity.setAuctionProperties(auction)
                    }

                    val auctionItem = auctionsResponse.detailResponse?.responseBody?.auctionItem
                    if (auctionItem != null) {
                        // Stored on the activity first, because the connect handler, setUpSlider
                        // and setData all read activity.auctionItem rather than the local value.
                        activity.auctionItem = auctionItem

                        // The handler is attached before connect() so the room join fires once the
                        // connection is up. It reads the room name at connect time.
                        activity.mSocket?.on(Socket.EVENT_CONNECT) { args ->
                            Timber.tag("socket connect").d(args.toString())
                            activity.mSocket?.emit("room", activity.auctionItem?.socket_room_name)
                        }
                        activity.mSocket?.connect()

                        activity.setUpSlider(activity.auctionItem)

                        // Commas are stripped first, so "12,500" parses to 12500; a missing or
                        // non-numeric value is treated as 0.
                        val currentBidPrice = auctionItem.current_bid?.let { StringUtils.removeCommaFromString(it) }?.toDoubleOrNull() ?: 0.0
                        val startBiddingPrice = auctionItem.starting_bid?.let { StringUtils.removeCommaFromString(it) }?.toDoubleOrNull() ?: 0.0

                        // The larger price wins, so current "1,200" against starting "1,000" gives
                        // "1200". When the two are equal, or the current bid is missing or
                        // unparsable, the starting bid is used. totalPrice keeps the
                        // comma-stripped text, not the parsed number.
                        if (currentBidPrice > startBiddingPrice) {
                            activity.totalPrice = auctionItem.current_bid?.let { StringUtils.removeCommaFromString(it) } ?: "0"
                        } else {
                            activity.totalPrice = auctionItem.starting_bid?.let { StringUtils.removeCommaFromString(it) } ?: "0"
                        }

                        activity.itemType = auctionItem.item_type
                        activity.pricePerCarat = StringUtils.removeCommaFromString(auctionItem.price_per_carat)
                        activity.discount = auctionItem.discount_percent

                        // Uses the same comparison as the price choice, so the label always names
                        // the price actually shown.
                        if (currentBidPrice > startBiddingPrice) {
                            activity.bidDetailsLabel?.text = (activity.resources.getString(R.string.current_bid))
                        } else {
                            activity.bidDetailsLabel?.text = (activity.resources.getString(R.string.starting_bid))
                        }

                        activity.totalInfoView?.setKeyText(activity.resources.getString(R.string.total_price))
                        // Round-tripping through a rounded number normalises the text, so "00500"
                        // is shown as "500".
                        activity.totalInfoView?.setValueText(String.format("%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice((activity.totalPrice.toDoubleOrNull() ?: 0.0).roundToLong().toString())))

                        activity.pricePerCaratInfoView?.setKeyText(activity.resources.getString(R.string.price_per_carat))
                        // An empty price per carat is stored as "0" for later use, but the view
                        // shows "-".
                        if (TextUtils.isEmpty(activity.pricePerCarat)) {
                            activity.pricePerCarat = "0"
                            activity.pricePerCaratInfoView?.setValueText("-")
                        } else
                            activity.pricePerCaratInfoView?.setValueText(String.format("%s%s", SignedUser.getAuctionCurrencySymbol(), PriceUtils.getAuctionFormattedPrice(java.lang.Double.valueOf(activity.pricePerCarat!!).roundToLong().toString())))


                        // The literal text "null" counts as no discount. Otherwise the value is
                        // parsed as a double, formatted in the current locale (or US), and
                        // followed by the localized percent sign.
                        if (TextUtils.isEmpty(activity.discount) || TextUtils.equals(activity.discount, "null")) {

                            activity.discountInfoView?.setKeyText(activity.resources.getString(R.string.discount))
                            activity.discountInfoView?.setValueText("-")
                        } else {
                            activity.discountInfoView?.setKeyText(activity.resources.getString(R.string.discount))
                            activity.discountInfoView?.setValueText(String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s%s", Utils.doubleDecimalFormatter().format(java.lang.Double.valueOf(activity.discount)), activity.getLocalizedString("percent_sign")))
                        }

                        // Called only after every activity field above is set, so it sees the
                        // final price, type, per-carat and discount values.
                        activity.setData(activity.auctionItem, allowTimer)

                    }

                }

            }
            // Reached for any successful reply, even when the body or item is missing, so the
            // spinner is cleared either way.
            activity.showProgressBar(false)
        }
    }

    override fun onFailure(call: Call<AuctionItemDetailResponse>, t: Throwable) {
        super.onFailure(call, t)
        // Transport failures also clear the spinner after the base class handles the error.
        activity.showProgressBar(false)
    }
}
