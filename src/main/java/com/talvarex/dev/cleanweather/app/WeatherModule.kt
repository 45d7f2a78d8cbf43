package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.cleanweather.presentation.weather.AirQualityViewModel
import com.talvarex.dev.cleanweather.presentation.weather.WeatherUpdateViewModel
import com.talvarex.dev.cleanweather.presentation.weather.WeatherViewModel
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.data.repository.airquality.AirQualityRepositoryImpl
import com.talvarex.dev.domain.repository.AirQualityRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** The weather repository of the chosen data source. */
private fun Scope.weatherRepository(): WeatherRepository = getKoin()
    .getOrCreateScope(KoinScopes.DATA_SOURCE_SCOPE.name, named(KoinScopes.DATA_SOURCE_SCOPE.name))
    .get()

val weatherModule = module {
    single<AirQualityRepository> { AirQualityRepositoryImpl(androidContext()) }
    viewModel { WeatherViewModel(androidApplication(), get(), weatherRepository()) }
    viewModel { AirQualityViewModel(androidApplication(), get(), get()) }
    viewModel { WeatherUpdateViewModel(weatherRepository(), get(), androidApplication(), get()) }
}
