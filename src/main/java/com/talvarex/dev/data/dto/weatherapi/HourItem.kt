package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

/**
 * timeEpoch is in seconds; the mapper multiplies it by 1000 for milliseconds.
 */
data class HourItem(
    @SerializedName("time_epoch")
    val timeEpoch: Long,

    @SerializedName("condition")
    val condition: Condition? = null,

    @SerializedName("temp_c")
    val tempC: Double? = null,

    @SerializedName("feelslike_c")
    val feelslikeC: Double? = null,

    @SerializedName("precip_mm")
    val precipMm: Double? = null,

    @SerializedName("will_it_snow")
    val willItSnow: Int? = null,

    @SerializedName("chance_of_snow")
    val chanceOfSnow: Int? = null,

    @SerializedName("chance_of_rain")
    val chanceOfRain: Int? = null,

    @SerializedName("wind_kph")
    val windKph: Double? = null,

    @SerializedName("wind_dir")
    val windDir: String? = null,

    @SerializedName("wind_degree")
    val windDegree: Int? = null,

    @SerializedName("humidity")
    val humidity: Int? = null,

    @SerializedName("uv")
    val uv: Double? = null,

    @SerializedName("pressure_mb")
    val pressureMb: Double? = null
)
