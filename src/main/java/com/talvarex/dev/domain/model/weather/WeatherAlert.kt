/*
 * Holds one weather alert with its time and expiry; only time can be reassigned.
 */
package com.talvarex.dev.domain.model.weather

data class WeatherAlert(
    val id: String,
    val title: String,
    var time: Long,
    val expires: Long,
    val description: String,
    val uri: String
)
