/*
 * Elevation as a numeric value paired with its unit code; both nullable.
 */
package com.talvarex.dev.data.dto.nws.hourly

import androidx.annotation.Keep

@Keep
data class Elevation(
    val unitCode: String?,
    val value: Double?
)
