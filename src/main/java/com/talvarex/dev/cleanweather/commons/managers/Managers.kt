/*
 * Lets code outside Koin-built classes reach the four managers registered in appModule, each
 * resolved by its property's type.
 */
package com.talvarex.dev.cleanweather.commons.managers

import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The app's managers, looked up in Koin on every access, so a definition swapped in Koin is used
 * from the next read on.
 */
object Managers : KoinComponent {
    val iconPackManager: IconPackManager get() = get()
    val themeManager: ThemeManager get() = get()
    val timeManager: TimeManager get() = get()
    val unitsManager: UnitsManager get() = get()
}
