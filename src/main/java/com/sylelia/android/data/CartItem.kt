/*
 * Models one cart line that Gson fills from JSON and that can pass through a Parcel via CREATOR.
 * The private Parcel constructor and writeToParcel move fifteen values in a fixed sequence: ints,
 * strings, a nested Item and two AdditionalAttribute parcelables that load through their own
 * classes' loaders, and two product-spec maps sent with writeMap and readHashMap.
 * ProductSpecification and Personalization follow the same pattern for their own string fields,
 * with ProductSpecification nesting a Personalization. The companion holds the two selection
 * constants and the creator.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CartItem : Parcelable {

    @JvmField
    @SerializedName("unit_price")
    var unitPrice: String? = null
    var id = 0
    /**
     * Private with no accessor, yet written and read like the public fields, so its value survives
     * a Parcel round trip.
     */
    private var user_id = 0

    @JvmField
    @SerializedName("stock_item_id")
    var stockItemId = 0
    private var status: String? = null

    @JvmField
    @SerializedName("stock_type")
    var mStockType: String? = null

    @JvmField
    @SerializedName("quantity")
    var quantity = 0

    @SerializedName("item")
    var item: Item? = null

    /**
     * Values must be types Parcel.writeValue supports, otherwise writeToParcel throws on this map;
     * Gson fills Any values with strings, doubles, lists and maps, all of which it can write.
     */
    @JvmField
    @SerializedName("product_specs")
    var productSpecification: HashMap<String, Any>? = null

    @JvmField
    @SerializedName("total_price")
    var mTotalPrice: String? = null

    @JvmField
    @SerializedName("max_quantity_allowed")
    var mMaxQuantityAllowed = 0
    /**
     * Plain int with no SerializedName, so Gson maps it from the key isSelected; its default 0
     * equals ITEM_SELECTED.
     */
    var isSelected = 0

    @JvmField
    @SerializedName("product_specs_v2")
    var productSpecV2: HashMap<String, Any>? = null

    @SerializedName("additional_attributes")
    var additionalAttributes: AdditionalAttribute? = null

    @SerializedName("configuration_details")
    var configurationDetails: AdditionalAttribute? = null

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    private constructor(`in`: Parcel) {
        id = `in`.readInt()
        user_id = `in`.readInt()
        stockItemId = `in`.readInt()
        status = `in`.readString()
        mStockType = `in`.readString()
        quantity = `in`.readInt()
        // Uses Item's class loader so the nested object's CREATOR can be found; a null written
        // value comes back as null.
        item = `in`.readParcelable(Item::class.java.classLoader)
        // Both maps are cast as nullable, since either may have been written null.
        productSpecification = `in`.readHashMap(String::class.java.classLoader) as HashMap<String, Any>?
        mTotalPrice = `in`.readString()
        mMaxQuantityAllowed = `in`.readInt()
        isSelected = `in`.readInt()
        productSpecV2 = `in`.readHashMap(String::class.java.classLoader) as HashMap<String, Any>?
        additionalAttributes = `in`.readParcelable(AdditionalAttribute::class.java.classLoader)
        configurationDetails = `in`.readParcelable(AdditionalAttribute::class.java.classLoader)
        unitPrice = `in`.readString()
    }

    /**
     * Keep this order in step with the Parcel constructor. The two maps and three parcelables may
     * each be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(user_id)
        dest.writeInt(stockItemId)
        dest.writeString(status)
        dest.writeString(mStockType)
        dest.writeInt(quantity)
        // Writes the class name before the object, or a null marker when item is null, which
        // readParcelable turns back into null.
        dest.writeParcelable(item, flags)
        // writeMap writes the entry count followed by each key and value; a null map is written as
        // -1 and readHashMap returns null for it.
        dest.writeMap(productSpecification)
        dest.writeString(mTotalPrice)
        dest.writeInt(mMaxQuantityAllowed)
        dest.writeInt(isSelected)
        dest.writeMap(productSpecV2)
        dest.writeParcelable(additionalAttributes, flags)
        dest.writeParcelable(configurationDetails, flags)
        dest.writeString(unitPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Standalone parcelable with eight fields, read and written in matching order; its only
     * constructor is the Parcel one, used by CREATOR.
     */
    class ProductSpecification : Parcelable {
        @JvmField
        var metal_type: String? = null
        @JvmField
        var metal_color: String? = null
        @JvmField
        var ring_mm: String? = null
        @JvmField
        var thickness_mm: String? = null
        @JvmField
        var width_mm: String? = null
        var sku: String? = null

        @JvmField
        @SerializedName("personalization")
        var personalization: Personalization? = null
        @JvmField
        var unit_price: String? = null

        private constructor(`in`: Parcel) {
            metal_type = `in`.readString()
            metal_color = `in`.readString()
            ring_mm = `in`.readString()
            thickness_mm = `in`.readString()
            width_mm = `in`.readString()
            sku = `in`.readString()
            // Personalization is nested as a parcelable, null-safe through writeParcelable and
            // readParcelable.
            personalization = `in`.readParcelable(Personalization::class.java.classLoader)
            unit_price = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(metal_type)
            dest.writeString(metal_color)
            dest.writeString(ring_mm)
            dest.writeString(thickness_mm)
            dest.writeString(width_mm)
            dest.writeString(sku)
            dest.writeParcelable(personalization, flags)
            dest.writeString(unit_price)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductSpecification?> = object : Parcelable.Creator<ProductSpecification?> {
                override fun createFromParcel(`in`: Parcel): ProductSpecification {
                    return ProductSpecification(`in`)
                }

                override fun newArray(size: Int): Array<ProductSpecification?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Four strings moved in the same order by the Parcel constructor and writeToParcel.
     */
    class Personalization : Parcelable {
        @JvmField
        var engrave_font: String? = null
        @JvmField
        var engrave_text: String? = null
        @JvmField
        var reference_po: String? = null
        @JvmField
        var special_instructions: String? = null

        private constructor(`in`: Parcel) {
            engrave_font = `in`.readString()
            engrave_text = `in`.readString()
            reference_po = `in`.readString()
            special_instructions = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(engrave_font)
            dest.writeString(engrave_text)
            dest.writeString(reference_po)
            dest.writeString(special_instructions)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Personalization?> = object : Parcelable.Creator<Personalization?> {
                override fun createFromParcel(`in`: Parcel): Personalization {
                    return Personalization(`in`)
                }

                override fun newArray(size: Int): Array<Personalization?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Selection codes: 0 means selected and 1 unselected, so code should compare against these
         * names rather than treat the int as a boolean.
         */
        const val ITEM_SELECTED = 0
        const val ITEM_UNSELECTED = 1
        /**
         * Typed as nullable CartItem, yet createFromParcel always returns a new CartItem built by
         * the private constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem?> = object : Parcelable.Creator<CartItem?> {
            override fun createFromParcel(`in`: Parcel): CartItem {
                return CartItem(`in`)
            }

            override fun newArray(size: Int): Array<CartItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
