/*
 * Holds meta and a nullable timeseries list whose entries may also be null.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep

@Keep
data class Properties(
    val meta: Meta?,
    val timeseries: List<Timesery?>?
)
