/*
 * Handles the server's answer to removing the fragment's item, or a pair of items, from a cart. An
 * errorCode of 0 lowers the shared cart count. It then tells a VDBFragmentActivity host which item
 * ids left the cart and clears the item's in-cart flag. It also updates the listener's button and
 * the variation map, then refreshes the toolbar badge for the given cartType. Any other errorCode
 * toasts the server's message.
 */
package com.galbevia.android.fragments.jewelryBuilderFragments

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sylelia.android.data.CartItemsResult
import com.galbevia.android.VdbBaseActivity
import com.galbevia.android.network.VDBCallback
import com.galbevia.android.ui.VDBFragmentActivity
import com.galbevia.android.utils.CartDataProvider
import retrofit2.Call
import retrofit2.Response

class RemoveMultipleItemCallback (private val fragment: StoneBaseFragment,
                                  private val isPair : Boolean,
                                  private val onItemListener: StoneBaseFragment.onUpdateItemListener,
                                  private val cartType : String,
                                  activity: FragmentActivity) : VDBCallback<CartItemsResult>(activity){

    override fun onResponse(call: Call<CartItemsResult>, response: Response<CartItemsResult>) {
        // This guard runs before super, unlike in the favorite callbacks, so a detached fragment
        // skips the base handling as well.
        if (fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed || !fragment.isAdded)
            return
        super.onResponse(call, response)
        if (response.isSuccessful){
            val result = response.body()
            if (result != null){
                val response = result.response
                // A null errorCode is treated like a failure and shows the error toast.
                if (response?.errorCode != null && response.errorCode == 0){
                    if (isPair){
                        // A pair removes two items. The count is lowered only when it covers the
                        // whole amount, so a count of 1 stays 1 for a pair.
                        if (CartDataProvider.cartCount >= 2) CartDataProvider.cartCount = CartDataProvider.cartCount - 2
                    }else{
                        if (CartDataProvider.cartCount >= 1) CartDataProvider.cartCount = CartDataProvider.cartCount - 1
                    }

                    if (fragment.activity is VDBFragmentActivity){
                        (fragment.activity as VDBFragmentActivity).cartListUpdate(fragment.getItemIds(),false)
                    }
                    fragment.mItem.setInCart(false)

                    // The listener is told to show the button in its not-in-cart state.
                    onItemListener.onUpdateButtonItem(false)
                    // The variation map is updated only when both the variation and its listener
                    // are set.
                    if (fragment.itemVariation != null && fragment.onUpdateVariationMapListener != null ){
                        fragment.onUpdateVariationMapListener?.updateVariationMapData(fragment.itemVariation!!,false)
                    }
                    // The toolbar badge is redrawn from the already lowered CartDataProvider
                    // count.
                    if (fragment.activity is VdbBaseActivity)   (fragment.activity as VdbBaseActivity).setCartCount((fragment.activity as VdbBaseActivity).mToolbar,cartType)


                }else{
                    Toast.makeText(fragment.context, response?.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onFailure(call: Call<CartItemsResult>, t: Throwable) {
        super.onFailure(call, t)
        // On failure only the progress view is hidden, with no attachment check first.
        fragment.mProgress?.visibility = View.GONE
    }
}
