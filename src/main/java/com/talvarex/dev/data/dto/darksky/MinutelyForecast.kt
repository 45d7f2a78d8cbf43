/*
 * Wraps a nullable summary, icon and list of MinutelyDataItem entries, each read from the JSON key
 * of the same name.
 */
package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName

data class MinutelyForecast(
        @SerializedName("summary")
        val summary: String? = null,

        @SerializedName("data")
        val data: List<MinutelyDataItem>? = null,

        @SerializedName("icon")
        val icon: String? = null
)
