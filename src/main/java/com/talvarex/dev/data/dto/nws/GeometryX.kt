/*
 * Same shape as Geometry: a nullable coordinate list and type string.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep

@Keep
data class GeometryX(
    val coordinates: List<Double>?,
    val type: String?
)
