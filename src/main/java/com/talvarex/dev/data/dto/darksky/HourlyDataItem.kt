/*
 * Holds one hourly entry of a forecast response, mapped by Gson from the JSON key named in each
 * SerializedName annotation. Every field is nullable with a null default, so code reading an entry
 * must handle null for any value.
 */
package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName

/**
 * Only time is declared var, so it can be reassigned after parsing; every other field is
 * read-only.
 */
data class HourlyDataItem(

	@SerializedName("summary")
	val summary: String? = null,

	@SerializedName("precipProbability")
	val precipProbability: Double? = null,

	@SerializedName("visibility")
	val visibility: Double? = null,

	@SerializedName("windGust")
	val windGust: Double? = null,

	@SerializedName("precipIntensity")
	val precipIntensity: Double? = null,

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("cloudCover")
	val cloudCover: Double? = null,

	@SerializedName("windBearing")
	val windBearing: Double? = null,

	@SerializedName("apparentTemperature")
	val apparentTemperature: Double? = null,

	@SerializedName("pressure")
	val pressure: Double? = null,

	@SerializedName("dewPoint")
	val dewPoint: Double? = null,

	@SerializedName("ozone")
	val ozone: Double? = null,

	@SerializedName("precipType")
	val precipType: String? = null,

	@SerializedName("temperature")
	val temperature: Double? = null,

	@SerializedName("humidity")
	val humidity: Double? = null,

	@SerializedName("time")
	var time: Long? = null,

	@SerializedName("windSpeed")
	val windSpeed: Double? = null,

	@SerializedName("uvIndex")
	val uvIndex: Double? = null)
