/*
 * Supplies the next-7-days section's tag, position key and default position 5 to
 * WeatherSectionTags.
 */
package com.talvarex.dev.cleanweather.presentation.weather

data class Next7DaysSectionTag(
    override val tag: String = "Next7DaysSectionTag_",
    override val positionTag: String = "Next7DaysPositionTag",
    val defaultPosition: Int = 5
) : WeatherSectionTags(tag, positionTag, defaultPosition)
