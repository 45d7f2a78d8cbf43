/*
 * Pairs a nullable Data payload with its time, which is kept as an unparsed string.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep

@Keep
data class Timesery(
    val data: Data?,
    val time: String?
)
