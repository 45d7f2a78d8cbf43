/*
 * Activity base that holds a locations view model and injected preferences, and turns the result
 * of the places autocomplete screen into calls on a listener that the subclass supplies.
 * onActivityResult maps each result code to one listener callback. goToSettings opens the system
 * app-details page for this app.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings

import com.talvarex.dev.cleanweather.location.LocationsViewModel
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.data.repository.AutocompleteResultListener
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseLocationActivity : BaseActivity() {

    val locationsViewModel: LocationsViewModel by viewModel()
    protected val prefs: SharedPreferences by inject()

    /**
     * Asked again for every result. Returning null means the autocomplete result is silently
     * dropped.
     */
    abstract fun getAutocompleteResultListener(): AutocompleteResultListener?

    fun goToSettings() {
        // The "package:" URI tells the app-details settings screen which app to show; here it is
        // this app's own package.
        val uri = Uri.parse("package:" + packageName)
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Results with another request code or with null data skip the listener entirely. super is
     * called in every case, after any listener call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the places autocomplete request
        if (requestCode == 1 && data != null) {
            when (resultCode) {
                RESULT_OK -> {
                    // Reads the selected place out of the result intent; this only happens for
                    // RESULT_OK.
                    val place = Autocomplete.getPlaceFromIntent(data)
                    getAutocompleteResultListener()?.onSuccess(place)
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    getAutocompleteResultListener()
                        ?.onError(Throwable("AutocompleteActivity.RESULT_ERROR"))
                }
                RESULT_CANCELED -> {
                    getAutocompleteResultListener()?.onCancel()
                }
                else -> {
                    // Reached for any result code other than OK, RESULT_ERROR or CANCELED. The
                    // listener gets an error and the case is also logged.
                    getAutocompleteResultListener()?.onError(Throwable("should not get here"))
                    loge(message = "should not get here")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
