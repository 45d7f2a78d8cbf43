/*
 * Holds the app's eight supported locales; apiLanguage checks the saved language code from
 * Settings against their language codes.
 */
package com.talvarex.dev.commons.locale

import android.content.Context
import com.talvarex.dev.commons.settings.Settings
import java.util.Locale

object AppSupportedLocales {

    val locales = listOf(
        Locale.ENGLISH,
        Locale.GERMAN,
        Locale.FRENCH,
        Locale.ITALIAN,
        Locale("es"),
        Locale("pt"),
        Locale("nl"),
        Locale("pl"),
    )

    /** The app's current locale. */
    val locale: Locale
        get() = Locale.getDefault()

    /**
     * The property's getter already compiles to getLocale(), so this function needs another JVM
     * name.
     */
    @JvmName("currentLocale")
    fun getLocale(): Locale = locale

    /** The language the weather services are asked for: the saved one when it is supported, else English. */
    fun apiLanguage(context: Context): String {
        val language = Settings.getInstance(context).locale
        // A saved "de" is kept as it is, while a saved "ja" gives "en".
        return if (locales.any { it.language == language }) language else Locale.ENGLISH.language
    }
}
