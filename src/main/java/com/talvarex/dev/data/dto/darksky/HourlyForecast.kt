/*
 * Hourly forecast block whose summary, icon and HourlyDataItem list are nullable and default to
 * null.
 */
package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName

data class HourlyForecast(

	@SerializedName("summary")
	val summary: String? = null,

	@SerializedName("data")
	val data: List<HourlyDataItem>? = null,

	@SerializedName("icon")
	val icon: String? = null
)
