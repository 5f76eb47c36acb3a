/*
 * Wraps a cities list; getCitiesList converts it to an array, returning an empty array when cities
 * is null.
 */
package com.sylelia.android.data

import java.util.ArrayList

class CitiesList {
    @JvmField
    var data: Data? = null

    class Data {
        var cities: ArrayList<String>? = null
        fun getCitiesList(): Array<String> {
            return cities?.toTypedArray() ?: ArrayList<String>().toTypedArray()
        }

    }
}
