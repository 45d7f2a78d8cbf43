/*
 * Holds one forecast day as parsed from the payload: its date, sun times, hourly entries and daily
 * summary.
 */
package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

/**
 * dateEpoch and day have no defaults and must be present.
 */
data class ForecastdayItem(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("astro")
    val astro: Astro? = null,

    @SerializedName("date_epoch")
    val dateEpoch: Long,

    @SerializedName("hour")
    val hour: List<HourItem>? = emptyList(),

    @SerializedName("day")
    val day: Day
)
