/*
 * Groups six nullable fields, each of its own type, so any may be absent.
 */
package com.talvarex.dev.domain.model

data class Iaqi(
    val no2: NO2?,
    val o3: O3?,
    val co: CO?,
    val pm10: PM10?,
    val pm25: PM25?,
    val so2: SO2?
)
