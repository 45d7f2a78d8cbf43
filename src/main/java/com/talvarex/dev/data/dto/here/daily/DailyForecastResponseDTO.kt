/*
 * Top-level daily forecast response that wraps a single forecasts value.
 */
package com.talvarex.dev.data.dto.here.daily

data class DailyForecastResponseDTO(val forecasts: DailyForecastsDTO)
