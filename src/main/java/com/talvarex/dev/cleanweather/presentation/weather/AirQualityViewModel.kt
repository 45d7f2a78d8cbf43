/*
 * Fetches air quality for a location's coordinates from AirQualityRepository and publishes the
 * outcome as a Result in LiveData. The request runs on the schedulers applied by the with
 * extension, and its subscription is added to the inherited disposable.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.talvarex.dev.cleanweather.model.Result
import com.talvarex.dev.cleanweather.model.ResultError
import com.talvarex.dev.cleanweather.model.UnknownNetworkError
import com.talvarex.dev.cleanweather.presentation.base.BaseViewModel
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.domain.model.AirQualityInfo
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.AirQualityRepository
import io.reactivex.rxkotlin.addTo

class AirQualityViewModel(
    app: Application,
    schedulerProvider: SchedulerProvider,
    private val airQualityRepository: AirQualityRepository
): BaseViewModel(app, schedulerProvider) {

    /**
     * Written only with postValue from the subscription callbacks, so it can be set off the main
     * thread; observers see the latest Result.
     */
    val result = MutableLiveData<Result<AirQualityInfo>>()

    fun getAirQualityInfo(location: Location){
        airQualityRepository.getAirQualityInfo(location.latitude, location.longitude)
            .with(schedulerProvider)
            .subscribe(
                {
                    // A null item posts nothing, leaving the previous value in place.
                    if (it != null) {
                        result.postValue(Result.success(it))
                    }
                }, {
                    // An HttpException's status code is mapped through
                    // ResultError.fromResponseErrorCode; every other failure posts
                    // UnknownNetworkError.
                    if (it is HttpException) {
                        result.postValue(Result.error(
                            ResultError.fromResponseErrorCode(
                                it.statusCode
                            )
                        ))
                    } else {
                        result.postValue(Result.error(
                            UnknownNetworkError
                        ))
                    }
                }
            ).addTo(disposable)
    }
}
