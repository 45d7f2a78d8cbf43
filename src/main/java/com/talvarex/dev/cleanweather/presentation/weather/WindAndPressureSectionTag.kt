/*
 * Passes the wind and pressure section's tag strings and default position 4 up to
 * WeatherSectionTags.
 */
package com.talvarex.dev.cleanweather.presentation.weather

data class WindAndPressureSectionTag(
    override val tag: String = "WindAndPressureSectionTag_",
    override val positionTag: String = "WindAndPressurePositionTag",
    val defaultPosition: Int = 4
) : WeatherSectionTags(tag, positionTag, defaultPosition)
