/*
 * Pairs nullable DetailsXX and SummaryX, so a missing JSON key leaves that field null.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep

@Keep
data class Next6Hours(
    val details: DetailsXX?,
    val summary: SummaryX?
)
