/*
 * Holds one weather section's name, visibility and place in the list, and saves each change under
 * the section tag's own preference keys. With a null context, changeVisibility still flips
 * visibility but saves nothing, while updatePosition leaves the position unchanged.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.content.Context
import com.talvarex.dev.cleanweather.presentation.weather.WeatherSectionTags
import com.talvarex.dev.commons.PreferenceHelper

data class SectionItem(
    val sectionName: String,
    var sectionVisibility: Boolean,
    var sectionPosition: Int,
    val sectionTag: WeatherSectionTags,
) {

    fun changeVisibility(context: Context?) {
        sectionVisibility = !sectionVisibility
        context?.let {
            PreferenceHelper.set(PreferenceHelper.defaultPrefs(it), sectionTag.tag, sectionVisibility)
        }
    }

    fun updatePosition(context: Context?, newPosition: Int) {
        context?.let {
            sectionPosition = newPosition
            PreferenceHelper.set(PreferenceHelper.defaultPrefs(it), sectionTag.positionTag, sectionPosition)
        }
    }
}
