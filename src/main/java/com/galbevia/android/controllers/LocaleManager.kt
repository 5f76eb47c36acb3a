/*
 * Picks the app language from the stored preference and returns a Context whose configuration uses
 * that locale. setLocale calls getLanguage and then updateResources. getLanguage saves a default
 * when nothing is stored, so later calls return the stored value.
 */
package com.galbevia.android.controllers

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils

import com.sylelia.android.data.UserPreferences

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmStatic

class LocaleManager {

    fun setLocale(context: Context): Context {
        return updateResources(context, getLanguage(context))
    }

    fun getLanguage(context: Context): String {
        val currentLanguage = UserPreferences.getAppLanguage(context)
        // A stored non-empty language is returned even if it is not in SUPPORTED_LANGUAGE.
        if (!TextUtils.isEmpty(currentLanguage)) {
            return currentLanguage!!
        }

        // With nothing stored, the language code of Locale.US, which matches the English entry in
        // SUPPORTED_LANGUAGE, is saved and returned.
        var language = Locale.US.language

        if (SUPPORTED_LANGUAGE.contains(language)) {
            persistLanguage(context, language)
        } else {
            language = Locale.ENGLISH.language
            persistLanguage(context, language)
            language = Locale.ENGLISH.language
        }

        return language
    }

    private fun persistLanguage(context: Context, language: String) {
        // save the user's preferred language
        UserPreferences.setAppLanguage(context, language)
    }

    private fun updateResources(context: Context, language: String): Context {

        val locale = Locale(language)
        // This also changes the JVM-wide default locale, which affects formatting across the whole
        // process and not just the returned context.
        Locale.setDefault(locale)

        val res = context.resources
        // Copies the configuration so the passed context's resources stay unchanged; only the
        // context created below carries the new locale.
        val config = Configuration(res.configuration)

        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    companion object {

        private val SUPPORTED_LANGUAGE: MutableList<String> = ArrayList()

        init {
            // Locale.LANGUAGE is an ISO 639 alpha-2 or alpha-3 language code
            SUPPORTED_LANGUAGE.add(Locale.JAPANESE.language) //Japanese
            SUPPORTED_LANGUAGE.add(Locale.CHINESE.language) //Chinese
            SUPPORTED_LANGUAGE.add(Locale.KOREAN.language) //Korean
            SUPPORTED_LANGUAGE.add(Locale.ENGLISH.language) //English

        }

        var localeManager: LocaleManager? = null

        @JvmStatic
        fun getInstance(): LocaleManager? {
            // The instance is created on the first call; the public localeManager field can also
            // be replaced directly.
            if (localeManager == null) {
                localeManager = LocaleManager()
            }
            return localeManager
        }
    }

}
