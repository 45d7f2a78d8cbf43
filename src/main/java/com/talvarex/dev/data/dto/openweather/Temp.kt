/*
 * Nullable temperatures for one day; asDomain reads only max and min.
 */
package com.talvarex.dev.data.dto.openweather

import androidx.annotation.Keep

@Keep
data class Temp(
    val day: Double?,
    val eve: Double?,
    val max: Double?,
    val min: Double?,
    val morn: Double?,
    val night: Double?
)
