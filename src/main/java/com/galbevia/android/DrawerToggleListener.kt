package com.galbevia.android

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.sylelia.android.data.PriceMode
import com.sylelia.android.data.SignedUser

/**
 * Listener class to check when the drawer is open or closed
 */
class DrawerToggleListener internal constructor(
    private val mainActivity: MainActivity,
    drawerLayout: DrawerLayout,
    toolbar: Toolbar
) : ActionBarDrawerToggle(
    mainActivity,
    drawerLayout,
    toolbar,
    R.string.navigation_drawer_open,
    R.string.navigation_drawer_closed
) {
    /**
     * Hook on closed drawer
     */
    override fun onDrawerClosed(view: View) {
        super.onDrawerClosed(view)

        // Each close resets the drawer: admin options and notifications hidden, settings widget
        // shown.
        mainActivity.showAdminOptions(false)
        mainActivity.hideNotificationWidget()
        mainActivity.showSettingsWidget()

        // check if there is a pending runnable to be executed
        if (mainActivity.pendingDrawerClosedRunnable != null) {
            if (mainActivity.pendingDrawerClosedRunnable != null) {
                mainActivity.pendingDrawerClosedRunnable!!.run()
            }

            // Cleared after running so the runnable executes once and not on every later close.
            mainActivity.pendingDrawerClosedRunnable = null
        }
    }

    /**
     * Hook on open drawer
     */
    override fun onDrawerOpened(view: View) {
        super.onDrawerOpened(view)

        if (SignedUser.showPriceModeCoachOverlay() &&
            !SignedUser.isPublicUser() &&
            mainActivity.mPriceMode == PriceMode.WHITE &&
            mainActivity.userPreferences.getFirstTimeUserProfileSeen(
                SignedUser.getUser().userId, mainActivity
            )
        ) {
            // The flag is cleared before the overlay is posted, so the coach overlay shows on only
            // one drawer open per user. With a null mUserNameContainer, the flag is still cleared
            // but no overlay appears.
            mainActivity.userPreferences.setFirstTimeUserProfileSeen(
                SignedUser.getUser().userId, mainActivity, false
            )

            // Show the user name coach overlay after a short delay
            mainActivity.mUserNameContainer?.postDelayed({
                mainActivity.userNameCoachOverlay()
            }, 50)
        }
    }
}
