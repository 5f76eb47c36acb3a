/*
 * Response holder for collections, diamond ids and a message, with companion helpers that read and
 * clear stored collections through the app database's collection DAO.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class Collections {
    @JvmField
    var collections: List<Collection>? = null
    /**
     * JSON under either "diamonds" or "items" fills this list.
     */
    @JvmField
    @SerializedName(value="diamonds", alternate= ["items"])
    var diamonds: List<Int>? = null
    var collection: Collection? = null

    @JvmField
    var message: String? = null

    companion object {

        @JvmStatic
        fun getCollections(): List<Collection> {
            // DataModule.appDatabase must be set first, otherwise !! throws.
            val library = DataModule.appDatabase!!.collectionDao()
            return library.collections
        }

        @JvmStatic
        fun deleteCollections() {
            val library = DataModule.appDatabase!!.collectionDao()
            library.delete()
        }
    }
}
