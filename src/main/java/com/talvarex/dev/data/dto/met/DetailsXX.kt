/*
 * Holds a period's maximum and minimum air temperature plus precipitation amount, each a nullable
 * Double mapped from snake_case JSON keys.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetailsXX(
    @SerializedName("air_temperature_max")
    val airTemperatureMax: Double?,
    @SerializedName("air_temperature_min")
    val airTemperatureMin: Double?,
    @SerializedName("precipitation_amount")
    val precipitationAmount: Double?
)
