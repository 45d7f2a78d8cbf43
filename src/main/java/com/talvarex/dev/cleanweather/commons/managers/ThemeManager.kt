/*
 * Turns the dark-mode and accent names saved in Settings into DarkMode and Style values. It
 * answers whether dark colours apply now and pushes the saved mode to AppCompat.
 */
package com.talvarex.dev.cleanweather.commons.managers

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.talvarex.dev.commons.enums.DarkMode
import com.talvarex.dev.commons.settings.Settings

/**
 * Dark mode and accent colour, read from Settings on every access so a change applies at once.
 */
class ThemeManager(context: Context) {

    private val context: Context = context.applicationContext
    private val settings get() = Settings.getInstance(context)

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no DarkMode constant.
     */
    val darkMode: DarkMode get() = DarkMode.valueOf(settings.darkMode)

    /** SYSTEM follows the device's night mode. */
    val darkModeOn: Boolean
        get() = when (darkMode) {
            DarkMode.DARK -> true
            DarkMode.LIGHT -> false
            // Masks uiMode down to its night bits, so other uiMode flags cannot change the answer.
            DarkMode.SYSTEM -> (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

    /**
     * As with darkMode, an unknown saved accent name makes valueOf throw.
     */
    val activeStyle: Style get() = Style.valueOf(settings.accentColor)

    /** Sets AppCompat's night mode from the saved dark mode; activities created later follow it. */
    fun applyDarkMode() {
        AppCompatDelegate.setDefaultNightMode(
            when (darkMode) {
                DarkMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                DarkMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                DarkMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    // The caller's context, so the name is in the screen's language.
    fun accentColorName(context: Context, style: Style): String = context.getString(style.nameRes)

    fun activeAccentColorName(context: Context): String = accentColorName(context, activeStyle)
}
