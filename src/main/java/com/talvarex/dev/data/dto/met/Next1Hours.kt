/*
 * Pairs nullable DetailsX and Summary; @Keep stops code shrinking from renaming these fields.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep

@Keep
data class Next1Hours(
    val details: DetailsX?,
    val summary: Summary?
)
