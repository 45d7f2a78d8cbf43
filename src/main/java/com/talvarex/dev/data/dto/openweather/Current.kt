package com.talvarex.dev.data.dto.openweather

import androidx.annotation.Keep

/**
 * Only uvi is read: every hourly entry takes its uv index from here.
 */
@Keep
data class Current(
    val uvi: Double?
)
