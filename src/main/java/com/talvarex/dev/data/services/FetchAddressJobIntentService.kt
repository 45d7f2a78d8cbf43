/*
 * Reverse-geocodes the coordinates carried in an Intent on a JobIntentService worker thread. It
 * sends locality, country name and country code, or an error message, to the ResultReceiver in the
 * same Intent. onHandleWork first takes the receiver and validates the coordinates. It then
 * queries the platform Geocoder at 3 decimals of precision, and again at 2 when no address has a
 * locality. Each field is filled from the first address that supplies it, with a chain of
 * fallbacks for the locality. The worker finishes by sending result code 0, or code 1 with an
 * error message.
 */
package com.talvarex.dev.data.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import androidx.core.app.JobIntentService
import com.talvarex.dev.commons.extensions.round
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.data.R
import java.io.IOException

class FetchAddressJobIntentService : JobIntentService() {

    private val TAG = "FetchAddressService"
    /**
     * Identifies this work to JobIntentService, which expects the same id for every enqueue of
     * this class.
     */
    private val JOB_ID = 1991

    /**
     * Set at the start of each onHandleWork so both deliver helpers can reach it.
     */
    private var receiver: ResultReceiver? = null

    private fun deliverErrorToReceiver(resultCode: Int, error: String) {
        val bundle = Bundle().apply {
            // The receiving side must read the same key string.
            putString("com.talvarex.dev.cleanweather.location.RESULT_ERROR_KEY", error)
        }
        receiver?.send(resultCode, bundle)
    }

    private fun deliverResultToReceiver(resultCode: Int, locality: String, country: String, countryCode: String) {
        val bundle = Bundle().apply {
            putString("com.talvarex.dev.cleanweather.location.RESULT_DATA_LOCALITY_KEY", locality)
            putString("com.talvarex.dev.cleanweather.location.RESULT_DATA_COUNTRY_KEY", country)
            putString("com.talvarex.dev.cleanweather.location.RESULT_DATA_COUNTRY_CODE_KEY", countryCode)

        }
        receiver?.send(resultCode, bundle)
    }

    fun enqueueWork(context: Context, work: Intent) {
        enqueueWork(context, FetchAddressJobIntentService::class.java, JOB_ID, work)
    }

    @SuppressLint("DefaultLocale")
    override fun onHandleWork(intent: Intent) {
        var errorMessage: String = ""

        receiver = intent.getParcelableExtra("com.talvarex.dev.cleanweather.location.RECEIVER")

        val safeReceiver = receiver
        if (safeReceiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.")
            return
        }

        // getDoubleExtra returns Double.MIN_VALUE, the smallest positive double, when the extra is
        // absent, so that value marks a missing coordinate.
        val latitude: Double = intent.getDoubleExtra("com.talvarex.dev.cleanweather.location.LATITUDE_DATA_EXTRA", Double.MIN_VALUE)
        val longitude: Double = intent.getDoubleExtra("com.talvarex.dev.cleanweather.location.LONGITUDE_DATA_EXTRA", Double.MIN_VALUE)

        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            errorMessage = getString(R.string.no_location_data_provided)
            Log.wtf(TAG, errorMessage)   // Can't find location without coordinates
            deliverErrorToReceiver(1, errorMessage)
            return
        }

        // Results are requested in the app's chosen locale, so names come back in that language.
        val geocoder = Geocoder(this, AppSupportedLocales.locale)

        // Try a precision of 3
        var addresses: List<Address> = listOf()
        try {
            // Asks for at most 3 candidate addresses.
            addresses = geocoder.getFromLocation(
                round(latitude, 3),
                round(longitude, 3),
                3)
        } catch (ioException: IOException) {
            // Failures do not return here. addresses stays empty, so the 2-decimal retry below
            // still runs, and the message is kept for a possible error report.
            errorMessage = getString(R.string.service_not_available)
            loge(ioException)
        } catch (illegalArgumentException: IllegalArgumentException) {
            errorMessage = getString(R.string.invalid_lat_long_used)
            loge(Throwable("$errorMessage. Latitude = $latitude , Longitude = $longitude", illegalArgumentException))
        }

        // Also true when the list is empty, since no locality can be mapped from it.
        val localitiesNull = addresses.mapNotNull { it.locality }.isEmpty()

        // Retry with precision 2
        try {
            // The retry rounds to 2 decimals and runs only when no address has a locality. If it
            // throws or finds nothing, the earlier list is kept.
            if (addresses.isEmpty() || localitiesNull) {
                // orEmpty guards against a null list. A successful retry leaves any earlier
                // errorMessage set, but that message is only sent when the list ends up empty.
                addresses = geocoder.getFromLocation(
                    round(latitude, 2),
                    round(longitude, 2),
                    3).orEmpty().ifEmpty { addresses }
            }
        } catch (ioException: IOException) {
            errorMessage = getString(R.string.service_not_available)
            loge(ioException)
        } catch (illegalArgumentException: IllegalArgumentException) {
            errorMessage = getString(R.string.invalid_lat_long_used)
            loge(Throwable("$errorMessage. Latitude = $latitude , Longitude = $longitude", illegalArgumentException))
        }

        if (addresses.isEmpty()) {
            // A message from a thrown exception takes precedence over the generic "no address
            // found".
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found)
                loge(Throwable(errorMessage))
            }
            deliverErrorToReceiver(1, errorMessage)
        } else {
            var locality: String? = null
            var country: String? = null
            var countryCode: String? = null

            // country becomes "" rather than null when missing, and "" counts as blank, so a later
            // address can still fill it. Without a countryCode, the first two letters of the
            // country name are uppercased. For example, "Germany" gives "GE".
            for (address in addresses) {
                if (locality.isNullOrBlank()) {
                    locality = address.locality
                }
                if (country.isNullOrBlank()) {
                    country = address.countryName ?: ""
                }
                if (countryCode.isNullOrBlank()) {
                    countryCode = address.countryCode ?: address.countryName?.take(2)?.upperCase()
                }
                // Turning null into "" keeps the field blank, so later addresses are still tried,
                // and it means the value is never null once the loop is done.
                if (countryCode == null) {
                    countryCode = ""
                }
                // Runs on every pass and ignores case, so "gb" or "GB" becomes "UK".
                countryCode = if (countryCode.equals("gb", true)) "UK" else countryCode
            }

            // Each fallback pass scans every address before the next field is tried. The order is
            // subLocality, featureName, adminArea, subAdminArea. Any address's subLocality
            // therefore beats the first address's featureName.
            for (address in addresses) {
                if (locality.isNullOrBlank()) {
                    locality = address.subLocality
                }
            }

            for (address in addresses) {
                if (locality.isNullOrBlank()) {
                    locality = address.featureName
                }
            }

            for (address in addresses) {
                if (locality.isNullOrBlank()) {
                    locality = address.adminArea
                }
            }

            for (address in addresses) {
                if (locality.isNullOrBlank()) {
                    locality = address.adminArea
                }
            }

            for (address in addresses) {
                if (locality.isNullOrBlank()) {
                    locality = address.subAdminArea
                }
            }

            // Only a null locality becomes "?". A blank string left by the last fallback is sent
            // as is.
            locality = locality ?: "?"
            country = country ?: "?"
            countryCode = countryCode ?: "?"


            // Code 0 marks success, and every error path above sends 1.
            deliverResultToReceiver(0,
                locality,
                country,
                countryCode)
        }
    }
}
