/*
 * Describes the device as Android followed by its SDK_INT API level, for example Android 33.
 */
package com.sylelia.multiplatform

import android.os.Build

class Platform {
    val platform: String = "Android ${Build.VERSION.SDK_INT}"
}
