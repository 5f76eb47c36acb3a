/*
 * Gson model of a logo and title response; hide_logo and show_powered_by_vdb map to private fields
 * that default to false and are read through same-named methods.
 */
package com.sylelia.android.data

import com.google.gson.annotations.SerializedName

class Logo {
    @SerializedName("organization_home_title_text")
    var organizationHomePageTitle: String? = null

    @SerializedName("success")
    var isSuccess = false

    @SerializedName("main_logo_url")
    var mainLogoURL: String? = null

    @SerializedName("image_url")
    var imageURL: String? = null

    @SerializedName("hide_logo")
    private val hideLogo = false

    @SerializedName("show_powered_by_vdb")
    private val showPoweredByVdb = false

    fun hideLogo(): Boolean {
        return hideLogo
    }

    fun showPoweredByVdb(): Boolean {
        return showPoweredByVdb
    }
}
