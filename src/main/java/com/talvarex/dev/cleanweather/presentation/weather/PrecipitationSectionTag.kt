/*
 * Passes the precipitation section's tag strings and default position 2 up to WeatherSectionTags.
 */
package com.talvarex.dev.cleanweather.presentation.weather

data class PrecipitationSectionTag(
    override val tag: String = "PrecipitationSectionTag_",
    override val positionTag: String = "PrecipitationPositionTag",
    val defaultPosition: Int = 2
) : WeatherSectionTags(tag, positionTag, defaultPosition)
