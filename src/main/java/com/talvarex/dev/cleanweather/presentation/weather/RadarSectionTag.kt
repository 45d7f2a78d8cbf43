/*
 * Passes the radar section's tag strings and default position 7 up to WeatherSectionTags.
 */
package com.talvarex.dev.cleanweather.presentation.weather

data class RadarSectionTag(
    override val tag: String = "RadarSectionTag_",
    override val positionTag: String = "RadarPositionTag",
    val defaultPosition: Int = 7
) : WeatherSectionTags(tag, positionTag, defaultPosition)
