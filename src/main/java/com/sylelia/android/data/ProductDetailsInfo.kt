/*
 * Pairs a UnifiedFavorite.UnifiedFavoriteItem with a product type string.
 */
package com.sylelia.android.data

class ProductDetailsInfo (unifiedFavoriteItem: UnifiedFavorite.UnifiedFavoriteItem,productType:String){
    var unifiedFavoriteItem: UnifiedFavorite.UnifiedFavoriteItem = unifiedFavoriteItem
    var productType: String = productType
}
