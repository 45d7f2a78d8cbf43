/*
 * Coordinates are untyped Any elements, so callers must cast each one themselves.
 */
package com.talvarex.dev.data.dto.nws.forecast

import androidx.annotation.Keep

@Keep
data class GeometryX(
    val coordinates: List<Any>?,
    val type: String?
)
