/*
 * Registers the ViewModel of the widget configuration screens, with the application and one
 * dependency resolved by type.
 */
package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val widgetsModule = module {
    viewModel { BaseWidgetConfigViewModel(androidApplication(), get()) }
}
