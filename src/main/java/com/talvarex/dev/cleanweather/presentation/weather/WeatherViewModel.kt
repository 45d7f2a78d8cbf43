/*
 * Turns a location into a Single of WeatherData from the repository, with the request language
 * read from AppSupportedLocales.apiLanguage(app) on each call. getWeatherFromApi calls the
 * repository's API method with UnitsSi's name. getWeatherSingle forwards the Settings refresh
 * interval and the caller's forceRefresh flag.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.app.Application

import com.talvarex.dev.cleanweather.presentation.base.BaseViewModel
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.units.UnitsSi
import com.talvarex.dev.domain.model.weather.WeatherData
import com.talvarex.dev.domain.repository.WeatherRepository

import io.reactivex.Single

class WeatherViewModel(
    app: Application,
    schedulerProvider: SchedulerProvider,
    private val weatherRepository: WeatherRepository
) : BaseViewModel(app, schedulerProvider) {

    /**
     * Hands back the repository's Single as it is, with no schedulers applied here.
     */
    fun getWeatherFromApi(location: Location): Single<WeatherData> {
        return weatherRepository.getWeatherDataFromApi(
            location,
            UnitsSi().name,
            AppSupportedLocales.apiLanguage(app)
        )
    }

    fun getWeatherSingle(location: Location, forceRefresh: Boolean): Single<WeatherData> {
        // Read on each call, so a changed setting affects the next request.
        val refreshInterval = Settings.getInstance(app).weatherRefreshInterval

        // Units are left to the repository's default
        return weatherRepository.getWeatherData(
            location,
            language = AppSupportedLocales.apiLanguage(app),
            refreshInterval = refreshInterval,
            forceRefresh = forceRefresh
        )
    }
}
