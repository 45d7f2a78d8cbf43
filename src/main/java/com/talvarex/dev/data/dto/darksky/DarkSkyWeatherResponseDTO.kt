package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName
import com.talvarex.dev.commons.enums.WindDirection
import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.weather.DailyWeatherData
import com.talvarex.dev.domain.model.weather.HourlyWeatherData
import com.talvarex.dev.domain.model.weather.WeatherData
import kotlin.math.roundToInt
import org.joda.time.Instant

/**
 * A DarkSky forecast in SI units: times in epoch seconds, fractions (humidity, chances, cloud
 * cover) from 0 to 1. The domain takes milliseconds and percentages, and icon names without dashes.
 */
data class DarkSkyWeatherResponseDTO(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("offset") val offset: Double? = null,
    @SerializedName("currently") val currently: CurrentlyForecast? = null,
    @SerializedName("minutely") val minutely: MinutelyForecast? = null,
    @SerializedName("hourly") val hourly: HourlyForecast? = null,
    @SerializedName("daily") val daily: DailyForecast? = null,
    @SerializedName("alerts") val alerts: List<Alert>? = null,
    @SerializedName("flags") val flags: Flags? = null
) : DomainMappable<WeatherData> {

    override fun asDomain(): WeatherData {
        val timeZone = timezone ?: "UTC"
        return WeatherData(
            id = 0,
            timestamp = (currently?.time?.times(1000)) ?: Instant.now().millis,
            offset = offset,
            timeZone = timeZone,
            hourly = hourly?.data.orEmpty().map {
                HourlyWeatherData(
                    timestamp = (it.time ?: 0) * 1000,
                    timeZoneId = timeZone,
                    conditions = it.summary ?: "",
                    icon = icon(it.icon),
                    temperature = (it.temperature ?: 0.0).roundToInt(),
                    realTemperature = it.apparentTemperature?.roundToInt(),
                    precipitationIntensity = it.precipIntensity,
                    precipitationChance = it.precipProbability?.let { chance -> percent(chance) },
                    precipitationType = it.precipType,
                    windSpeed = (it.windSpeed ?: 0.0).roundToInt(),
                    windDirection = WindDirection.fromWindBearing(it.windBearing),
                    windDegree = it.windBearing ?: 0.0,
                    humidity = percent(it.humidity ?: 0.0),
                    uvIndex = it.uvIndex?.roundToInt(),
                    pressure = (it.pressure ?: 0.0).roundToInt()
                )
            },
            daily = daily?.data.orEmpty().map {
                DailyWeatherData(
                    timestamp = (it.time ?: 0) * 1000,
                    timeZoneId = timeZone,
                    conditions = it.summary ?: "",
                    icon = icon(it.icon),
                    maxTemperature = (it.temperatureMax ?: 0.0).roundToInt(),
                    minTemperature = (it.temperatureMin ?: 0.0).roundToInt(),
                    precipitationChance = it.precipProbability?.let { chance -> percent(chance) },
                    precipitationIntensity = it.precipIntensity,
                    precipitationType = it.precipType,
                    windSpeed = (it.windSpeed ?: 0.0).roundToInt(),
                    windDirection = WindDirection.fromWindBearing(it.windBearing),
                    windDegree = it.windBearing ?: 0.0,
                    uvIndex = it.uvIndex,
                    humidity = percent(it.humidity ?: 0.0),
                    pressure = (it.pressure ?: 0.0).roundToInt(),
                    clouds = percent(it.cloudCover ?: 0.0),
                    dewPoint = it.dewPoint?.roundToInt(),
                    visibility = (it.visibility ?: 0.0).roundToInt(),
                    sunriseTimestamp = (it.sunriseTime ?: 0) * 1000,
                    sunsetTimestamp = (it.sunsetTime ?: 0) * 1000
                )
            },
            alerts = alerts.orEmpty().map { it.asDomain() }
        )
    }

    private fun percent(fraction: Double) = (fraction * 100).roundToInt()

    private fun icon(name: String?) = name.orEmpty().replace("-", "")
}
