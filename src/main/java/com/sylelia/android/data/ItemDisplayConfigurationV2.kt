/*
 * Extended option definition in which option values are ConfiguratorOptionValue objects and
 * further fields carry style, order, helper text, search settings and grouping. Gson fills it from
 * JSON, BY_ORDER sorts options by optionOrder, and the Parcel constructor mirrors writeToParcel
 * field for field. selectedValue and firstInteraction live only in memory and are not parcelled.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemDisplayConfigurationV2 : Parcelable {
  @SerializedName("option_name")
  @Expose
  var name: String? = null

  @SerializedName("option_type")
  @Expose
  var type: String? = null

  @SerializedName("option_value")
  @Expose
  var optionValues: MutableList<ConfiguratorOptionValue>? = null

  @SerializedName("option_required")
  @Expose
  var isRequired = false

  @SerializedName("option_visible")
  @Expose
  var isVisible = false

  var selectedValue: String? = null

  @SerializedName("option_parent")
  @Expose
  var parent: String? = null

  @SerializedName("option_attributes")
  @Expose
  var attributesList: List<ItemDisplayConfigurationV2>? = null

  @SerializedName("slug")
  @Expose
  private var slugValues: List<String>? = null

  @SerializedName("option_style")
  @Expose
  var optionStyle: String? = null

  /**
   * Declared without an initializer, like the fields after it, so the Parcel constructor must
   * assign each of them.
   */
  @SerializedName("option_order")
  @Expose
  var optionOrder: Int

  @SerializedName("option_slug")
  @Expose
  var optionSlug: Boolean

  @SerializedName("option_helper_text")
  @Expose
  var optionHelperText: String?

  @SerializedName("option_searchable")
  @Expose
  var optionSearchable: String?

  @SerializedName("option_search_product")
  @Expose
  var productList: List<String>?

  @SerializedName("option_group")
  @Expose
  var optionGroup: String?

  fun getSlugValues(): List<String> {
    // Returns an empty list when the slug key was absent.
    return slugValues ?: listOf()
  }

  constructor(`in`: Parcel) {
    name = `in`.readString()
    type = `in`.readString()
    // readArrayList uses ConfiguratorOptionValue's class loader to rebuild what writeList wrote,
    // and the unchecked cast expects every element to be of that type.
    optionValues = `in`.readArrayList(ConfiguratorOptionValue::class.java.classLoader) as MutableList<ConfiguratorOptionValue>?
    isRequired = `in`.readByte().toInt() != 0
    isVisible = `in`.readByte().toInt() != 0
    parent = `in`.readString()
    // Nested options are rebuilt recursively with the same CREATOR.
    attributesList = `in`.createTypedArrayList(CREATOR)
    slugValues = `in`.createStringArrayList()
    optionStyle = `in`.readString()
    // This read and the ones after it must stay in the order writeToParcel uses below.
    optionOrder = `in`.readInt()
    optionSlug = `in`.readByte().toInt() != 0
    optionHelperText = `in`.readString()
    optionSearchable = `in`.readString()
    productList = `in`.createStringArrayList()
    optionGroup = `in`.readString()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(type)
    // writeList tags each element with its type so readArrayList in the constructor can rebuild
    // it.
    dest.writeList(optionValues)
    dest.writeByte((if (isRequired) 1 else 0).toByte())
    dest.writeByte((if (isVisible) 1 else 0).toByte())
    dest.writeString(parent)
    dest.writeTypedList(attributesList)
    dest.writeStringList(slugValues)
    dest.writeString(optionStyle)
    dest.writeInt(optionOrder)
    // Stored as one byte, 1 for true, matching the read in the constructor.
    dest.writeByte((if (optionSlug) 1 else 0).toByte())
    dest.writeString(optionHelperText)
    dest.writeString(optionSearchable)
    dest.writeStringList(productList)
    dest.writeString(optionGroup)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Not annotated and not parcelled, so every instance built from JSON or a Parcel starts with
   * false.
   */
  var firstInteraction: Boolean = false

  companion object {
    /**
     * Sorts ascending by optionOrder, e.g. options with orders 2, 0, 1 end up as 0, 1, 2.
     */
    val BY_ORDER = Comparator<ItemDisplayConfigurationV2> { lhs, rhs -> lhs.optionOrder.compareTo(rhs.optionOrder) }

    @JvmField
    val CREATOR: Parcelable.Creator<ItemDisplayConfigurationV2> = object : Parcelable.Creator<ItemDisplayConfigurationV2> {
      override fun createFromParcel(`in`: Parcel): ItemDisplayConfigurationV2 {
        return ItemDisplayConfigurationV2(`in`)
      }

      override fun newArray(size: Int): Array<ItemDisplayConfigurationV2?> {
        return arrayOfNulls(size)
      }
    }
  }
}
