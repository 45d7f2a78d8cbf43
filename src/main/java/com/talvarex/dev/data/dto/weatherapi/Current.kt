package com.talvarex.dev.data.dto.weatherapi

import com.google.gson.annotations.SerializedName

/**
 * cloud is the cloud cover in percent.
 */
data class Current(
    @SerializedName("cloud")
    val cloud: Int? = null
)
