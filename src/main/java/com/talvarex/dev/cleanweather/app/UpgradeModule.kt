/*
 * Wires billing: one BillingManager for the process and the upgrade screen's ViewModel. The Dao
 * comes from AppDatabase's own singleton rather than Koin, while the SchedulerProvider is resolved
 * by get().
 */
package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.billing.BillingManager
import com.talvarex.dev.billing.data.disk.db.AppDatabase
import com.talvarex.dev.cleanweather.presentation.upgrade.UpgradeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val upgradeModule = module {
    single { BillingManager(androidApplication(), AppDatabase.getInstance(androidApplication()).subscriptionStatusDao(), get()) }
    viewModel { UpgradeViewModel(androidApplication(), get()) }
}
