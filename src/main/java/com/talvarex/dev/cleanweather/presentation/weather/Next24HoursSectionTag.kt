/*
 * Supplies the next-24-hours section's tag, position key and default position 1 to
 * WeatherSectionTags.
 */
package com.talvarex.dev.cleanweather.presentation.weather

data class Next24HoursSectionTag(
    override val tag: String = "Next24HoursSectionTag_",
    override val positionTag: String = "Next24HoursPositionTag",
    val defaultPosition: Int = 1
) : WeatherSectionTags(tag, positionTag, defaultPosition)
