package com.talvarex.dev.data.dto.xyz

import com.talvarex.dev.commons.extensions.capitalizeWords
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.Location
import com.google.gson.annotations.SerializedName

data class XyzResponseDTO(
    val addresst: String?,
    val city: String?,
    val prov: String?,
    val state: String?,
    val country: String?,
    @SerializedName("countryname")
    val countryName: String?
): DomainMappable<Location> {
    /**
     * The short name prefers prov, then countryName, then country, keeping the first two
     * characters and upper-casing, e.g. "abcd" gives "AB".
     */
    override fun asDomain(): Location {
        // City falls back to addresst. Each name ends as an empty string, never null, when all its
        // sources are null.
        return Location(
            0,
            0.0,
            0.0,
            locality = (city ?: addresst ?: "").capitalizeWords(),
            country = (country ?: countryName ?: "").capitalizeWords(),
            countryCode = prov ?: countryName?.take(2)?.upperCase() ?: country?.take(2)?.upperCase() ?: ""
        )
    }
}
