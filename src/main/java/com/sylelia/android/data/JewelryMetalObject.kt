/*
 * Carries a metal name with its carats as strings, and is Serializable.
 */
package com.sylelia.android.data

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class JewelryMetalObject(
    @field:Expose var metalName: String?,
    @field:Expose var carats: ArrayList<String>?
) : Serializable
