package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

/**
 * sunrise and sunset are local clock times such as "06:45 AM".
 */
data class Astro(
    @SerializedName("sunrise")
    val sunrise: String? = null,

    @SerializedName("sunset")
    val sunset: String? = null
)
