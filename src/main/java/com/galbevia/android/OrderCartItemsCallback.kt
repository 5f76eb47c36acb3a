package com.galbevia.android

import com.sylelia.android.data.CartItemsResult
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.utils.CartDataProvider
import retrofit2.Call
import retrofit2.Response

/**
 * VDBCallback that stores the order cart item count and refreshes the cart badge.
 *
 * Key params:
 * - [mainActivity]: The activity whose toolbar and result fragment show the count.
 */
class OrderCartItemsCallback(private val mainActivity: MainActivity) :
    VDBCallback<CartItemsResult>(mainActivity) {
    /**
     * On a successful response with error code 0, saves the total cart items in CartDataProvider
     * and updates the toolbar and result fragment counts.
     */
    override fun onResponse(call: Call<CartItemsResult>, response: Response<CartItemsResult>) {
        super.onResponse(call, response)
        if (!mainActivity.isFinishing && !mainActivity.isDestroyed) {
            if (response.isSuccessful) {
                response.body()?.let { result ->
                    result.response?.let { responseData ->
                        if (responseData.errorCode == 0) {
                            // The count is stored even when mToolbar is null; only the toolbar and
                            // result fragment refresh depend on it.
                            CartDataProvider.cartCount = responseData.totalCartItems

                            mainActivity.mToolbar?.let {
                                mainActivity.setCartCount(it, "order_cart")

                                mainActivity.updateCountInResultFragment("order_cart")
                            }
                        }
                    }
                }
            }
        }
    }
}
