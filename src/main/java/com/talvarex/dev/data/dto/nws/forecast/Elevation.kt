/*
 * A nullable numeric value with the unit code string that describes it.
 */
package com.talvarex.dev.data.dto.nws.forecast

import androidx.annotation.Keep

@Keep
data class Elevation(
    val unitCode: String?,
    val value: Double?
)
