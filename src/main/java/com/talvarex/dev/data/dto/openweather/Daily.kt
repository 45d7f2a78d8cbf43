package com.talvarex.dev.data.dto.openweather

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * dt, sunrise and sunset are in epoch seconds. rain and snow are the day's volumes in millimetres.
 */
@Keep
data class Daily(
    val dt: Long?,
    val sunrise: Long?,
    val sunset: Long?,
    val temp: Temp?,
    val pressure: Double?,
    val humidity: Double?,
    @SerializedName("dew_point")
    val dewPoint: Double?,
    @SerializedName("wind_speed")
    val windSpeed: Double?,
    @SerializedName("wind_deg")
    val windDeg: Double?,
    val weather: List<Weather>?,
    val clouds: Double?,
    val visibility: Double?,
    val rain: Double?,
    val snow: Double?
)
