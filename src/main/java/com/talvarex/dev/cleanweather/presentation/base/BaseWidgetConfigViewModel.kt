/*
 * Holds the state of a widget configuration screen: text and background colours, an icon pack that
 * starts as the default pack, and the saved locations. loadLocations streams locations from the
 * repository on the io scheduler and posts them from the main thread. updateLocation writes one
 * location back. Failures from either call go into a private error LiveData, and all subscriptions
 * end in onCleared.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class BaseWidgetConfigViewModel(app: Application, private val locationRepository: LocationsRepository) :
    AndroidViewModel(app) {

    private val disposable = CompositeDisposable()
    val textColor = MutableLiveData<String>()
    val backgroundColor = MutableLiveData<String>()
    val iconPack =
        MutableLiveData<String>(IconPackManager.getInstance(app).getDefaultIconPack())

    private val _locations = MutableLiveData<List<Location>>()
    val locations: LiveData<List<Location>> get() = _locations

    private val _error = MutableLiveData<String>()

    /**
     * distinctUntilChanged skips an emission equal to the previous list, so observers are not
     * notified twice with the same locations. Each call adds one more subscription to the bag.
     */
    fun loadLocations() {
        locationRepository.getLocations()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    _locations.postValue(it)
            }, {
                // The message falls back in order: localizedMessage, then message, then the fixed
                // text.
                _error.postValue(it.localizedMessage ?: it.message ?: "Something went wrong")
            }).addTo(disposable)
    }

    /**
     * postValue lets this be called from any thread; the values reach observers later on the main
     * thread.
     */
    fun initDefaultColors(textColor: String, backgroundColor: String) {
        this.textColor.postValue(textColor)
        this.backgroundColor.postValue(backgroundColor)
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * Completion is not reported back, a failure is posted as the error; clearing the ViewModel
     * cancels an update that has not finished.
     */
    fun updateLocation(location: Location) {
        locationRepository.updateLocation(location)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                _error.postValue(it.localizedMessage ?: it.message ?: "Something went wrong")
            })
            .addTo(disposable)
    }

}
