/*
 * Option definition for an item display configuration, filled from JSON by Gson and passed between
 * Android components as a Parcelable. Options nest through attributesList. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. selectedValue has no Gson
 * annotation and is not parcelled, so it does not survive either path.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemDisplayConfiguration : Parcelable {
  @SerializedName("option_name")
  @Expose
  var name: String? = null

  @SerializedName("option_type")
  @Expose
  var type: String? = null

  @SerializedName("option_value")
  @Expose
  var optionValues: List<String>? = null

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
  var attributesList: List<ItemDisplayConfiguration>? = null

  @SerializedName("slug")
  @Expose
  private var slugValues: List<String>? = null

  /**
   * Returns an empty list when the slug key was absent, so callers can iterate without a null
   * check.
   */
  fun getSlugValues():List<String> {
    return slugValues ?: listOf()
  }

  /**
   * Reads must match writeToParcel position for position; a new field has to be added at the same
   * place in both.
   */
  constructor(`in`: Parcel) {
    name = `in`.readString()
    type = `in`.readString()
    optionValues = `in`.createStringArrayList()
    // Booleans travel as one byte: 1 for true, 0 for false.
    isRequired = `in`.readByte().toInt() != 0
    isVisible = `in`.readByte().toInt() != 0
    parent = `in`.readString()
    // Builds nested options recursively with the same CREATOR.
    attributesList = `in`.createTypedArrayList(CREATOR)
    slugValues = `in`.createStringArrayList()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(type)
    dest.writeStringList(optionValues)
    dest.writeByte((if (isRequired) 1 else 0).toByte())
    dest.writeByte((if (isVisible) 1 else 0).toByte())
    dest.writeString(parent)
    dest.writeTypedList(attributesList)
    dest.writeStringList(slugValues)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ItemDisplayConfiguration> = object : Parcelable.Creator<ItemDisplayConfiguration> {
      override fun createFromParcel(`in`: Parcel): ItemDisplayConfiguration {
        return ItemDisplayConfiguration(`in`)
      }

      override fun newArray(size: Int): Array<ItemDisplayConfiguration?> {
        return arrayOfNulls(size)
      }
    }
  }
}
