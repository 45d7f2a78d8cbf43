/*
 * Holds one day of weather forecast data as read from JSON by Gson, with each property bound to a
 * JSON key of the same name through its SerializedName annotation. Every property is nullable and
 * defaults to null, so a key that is missing or explicitly null leaves that property null, and
 * readers must null-check each value before use. Keys in the JSON that match no property are
 * ignored.
 */
package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also generates a
 * no-argument constructor, so Gson builds the object with all fields null and then overwrites only
 * the keys it finds. Equality, hashCode and copy cover all properties, so two days compare equal
 * only when every field matches, nulls included. The time-like properties are declared as Int,
 * Long or Double depending on the field. Gson converts each value to its declared type, so a JSON
 * number with a fractional part sent to an Int or Long field fails the parse rather than being
 * rounded.
 */
data class DailyDataItem(
        @SerializedName("windGust")
        val windGust: Double? = null,
        @SerializedName("apparentTemperatureMinTime")
        val apparentTemperatureMinTime: Int? = null,
        @SerializedName("temperatureMax")
        val temperatureMax: Double? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("precipIntensityMax")
        val precipIntensityMax: Double? = null,
        @SerializedName("windBearing")
        val windBearing: Double? = null,
        @SerializedName("ozone")
        val ozone: Double? = null,
        @SerializedName("temperatureMaxTime")
        val temperatureMaxTime: Int? = null,
        @SerializedName("apparentTemperatureMin")
        val apparentTemperatureMin: Double? = null,
        @SerializedName("sunsetTime")
        val sunsetTime: Long? = null,
        @SerializedName("temperatureLow")
        val temperatureLow: Double? = null,
        @SerializedName("humidity")
        val humidity: Double? = null,
        @SerializedName("moonPhase")
        val moonPhase: Double? = null,
        @SerializedName("windSpeed")
        val windSpeed: Double? = null,
        @SerializedName("apparentTemperatureLowTime")
        val apparentTemperatureLowTime: Double? = null,
        @SerializedName("sunriseTime")
        val sunriseTime: Long? = null,
        @SerializedName("apparentTemperatureLow")
        val apparentTemperatureLow: Double? = null,
        @SerializedName("summary")
        val summary: String? = null,
        @SerializedName("precipProbability")
        val precipProbability: Double? = null,
        @SerializedName("temperatureHighTime")
        val temperatureHighTime: Long? = null,
        @SerializedName("visibility")
        val visibility: Double? = null,
        @SerializedName("precipIntensity")
        val precipIntensity: Double? = null,
        @SerializedName("cloudCover")
        val cloudCover: Double? = null,
        @SerializedName("temperatureMin")
        val temperatureMin: Double? = null,
        @SerializedName("apparentTemperatureHighTime")
        val apparentTemperatureHighTime: Int? = null,
        @SerializedName("pressure")
        val pressure: Double? = null,
        @SerializedName("dewPoint")
        val dewPoint: Double? = null,
        @SerializedName("temperatureMinTime")
        val temperatureMinTime: Int? = null,
        @SerializedName("uvIndexTime")
        val uvIndexTime: Double? = null,
        @SerializedName("apparentTemperatureMax")
        val apparentTemperatureMax: Double? = null,
        @SerializedName("temperatureHigh")
        val temperatureHigh: Double? = null,
        @SerializedName("temperatureLowTime")
        val temperatureLowTime: Double? = null,
        @SerializedName("apparentTemperatureHigh")
        val apparentTemperatureHigh: Double? = null,
        @SerializedName("time")
        val time: Long? = null,
        @SerializedName("windGustTime")
        val windGustTime: Int? = null,
        @SerializedName("uvIndex")
        val uvIndex: Int? = null,
        @SerializedName("apparentTemperatureMaxTime")
        val apparentTemperatureMaxTime: Int? = null,
        @SerializedName("precipType")
        val precipType: String? = null,
        @SerializedName("precipIntensityMaxTime")
        val precipIntensityMaxTime: Int? = null
)
