package com.talvarex.dev.data.dto.nws.hourly

import androidx.annotation.Keep

/**
 * Kept from shrinking so Gson can still match field names to JSON keys.
 */
@Keep
data class Properties(
    val elevation: Elevation?,
    val forecastGenerator: String?,
    val generatedAt: String?,
    val periods: List<Period>?,
    val units: String?,
    val updateTime: String?,
    val updated: String?,
    val validTimes: String?
)
