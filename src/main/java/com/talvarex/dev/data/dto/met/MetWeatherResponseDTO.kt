/*
 * Converts a parsed forecast response into the domain WeatherData, with one hourly record for each
 * time-series entry that has data and one daily record for each run of consecutive entries on the
 * same day. asDomain walks the entries in order. It reads the time string through millis and
 * getTimezone, and the symbol code through the two lookup tables. Later entries of a day are
 * merged into the last daily record by widening its extremes. The result depends on the entries
 * arriving in time order, because day boundaries are found only by comparing each entry with the
 * one before it.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.enums.WindDirection
import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.weather.DailyWeatherData
import com.talvarex.dev.domain.model.weather.HourlyWeatherData
import com.talvarex.dev.domain.model.weather.WeatherData
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Keep stops code shrinking from renaming or removing this class, so that reflection-based JSON
 * mapping can still fill the nullable fields from the response.
 */
@Keep
data class MetWeatherResponseDTO(
    val geometry: Geometry?,
    val properties: Properties?,
    val type: String?
) : DomainMappable<WeatherData> {
    companion object {
        /**
         * Pattern with fractional seconds, tried first by getTimezone and second by millis; Z in
         * the pattern parses a numeric offset.
         */
        private const val DEFAULT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSZ"
        /**
         * Same as the default pattern without fractional seconds, for time strings that carry only
         * whole seconds.
         */
        private const val BACKUP_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }

    /**
     * Returns the zone id of the offset written in the time string, so a record keeps the source
     * offset rather than the device's zone.
     */
    private fun getTimezone(time: String?): String {
        val defaultFormat: DateTimeFormatter = DateTimeFormat.forPattern(DEFAULT_TIME_FORMAT)
        val backupFormat: DateTimeFormatter = DateTimeFormat.forPattern(BACKUP_TIME_FORMAT)
        val dateTime = try {
            // withOffsetParsed makes the parsed DateTime carry the string's own offset as its
            // zone; without it the zone id would always be the default zone.
            defaultFormat.withOffsetParsed().parseDateTime(time)
        } catch (e: Exception) {
            try {
                backupFormat.withOffsetParsed().parseDateTime(time)
            } catch (e: Exception) {
                // When neither pattern matches, including a null time, the id falls back to the
                // device's default zone through DateTime.now().
                DateTime.now()
            }
        }
        return dateTime.zone.id
    }

    /**
     * Returns epoch milliseconds for a time string, or the current time if neither pattern parses
     * it. The offset is applied during parsing, so the instant is correct whatever zone the result
     * carries.
     */
    fun millis(time: String?): Long {
        val defaultFormat: DateTimeFormatter = DateTimeFormat.forPattern(DEFAULT_TIME_FORMAT)
        val backupFormat: DateTimeFormatter = DateTimeFormat.forPattern(BACKUP_TIME_FORMAT)
        val dateTime = try {
            // The whole-second pattern is tried before the fractional one, the reverse of
            // getTimezone; either order yields the same instant for a string that only one pattern
            // accepts.
            backupFormat.parseDateTime(time)
        } catch (e: Exception) {
            try {
                defaultFormat.parseDateTime(time)
            } catch (e: Exception) {
                // A null or unparseable time gives the current moment, so such an entry is still
                // stamped rather than dropped.
                DateTime.now()
            }
        }
        return dateTime.millis
    }

    /**
     * Maps a symbol code to one of the app's icon keys, and many codes share one key. For example,
     * rainshowers_day and lightrain both map to rain. The _day and _night variants collapse except
     * for clear sky and partly cloudy. Any code not listed, including null, gives unknown.
     */
    private fun translateIconCode(code: String?): String {
        return when (code) {
            "clearsky_day" -> "clearday"
            "clearsky_night" -> "clearnight"
            "fair_day" -> "cloudy"
            "fair_night" -> "cloudy"
            "partlycloudy_day" -> "partlycloudyday"
            "partlycloudy_night" -> "partlycloudynight"
            "cloudy" -> "cloudy"
            "rainshowers_day" -> "rain"
            "rainshowers_night" -> "rain"
            "rainshowersandthunder_day" -> "rain"
            "rainshowersandthunder_night" -> "rain"
            "sleetshowers_day" -> "sleet"
            "sleetshowers_night" -> "sleet"
            "sleetshowersandthunder_day" -> "snow"
            "sleetshowersandthunder_night" -> "snow"
            "snowshowers_day" -> "snow"
            "snowshowers_night" -> "snow"
            "snowshowersandthunder_day" -> "snow"
            "snowshowersandthunder_night" -> "snow"
            "rain" -> "rain"
            "heavyrain" -> "thunderstorm"
            "heavyrainandthunder" -> "thunderstorm"
            "sleet" -> "sleet"
            "snow" -> "snow"
            "snowandthunder" -> "snow"
            "fog" -> "fog"
            "sleetandthunder" -> "sleet"
            "heavysleetshowersandthunder_day" -> "sleet"
            "heavysleetshowersandthunder_night" -> "sleet"
            "heavysnowshowersandthunder_day" -> "snow"
            "heavysnowshowersandthunder_night" -> "snow"
            "rainandthunder" -> "rain"
            "heavysleetandthunder" -> "sleet"
            "heavysnowandthunder" -> "snow"
            "heavyrainshowers_day" -> "thunderstorm"
            "heavyrainshowers_night" -> "thunderstorm"
            "lightsleetshowers_day" -> "sleet"
            "lightsleetshowers_night" -> "sleet"
            "lightssleetshowersandthunder_day" -> "sleet"
            "lightssleetshowersandthunder_night" -> "sleet"
            "lightssnowshowersandthunder_day" -> "snow"
            "lightssnowshowersandthunder_night" -> "snow"
            "lightrainandthunder" -> "thunderstorm"
            "lightsleetandthunder" -> "sleet"
            "lightsnowandthunder" -> "snow"
            "lightrainshowers_day" -> "rain"
            "lightrainshowers_night" -> "rain"
            "heavysleetshowers_day" -> "sleet"
            "heavysleetshowers_night" -> "sleet"
            "heavysnowshowers_day" -> "snow"
            "heavysnowshowers_night" -> "snow"
            "lightrainshowersandthunder_day" -> "thunderstorm"
            "lightrainshowersandthunder_night" -> "thunderstorm"
            "heavyrainshowersandthunder_day" -> "thunderstorm"
            "heavyrainshowersandthunder_night" -> "thunderstorm"
            "lightsleet" -> "sleet"
            "lightrain" -> "rain"
            "heavysleet" -> "sleet"
            "heavysnow" -> "snow"
            "lightsnow" -> "snow"
            "lightsnowshowers_day" -> "snow"
            "lightsnowshowers_night" -> "snow"
            else -> "unknown"
        }
    }

    /**
     * Maps the same symbol codes to a short readable label; null or unlisted codes give a question
     * mark. This table must be kept in step with translateIconCode so that a new code gets both an
     * icon and a label.
     */
    private fun translateIconCodeToDescription(code: String?) = when (code) {
        "clearsky_day" -> "Clear sky"
        "clearsky_night" -> "Clear sky"
        "fair_day" -> "Fair"
        "fair_night" -> "Fair"
        "partlycloudy_day" -> "Partly cloudy"
        "partlycloudy_night" -> "Partly cloudy"
        "cloudy" -> "Cloudy"
        "rainshowers_day" -> "Rain showers"
        "rainshowers_night" -> "Rain showers"
        "rainshowersandthunder_day" -> "Rain showers and thunder"
        "rainshowersandthunder_night" -> "Rain showers and thunder"
        "sleetshowers_day" -> "Sleet shower"
        "sleetshowers_night" -> "Sleet shower"
        "sleetshowersandthunder_day" -> ""
        "sleetshowersandthunder_night" -> ""
        "snowshowers_day" -> "Snow showers"
        "snowshowers_night" -> "Snow showers"
        "snowshowersandthunder_day" -> "Snow showers and thunder"
        "snowshowersandthunder_night" -> "Snow showers and thunder"
        "rain" -> "Rain"
        "heavyrain" -> "Heavy rain"
        "heavyrainandthunder" -> "Heavy rain and thunder"
        "sleet" -> "Sleet"
        "snow" -> "Snow"
        "snowandthunder" -> "Snow and thunder"
        "fog" -> "Fog"
        "sleetandthunder" -> "Sleet and thunder"
        "heavysleetshowersandthunder_day" -> "Heavy sleet showers and thunder"
        "heavysleetshowersandthunder_night" -> "Heavy sleet showers and thunder"
        "heavysnowshowersandthunder_day" -> "Heavy snow showers and thunder"
        "heavysnowshowersandthunder_night" -> "Heavy snow showers and thunder"
        "rainandthunder" -> "Rain showers and thunder"
        "heavysleetandthunder" -> "Heavy sleet and thunder"
        "heavysnowandthunder" -> "Heavy snow and thunder"
        "heavyrainshowers_day" -> "Heavy rain showers"
        "heavyrainshowers_night" -> "Heavy rain showers"
        "lightsleetshowers_day" -> "Light sleet showers"
        "lightsleetshowers_night" -> "Light sleet showers"
        "lightssleetshowersandthunder_day" -> "Lights sleet showers and thunder"
        "lightssleetshowersandthunder_night" -> "Lights sleet showers and thunder"
        "lightssnowshowersandthunder_day" -> "Lights snow showers and thunder"
        "lightssnowshowersandthunder_night" -> "Lights snow showers and thunder"
        "lightrainandthunder" -> "Light rain and thunder"
        "lightsleetandthunder" -> "Light sleet and thunder"
        "lightsnowandthunder" -> "Light snow and thunder"
        "lightrainshowers_day" -> "Light rain showers"
        "lightrainshowers_night" -> "Light rain showers"
        "heavysleetshowers_day" -> "Heavy sleet showers"
        "heavysleetshowers_night" -> "Heavy sleet showers"
        "heavysnowshowers_day" -> "Heavy snow showers"
        "heavysnowshowers_night" -> "Heavy snow showers"
        "lightrainshowersandthunder_day" -> "Light rain showers and thunder"
        "lightrainshowersandthunder_night" -> "Light rain showers and thunder"
        "heavyrainshowersandthunder_day" -> "Heavy rain showers and thunder"
        "heavyrainshowersandthunder_night" -> "Heavy rain showers and thunder"
        "lightsleet" -> "Light sleet"
        "lightrain" -> "Light rain"
        "heavysleet" -> "Heavy sleet"
        "heavysnow" -> "Heavy snow"
        "lightsnow" -> "Light snow"
        "lightsnowshowers_day" -> "Light snow showers"
        "lightsnowshowers_night" -> "Light snow showers"
        else -> "?"
    }

    /**
     * Builds the hourly and daily lists in one pass over the entries, and wraps them with the zone
     * of the first entry.
     */
    override fun asDomain(): WeatherData {
        // Null entries are removed here, so index and index - 1 below refer to this filtered list.
        val timeseries = properties?.timeseries?.filterNotNull() ?: emptyList()

        val hourlyForecasts = mutableListOf<HourlyWeatherData>()
        val dailyForecasts = mutableListOf<DailyWeatherData>()

        // Entries whose data is null are skipped for both lists, but they stay in timeseries, so
        // the next entry still compares its day against them.
        timeseries.forEachIndexed { index, timesery ->
            val data = timesery.data ?: return@forEachIndexed

            // The symbol code and precipitation prefer the one-hour summary and fall back to the
            // six-hour one. The instant air temperature fills both temperature slots, and a
            // missing numeric reading becomes 0 before rounding, e.g. 4.6 becomes 5.
            hourlyForecasts.add(
                HourlyWeatherData(
                    millis(timesery.time),
                    getTimezone(timesery.time),
                    translateIconCodeToDescription(
                        data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                    ),
                    translateIconCode(
                        data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                    ),
                    (data.instant?.details?.airTemperature ?: 0.0).roundToInt(),
                    (data.instant?.details?.airTemperature ?: 0.0).roundToInt(),
                    data.next1Hours?.details?.precipitationAmount
                        ?: data.next6Hours?.details?.precipitationAmount,
                    null,
                    "",
                    (data.instant?.details?.windSpeed ?: 0.0).roundToInt(),
                    WindDirection.fromWindBearing(data.instant?.details?.windFromDirection),
                    data.instant?.details?.windFromDirection ?: 0.0,
                    (data.instant?.details?.relativeHumidity ?: 0.0).roundToInt(),
                    (data.instant?.details?.ultravioletIndexClearSky ?: 0.0).roundToInt(),
                    (data.instant?.details?.airPressureAtSeaLevel ?: 0.0).roundToInt()
                )
            )

            // The first entry always starts the first day. Its temperature seeds both the maximum
            // and the minimum that later same-day entries widen.
            if (index == 0) {
                dailyForecasts.add(
                    DailyWeatherData(
                        millis(timesery.time),
                        getTimezone(timesery.time),
                        translateIconCodeToDescription(
                            data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                        ),
                        translateIconCode(
                            data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                        ),
                        (data.instant?.details?.airTemperature ?: 0.0).roundToInt(),
                        (data.instant?.details?.airTemperature ?: 0.0).roundToInt(),
                        null,
                        data.next1Hours?.details?.precipitationAmount
                            ?: data.next6Hours?.details?.precipitationAmount,
                        "",
                        (data.instant?.details?.windSpeed ?: 0.0).roundToInt(),
                        WindDirection.fromWindBearing(data.instant?.details?.windFromDirection),
                        data.instant?.details?.windFromDirection ?: 0.0,
                        (data.instant?.details?.ultravioletIndexClearSky ?: 0.0).roundToInt(),
                        (data.instant?.details?.relativeHumidity ?: 0.0).roundToInt(),
                        (data.instant?.details?.airPressureAtSeaLevel ?: 0.0).roundToInt(),
                        clouds = (data.instant?.details?.cloudAreaFractionMedium ?: 0.0).roundToInt(),
                        dewPoint = (data.instant?.details?.dewPointTemperature ?: 0.0).roundToInt(),
                        visibility = -1,
                        sunriseTimestamp = org.joda.time.Instant.parse(timesery.time ?: "").millis,
                        sunsetTimestamp = org.joda.time.Instant.parse(timesery.time ?: "").millis
                    )
                )
            } else {
                // Both instants are parsed with the ISO parser rather than the two patterns above,
                // so they compare absolute moments.
                val timestamp = org.joda.time.Instant.parse(timesery.time ?: "").millis
                // Only the immediately preceding entry is compared, so a new day begins at the
                // first entry whose day differs from the one just before it.
                val previousTimestamp = org.joda.time.Instant.parse(timeseries[index - 1].time ?: "").millis
                val isSameDay = JodaDateTimeUtils.isSameDay(timestamp, previousTimestamp)
                if (isSameDay) {
                    // Merge this entry into the day started by an earlier entry
                    dailyForecasts.lastOrNull()?.apply {
                        // Example: the day opens at 06:00 with 3.4° (3), and 12:00 brings 7.6°
                        // (8). The maximum becomes 8 and the minimum stays 3.
                        maxTemperature = maxOf(maxTemperature, (data.instant?.details?.airTemperature ?: 0.0).roundToInt())
                        minTemperature = minOf(minTemperature, (data.instant?.details?.airTemperature ?: 0.0).roundToInt())
                        // A stored null UV index counts as 0, so the first real reading replaces
                        // it.
                        uvIndex = maxOf(uvIndex ?: 0, (data.instant?.details?.ultravioletIndexClearSky ?: 0.0).roundToInt())
                        // Only the one-hour precipitation amount is merged here, with no six-hour
                        // fallback, unlike the value a day starts with.
                        precipitationIntensity = maxOf(precipitationIntensity ?: 0.0, data.next1Hours?.details?.precipitationAmount ?: 0.0)
                        windSpeed = maxOf(windSpeed.toDouble(), data.instant?.details?.windSpeed ?: 0.0).roundToInt()
                        // The dew point keeps the lowest value of the day, while humidity,
                        // pressure, clouds and wind speed keep the highest. A null dew point
                        // counts as 0, so any positive reading leaves it at 0.
                        dewPoint = minOf(dewPoint?.toDouble() ?: 0.0, data.instant?.details?.dewPointTemperature ?: 0.0).roundToInt()
                        humidity = maxOf(humidity.toDouble(), data.instant?.details?.relativeHumidity ?: 0.0).roundToInt()
                        pressure = maxOf(pressure.toDouble(), data.instant?.details?.airPressureAtSeaLevel ?: 0.0).roundToInt()
                        clouds = maxOf(clouds.toDouble(), data.instant?.details?.cloudAreaFractionMedium ?: 0.0).roundToInt()
                        // Wind degree is the largest bearing seen that day and is not an average.
                        // The windDirection label changes only in the midday branch below, so the
                        // two can describe different entries.
                        windDegree = maxOf(windDegree, data.instant?.details?.windFromDirection ?: 0.0)

                        // The icon, label and wind direction of a day are taken from its midday
                        // entries. Each entry with hour 11 through 16 overwrites them, so the
                        // latest such entry wins. A day with no midday entry keeps the values of
                        // its first entry.
                        if (isMiddleOfDay(timestamp)) {
                            icon = translateIconCode(
                                data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                            )
                            conditions = translateIconCodeToDescription(
                                data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                            )
                            windDirection = WindDirection.fromWindBearing(data.instant?.details?.windFromDirection)
                        }
                    }
                } else {
                    // Built exactly like the first day's record, from the first entry of a new
                    // calendar day.
                    dailyForecasts.add(
                        DailyWeatherData(
                            millis(timesery.time),
                            getTimezone(timesery.time),
                            translateIconCodeToDescription(
                                data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                            ),
                            translateIconCode(
                                data.next1Hours?.summary?.symbolCode ?: data.next6Hours?.summary?.symbolCode
                            ),
                            (data.instant?.details?.airTemperature ?: 0.0).roundToInt(),
                            (data.instant?.details?.airTemperature ?: 0.0).roundToInt(),
                            null,
                            data.next1Hours?.details?.precipitationAmount
                                ?: data.next6Hours?.details?.precipitationAmount,
                            "",
                            (data.instant?.details?.windSpeed ?: 0.0).roundToInt(),
                            WindDirection.fromWindBearing(data.instant?.details?.windFromDirection),
                            data.instant?.details?.windFromDirection ?: 0.0,
                            (data.instant?.details?.ultravioletIndexClearSky ?: 0.0).roundToInt(),
                            (data.instant?.details?.relativeHumidity ?: 0.0).roundToInt(),
                            (data.instant?.details?.airPressureAtSeaLevel ?: 0.0).roundToInt(),
                            clouds = (data.instant?.details?.cloudAreaFractionMedium ?: 0.0).roundToInt(),
                            dewPoint = (data.instant?.details?.dewPointTemperature ?: 0.0).roundToInt(),
                            visibility = -1,
                            sunriseTimestamp = org.joda.time.Instant.parse(timesery.time ?: "").millis,
                            sunsetTimestamp = org.joda.time.Instant.parse(timesery.time ?: "").millis
                        )
                    )
                }
            }
        }

        // The timezone comes from the first raw entry, which may be one whose data was skipped. If
        // that entry is null or has no time, the device's default zone id is used.
        return WeatherData(
            0,
            DateTime.now().millis,
            0.0,
            properties?.timeseries?.firstOrNull()?.time?.let { getTimezone(it) } ?: DateTimeZone.getDefault().id,
            hourlyForecasts,
            dailyForecasts
        )
    }

    /**
     * True when the hour of the timestamp lies in 11..16 inclusive. The hour is read in the
     * device's default zone, so 16:59 counts and 17:00 does not.
     */
    fun isMiddleOfDay(timestamp: Long): Boolean {
        val hourOfDay = DateTime(timestamp).hourOfDay
        return hourOfDay in 11..16
    }
}
