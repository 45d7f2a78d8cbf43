/*
 * One geocoding result: address components from a snake_case key feed GeocodingDTO.asDomain,
 * alongside the formatted address, nullable geometry and type tags.
 */
package com.talvarex.dev.data.dto.googleGeocoder

import com.google.gson.annotations.SerializedName

data class Results(
        @SerializedName("address_components")
        val addressComponents: List<AddressComponents>,
        @SerializedName("formatted_address")
        val formattedAddress: String,
        val geometry: Geometry?,
        val types: List<String>
)
