/*
 * Wraps the Details readings under a details key, null when absent.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep

@Keep
data class Instant(
    val details: Details?
)
