package com.talvarex.dev.cleanweather.presentation.weather

/**
 * The third argument to WeatherSectionTags is the literal 5, not the defaultPosition value.
 */
data class AirQualitySectionTag(
    override val tag: String = "AirQualitySectionTag_",
    override val positionTag: String = "AirQualityPositionTag",
    val defaultPosition: Int = 6
) : WeatherSectionTags(tag, positionTag, 5)
