/*
 * Keeps one process-wide list of selected Items. getSelectedItems returns a new empty list
 * whenever that list is null or empty.
 */
package com.galbevia.android.controllers

import com.sylelia.android.data.Item

object BulkRequestManager {
    var diamondList: ArrayList<Item>? = ArrayList()

    @JvmStatic
    fun getSelectedItems(): ArrayList<Item> {
        return if (!diamondList.isNullOrEmpty())
            diamondList!!
        else
            ArrayList()
    }

    @JvmStatic
    fun setSelectedItems(diamonds: ArrayList<Item>) {
        this.diamondList = diamonds
    }
}
