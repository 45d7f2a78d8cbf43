/*
 * Geometry wrapper holding a type string and a list of GeometryX entries.
 */
package com.talvarex.dev.data.dto.nws.hourly

import androidx.annotation.Keep

@Keep
data class Geometry(
    val geometries: List<GeometryX>?,
    val type: String?
)
