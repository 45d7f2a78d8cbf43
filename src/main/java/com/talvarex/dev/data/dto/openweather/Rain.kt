package com.talvarex.dev.data.dto.openweather

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The hourly rain volume of the last hour, in millimetres.
 */
@Keep
data class Rain(
    @SerializedName("1h")
    val oneh: Double?
)
