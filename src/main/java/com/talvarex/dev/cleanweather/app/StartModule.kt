/*
 * Registers the geocoder repository and the view models of the start and location screens.
 * Arguments filled by get() are resolved by type from the other modules.
 */
package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.cleanweather.location.LocationsViewModel
import com.talvarex.dev.cleanweather.presentation.splashscreen.SplashScreenViewModel
import com.talvarex.dev.data.repository.geocoder.LocalGeocoderService
import com.talvarex.dev.data.repository.geocoder.RemoteGeocoderService
import com.talvarex.dev.data.repository.location.GeocoderRepositoryImpl
import com.talvarex.dev.domain.repository.GeocoderRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val startModule = module {
    // Built once, so its local and remote services and the OkHttpClient made here last for the
    // whole process and are shared.
    single<GeocoderRepository> {
        GeocoderRepositoryImpl(
            androidApplication(),
            LocalGeocoderService(androidContext()),
            RemoteGeocoderService(androidContext(), OkHttpClient())
        )
    }
    viewModel { LocationsViewModel(androidApplication(), get(), get(), get()) }
    viewModel { SplashScreenViewModel(androidApplication(), get()) }
}
