/*
 * AndroidViewModel base that provides subclasses with the application, a scheduler provider, an Rx
 * disposable bag, the Settings instance and the default SharedPreferences. Subscriptions in the
 * bag end when the view model is cleared.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel

import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings

import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel(protected val app: Application, val schedulerProvider: SchedulerProvider) :
    AndroidViewModel(app) {

    val disposable = CompositeDisposable()

    /**
     * Both are looked up once, when the view model is constructed, and then reused.
     */
    protected val settings: Settings = Settings.getInstance(app)
    protected val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(app)

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
