/*
 * Holds the location block of a weather API JSON response, which Gson fills by the SerializedName
 * keys; every property is nullable and defaults to null, so an absent key leaves null.
 */
package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

data class Location(

	@SerializedName("localtime")
	val localtime: String? = null,

	@SerializedName("country")
	val country: String? = null,

	@SerializedName("localtime_epoch")
	val localtimeEpoch: Long? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("lon")
	val lon: Double? = null,

	@SerializedName("region")
	val region: String? = null,

	@SerializedName("lat")
	val lat: Double? = null,

	@SerializedName("tz_id")
	val tzId: String? = null
)
