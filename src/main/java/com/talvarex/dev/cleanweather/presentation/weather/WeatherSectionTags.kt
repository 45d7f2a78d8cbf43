/*
 * Each section reads its own default preferences. isVisible falls back to true and savedPosition
 * to the declared position when nothing was saved, so both give an answer before any write.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.content.Context
import com.talvarex.dev.commons.PreferenceHelper

/**
 * A movable section of the weather screen. Its visibility is saved under tag and its place under
 * positionTag (SectionItem writes both); until then it is visible at position.
 */
sealed class WeatherSectionTags(
    open val tag: String,
    open val positionTag: String,
    val position: Int
) {
    fun isVisible(context: Context): Boolean =
        PreferenceHelper.defaultPrefs(context).getBoolean(tag, true)

    fun savedPosition(context: Context): Int =
        PreferenceHelper.defaultPrefs(context).getInt(positionTag, position)
}
