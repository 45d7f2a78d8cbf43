/*
 * Maps the instant weather readings of one forecast step from snake_case JSON keys to camelCase
 * Kotlin properties through @SerializedName.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Details(
    @SerializedName("air_pressure_at_sea_level")
    val airPressureAtSeaLevel: Double?,
    @SerializedName("air_temperature")
    val airTemperature: Double?,
    @SerializedName("cloud_area_fraction")
    val cloudAreaFraction: Double?,
    @SerializedName("cloud_area_fraction_high")
    val cloudAreaFractionHigh: Double?,
    @SerializedName("cloud_area_fraction_low")
    val cloudAreaFractionLow: Double?,
    @SerializedName("cloud_area_fraction_medium")
    val cloudAreaFractionMedium: Double?,
    @SerializedName("dew_point_temperature")
    val dewPointTemperature: Double?,
    @SerializedName("fog_area_fraction")
    val fogAreaFraction: Double?,
    @SerializedName("relative_humidity")
    val relativeHumidity: Double?,
    @SerializedName("ultraviolet_index_clear_sky")
    val ultravioletIndexClearSky: Double?,
    @SerializedName("wind_from_direction")
    val windFromDirection: Double?,
    @SerializedName("wind_speed")
    val windSpeed: Double?
)
