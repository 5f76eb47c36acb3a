/*
 * Decides which product details screen to open and builds the Intent for it. getDetailPageIntent
 * always targets VDBFragmentActivity and chooses the fragment class name by product type, passing
 * it in the "FRAGMENT_NAME" extra. launchNewDetailPage gates the newer layout on a signed-user
 * setting and an allow-list of product types. That allow-list is filled by the instance getter.
 */
package com.galbevia.android.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sylelia.android.data.Item
import com.sylelia.android.data.SignedUser
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryProductDetailsFragmentV1
import com.galbevia.android.ui.VDBFragmentActivity
import java.util.HashSet

class ProductDetailsViewUtils {

    /**
     * Writes "product_type" and "diamond_id" into the caller's bundle before copying it into the
     * intent, so the bundle passed in is changed. Any type other than "jewelry" or "gemstone",
     * including null, opens the diamond details fragment.
     */
    fun getDetailPageIntent(productType: String?, bundle: Bundle, item: Item, mContext: Context?): Intent {
        return when (productType) {
            "jewelry" -> {
                bundle.putString("product_type", productType)
                bundle.putInt("diamond_id", item.id)
                val intent = Intent(mContext, VDBFragmentActivity::class.java)
                // A jewelry item opens the configurator only when customDesignConfiguration is
                // true and displayConfigurationV2 is present; otherwise it opens the standard
                // jewelry details fragment.
                if (item.customDesignConfiguration && item.displayConfigurationV2 != null) {
                    intent.putExtra("FRAGMENT_NAME", JewelryConfiguratorPDPFragment::class.java.name)
                } else {
                    intent.putExtra("FRAGMENT_NAME", JewelryProductDetailsFragmentV1::class.java.name)
                }
                intent.putExtras(bundle)
                intent
            }
            "gemstone" -> {
                bundle.putString("product_type", productType)
                bundle.putInt("diamond_id", item.id)
                val intent = Intent(mContext, VDBFragmentActivity::class.java)
                intent.putExtra("FRAGMENT_NAME", GemstoneProductDetailsFragmentV1::class.java.name)
                intent.putExtras(bundle)
                intent
            }
            else -> {
                bundle.putString("product_type", productType)
                bundle.putInt("diamond_id", item.id)
                val intent = Intent(mContext, VDBFragmentActivity::class.java)
                intent.putExtra("FRAGMENT_NAME", DiamondProductDetailsFragmentV1::class.java.name)
                intent.putExtras(bundle)
                intent
            }
        }
    }


    /**
     * True only when SignedUser.enableProductUIV2() is true and the type is in allowedProducts.
     * For example, "lab_grown_diamond" qualifies but "watch" never does.
     */
    fun launchNewDetailPage(mProductType: String): Boolean {
        return SignedUser.enableProductUIV2() && ProductDetailsViewUtils.allowedProducts.contains(mProductType)
    }

    companion object {
        var productDetailsViewUtils: ProductDetailsViewUtils? = null
        /**
         * Shared mutable set, empty until the instance getter runs; before that, contains() is
         * false for every type.
         */
        var allowedProducts = HashSet<String>()


        @JvmStatic
        val instance: ProductDetailsViewUtils?
            get() {
                if (productDetailsViewUtils == null) {
                    productDetailsViewUtils = ProductDetailsViewUtils()
                }
                // Fills the four types whenever the set is empty, so if a caller clears it the
                // defaults come back on the next access.
                if (allowedProducts.size == 0) {
                    allowedProducts.add("diamond")
                    allowedProducts.add("gemstone")
                    allowedProducts.add("lab_grown_diamond")
                    allowedProducts.add("jewelry")
                }
                return productDetailsViewUtils
            }
    }
}
