/*
 * The top-level forecast payload, holding the geometry, Properties and type.
 */
package com.talvarex.dev.data.dto.nws.forecast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NwsForecastResponse(
    @SerializedName("@context")
    val context: List<Any>?,
    val geometry: Geometry?,
    val properties: Properties?,
    val type: String?
)
