/*
 * Holds one daily forecast entry, with every field typed as a nullable String. Any field may be
 * missing, and values such as temperature, humidity, windSpeed and utcTime stay as text, so a
 * caller must parse them before using them as numbers or times.
 */
package com.talvarex.dev.data.dto.here.daily

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class or its properties, so their names stay
 * as declared.
 */
@Keep
data class DailyForecastItemDTO(
    val airDescription: String?,
    val airInfo: String?,
    val beaufortDescription: String?,
    val beaufortScale: String?,
    val comfort: String?,
    val dayOfWeek: String?,
    val daySegment: String?,
    val daylight: String?,
    val description: String?,
    val dewPoint: String?,
    val humidity: String?,
    val icon: String?,
    val iconLink: String?,
    val iconName: String?,
    val precipitationDesc: String?,
    val precipitationProbability: String?,
    val rainFall: String?,
    val skyDescription: String?,
    val skyInfo: String?,
    val snowFall: String?,
    val temperature: String?,
    val temperatureDesc: String?,
    val utcTime: String?,
    val visibility: String?,
    val weekday: String?,
    val windDesc: String?,
    val windDescShort: String?,
    val windDirection: String?,
    val windSpeed: String?
)
