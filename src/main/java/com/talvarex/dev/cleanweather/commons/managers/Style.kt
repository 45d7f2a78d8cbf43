/*
 * Links each accent colour to its theme and display name. ThemeManager turns the saved name back
 * into a constant with valueOf, so renaming a constant makes old saved values throw.
 */
package com.talvarex.dev.cleanweather.commons.managers

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.talvarex.dev.cleanweather.R

/**
 * The accent colours. Settings keeps the constant's name; themeRes is the activity theme and
 * nameRes the colour's name shown in the settings.
 */
enum class Style(@get:StyleRes val themeRes: Int, @get:StringRes val nameRes: Int) {
    BLUE(R.style.AppTheme_Blue, R.string.accent_color_blue),
    GREEN(R.style.AppTheme_Green, R.string.accent_color_green),
    ORANGE(R.style.AppTheme_Orange, R.string.accent_color_orange),
    RED(R.style.AppTheme_Red, R.string.accent_color_red),
    PURPLE(R.style.AppTheme_Purple, R.string.accent_color_purple)
}
