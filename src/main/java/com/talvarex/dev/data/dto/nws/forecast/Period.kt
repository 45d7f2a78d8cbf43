/*
 * One forecast period, where times, wind speed and temperature unit stay as raw strings and are
 * not parsed.
 */
package com.talvarex.dev.data.dto.nws.forecast

import androidx.annotation.Keep

@Keep
data class Period(
    val detailedForecast: String?,
    val endTime: String?,
    val icon: String?,
    val isDaytime: Boolean?,
    val name: String?,
    val number: Int?,
    val shortForecast: String?,
    val startTime: String?,
    val temperature: Int?,
    val temperatureTrend: Any?,
    val temperatureUnit: String?,
    val windDirection: String?,
    val windSpeed: String?
)
