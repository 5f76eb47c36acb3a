/*
 * Reads the pre_login_keys.json asset as text on each access to instance, overwriting the stored
 * json every time.
 */
package com.sylelia.android.data

import java.io.IOException
import java.nio.charset.Charset

object PreLoginKeysJson {

    private var json: String? = null

    val instance: String?
        get() {
            json = loadJSONFromAsset()
            return json
        }

    private fun loadJSONFromAsset(): String? {
        try {

            // Throws if DataModule.application is unset; only IOException is caught below.
            val application = DataModule.application!!
            val `is` = application.assets.open("pre_login_keys.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            // Decodes the bytes with the platform default charset; an IOException instead prints
            // its stack trace and yields null.
            val charset = Charset.defaultCharset()
            return String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

    }


}
