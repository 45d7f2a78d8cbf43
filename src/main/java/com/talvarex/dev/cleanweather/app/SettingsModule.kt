/*
 * Registers the settings screen's ViewModel, given the shared data-source repository, the
 * application and one more dependency resolved by type.
 */
package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.cleanweather.presentation.settings.SettingsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    viewModel {
        SettingsViewModel(
            weatherRepository(),
            androidApplication(),
            get()
        )
    }
}
