/*
 * Holds daily forecast data as one required, non-null forecast location.
 */
package com.talvarex.dev.data.dto.here.daily

data class DailyForecastsDTO(
    val forecastLocation: DailyForecastLocationDTO
)
