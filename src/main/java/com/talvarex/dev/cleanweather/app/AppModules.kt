/*
 * Koin definitions for app-wide objects and the data layer, where each single is built on first
 * request and then shared. weatherRepository asks for the data-source scope by a fixed id equal to
 * its name, so every caller reaches the same scope instance.
 */
package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.cleanweather.commons.managers.ThemeManager
import com.talvarex.dev.cleanweather.commons.managers.TimeManager
import com.talvarex.dev.cleanweather.commons.managers.UnitsManager
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.data.db.database.LocationDatabase
import com.talvarex.dev.data.repository.location.LocationsRepositoryImpl
import com.talvarex.dev.data.repository.weather.MockWeatherRepositoryImpl
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** The weather repository of the chosen data source. */
fun Scope.weatherRepository(): WeatherRepository = getKoin()
    .getOrCreateScope(KoinScopes.DATA_SOURCE_SCOPE.name, named(KoinScopes.DATA_SOURCE_SCOPE.name))
    .get()

val appModule = module {
    // Settings keeps its own getInstance; Koin only hands out that same object.
    single { Settings.getInstance(androidContext()) }
    single { PreferenceHelper.defaultPrefs(androidContext()) }
    single { SchedulerProvider() }
    single { IconPackManager.getInstance(androidContext()) }
    single { ThemeManager(androidContext()) }
    single { TimeManager(androidContext()) }
    single { UnitsManager(androidContext()) }
}

val dataModule = module {
    // One location database for the app; LocationsRepositoryImpl receives it through get().
    single { LocationDatabase.create(androidContext()) }
    single<LocationsRepository> { LocationsRepositoryImpl(get()) }

    // The weather data source: the bundled forecast is the only one this build holds.
    scope(named(KoinScopes.DATA_SOURCE_SCOPE.name)) {
        // scoped means one repository per scope instance. Because weatherRepository always reuses
        // the same scope id, all its callers share one MockWeatherRepositoryImpl.
        scoped<WeatherRepository> { MockWeatherRepositoryImpl(androidContext()) }
    }
}
