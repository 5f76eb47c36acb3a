/*
 * Data class that pairs a crumb name with its selected flag; equality compares both values.
 */
package com.sylelia.android.data

data class BreadCrumb(val breadCrumbName: String, var isSelected: Boolean)
