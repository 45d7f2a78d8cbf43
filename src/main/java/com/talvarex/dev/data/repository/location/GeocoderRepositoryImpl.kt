package com.talvarex.dev.data.repository.location

import android.app.Application
import android.location.Geocoder
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.repository.GeocoderError
import com.talvarex.dev.domain.repository.GeocoderRepository
import com.talvarex.dev.domain.repository.GeocoderService

/**
 * Premium users on a device with a platform geocoder are served by the local service first.
 * Everyone else goes straight to the remote service.
 */
class GeocoderRepositoryImpl(private val application: Application,
                             private val localGeocoderService: GeocoderService,
                             private val remoteGeocoderService: GeocoderService) : GeocoderRepository {

    private var latitude: Double = -1.0
    private var longitude: Double = -1.0

    /**
     * Wraps the caller's callback. If the local service is unavailable or finds no address, the
     * request is retried remotely with the original callback, so the caller gets the remote result
     * or error directly.
     */
    private fun getOverloadedCallback(callback: GeocoderService.AddressLookupCallback): GeocoderService.AddressLookupCallback {
        return object : GeocoderService.AddressLookupCallback {

            override fun onSuccess(locality: String, country: String, countryCode: String) {
                callback.onSuccess(locality, country, countryCode)
            }

            override fun onError(error: GeocoderError) {
                when {
                    error == GeocoderError.LocalGeocoderNotPresent -> callback.onError(error)
                    error == GeocoderError.LocalGeocoderServiceNotAvailable -> remoteGeocoderService.decode(latitude, longitude, language, callback)
                    error is GeocoderError.LocalGeocoderAddressNotFound -> remoteGeocoderService.decode(latitude, longitude, language, callback)
                    error is GeocoderError.RemoteGeocoderError -> callback.onError(error)
                }
            }

        }
    }

    private fun isLocalGeocoderAvailable(): Boolean {
        return Geocoder.isPresent()
    }

    private var language:String = AppSupportedLocales.locale.language

    override fun addressLookup(latitude: Double, longitude: Double, language: String, callback: GeocoderService.AddressLookupCallback) {
        // Kept in fields so the fallback callback can repeat the same request against the remote
        // service.
        this.latitude = latitude
        this.longitude = longitude
        this.language = language
        val overloadedCallback = getOverloadedCallback(callback)
        when {
            Settings.getInstance(application).isPremiumUser && isLocalGeocoderAvailable() -> {
                localGeocoderService.decode(latitude, longitude, language, overloadedCallback)
            }
            else -> {
                // The unwrapped callback is passed here, so a remote error is never retried.
                remoteGeocoderService.decode(latitude, longitude, language, callback)
            }
        }
    }

}
