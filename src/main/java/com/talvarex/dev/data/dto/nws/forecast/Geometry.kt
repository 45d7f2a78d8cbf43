/*
 * Holds a nullable list of GeometryX entries and a type string.
 */
package com.talvarex.dev.data.dto.nws.forecast

import androidx.annotation.Keep

@Keep
data class Geometry(
    val geometries: List<GeometryX>?,
    val type: String?
)
