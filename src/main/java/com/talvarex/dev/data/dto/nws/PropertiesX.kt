/*
 * Holds a place's city, state, bearing and distance, each possibly null.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep

@Keep
data class PropertiesX(
    val bearing: Bearing?,
    val city: String?,
    val distance: Distance?,
    val state: String?
)
