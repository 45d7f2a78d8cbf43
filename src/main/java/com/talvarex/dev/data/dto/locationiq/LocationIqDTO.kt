/*
 * Turns a LocationIQ reply into a domain Location built from its address alone. Missing names fall
 * back in order: village, then city, for locality, and country, then state, for country.
 */
package com.talvarex.dev.data.dto.locationiq

import com.talvarex.dev.commons.extensions.capitalizeWords
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.Location
import com.google.gson.annotations.SerializedName

/**
 * Country code example: a country_code of "gb" becomes "UK". With no code, the country "germany"
 * gives "GE". With no country or state, the code and country are both two spaces.
 */
data class LocationIqDTO (
        @SerializedName("lat")
        val latitude: Double,
        @SerializedName("lon")
        val longitude: Double,
        val address: LocationIqAddressDTO
) : DomainMappable<Location> {

    // Coordinates are not taken from the response; only names and country are mapped
    override fun asDomain(): Location = Location(
            0,
            0.0,
            0.0,
            locality = (address.village ?: address.city ?: "").capitalizeWords(),
            countryCode = (address.countryCode?.upperCase()
                    ?: (address.country ?: address.state ?: "  ")
                            .capitalizeWords()
                            .take(2)
                            .upperCase())
                    .let { if (it.equals("GB", true)) "UK" else it },
            country = (address.country
                    ?: address.state
                    ?: "  ")
                    .capitalizeWords()
    )
}
