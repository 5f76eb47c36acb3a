/*
 * Pairs product data with a view type string for one favourites list entry.
 */
package com.sylelia.android.data

class FavoriteGeneric(
    var productDefinition: ProductDefinition?,
    var productDetailsInfo: ProductDetailsInfo?,
    var viewType: String?
)
