package com.galbevia.android

import android.app.Activity

/**
 * Screen switching for the large-screen layout. Its one caller, the exit dialog, has already
 * ended the process and finished the task when it calls these, so they have no screen to switch.
 */
object GlobalUtils {

    @JvmStatic
    fun switchScreenForLargeScreen(activity: Activity, key: String, value: String) {
    }

    @JvmStatic
    fun switchScreenPerPermission(activity: Activity, permission: Any?, key: String, value: String, action: String) {
    }
}
