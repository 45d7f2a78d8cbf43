/*
 * Holds nullable coordinates and type, matched to JSON keys by field name.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep

@Keep
data class Geometry(
    val coordinates: List<Double>?,
    val type: String?
)
