/*
 * Models a location as a parcelable value whose identity is its id alone, and builds one from a
 * Places result. fromPlace reads the place's address components for a country name, country code
 * and locality, and uses sentinel coordinates when latLng is missing, which isValid then reports
 * as invalid.
 */
package com.talvarex.dev.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.talvarex.dev.commons.extensions.capitalized
import com.talvarex.dev.commons.extensions.upperCase
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    var id: Int = DeviceLocationId,
    var latitude: Double,
    var longitude: Double,
    var locality: String,
    var countryCode: String = "",
    var country: String = "",
    var isDeviceLocation: Boolean = true,
    var isInWidget: Boolean = false,
    var isInStatusbar: Boolean = false,
) : Parcelable {

    /**
     * With locality Paris and countryCode fr this yields Paris, a comma, then the code passed
     * through upperCase; a blank code leaves only the locality, and a blank locality leaves only
     * the code passed through capitalized.
     */
    val formattedName
        get() = when {
            countryCode.isBlank() -> locality
            locality.isBlank() -> countryCode.capitalized()
            else -> "$locality, ${countryCode.upperCase()}"
        }

    /**
     * Both coordinates must differ from the Double.MAX_VALUE sentinels, so defaultLocation and a
     * fromPlace result without latLng count as invalid.
     */
    val isValid
        get() = latitude != DEFAULT_LATITUDE && longitude != DEFAULT_LONGITUDE

    /**
     * Equality and hashCode use only id, so two instances with the same id but different
     * coordinates or flags match in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Location::class.java) return false
        return id == (other as Location).id
    }

    override fun hashCode() = id + 3000

    /**
     * Unlike formattedName, this keeps the comma even when either part is blank.
     */
    override fun toString(): String = "${locality}, ${countryCode.upperCase()}"

    companion object {

        val DEFAULT_LATITUDE = Double.MAX_VALUE
        val DEFAULT_LONGITUDE = Double.MAX_VALUE

        const val DeviceLocationId = 0

        val defaultLocation = Location(
            id = DeviceLocationId,
            latitude = DEFAULT_LATITUDE,
            longitude = DEFAULT_LONGITUDE,
            locality = "",
            countryCode = "",
            country = "",
            isDeviceLocation = true,
        )

        fun fromPlace(id: Int = DeviceLocationId, place: Place): Location {
            var countrySlug = ""
            var locality = ""
            var country = ""

            // Components are read in list order, and each field keeps the first non-blank value it
            // gets; since every sublocality type string also contains locality, the first
            // component with any such type sets locality.
            place.addressComponents?.asList()?.forEach { addressComponent: AddressComponent? ->
                addressComponent?.let {
                    if (it.types.any { e -> e.contains("country") }) {
                        if (country.isBlank()) country = it.name
                        // The short name is preferred; without one, the first two characters of
                        // the full name are used.
                        if (countrySlug.isBlank())
                            countrySlug = it.shortName
                                ?: it.name.substring(0..1).upperCase()
                    }
                    if (it.types.any { e -> e.contains("locality") }) {
                        if (locality.isBlank()) locality = it.name
                    }
                    if (it.types.any { e -> e.contains("sublocality") }) {
                        if (locality.isBlank()) locality = it.name
                    }
                    if (it.types.any { e -> e.contains("sublocality_level_1") }) {
                        if (locality.isBlank()) locality = it.name
                    }
                    if (it.types.any { e -> e.contains("sublocality_level_2") }) {
                        if (locality.isBlank()) locality = it.name
                    }
                    if (it.types.any { e -> e.contains("sublocality_level_3") }) {
                        if (locality.isBlank()) locality = it.name
                    }
                    if (it.types.any { e -> e.contains("sublocality_level_4") }) {
                        if (locality.isBlank()) locality = it.name
                    }
                }
            }
            // The country code GB is shown as UK
            if (countrySlug.equals("GB", true)) countrySlug = "UK"
            return Location(
                id = id,
                locality = locality,
                countryCode = countrySlug,
                country = country,
                latitude = place.latLng?.latitude ?: DEFAULT_LATITUDE,
                longitude = place.latLng?.longitude ?: DEFAULT_LONGITUDE,
                isDeviceLocation = false,
            )
        }
    }
}
