/*
 * Reverse-geocodes coordinates by enqueueing work on FetchAddressJobIntentService and taking its
 * answer through a ResultReceiver. decode starts a HandlerThread, builds a receiver on that
 * thread's looper with the callback and coordinates, and stores it in the shared resultReceiver
 * field. startIntentService then puts that field and the latitude and longitude into the intent as
 * extras, so the field must be assigned first. The receiver maps result code 0 with a non-blank
 * locality to onSuccess, and a blank locality or code 1 to onError. It then quits its thread.
 */
package com.talvarex.dev.data.repository.geocoder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.ResultReceiver
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.data.services.FetchAddressJobIntentService
import com.talvarex.dev.domain.repository.GeocoderError
import com.talvarex.dev.domain.repository.GeocoderService

class LocalGeocoderService(private val context: Context) : GeocoderService {

    /**
     * Replaced on every decode call; an intent that is already enqueued keeps the receiver it was
     * given.
     */
    private lateinit var resultReceiver: AddressResultReceiver

    @SuppressLint("RestrictedApi")
    private fun startIntentService(latitude: Double, longitude: Double) {
        val intent = Intent(context, FetchAddressJobIntentService::class.java)
        intent.putExtra("com.talvarex.dev.cleanweather.location.RECEIVER", resultReceiver)
        intent.putExtra("com.talvarex.dev.cleanweather.location.LATITUDE_DATA_EXTRA", latitude)
        intent.putExtra("com.talvarex.dev.cleanweather.location.LONGITUDE_DATA_EXTRA", longitude)
        FetchAddressJobIntentService().enqueueWork(context, intent)

    }

    override fun decode(
        latitude: Double,
        longitude: Double,
        language: String,
        callback: GeocoderService.AddressLookupCallback
    ) {
        // Each decode starts its own HandlerThread, so results reach the callback on that thread
        // rather than the caller's; the thread ends once the result is handled.
        val handlerThread = HandlerThread("decoder result receiver handler thread")
        handlerThread.start()
        resultReceiver = AddressResultReceiver(Handler(handlerThread.looper), callback, latitude, longitude)
        startIntentService(latitude, longitude)
    }

    /**
     * Keeps its own lookup's coordinates for the not-found error.
     */
    private inner class AddressResultReceiver(
        private val handler: Handler,
        private val callback: GeocoderService.AddressLookupCallback,
        private val latitude: Double,
        private val longitude: Double
    ) : ResultReceiver(handler) {

        // Result codes: 0 = success, 1 = failure
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            if (resultCode == 0) {
                val locality = resultData.getString("com.talvarex.dev.cleanweather.location.RESULT_DATA_LOCALITY_KEY")
                val country = resultData.getString("com.talvarex.dev.cleanweather.location.RESULT_DATA_COUNTRY_KEY") ?: ""
                val countryCode = resultData.getString("com.talvarex.dev.cleanweather.location.RESULT_DATA_COUNTRY_CODE_KEY") ?: ""
                // A missing or blank locality counts as not found even under code 0, while a
                // missing country or country code becomes an empty string.
                if(locality.isNullOrBlank()) {
                    callback.onError(GeocoderError.LocalGeocoderAddressNotFound(latitude, longitude))
                }
                else {
                    callback.onSuccess(
                        cityName =  locality,
                        countryFullName =  country,
                        countryShortName =  countryCode
                    )
                }
            }
            // A code other than 0 or 1 reaches neither callback method, but the thread is still
            // stopped below.
            if (resultCode == 1) {
                loge(message = "Failed to fetch address")
                callback.onError(GeocoderError.LocalGeocoderServiceNotAvailable)
            }
            // Ends this lookup's HandlerThread after its pending messages are handled; without it,
            // each decode call would leave a thread running.
            handler.looper.quitSafely()
        }

    }
}
