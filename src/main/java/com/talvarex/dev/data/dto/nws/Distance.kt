/*
 * Holds a distance as a nullable unit code and decimal value.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep

@Keep
data class Distance(
    val unitCode: String?,
    val value: Double?
)
