/*
 * One weather condition; asDomain uses the first entry's description and icon.
 */
package com.talvarex.dev.data.dto.openweather

import androidx.annotation.Keep

@Keep
data class Weather(
    val description: String?,
    val icon: String?,
    val id: Int?,
    val main: String?
)
