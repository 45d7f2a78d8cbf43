/*
 * Holds one snapshot of current weather readings as an immutable value.
 */
package com.talvarex.dev.domain.model.weather

import org.joda.time.Instant

/**
 * Unless a caller passes one, timestamp is the current Joda Instant in epoch milliseconds, read
 * when each instance is built. precipitationType is the only field that may be null.
 */
data class CurrentWeatherData(
    val timestamp: Long = Instant.now().millis,
    val conditionsShort: String,
    val conditionsDetailed: String,
    val icon: String,
    val temperature: Int,
    val realTemperature: Int,
    val minTemperature: Int,
    val maxTemperature: Int,
    val precipitationChance: Int,
    val precipitationIntensity: Double,
    val precipitationType: String?,
    val pressure: Int,
    val windSpeed: Int,
    val windDirection: String,
    val humidity: Int,
    val uvIndex: Int,
    val dewPoint: Int,
    val visibility: Int,
    val sunriseTimestamp: Long,
    val sunsetTimestamp: Long,
)
