/*
 * One forecast period: time span, name, temperature, wind and text forecasts, every field
 * nullable.
 */
package com.talvarex.dev.data.dto.nws.hourly

import androidx.annotation.Keep

/**
 * temperatureTrend is Any?, so it takes any JSON value, and wind values stay strings for callers
 * to parse.
 */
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
    val temperature: Double?,
    val temperatureTrend: Any?,
    val temperatureUnit: String?,
    val windDirection: String?,
    val windSpeed: String?
)
