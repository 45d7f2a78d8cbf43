/*
 * Converts a parsed forecast payload of current, location and forecast sections into the domain
 * WeatherData model. asDomain resolves the time zone, cuts a 24-hour hourly window from the first
 * two forecast days starting at the current hour, and maps every forecast day to a daily entry.
 * translateIconCode turns numeric condition codes into icon names for both lists. Missing numbers
 * fall back to 0 and missing timestamps to the current time, so sparse input still maps.
 */
package com.talvarex.dev.data.dto.weatherapi

import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.JodaDateTimeUtils.toMillis
import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.weather.DailyWeatherData
import com.talvarex.dev.domain.model.weather.HourlyWeatherData
import com.talvarex.dev.domain.model.weather.WeatherData
import com.google.gson.annotations.SerializedName

import java.util.TimeZone

import kotlin.math.roundToInt

import org.joda.time.Instant

/**
 * All three sections are nullable, and asDomain supplies a fallback wherever one is absent.
 */
data class ForecastResponse(
    @SerializedName("current")
    val current: Current? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("forecast")
    val forecast: Forecast? = null,
): DomainMappable<WeatherData> {

    /**
     * Only codes 1000 and 1003 have separate day and night names; every other listed code maps to
     * one name whatever isDay is, and a null or unlisted code gives "unknown".
     */
    private fun translateIconCode(code: Int?, isDay: Boolean): String {
        return when (code) {
            1000 -> if (isDay) "clearday" else "clearnight" // Sunny
            1003 -> if (isDay) "partlycloudyday" else "partlycloudynight" // Partly cloudy
            1006, // Cloudy
            1009 // Overcast
                -> "cloudy"
            in listOf(1063, 1150, 1153, 1180, 1183, 1186, 1189, 1192, 1195, 1240, 1243, 1246) // Rain-related
                 -> "rain"
            in listOf(1087, 1273, 1276, 1279, 1282) // Thunderstorm
                 -> "thunderstorm"
            in listOf(1066, 1114, 1117, 1210, 1213, 1216, 1219, 1222, 1225, 1255, 1258, 1261, 1264) // Snow
                 -> "snow"
            in listOf(1069, 1072, 1168, 1171, 1198, 1201, 1204, 1207, 1237, 1249, 1252) // Sleet
                 -> "sleet"
            in listOf(1030, 1135, 1147) // Fog
                 -> "fog"
            else -> "unknown"
        }
    }


    /**
     * Epoch fields in the payload are seconds and are multiplied by 1000 to give the millisecond
     * timestamps the domain model uses.
     */
    override fun asDomain(): WeatherData {
        // The zone named by the location is used for all hour matching, sunrise and sunset
        // parsing, and every output entry.
        val timeZone = location?.tzId ?:
                TimeZone.getDefault().id

        // Today is taken as the first forecast day and tomorrow as the second; a missing day gives
        // an empty hour list, so the window can hold fewer than 24 entries.
        val forecastDayToday = forecast?.forecastday?.firstOrNull()
        val forecastDayTomorrow = forecast?.forecastday?.getOrNull(1)
        val todayHour =  forecastDayToday?.hour ?: emptyList()
        val tomorrowHour =  forecastDayTomorrow?.hour ?: emptyList()
        // If no hour of today matches the current hour, indexNow becomes 24, which drops all of
        // today and takes the first 24 hours of tomorrow.
        val indexNow = todayHour.indexOfFirst { hourItem ->
            JodaDateTimeUtils.isThisHour(hourItem.timeEpoch * 1000, timeZone)
        }.takeIf { it != -1 } ?: 24
        // Builds a 24-hour window starting at the current hour. For example, indexNow = 15 gives
        // the last 9 hours of today plus the first 15 hours of tomorrow, or as many of those as
        // tomorrow has.
        val hourList = todayHour.takeLast(24 - indexNow) + tomorrowHour.take(indexNow)

        // Day or night is decided once, from now and today's sunrise and sunset, and that one flag
        // picks the icon for every hour in the window, tomorrow's hours included.
        val nowMillis = Instant.now().millis
        val sunriseMillis = forecast?.forecastday?.firstOrNull()?.astro?.sunrise?.toMillis("hh:mm a", timeZone) ?: System.currentTimeMillis()
        val sunsetMillis = forecast?.forecastday?.firstOrNull()?.astro?.sunset?.toMillis("hh:mm a", timeZone) ?: System.currentTimeMillis()
        val isDay = JodaDateTimeUtils.isDay(nowMillis, sunriseMillis, sunsetMillis)

        // Wind speed is divided by 3.6 to convert km/h to m/s; for example, 36 kph becomes 10. A
        // snow flag of 1 switches precipitation chance and type to snow, and anything else reports
        // rain.
        return WeatherData(
            id = location?.localtimeEpoch?.toInt() ?: System.currentTimeMillis().toInt(),
            timestamp = location?.localtimeEpoch?.times(1000) ?: System.currentTimeMillis(),
            offset = null,
            timeZone = timeZone,
            hourly = hourList.map { hourItem ->
                HourlyWeatherData(
                    timestamp = hourItem.timeEpoch * 1000,
                    timeZoneId = timeZone,
                    conditions = hourItem.condition?.text ?: "",
                    icon = translateIconCode(hourItem.condition?.code, isDay = isDay),
                    temperature = (hourItem.tempC ?: 0.0).roundToInt(),
                    realTemperature = (hourItem.feelslikeC ?: 0.0).roundToInt(),
                    precipitationIntensity = hourItem.precipMm,
                    precipitationChance = if (hourItem.willItSnow == 1) hourItem.chanceOfSnow else hourItem.chanceOfRain,
                    precipitationType = if (hourItem.willItSnow == 1) "snow" else "rain", // Check if WillIt(Snow, Rain)
                    windSpeed = ((hourItem.windKph ?: 0.0) / 3.6).roundToInt(),
                    windDirection = hourItem.windDir ?: "",
                    windDegree = (hourItem.windDegree ?: 0).toDouble(),
                    humidity = hourItem.humidity ?: 0,
                    uvIndex = (hourItem.uv ?: 0.0).roundToInt(),
                    pressure = (hourItem.pressureMb ?: 0.0).roundToInt()
                )
            },
            daily = forecast?.forecastday?.map { forecastDayItem ->
                val day = forecastDayItem.day
                // Daily icons always use the day variant, wind comes from the day's maximum, wind
                // direction is blank, and clouds repeat the current reading on every day.
                DailyWeatherData(
                    timestamp = forecastDayItem.dateEpoch * 1000,
                    timeZoneId = timeZone,
                    conditions = day.condition?.text ?: "",
                    icon = translateIconCode(day.condition?.code, isDay = true),
                    maxTemperature = (day.maxtempC ?: 0.0).roundToInt(),
                    minTemperature = (day.mintempC ?: 0.0).roundToInt(),
                    precipitationChance = if (day.dailyWillItSnow == 1) day.dailyChanceOfSnow else day.dailyChanceOfRain,
                    precipitationIntensity = day.totalprecipMm,
                    precipitationType = if (day.dailyWillItSnow == 1) "snow" else "rain",
                    windSpeed = ((day.maxwindKph ?: 0.0) / 3.6).roundToInt(),
                    windDirection = "",
                    windDegree = 0.0,
                    uvIndex = (day.uv ?: 0.0).roundToInt(),
                    humidity = day.avghumidity,
                    // Highest hourly pressure of the day
                    pressure = forecastDayItem.hour?.maxOf { hour -> hour.pressureMb ?: 0.0 }?.roundToInt() ?: 0,
                    previousDayPressure = -1,
                    clouds = current?.cloud ?: 0,
                    null,
                    visibility = day.avgvisKm?.roundToInt() ?: 0,
                    sunriseTimestamp = forecastDayItem.astro?.sunrise?.toMillis("hh:mm aa", timeZone) ?: System.currentTimeMillis(),
                    sunsetTimestamp = forecastDayItem.astro?.sunset?.toMillis("hh:mm aa", timeZone) ?: System.currentTimeMillis(),
                )
            } ?: emptyList(),
            alerts = emptyList()
        )
    }

}
