package com.talvarex.dev.data.dto.openweather

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * dt is in epoch seconds. rain and snow hold the last hour's volume under the key "1h".
 */
@Keep
data class Hourly(
    val dt: Long?,
    val temp: Double?,
    @SerializedName("feels_like")
    val feelsLike: Double?,
    val pressure: Double?,
    val humidity: Double?,
    @SerializedName("wind_speed")
    val windSpeed: Double?,
    @SerializedName("wind_deg")
    val windDeg: Double?,
    val weather: List<Weather>?,
    val rain: Rain?,
    val snow: Snow?
)
