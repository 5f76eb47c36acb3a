/*
 * Reports the current locale as Locale.US in every case, regardless of device settings, through a
 * lazily created shared instance.
 */
package com.sylelia.android.data

import java.util.Locale

class LocaleUtils {
    val currentLocale: Locale
        get() = Locale.US

    companion object {
        var localeUtils: LocaleUtils? = null

        @JvmStatic
        val instance: LocaleUtils?
            get() {
                if (localeUtils == null) {
                    localeUtils = LocaleUtils()
                }
                return localeUtils
            }
    }
}
