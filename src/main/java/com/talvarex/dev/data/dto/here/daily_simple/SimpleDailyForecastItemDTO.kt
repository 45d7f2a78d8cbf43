package com.talvarex.dev.data.dto.here.daily_simple

import androidx.annotation.Keep

/**
 * forecast for the given day
 */
@Keep
data class SimpleDailyForecastItemDTO(
    val airDescription: String?,
    val airInfo: String?,
    val barometerPressure: String?,
    val beaufortDescription: String?,
    val beaufortScale: String?,
    val comfort: String?,
    val dayOfWeek: String?,
    val daylight: String?,
    val description: String?,
    val dewPoint: String?,
    val highTemperature: String?,
    val humidity: String?,
    val icon: String?,
    val iconLink: String?,
    val iconName: String?,
    val lowTemperature: String?,
    val precipitationDesc: String?,
    val precipitationProbability: String?,
    val rainFall: String?,
    val skyDescription: String?,
    val skyInfo: String?,
    val snowFall: String?,
    val temperatureDesc: String?,
    val utcTime: String?,
    val uvDesc: String?,
    val uvIndex: String?,
    val weekday: String?,
    val windDesc: String?,
    val windDescShort: String?,
    val windDirection: String?,
    val windSpeed: String?
)
