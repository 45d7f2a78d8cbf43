/*
 * Wraps one nullable Float reading, v, for the PM25 pollutant.
 */
package com.talvarex.dev.data.dto.airquality

data class PM25(
    val v: Float?,
)
