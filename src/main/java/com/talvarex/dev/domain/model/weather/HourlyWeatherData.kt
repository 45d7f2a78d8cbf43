/*
 * Holds one hour's weather readings as a data class; only timestamp, time zone and precipitation
 * chance can be reassigned, and the nullable fields may be left empty.
 */
package com.talvarex.dev.domain.model.weather

data class HourlyWeatherData(
    var timestamp: Long,
    var timeZoneId: String,
    val conditions: String,
    val icon: String,
    val temperature: Int,
    val realTemperature: Int?,
    val precipitationIntensity: Double?,
    var precipitationChance: Int?,
    val precipitationType: String?,
    val windSpeed: Int,
    val windDirection: String,
    val windDegree: Double,
    val humidity: Int,
    val uvIndex: Int?,
    val pressure: Int
)
