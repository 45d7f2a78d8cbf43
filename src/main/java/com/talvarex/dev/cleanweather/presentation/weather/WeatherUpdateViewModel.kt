/*
 * Clears all stored weather data through the repository, publishes a loading flag on isLoading
 * while that runs, and then calls the caller's callback.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.app.Application

import com.talvarex.dev.cleanweather.presentation.base.BaseViewModel
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository

import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class WeatherUpdateViewModel(
    private val weatherRepository: WeatherRepository,
    private val locationsRepository: LocationsRepository,
    app: Application,
    scheduler: SchedulerProvider
) : BaseViewModel(app, scheduler) {

    /**
     * Starts false so a new subscriber gets a value at once; it is set true on subscribe and false
     * in doFinally.
     */
    val isLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun deleteWeatherDataAll(then: () -> Unit) {
        // Success is held back 1500 ms on the main thread, so isLoading stays true at least that
        // long and then runs there.
        weatherRepository.clearData()
            .doOnSubscribe { isLoading.onNext(true) }
            .with(schedulerProvider)
            .delay(1500, TimeUnit.MILLISECONDS, schedulerProvider.main())
            .doFinally {
                // doFinally runs after completion, error or disposal, so the flag is reset and
                // then is called even when clearing fails.
                isLoading.onNext(false)
                then.invoke()
            }
            .subscribe()
    }
}
