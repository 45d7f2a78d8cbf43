/*
 * Holds one day's weather values in mutable properties, with nullable fields for precipitation, UV
 * index and dew point, which may be absent.
 */
package com.talvarex.dev.domain.model.weather

/**
 * previousDayPressure is the only property with a default; it is -1 when the caller omits it.
 */
data class DailyWeatherData(
    var timestamp: Long,
    var timeZoneId: String,
    var conditions: String,
    var icon: String,
    var maxTemperature: Int,
    var minTemperature: Int,
    var precipitationChance: Int?,
    var precipitationIntensity: Double?,
    var precipitationType: String?,
    var windSpeed: Int,
    var windDirection: String,
    var windDegree: Double,
    var uvIndex: Int?,
    var humidity: Int,
    var pressure: Int,
    var previousDayPressure: Int = -1,
    var clouds: Int,
    var dewPoint: Int?,
    var visibility: Int,
    var sunriseTimestamp: Long,
    var sunsetTimestamp: Long
)
