/*
 * A single geometry entry whose coordinates are untyped, so callers must cast nested values.
 */
package com.talvarex.dev.data.dto.nws.hourly

import androidx.annotation.Keep

@Keep
data class GeometryX(
    val coordinates: List<Any>?,
    val type: String?
)
