/*
 * Pairs a search key name with the product types it covers.
 */
package com.sylelia.android.data

data class SearchKeyProductNameDictionary(
    var searchKeyName: String, var productTypeList: List<String>
)
