/*
 * Loads the default search customization JSON from the app's assets as a UTF-8 string, reading the
 * file again on every getInstance call.
 */
package com.sylelia.android.data

import java.io.IOException
import java.nio.charset.Charset

object SearchCustomizationDefaultJson {
    private var json: String? = null

    fun getInstance(): String? {
        json = loadJSONFromAsset()
        return json
    }

    private fun loadJSONFromAsset(): String? {
        var json: String? = null
        try {
            // DataModule.application must be set before this runs, or the !! throws; the buffer is
            // sized from available() and filled by one read, and an IOException prints the trace
            // and returns null.
            val inputStream = DataModule.application!!.assets.open("search_customization.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }
}
