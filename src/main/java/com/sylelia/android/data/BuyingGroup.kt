/*
 * Wraps buying_group_options, an array of strings that starts empty.
 */
package com.sylelia.android.data

class BuyingGroup {
    @JvmField
    var data: Data? = null

    class Data {
        @JvmField
        var buying_group_options = emptyArray<String>()

    }
}
