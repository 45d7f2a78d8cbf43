/*
 * Middle layer linking the response to one forecast location's data.
 */
package com.talvarex.dev.data.dto.here.hourly

data class HourlyForecastsDTO(
    val forecastLocation: HourlyForecastLocationDTO
)
