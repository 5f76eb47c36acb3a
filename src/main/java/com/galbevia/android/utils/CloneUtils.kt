/*
 * Copies an Item by writing it into a Parcel and reading it back, with a lazily created shared
 * instance returned by getInstance.
 */
package com.galbevia.android.utils

import android.os.Parcel
import android.os.Parcelable
import com.sylelia.android.data.Item

class CloneUtils {

    companion object {

        private var INSTANCE: CloneUtils? = null

        fun getInstance(): CloneUtils {
            if (INSTANCE == null) {
                INSTANCE = CloneUtils()
            }
            return INSTANCE!!
        }
    }

    fun deepClone(objectToClone: Item): Item? {
        var parcel: Parcel? = null
        try {
            parcel = Parcel.obtain()
            parcel.writeParcelable(objectToClone, 0)
            // Rewinds so the read starts at the written data.
            parcel.setDataPosition(0)
            return parcel
                .readParcelable<Item?>(objectToClone.javaClass.classLoader)
        } finally {
            // The parcel is recycled even when writing or reading throws.
            parcel?.recycle()
        }
    }
}
