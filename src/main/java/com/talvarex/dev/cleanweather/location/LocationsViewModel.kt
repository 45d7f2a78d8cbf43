/*
 * Exposes saved locations to the UI through LiveData and writes new ones through
 * LocationsRepository. Repository calls run on the io scheduler and publish on main, and every
 * subscription is added to disposable from BaseViewModel. addDeviceLocation chains three steps: a
 * one-shot position fix from LocationManager, a reverse lookup through GeocoderRepository, then
 * addLocation, which stores the result under the device id so savedLocation emits it. Failures at
 * any step land in error as a text message.
 */
package com.talvarex.dev.cleanweather.location

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.base.BaseViewModel
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.GeocoderError
import com.talvarex.dev.domain.repository.GeocoderRepository
import com.talvarex.dev.domain.repository.GeocoderService
import com.talvarex.dev.domain.repository.LocationsRepository
import io.reactivex.rxkotlin.addTo

/**
 * The saved locations: reads and adds them, and adds the device's own position as the device
 * location (id 0).
 */
class LocationsViewModel(
    app: Application,
    schedulerProvider: SchedulerProvider,
    private val locationsRepository: LocationsRepository,
    private val geocoderRepository: GeocoderRepository
) : BaseViewModel(app, schedulerProvider) {

    private val _allLocations = MutableLiveData<List<Location>>()
    /** Every saved location; once getLocations has run, again after each change. */
    val allLocations: LiveData<List<Location>> get() = _allLocations

    private val _savedLocation = MutableLiveData<Location>()
    /** The location last added here, once it is stored. */
    val savedLocation: LiveData<Location> get() = _savedLocation

    private val _error = MutableLiveData<String>()
    /**
     * Carries a displayable message: a string resource when no position or no place name came
     * back, or the throwable's own text from onError.
     */
    val error: LiveData<String> get() = _error

    fun getLocations() {
        locationsRepository.getLocations()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({ _allLocations.value = it }, ::onError)
            .addTo(disposable)
    }

    /** A location with an id already saved replaces it. */
    fun addLocation(location: Location) {
        // On success savedLocation receives the argument itself, not a value read back from the
        // repository; saving the device location twice leaves one entry, replaced by the newer
        // one.
        locationsRepository.addLocation(location)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({ _savedLocation.value = location }, ::onError)
            .addTo(disposable)
    }

    /**
     * Reads the device's position, names it through the geocoder in the saved language and saves
     * it as the device location. The caller has the location permission.
     */
    @SuppressLint("MissingPermission")
    fun addDeviceLocation() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Network is chosen whenever it is enabled; otherwise GPS is used, whether or not it is
        // enabled.
        val provider = if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
        // No cancellation signal is passed, so the request cannot be cancelled from here; the main
        // executor runs this callback on the main thread, which is why _error.value can be set
        // directly.
        LocationManagerCompat.getCurrentLocation(locationManager, provider, null,
            ContextCompat.getMainExecutor(app)) { position ->
            if (position == null) {
                _error.value = app.getString(R.string.error_device_position)
                return@getCurrentLocation
            }
            geocoderRepository.addressLookup(position.latitude, position.longitude, settings.locale,
                object : GeocoderService.AddressLookupCallback {
                    override fun onSuccess(cityName: String, countryFullName: String, countryShortName: String) {
                        addLocation(Location(
                            id = Location.DeviceLocationId,
                            latitude = position.latitude,
                            longitude = position.longitude,
                            locality = cityName,
                            countryCode = countryShortName,
                            country = countryFullName,
                            isDeviceLocation = true
                        ))
                    }

                    override fun onError(error: GeocoderError) {
                        loge(message = error.toString())
                        // postValue rather than value, since this callback's thread is chosen by
                        // the geocoder and not by this class.
                        _error.postValue(app.getString(R.string.error_device_location_name))
                    }
                })
        }
    }

    private fun onError(throwable: Throwable) {
        loge(throwable)
        // Picks the first non-null text: an IOException with no message has null localizedMessage
        // and message, so the error reads java.io.IOException from toString.
        _error.postValue(throwable.localizedMessage ?: throwable.message ?: throwable.toString())
    }
}
