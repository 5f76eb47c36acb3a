/*
 * Holds a business_types list under data; getBusinessList copies each entry's name, nulls
 * included, into an array in list order and throws if business_types is null.
 */
package com.sylelia.android.data

import java.util.ArrayList

class BusinessType {
    @JvmField
    var data: Data? = null

    inner class Data {

        var business_types: ArrayList<InnerBusinessType>? = null
        fun getBusinessList(): Array<String?> {
            return ArrayList<String?>().let {
                business_types!!.forEach { type ->
                    it.add(type.name)
                }
                return@let it.toTypedArray()
            }
        }
    }

    class InnerBusinessType {
        var id = 0
        var name: String? = null
    }
}
