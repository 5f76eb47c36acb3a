/*
 * Reads the hamburger_menu.json asset into a UTF-8 string and needs DataModule.application set
 * beforehand. Each read of instance reloads the asset and stores it in json.
 */
package com.sylelia.android.data

import java.io.IOException
import kotlin.jvm.JvmStatic

object HamburgerMenuJson {

  val instance: String?
    @JvmStatic
    get() {
      json = loadJSONFromAsset()
      return json
    }

  private var json: String? = null

  fun loadJSONFromAsset(): String? {
    return try {
      // The !! throws a NullPointerException, not caught below, when application is null.
      val `is` = DataModule.application!!.assets.open("hamburger_menu.json")
      val size = `is`.available()
      val buffer = ByteArray(size)
      var offset = 0
      // One read may return fewer bytes than asked, so the loop repeats until the buffer is full
      // or the stream ends.
      while (offset < size) {
        val count = `is`.read(buffer, offset, size - offset)
        if (count < 0) break
        offset += count
      }
      `is`.close()
      String(buffer, Charsets.UTF_8)
    } catch (ex: IOException) {
      ex.printStackTrace()
      return null
    }
  }
}
