/*
 * Holds a status, an error string and a list of stone number and status pairs.
 */
package com.sylelia.android.data

class CheckStockAvailablityResponse {
    var status: String? = null
    var stock_availablity: List<StockAvailablity>? = null
    var error: String? = null

    inner class StockAvailablity {
        var StoneNo: String? = null
        var Status: String? = null
    }
}
