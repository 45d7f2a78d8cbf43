/*
 * Groups a location's daily forecast entries into one ordered list.
 */
package com.talvarex.dev.data.dto.here.daily

data class DailyForecastLocationDTO(
    val forecast: List<DailyForecastItemDTO>
)
