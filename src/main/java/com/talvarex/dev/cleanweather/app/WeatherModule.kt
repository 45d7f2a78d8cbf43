/*
 * Registers the air-quality repository and the view models of the weather screens.
 */
package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.cleanweather.presentation.weather.AirQualityViewModel
import com.talvarex.dev.cleanweather.presentation.weather.WeatherUpdateViewModel
import com.talvarex.dev.cleanweather.presentation.weather.WeatherViewModel
import com.talvarex.dev.data.repository.airquality.AirQualityRepositoryImpl
import com.talvarex.dev.domain.repository.AirQualityRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val weatherModule = module {
    // One repository for the process, shared by every view model that asks for
    // AirQualityRepository.
    single<AirQualityRepository> { AirQualityRepositoryImpl(androidContext()) }
    // weatherRepository() reaches the data-source scope, so this view model and
    // WeatherUpdateViewModel share one repository instance.
    viewModel { WeatherViewModel(androidApplication(), get(), weatherRepository()) }
    viewModel { AirQualityViewModel(androidApplication(), get(), get()) }
    viewModel { WeatherUpdateViewModel(weatherRepository(), get(), androidApplication(), get()) }
}
