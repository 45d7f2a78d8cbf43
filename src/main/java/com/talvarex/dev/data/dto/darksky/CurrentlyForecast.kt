/*
 * Holds the current weather conditions that Gson fills from JSON by the keys named in each
 * SerializedName. Every property is nullable and defaults to null, so a key absent from the JSON
 * leaves that property null. All numeric readings are Doubles except time, which is a Long. No
 * mapping or logic lives here.
 */
package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor.
 */
data class CurrentlyForecast (
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("precipProbability") val precipProbability: Double? = null,
    @SerializedName("visibility") val visibility: Double? = null,
    @SerializedName("windGust") val windGust: Double? = null,
    @SerializedName("precipIntensity") val precipIntensity: Double? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("cloudCover") val cloudCover: Double? = null,
    @SerializedName("windBearing") val windBearing: Double? = null,
    @SerializedName("apparentTemperature") val apparentTemperature: Double? = null,
    @SerializedName("pressure") val pressure: Double? = null,
    @SerializedName("dewPoint") val dewPoint: Double? = null,
    @SerializedName("ozone") val ozone: Double? = null,
    @SerializedName("nearestStormBearing") val nearestStormBearing: Double? = null,
    @SerializedName("nearestStormDistance") val nearestStormDistance: Double? = null,
    @SerializedName("temperature") val temperature: Double? = null,
    @SerializedName("humidity") val humidity: Double? = null,
    @SerializedName("time") val time: Long? = null,
    @SerializedName("windSpeed") val windSpeed: Double? = null,
    @SerializedName("uvIndex") val uvIndex: Double? = null
)
