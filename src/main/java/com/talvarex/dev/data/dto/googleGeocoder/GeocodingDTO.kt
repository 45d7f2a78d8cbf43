/*
 * Reduces a geocoding response to a domain Location that carries only names: a locality name, plus
 * a country name and code taken from address components.
 */
package com.talvarex.dev.data.dto.googleGeocoder

import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.Location

data class GeocodingDTO (
        val results: List<Results>,
        val status: String
): DomainMappable<Location> {

    override fun asDomain(): Location {
        var locationName = ""
        var countryName = ""
        var countryId = ""
        // Results are scanned in order, and earlier non-blank values win because each assignment
        // requires a still-blank target.
        for (result in results) {
            val addressComponents = result.addressComponents
            for (component in addressComponents) {
                when {
                    component.types.contains("locality") -> {
                        when {
                            component.longName.isNotBlank() -> {
                                if (locationName.isBlank())
                                    locationName = component.longName
                                // This break leaves only the inner component loop, so a later
                                // country component in the same result is skipped; the next result
                                // is still scanned.
                                break
                            }
                            component.shortName.isNotBlank() -> {
                                if (locationName.isBlank())
                                    locationName = component.shortName
                                break
                            }
                        }
                    }
                    // The country code is taken only alongside a non-blank long name, so long ""
                    // with short "XY" sets neither.
                    component.types.contains("country") -> {
                        if (component.longName.isNotBlank()) {
                            if (countryName.isBlank())
                                countryName = component.longName
                            if (component.shortName.isNotBlank() && countryId.isBlank()) {
                                countryId = component.shortName
                            }
                        }
                    }
                }
            }
        }

        // Coordinates are the Location defaults and the id is 0; any name with no match stays
        // blank.
        return Location(0, Location.DEFAULT_LATITUDE, Location.DEFAULT_LONGITUDE, locationName, countryId, countryName)
    }
}
