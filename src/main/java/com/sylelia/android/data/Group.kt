/*
 * Carries three optional strings across Android Parcel boundaries, and only CREATOR builds
 * instances.
 */
package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable

class Group private constructor(`in`: Parcel) : Parcelable {
  /**
   * Property initializers run in declaration order, so these three reads must keep the same order
   * as the writes in writeToParcel.
   */
  var name: String? = `in`.readString()
  var url: String? = `in`.readString()
  var group_info: String? = `in`.readString()
  override fun writeToParcel(parcel: Parcel, i: Int) {
    parcel.writeString(name)
    parcel.writeString(url)
    parcel.writeString(group_info)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
      override fun createFromParcel(`in`: Parcel): Group {
        return Group(`in`)
      }

      override fun newArray(i: Int): Array<Group?> {
        return arrayOfNulls(i)
      }
    }
  }
}
