/*
 * Pairs a saved location with its optional loaded weather and background for a side-menu row.
 */
package com.talvarex.dev.cleanweather.presentation.sidemenu

import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData

data class SideMenuItem(
    val location: Location,
    var weatherData: WeatherData? = null,
    var background: String? = null,
)
