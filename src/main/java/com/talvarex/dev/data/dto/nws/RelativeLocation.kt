/*
 * Pairs a geometry with PropertiesX place details and a type string.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep

@Keep
data class RelativeLocation(
    val geometry: GeometryX?,
    val properties: PropertiesX?,
    val type: String?
)
