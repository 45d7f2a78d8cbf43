/*
 * Gson-mapped daily forecast block: a summary text, an icon and a list of DailyDataItem entries.
 */
package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName

data class DailyForecast(

	@SerializedName("summary")
	val summary: String,

	@SerializedName("data")
	val data: List<DailyDataItem>,

	@SerializedName("icon")
	val icon: String
)
