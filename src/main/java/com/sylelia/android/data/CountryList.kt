/*
 * Gson wrapper whose countryList copies the countries list into an array; countries must be
 * non-null.
 */
package com.sylelia.android.data

class CountryList {

    @JvmField
    var data: Data? = null

    class Data {

        var countries: ArrayList<String>? = null

        val countryList: Array<String>
            get() =  countries!!.toTypedArray()
    }
}
