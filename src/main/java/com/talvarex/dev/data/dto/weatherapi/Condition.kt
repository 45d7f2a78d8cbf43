package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

/**
 * text is the condition's description; code is the WeatherAPI condition code.
 */
data class Condition(
    @SerializedName("text")
    val text: String? = null,

    @SerializedName("code")
    val code: Int? = null
)
