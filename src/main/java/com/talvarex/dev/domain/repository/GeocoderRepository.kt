/*
 * Looks up the place at a position in a given language, answering through a GeocoderService
 * callback.
 */
package com.talvarex.dev.domain.repository

interface GeocoderRepository {
    fun addressLookup(latitude: Double, longitude: Double, language: String, callback: GeocoderService.AddressLookupCallback)
}
