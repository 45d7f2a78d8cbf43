package com.talvarex.dev.cleanweather.presentation.splashscreen

import android.app.Application
import com.talvarex.dev.cleanweather.presentation.base.BaseViewModel
import com.talvarex.dev.commons.rx.SchedulerProvider

/** The splash screen's ViewModel; the screen reads the saved locations through LocationsViewModel. */
class SplashScreenViewModel(app: Application, schedulerProvider: SchedulerProvider) :
    BaseViewModel(app, schedulerProvider)
