/*
 * Outermost hourly response; hourlyForecasts leads down to the location's forecast list.
 */
package com.talvarex.dev.data.dto.here.hourly

data class HourlyForecastResponseDTO(
    val hourlyForecasts: HourlyForecastsDTO
)
