/*
 * Holds two required Int fields, aqi and idx, plus an optional Iaqi.
 */
package com.talvarex.dev.domain.model

data class Data(
    val aqi: Int,
    val idx: Int,
    val iaqi: Iaqi?
)
