/*
 * Holds geocoder lat and lng, separate from the domain Location model.
 */
package com.talvarex.dev.data.dto.googleGeocoder

data class Location (
        val lat : Double,
        val lng : Double
)
