package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.cleanweather.presentation.settings.SettingsViewModel
import com.talvarex.dev.commons.enums.KoinScopes
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val settingsModule = module {
    viewModel {
        SettingsViewModel(
            getKoin().getOrCreateScope(KoinScopes.DATA_SOURCE_SCOPE.name, named(KoinScopes.DATA_SOURCE_SCOPE.name)).get(),
            androidApplication(),
            get()
        )
    }
}
