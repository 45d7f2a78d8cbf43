/*
 * Supplies the air quality section's tag, position key and default position 6 to
 * WeatherSectionTags.
 */
package com.talvarex.dev.cleanweather.presentation.weather

data class AirQualitySectionTag(
    override val tag: String = "AirQualitySectionTag_",
    override val positionTag: String = "AirQualityPositionTag",
    val defaultPosition: Int = 6
) : WeatherSectionTags(tag, positionTag, defaultPosition)
