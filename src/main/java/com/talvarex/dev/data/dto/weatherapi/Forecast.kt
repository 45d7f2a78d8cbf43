package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

/**
 * One entry per forecast day, today first.
 */
data class Forecast(
    @SerializedName("forecastday")
    val forecastday: List<ForecastdayItem>? = null
)
