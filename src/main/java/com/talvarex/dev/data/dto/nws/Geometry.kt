/*
 * Holds a geometry type and coordinate list; every field may be null.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep

@Keep
data class Geometry(
    val coordinates: List<Double>?,
    val type: String?
)
