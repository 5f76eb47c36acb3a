/*
 * Returns the stored app currency code, defaulting when none is set, through one lazily created
 * shared instance.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.text.TextUtils
import com.sylelia.android.data.UserPreferences

/**
 * Singleton providing the app's currency code
 */
class CurrencyManager {

    fun getCurrency(context: Context): String {
        val code = UserPreferences.getAppCurrencyCode(context)
        // TextUtils.isEmpty covers both null and "", so the !! below runs only on a non-empty
        // code.
        return if (TextUtils.isEmpty(code))
            "USD"
        else
            code!!
    }

    companion object {
        var currencyManager: CurrencyManager? = null

        @JvmStatic
        fun getInstance(): CurrencyManager? {
            if (currencyManager == null) {
                currencyManager = CurrencyManager()
            }
            return currencyManager
        }
    }
}
