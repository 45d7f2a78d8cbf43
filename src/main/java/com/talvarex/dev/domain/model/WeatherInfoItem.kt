/*
 * Turns a WeatherData reading into the rows of a weather-details list and supplies the colour and
 * localized label for a UV index value. Each WeatherInfoItem carries a tag, an icon name given as
 * a string, a localized name and a text value, plus an optional icon rotation that only the wind
 * row sets. The companion's getUvLevelColor and getUvLevelDescription use the same five UV bands,
 * so they always agree for a given value. itemsFromWeatherData needs a Context to resolve its
 * strings and returns six rows in a fixed order. value is a var, so a row's text can be changed
 * after the list is built.
 */
package com.talvarex.dev.domain.model

import android.content.Context
import android.graphics.Color
import com.talvarex.dev.commons.enums.WindDirection
import com.talvarex.dev.domain.R
import com.talvarex.dev.domain.model.weather.WeatherData

/**
 * A single weather detail (pressure, wind, humidity, ...) shown with an icon, a name and a value.
 */
data class WeatherInfoItem(
    val tag: WeatherInfoTag,
    val icon: String,
    val name: String,
    var value: String,
    val iconRotationAngle: Float = 0f
) {
    companion object {
        /**
         * Bands are 0..2, 3..5, 6..7, 8..10 and everything else, so 7 takes the third colour while
         * 11 or a negative value falls to the last colour.
         */
        fun getUvLevelColor(value: Int): Int {
            return when (value) {
                in 0..2 -> Color.parseColor("#8dc443")
                in 3..5 -> Color.parseColor("#fdd835")
                in 6..7 -> Color.parseColor("#ffb302")
                in 8..10 -> Color.parseColor("#d1394b")
                else -> Color.parseColor("#954f71")
            }
        }

        /**
         * Uses the same bands as getUvLevelColor, so any change to one band edge has to be made in
         * both functions for colour and label to match.
         */
        fun getUvLevelDescription(context: Context, value: Int): String =
            when (value) {
                in 0..2 -> context.getString(R.string.uv_index_low)
                in 3..5 -> context.getString(R.string.uv_index_medium)
                in 6..7 -> context.getString(R.string.uv_index_high)
                in 8..10 -> context.getString(R.string.uv_index_very_high)
                else -> context.getString(R.string.uv_index_extremely_high)
            }

        /** Returns a list of [WeatherInfoItem]s given a [WeatherData] object. */
        fun itemsFromWeatherData(context: Context, data: WeatherData): ArrayList<WeatherInfoItem> {
            // Each call builds a new list, and the rows go in the order pressure, wind, humidity,
            // UV, dew point or clouds, then visibility.
            val items = ArrayList<WeatherInfoItem>()

            // Pressure
            items.add(
                WeatherInfoItem(
                    WeatherInfoTag.PRESSURE,
                    "ic_pressure",
                    context.getString(R.string.pressure),
                    "${data.pressure}"
                )
            )

            // Wind
            items.add(
                WeatherInfoItem(
                    WeatherInfoTag.WIND,
                    "ic_north",
                    context.getString(R.string.wind),
                    "${data.windSpeed}",
                    iconRotationAngle = WindDirection.windDegreeToViewRotationAngle(
                        data.windDegree
                    )
                )
            )

            // Humidity
            items.add(
                WeatherInfoItem(
                    WeatherInfoTag.HUMIDITY,
                    "ic_humidity",
                    context.getString(R.string.humidity),
                    "${data.humidity}"
                )
            )

            // UV Index
            items.add(
                WeatherInfoItem(
                    WeatherInfoTag.UV,
                    "ic_uv",
                    context.getString(R.string.uv_index),
                    data.uvIndex?.toString() ?: "NA"
                )
            )

            // Dew point if available, clouds otherwise
            if (data.dewPoint != null) {
                // Dew point takes the fifth slot whenever it is present, and the clouds value is
                // then left out.
                items.add(
                    WeatherInfoItem(
                        WeatherInfoTag.DEW_POINT,
                        "ic_dew_point",
                        context.getString(R.string.dew_point),
                        data.dewPoint.toString()
                    )
                )
            } else {
                // Clouds appear only when dewPoint is null, so the list still has six rows with
                // one of these two in fifth place.
                items.add(
                    WeatherInfoItem(
                        WeatherInfoTag.CLOUDS,
                        "ic_cloud",
                        context.getString(R.string.clouds),
                        "${data.clouds}"
                    )
                )
            }

            // Visibility
            items.add(
                WeatherInfoItem(
                    WeatherInfoTag.VISIBILITY,
                    "ic_visibility",
                    context.getString(R.string.visibility),
                    "${data.visibility}"
                )
            )

            // Values are plain toString text with no units, and a missing UV index shows as "NA".
            return items
        }
    }
}
