package com.talvarex.dev.domain.model.weather

import android.content.Context
import com.talvarex.dev.commons.JodaDateTimeUtils

/**
 * One location's forecast. The current conditions are those of the hourly entry for this hour
 * (nowIndex) and of the daily entry for today (todayIndex); with no such entry, the first one.
 */
data class WeatherData(
    var id: Int,
    var timestamp: Long,
    val offset: Double?,
    val timeZone: String,
    val hourly: List<HourlyWeatherData>,
    val daily: List<DailyWeatherData>,
    val alerts: List<WeatherAlert> = emptyList()
) {
    val nowIndex: Int
        get() = hourly.indexOfFirst { JodaDateTimeUtils.isThisHour(it.timestamp, timeZone) }.coerceAtLeast(0)

    val todayIndex: Int
        get() = daily.indexOfFirst { JodaDateTimeUtils.isToday(it.timestamp, timeZone) }.coerceAtLeast(0)

    private val now get() = hourly[nowIndex]
    private val today get() = daily[todayIndex]

    val conditionsShort get() = now.conditions
    val icon get() = now.icon
    val temperature get() = now.temperature
    val realTemperature get() = now.realTemperature ?: now.temperature
    val precipitationChance get() = now.precipitationChance
    val precipitationType get() = now.precipitationType
    val pressure get() = now.pressure
    val windSpeed get() = now.windSpeed
    val windDirection get() = now.windDirection
    val windDegree get() = now.windDegree
    val humidity get() = now.humidity
    val uvIndex get() = now.uvIndex
    val minTemperature get() = today.minTemperature
    val maxTemperature get() = today.maxTemperature
    /** Taken when the data is made: the dew point is missing where a service gives none. */
    val dewPoint: Int? = daily.getOrNull(todayIndex)?.dewPoint
    val clouds get() = today.clouds
    val visibility get() = today.visibility
    val sunriseTimestamp get() = today.sunriseTimestamp
    val sunsetTimestamp get() = today.sunsetTimestamp

    fun hasAlerts() = alerts.isNotEmpty()

    /** Today's summary, where the hourly conditions say only what this hour brings. */
    @Suppress("UNUSED_PARAMETER")
    fun detailedConditions(context: Context): String = today.conditions
}
