/*
 * Middle layer linking the response wrapper to its single forecast location.
 */
package com.talvarex.dev.data.dto.here.daily_simple

data class SimpleDailyForecastsDTO(
    val forecastLocation: SimpleDailyForecastLocationDTO
)
