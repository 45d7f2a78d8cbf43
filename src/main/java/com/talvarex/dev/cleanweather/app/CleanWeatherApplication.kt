/*
 * At process start, Koin is given every module before Lingver and the ad helper run, so any
 * component resolved later finds its definition. Lingver starts with the locale saved in Settings.
 */
package com.talvarex.dev.cleanweather.app

import android.app.Application
import com.talvarex.dev.cleanweather.ads.AudienceNetworkInitializeHelper
import com.talvarex.dev.commons.settings.Settings
import com.yariksoffice.lingver.Lingver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class CleanWeatherApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@CleanWeatherApplication)
            modules(appModule, dataModule, startModule, weatherModule, settingsModule, upgradeModule, widgetsModule)
        }
        Lingver.init(this, Settings.getInstance(this).locale)
        AudienceNetworkInitializeHelper.initialise(this)
    }
}
