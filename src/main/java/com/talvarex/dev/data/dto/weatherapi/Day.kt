package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

/**
 * A day's summary. avghumidity is in percent.
 */
data class Day(
    @SerializedName("condition")
    val condition: Condition? = null,

    @SerializedName("maxtemp_c")
    val maxtempC: Double? = null,

    @SerializedName("mintemp_c")
    val mintempC: Double? = null,

    @SerializedName("daily_will_it_snow")
    val dailyWillItSnow: Int? = null,

    @SerializedName("daily_chance_of_snow")
    val dailyChanceOfSnow: Int? = null,

    @SerializedName("daily_chance_of_rain")
    val dailyChanceOfRain: Int? = null,

    @SerializedName("totalprecip_mm")
    val totalprecipMm: Double? = null,

    @SerializedName("maxwind_kph")
    val maxwindKph: Double? = null,

    @SerializedName("avghumidity")
    val avghumidity: Int,

    @SerializedName("avgvis_km")
    val avgvisKm: Double? = null,

    @SerializedName("uv")
    val uv: Double? = null
)
