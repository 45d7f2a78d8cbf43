/*
 * Holds a sunrise and a sunset time as two plain strings.
 */
package com.talvarex.dev.domain.model.sunrisesunset

data class SunriseSunset(
    val sunrise: String,
    val sunset: String,
)
