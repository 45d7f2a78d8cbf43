/*
 * Wraps the latitude and longitude pair of one geocoding result.
 */
package com.talvarex.dev.data.dto.googleGeocoder

data class Geometry (
        val location: Location
)
