/*
 * Wraps one nullable Float reading, v, for the SO2 pollutant.
 */
package com.talvarex.dev.data.dto.airquality

data class SO2(
    val v: Float?,
)
