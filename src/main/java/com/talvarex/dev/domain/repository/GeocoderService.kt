/*
 * Answers come through the callback rather than a return value: either a city with its full and
 * short country names, or a GeocoderError.
 */
package com.talvarex.dev.domain.repository

/** Names the place at a position. */
interface GeocoderService {

    fun decode(latitude: Double, longitude: Double, language: String, callback: AddressLookupCallback)

    interface AddressLookupCallback {
        fun onSuccess(cityName: String, countryFullName: String, countryShortName: String)
        fun onError(error: GeocoderError)
    }
}
