/*
 * Top layer: wraps SimpleDailyForecastsDTO, which in turn wraps the location holding the items.
 */
package com.talvarex.dev.data.dto.here.daily_simple

data class SimpleDailyForecastResponseDTO(
    val dailyForecasts: SimpleDailyForecastsDTO
)
