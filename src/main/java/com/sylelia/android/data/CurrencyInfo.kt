/*
 * Holds a currency option and formats it as symbol, space, label, e.g. "€" and "Euro" give "€
 * Euro".
 */
package com.sylelia.android.data

import java.util.Locale

class CurrencyInfo(var label: String, var value: String, var currency_symbol: String) {

    fun currencyLabel(): String {
        return String.format(LocaleUtils.instance?.currentLocale ?: Locale.US, "%s %s", currency_symbol, label)
    }

}
