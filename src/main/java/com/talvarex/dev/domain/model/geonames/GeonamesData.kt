/*
 * Holds sunrise, sunset, a gmtOffset and a timezone id; only gmtOffset cannot be null.
 */
package com.talvarex.dev.domain.model.geonames

data class GeonamesData(
    val sunrise: String?,
    val sunset: String?,
    val gmtOffset: Double,
    val timezoneId: String?
)
