/*
 * Turns coordinates into a city and country by choosing between a local and a remote
 * GeocoderService. Premium users on devices with a platform geocoder are sent to the local service
 * through a wrapping callback. Everyone else goes straight to the remote service with the caller's
 * own callback. The wrapper passes success through unchanged and turns some local failures into a
 * second, remote request for the same coordinates and language.
 */
package com.talvarex.dev.data.repository.location

import android.app.Application
import android.location.Geocoder
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.repository.GeocoderError
import com.talvarex.dev.domain.repository.GeocoderRepository
import com.talvarex.dev.domain.repository.GeocoderService

class GeocoderRepositoryImpl(private val application: Application,
                             private val localGeocoderService: GeocoderService,
                             private val remoteGeocoderService: GeocoderService) : GeocoderRepository {

    /**
     * Wraps the caller's callback. If the local service is unavailable or finds no address, the
     * same request (its own coordinates and language) is retried remotely with the original
     * callback, so the caller gets the remote result or error directly.
     */
    private fun getFallbackCallback(callback: GeocoderService.AddressLookupCallback, latitude: Double,
                                    longitude: Double, language: String): GeocoderService.AddressLookupCallback {
        return object : GeocoderService.AddressLookupCallback {

            override fun onSuccess(cityName: String, countryFullName: String, countryShortName: String) {
                callback.onSuccess(cityName, countryFullName, countryShortName)
            }

            override fun onError(error: GeocoderError) {
                when {
                    // No remote retry here: a missing platform geocoder is reported to the caller
                    // as is.
                    error == GeocoderError.LocalGeocoderNotPresent -> callback.onError(error)
                    // Both local "unavailable" and "not found" cases go to the remote service with
                    // the raw callback, so a remote failure cannot loop back into this wrapper.
                    error == GeocoderError.LocalGeocoderServiceNotAvailable -> remoteGeocoderService.decode(latitude, longitude, language, callback)
                    error is GeocoderError.LocalGeocoderAddressNotFound -> remoteGeocoderService.decode(latitude, longitude, language, callback)
                    // Remote errors are final and are forwarded unchanged.
                    error is GeocoderError.RemoteGeocoderError -> callback.onError(error)
                }
            }

        }
    }

    private fun isLocalGeocoderAvailable(): Boolean {
        // False when the platform has no geocoder backend, in which case a local decode cannot
        // work.
        return Geocoder.isPresent()
    }

    override fun addressLookup(latitude: Double, longitude: Double, language: String, callback: GeocoderService.AddressLookupCallback) {
        val fallbackCallback = getFallbackCallback(callback, latitude, longitude, language)
        when {
            // Settings is read on every call, so a change in premium status applies from the next
            // lookup on. The local path needs both conditions to hold.
            Settings.getInstance(application).isPremiumUser && isLocalGeocoderAvailable() -> {
                localGeocoderService.decode(latitude, longitude, language, fallbackCallback)
            }
            else -> {
                // Uses the caller's callback directly, so a remote error reaches the caller with
                // no fallback.
                remoteGeocoderService.decode(latitude, longitude, language, callback)
            }
        }
    }

}
