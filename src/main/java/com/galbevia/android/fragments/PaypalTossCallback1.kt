/*
 * Handles the response to an order request for CartFragment. It always hides the cart's progress
 * bar and then reports the outcome through isTransactionSuccessful: true with the response body
 * for a 2xx status, otherwise false with null. A network failure is reported as false with null
 * too.
 */
package com.galbevia.android.fragments

import android.content.Context
import android.view.View
import com.sylelia.android.data.OrderResponse
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

// ----------------- PayPalToss Callback Classes ----------------- //

/**
 * Callback for a PayPal Toss transaction
 */
class PaypalTossCallback1(private val cartFragment: CartFragment, context: Context) : VDBCallback<OrderResponse?>(context) {
    /**
     * The base VDBCallback handling runs first, before the cart is updated.
     */
    override fun onResponse(call: Call<OrderResponse?>, response: Response<OrderResponse?>) {
        super.onResponse(call, response)
        // hide progress bar...
        cartFragment.progressBar.visibility = View.GONE
        // isSuccessful means an HTTP status from 200 to 299. The body can still be null on
        // success.
        if (response.isSuccessful) {
            cartFragment.isTransactionSuccessful(true, response.body())
        } else {
            cartFragment.isTransactionSuccessful(false, null)
        }
    }


    /**
     * Here the bar is hidden before the base failure handling runs, and the cart is told
     * afterwards.
     */
    override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
        cartFragment.progressBar.visibility = View.GONE
        super.onFailure(call, t)
        cartFragment.isTransactionSuccessful(false, null)
    }

}
