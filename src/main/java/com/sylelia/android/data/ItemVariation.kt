/*
 * Holds one item variation that Gson builds from an object with item, data and slug-name keys, and
 * passes it between Android components as a Parcelable. Accessors replace null backing fields with
 * empty strings, empty lists or fresh default objects. Equality and hashing rest on the slug name
 * alone. Only the data block and slug name go into a parcel, and the nested Data class writes its
 * fields in a fixed order.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Custom class to have multiple item variations.
 * it contains ItemVariant[item] and it's media[data:{Media[]}].
 * slugName also stored here it is used to identify the item.
 */
class ItemVariation : Parcelable {
    @SerializedName("item")
    private var _itemVariant: Item? = null

    @SerializedName("data")
    private var _itemData: Data? = null

    @SerializedName("slug-name")
    private var _slugName: String? = null
    var slugName: String
        get() = _slugName ?: ""
        set(value) { _slugName = value }

    constructor()

    /**
     * Reads in the same order that writeToParcel writes; the item variant is not restored, so
     * getItemVariant then returns a default Item.
     */
    constructor(parcel: Parcel) : this() {
        _itemData = parcel.readParcelable(Data::class.java.classLoader)
        _slugName = parcel.readString()
    }

    /**
     * When the field is null, each call builds a new default and never stores it, so changes made
     * to that default are lost.
     */
    fun getData(): Data = _itemData ?: Data()
    fun getItemVariant(): Item = _itemVariant ?: Item()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(_itemData, flags)
        parcel.writeString(_slugName)
    }

    /**
     * The slug comparison is case-sensitive; two variations that both lack a slug are equal, which
     * agrees with hashCode returning 0 for null.
     */
    override fun equals(other: Any?): Boolean =
        if (other is ItemVariation) _slugName.equals(other._slugName, false) else false

    override fun hashCode() = _slugName?.hashCode() ?: 0

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemVariation> {
        override fun createFromParcel(parcel: Parcel): ItemVariation = ItemVariation(parcel)
        override fun newArray(size: Int): Array<ItemVariation?> = arrayOfNulls(size)
    }

    class Data : Parcelable {
        constructor()

        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            _media = parcel.readArrayList(AuctionItem.Media::class.java.classLoader) as List<AuctionItem.Media>?
            _price = parcel.readString()
        }

        @SerializedName("comments")
        private var _comments: String? = null

        @SerializedName("stock_num")
        private var _stockNum: String? = null
        val stockNum: String get() = _stockNum ?: ""

        var id: Int = 0
            private set

        @SerializedName("media")
        private var _media: List<AuctionItem.Media>? = null
        val media: List<AuctionItem.Media> get() = _media ?: emptyList()

        @SerializedName("price")
        private var _price: String? = null
        val price: String get() = _price ?: ""

        fun getFormattedPrice(isJewelry: Boolean, currency_symbol: String): String {
            val value = DoubleUtils.getDoubleValue(price)
            // Returns a dash when the parsed price is zero; otherwise the symbol is placed before
            // the formatted text, so symbol "$" and text "120" give "$120".
            if (DoubleUtils.getDoubleValue(price) == 0.0) return "-"
            // Jewelry prices and the round-off setting both drop the decimals
            val formatted = if (SignedUser.showRoundOffPrices() || isJewelry) {
                Utils.noDecimalFormatter().format(value)
            } else {
                Utils.doubleDecimalFormatter().format(value)
            }
            return String.format(
                LocaleUtils.instance?.currentLocale ?: Locale.US,
                "%s%s",
                currency_symbol,
                formatted
            )
        }

        /**
         * The order id, media, price must match the parcel constructor; comments and stock number
         * are never parceled.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeList(_media)
            parcel.writeString(_price)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(parcel)
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
