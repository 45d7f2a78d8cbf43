/*
 * Top-level hourly response. "@context" cannot be a Kotlin property name, so SerializedName maps
 * it to context.
 */
package com.talvarex.dev.data.dto.nws.hourly

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NwsHourlyResponse(
    @SerializedName("@context")
    val context: List<Any>?,
    val geometry: Geometry?,
    val properties: Properties?,
    val type: String?
)
