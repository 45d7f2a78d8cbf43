/*
 * Holds the unit labels for a set of weather quantities, one string per quantity, as Gson reads
 * them from a JSON object. Every property is a nullable String, so any key missing from the JSON
 * stays null and callers must handle that.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming the class. Each SerializedName ties a property to
 * its snake_case JSON key, so renaming a Kotlin property leaves the mapping unchanged.
 */
@Keep
data class Units(
    @SerializedName("air_pressure_at_sea_level")
    val airPressureAtSeaLevel: String?,
    @SerializedName("air_temperature")
    val airTemperature: String?,
    @SerializedName("air_temperature_max")
    val airTemperatureMax: String?,
    @SerializedName("air_temperature_min")
    val airTemperatureMin: String?,
    @SerializedName("cloud_area_fraction")
    val cloudAreaFraction: String?,
    @SerializedName("cloud_area_fraction_high")
    val cloudAreaFractionHigh: String?,
    @SerializedName("cloud_area_fraction_low")
    val cloudAreaFractionLow: String?,
    @SerializedName("cloud_area_fraction_medium")
    val cloudAreaFractionMedium: String?,
    @SerializedName("dew_point_temperature")
    val dewPointTemperature: String?,
    @SerializedName("fog_area_fraction")
    val fogAreaFraction: String?,
    @SerializedName("precipitation_amount")
    val precipitationAmount: String?,
    @SerializedName("relative_humidity")
    val relativeHumidity: String?,
    @SerializedName("ultraviolet_index_clear_sky")
    val ultravioletIndexClearSky: String?,
    @SerializedName("wind_from_direction")
    val windFromDirection: String?,
    @SerializedName("wind_speed")
    val windSpeed: String?
)
