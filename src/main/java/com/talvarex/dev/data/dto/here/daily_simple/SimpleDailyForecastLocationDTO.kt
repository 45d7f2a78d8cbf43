/*
 * Holds the forecast item list, the innermost layer of the nested response.
 */
package com.talvarex.dev.data.dto.here.daily_simple

data class SimpleDailyForecastLocationDTO(
    val forecast: List<SimpleDailyForecastItemDTO>
)
