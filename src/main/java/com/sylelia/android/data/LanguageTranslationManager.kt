/*
 * Looks up translated strings by key in one of two shared Gson JSON objects, picking the logged-in
 * object from CustomMenu or the pre-login one from CustomSettings by SignedUser.isLoggedIn. Both
 * objects live in the companion, so every instance reads the same data; the instance getter fills
 * whichever is null, updateInstance reloads both, and clearInstance resets everything so the next
 * instance access rebuilds it.
 */
package com.sylelia.android.data

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

class LanguageTranslationManager {
    /**
     * Expects each key to map to an object holding a long_name string; a missing key or field
     * throws NullPointerException, which is caught, so the result is "", as it also is when the
     * chosen JSON object is null.
     */
    fun getTranslatedValue(key: String): String {
        var returnString = ""
        try {
            if (SignedUser.isLoggedIn()) {
                globalJsonObject?.let { globalJsonObject ->
                    returnString = globalJsonObject.get(key).asJsonObject.get("long_name").asString
                }
            } else {
                preLoginJsonObject?.let { preLoginJsonObject ->
                    returnString = preLoginJsonObject.get(key).asJsonObject.get("long_name").asString
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
        }

        return returnString
    }

    fun clearInstance() {
        manager = null
        globalJsonObject = null
        preLoginJsonObject = null
    }

    fun updateInstance() {
        globalJsonObject = CustomMenu.getInstance()!!.globalJsonObject
        preLoginJsonObject = CustomSettings.customApp.getPreLoginJsonObject()
    }

    companion object {
        var manager: LanguageTranslationManager? = null

        @JvmStatic
        val instance: LanguageTranslationManager?
            get() {
                if (manager == null) {
                    manager = LanguageTranslationManager()
                }
                if (globalJsonObject == null) {
                    globalJsonObject = CustomMenu.getInstance()!!.globalJsonObject
                }
                if (preLoginJsonObject == null) {
                    preLoginJsonObject = CustomSettings.customApp.getPreLoginJsonObject()
                }
                return manager
            }

        var globalJsonObject: JsonObject? = null
        var preLoginJsonObject: JsonObject? = null
    }
}
