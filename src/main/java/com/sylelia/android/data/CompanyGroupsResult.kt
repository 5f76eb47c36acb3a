/*
 * Gson wrapper for a response whose data object carries the company group list, empty by default.
 */
package com.sylelia.android.data

class CompanyGroupsResult {
    @JvmField
    var data: Data? = null

    class Data {
        @JvmField
        var groups: List<CompanyGroup> = ArrayList()
    }
}
