/*
 * Holds each setting as a subject for the settings screens. loadData fills the unit subjects and
 * loadUiData the appearance ones from the stored settings; since each subject keeps its latest
 * value, a screen that subscribes later still sees it. clearWeatherData runs the repository's
 * clear and then the caller's callback, with its subscription kept in the inherited disposable.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.app.Application
import com.talvarex.dev.cleanweather.presentation.base.BaseViewModel
import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.enums.RadarProvider
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.domain.repository.WeatherRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * The settings screens push a choice into its subject and store what the subject emits; each
 * subject replays its latest value to a late subscriber.
 */
class SettingsViewModel(
    private val weatherRepository: WeatherRepository,
    app: Application,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(app, schedulerProvider) {

    // Units: the enum constant names, as Settings keeps them
    val temperatureUnit: BehaviorSubject<String> = BehaviorSubject.create()
    val pressureUnit: BehaviorSubject<String> = BehaviorSubject.create()
    val speedUnit: BehaviorSubject<String> = BehaviorSubject.create()
    val distanceUnit: BehaviorSubject<String> = BehaviorSubject.create()
    val precipitationUnit: BehaviorSubject<String> = BehaviorSubject.create()

    // Appearance
    val darkMode: BehaviorSubject<String> = BehaviorSubject.create()
    val accentColor: BehaviorSubject<String> = BehaviorSubject.create()
    val iconPack: BehaviorSubject<String> = BehaviorSubject.create()
    val timeFormat: BehaviorSubject<String> = BehaviorSubject.create()
    val animationsEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val showPhotos: BehaviorSubject<Boolean> = BehaviorSubject.create()

    // Data; the source starts at the saved one so choosing it again changes nothing
    val dataSource: BehaviorSubject<DataSource> = BehaviorSubject.createDefault(settings.dataSource)
    /**
     * Neither load method fills radarProvider or refreshInterval, so they stay empty until
     * something pushes a value.
     */
    val radarProvider: BehaviorSubject<RadarProvider> = BehaviorSubject.create()
    val refreshInterval: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * Pushes the current unit names; calling it again re-emits them even when they are unchanged.
     */
    fun loadData() {
        temperatureUnit.onNext(settings.unitsTemperature)
        pressureUnit.onNext(settings.unitsPressure)
        speedUnit.onNext(settings.unitsSpeed)
        distanceUnit.onNext(settings.unitsDistance)
        precipitationUnit.onNext(settings.unitsPrecipitationIntensity)
    }

    /**
     * Same for the appearance settings; the subjects are plain BehaviorSubjects, so an unchanged
     * value is emitted again.
     */
    fun loadUiData() {
        darkMode.onNext(settings.darkMode)
        accentColor.onNext(settings.accentColor)
        iconPack.onNext(settings.iconPack)
        timeFormat.onNext(settings.timeFormat)
        animationsEnabled.onNext(settings.animationsEnabled)
        showPhotos.onNext(settings.showPhotos)
    }

    /** Deletes the saved weather of every location, then runs then on the main thread. */
    fun clearWeatherData(then: () -> Unit) {
        // The callback runs only when the clear completes, and the subscription lives in the
        // inherited disposable.
        weatherRepository.clearData()
            .with(schedulerProvider)
            .subscribe { then.invoke() }
            .addTo(disposable)
    }
}
