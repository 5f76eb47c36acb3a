package com.galbevia.android.listeners

import android.view.View

interface OnResultItemClickListener {
    /**
     * The action names what was tapped, such as "diamond_click_event" or "favorite_click_event".
     */
    fun onResultItemClick(position: Int, action: String, view: View)
}
