package com.galbevia.android

import android.view.View
import com.sylelia.android.data.CustomSettings
import com.sylelia.android.data.Logo
import com.galbevia.android.network.VDBCallback
import retrofit2.Call
import retrofit2.Response

/**
 * VDBCallback that loads the organization logo into the drawer and sets the home page title.
 *
 * Key params:
 * - [mainActivity]: The activity whose drawer logo views and title are updated.
 */
class LogoCallback(private val mainActivity: MainActivity) : VDBCallback<Logo>(mainActivity) {
    /**
     * Shows the returned logo, or the fallback logo when the body is missing or not successful.
     * Hides both logo views when the response asks for the logo to be hidden.
     */
    override fun onResponse(call: Call<Logo>, response: Response<Logo>) {
        // The title and hide checks below still run for a body that reports no success.
        super.onResponse(call, response)

        val logo = response.body()

        if (logo == null) {
            // With no body, the powered-by flag comes from the app's custom settings, not the
            // response.
            mainActivity.showFallbackLogo(CustomSettings.customApp.showPoweredByVdb)
        } else {
            if (logo.isSuccess) {
                mainActivity.setLogo(logo.imageURL!!)
                mainActivity.mDrawerLogoArea?.visibility = View.VISIBLE
                // Only one logo shows at a time: mVdbLogo is hidden while the returned logo area
                // is visible.
                mainActivity.mVdbLogo?.visibility = View.GONE
                mainActivity.mPoweredByVdb?.visibility =
                    if (logo.showPoweredByVdb()) View.VISIBLE else View.GONE
            } else {
                mainActivity.showFallbackLogo(logo.showPoweredByVdb())
            }

            mainActivity.setHomePageTitle(logo.organizationHomePageTitle)

            // This runs after either branch above, so a hide request overrides whichever logo was
            // just made visible.
            if (logo.hideLogo()) {
                mainActivity.mDrawerLogoArea?.visibility = View.GONE
                mainActivity.mVdbLogo?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the fallback logo when the logo request fails.
     */
    override fun onFailure(call: Call<Logo>, t: Throwable) {
        super.onFailure(call, t)
        mainActivity.showFallbackLogo(CustomSettings.customApp.showPoweredByVdb)
    }
}
