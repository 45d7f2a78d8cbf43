/*
 * Wraps the list of hourly forecast entries for one location.
 */
package com.talvarex.dev.data.dto.here.hourly

data class HourlyForecastLocationDTO(
    val forecast: List<HourlyForecastItemDTO>
)
