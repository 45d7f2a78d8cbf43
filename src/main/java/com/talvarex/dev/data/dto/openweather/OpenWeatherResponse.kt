/*
 * Converts a deserialized OpenWeather response, whose fields are all nullable, into the domain
 * WeatherData. asDomain walks the hourly list and then the daily list, turning each entry into
 * HourlyWeatherData or DailyWeatherData and filling defaults for missing values. It then wraps
 * both lists with the zone id. Both passes use toTimeZone for the zone and
 * translateOpenWeatherIconCode for icons. current is read only for the hourly UV index.
 */
package com.talvarex.dev.data.dto.openweather

import androidx.annotation.Keep
import com.talvarex.dev.commons.enums.WindDirection
import com.talvarex.dev.commons.extensions.capitalized
import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.weather.DailyWeatherData
import com.talvarex.dev.domain.model.weather.HourlyWeatherData
import com.talvarex.dev.domain.model.weather.WeatherData
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Instant

@Keep
data class OpenWeatherResponse(
    val current: Current?,
    val daily: List<Daily>?,
    val hourly: List<Hourly>?,
    val lat: Double?,
    val lon: Double?,
    val timezone: String?
) : DomainMappable<WeatherData> {

    /**
     * Falls back to the device default zone when the id is null; forID throws
     * IllegalArgumentException for an id Joda does not recognize, which would abort asDomain.
     */
    private fun toTimeZone(timeZoneId: String?): String =
        DateTimeZone.forID(timeZoneId ?: DateTimeZone.getDefault().id).id

    /**
     * 02 and 03 both map to partly cloudy with a day or night variant; the 04, 09, 10, 11, 13 and
     * 50 pairs ignore day or night; null or unlisted codes give unknown.
     */
    private fun translateOpenWeatherIconCode(code: String?) = when (code) {
        "01d" -> "clearday"
        "01n" -> "clearnight"
        "02d" -> "partlycloudyday"
        "02n" -> "partlycloudynight"
        "03d" -> "partlycloudyday"
        "03n" -> "partlycloudynight"
        "04d" -> "cloudy"
        "04n" -> "cloudy"
        "09d" -> "rain"
        "09n" -> "rain"
        "10d" -> "rain"
        "10n" -> "rain"
        "11d" -> "thunderstorm"
        "11n" -> "thunderstorm"
        "13d" -> "snow"
        "13n" -> "snow"
        "50d" -> "fog"
        "50n" -> "fog"
        else -> "unknown"
    }

    override fun asDomain(): WeatherData {
        val hourlyForecasts = mutableListOf<HourlyWeatherData>()
        val dailyForecasts = mutableListOf<DailyWeatherData>()

        hourly?.forEach { hourly ->
            hourly?.let {
                // dt is in seconds and is scaled to milliseconds, so dt 60 gives 60000; a missing
                // dt uses the current time cut to whole seconds. Rain takes precedence over snow
                // for both intensity and type. The UV index comes from current, so every hour gets
                // the same value.
                hourlyForecasts.add(
                    HourlyWeatherData(
                        timestamp = (hourly.dt ?: Instant.now().millis / 1000) * 1000,
                        timeZoneId = toTimeZone(timezone),
                        conditions = hourly.weather?.firstOrNull()?.description?.capitalize() ?: "",
                        icon = hourly.weather?.firstOrNull()?.icon.run(::translateOpenWeatherIconCode),
                        temperature = hourly.temp?.roundToInt() ?: 0,
                        realTemperature = hourly.feelsLike?.roundToInt() ?: 0,
                        precipitationIntensity = hourly.rain?.oneh ?: hourly.snow?.oneh,
                        precipitationChance = null,
                        precipitationType = if (hourly.rain != null) "rain" else if (hourly.snow != null) "snow" else null,
                        windSpeed = hourly.windSpeed?.roundToInt() ?: 0,
                        windDirection = WindDirection.fromWindBearing(hourly.windDeg ?: 0.0),
                        windDegree = hourly.windDeg ?: 0.0,
                        humidity = (hourly.humidity
                            ?: 0.0).roundToInt(),
                        uvIndex = current?.uvi?.roundToInt(),
                        pressure = hourly.pressure?.roundToInt() ?: 0
                    )
                )
            }
        }

        // dt, sunrise and sunset use the same seconds-to-milliseconds scaling, each falling back
        // to now. index feeds previousDayPressure, so pressures 1012.6 then 1009.4 give the second
        // day 1013. The !! cannot fail because this block runs only when daily is non-null.
        daily?.forEachIndexed { index, daily ->
            dailyForecasts.add(
                DailyWeatherData(
                    timestamp = (daily.dt ?: Instant.now().millis / 1000) * 1000,
                    timeZoneId = toTimeZone(timezone),
                    conditions = daily.weather?.firstOrNull()?.description?.capitalized() ?: "",
                    icon = daily.weather?.firstOrNull()?.icon.run(::translateOpenWeatherIconCode),
                    maxTemperature = daily.temp?.max?.roundToInt() ?: 0,
                    minTemperature = daily.temp?.min?.roundToInt() ?: 0,
                    precipitationChance = null,
                    precipitationIntensity = daily.rain ?: daily.snow ?: 0.0,
                    precipitationType = if (daily.rain != null) "rain" else if (daily.snow != null) "snow" else null,
                    windSpeed = daily.windSpeed?.roundToInt() ?: 0,
                    windDirection = WindDirection.fromWindBearing(daily.windDeg ?: 0.0),
                    windDegree = daily.windDeg ?: 0.0,
                    uvIndex = null,
                    humidity = (daily.humidity
                        ?: 0.0).roundToInt(),
                    pressure = daily.pressure?.roundToInt() ?: 0,
                    // Pressure of the previous day, -1 when there is none
                    previousDayPressure = if (index > 0) (this.daily!![index - 1].pressure?.roundToInt()
                        ?: -1) else -1,
                    clouds = daily.clouds?.roundToInt() ?: 0,
                    dewPoint = daily.dewPoint?.roundToInt() ?: 0,
                    visibility = daily.visibility?.roundToInt() ?: 0,
                    sunriseTimestamp = (daily.sunrise
                        ?: Instant.now().millis.div(1000)).times(1000),
                    sunsetTimestamp = (daily.sunset
                        ?: Instant.now().millis.div(1000)).times(1000)
                )
            )
        }

        // Both lists keep the response's order. id is 0, the timestamp is the build time in
        // milliseconds, and offset and alerts are empty.
        return WeatherData(
            id = 0,
            timestamp = DateTime().millis,
            offset = null,
            timeZone = toTimeZone(timezone),
            hourly = hourlyForecasts,
            daily = dailyForecasts,
            alerts = emptyList()
        )
    }
}
