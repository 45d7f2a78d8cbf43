/*
 * Holds grid position, office and zone strings, time zone and a RelativeLocation, every field
 * nullable.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Properties(
    val county: String?,
    val cwa: String?,
    val fireWeatherZone: String?,
    val forecast: String?,
    val forecastGridData: String?,
    val forecastHourly: String?,
    val forecastOffice: String?,
    val forecastZone: String?,
    val gridX: Int?,
    val gridY: Int?,
    @SerializedName("@id")
    val id: String?,
    val observationStations: String?,
    val radarStation: String?,
    val relativeLocation: RelativeLocation?,
    val timeZone: String?,
    @SerializedName("@type")
    val type: String?
)
