package com.sylelia.android.data.bulkRequests

import com.google.gson.annotations.SerializedName

/**
 * The bulk request list across product types: one entry per product type with its item count and
 * total price.
 */
class UnifiedBulkRequests {

    @SerializedName("items")
    var unifiedBulkItemList: ArrayList<UnifiedBulkItem>? = null

    class UnifiedBulkItem {
        @SerializedName("product_type")
        var productType: String? = null

        @SerializedName("total_count")
        var totalCount: Int = 0

        @SerializedName("total_price")
        var totalPrice: Double? = null
    }
}
