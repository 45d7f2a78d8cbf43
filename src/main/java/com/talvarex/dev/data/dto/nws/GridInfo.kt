/*
 * Pairs a nullable Geometry and Properties with id, type and context.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GridInfo(
    @SerializedName("@context")
    val context: List<Any?>?,
    val geometry: Geometry?,
    val id: String?,
    val properties: Properties?,
    val type: String?
)
