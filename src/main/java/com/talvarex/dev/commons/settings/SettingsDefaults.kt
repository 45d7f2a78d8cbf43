/*
 * Default values for Settings. Enum defaults are kept as their constant names, such as "C",
 * "MBAR", "MS", "KM", "MM" and "SYSTEM", matching how Settings saves those settings.
 */
package com.talvarex.dev.commons.settings

import android.content.Context
import com.talvarex.dev.commons.enums.DarkMode
import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.enums.DistanceUnits
import com.talvarex.dev.commons.enums.PrecipitationIntensityUnits
import com.talvarex.dev.commons.enums.PressureUnits
import com.talvarex.dev.commons.enums.RadarProvider
import com.talvarex.dev.commons.enums.SpeedUnits
import com.talvarex.dev.commons.enums.TemperatureUnits
import java.util.Locale

object SettingsDefaults {
    @JvmField val UNITS_TEMPERATURE = TemperatureUnits.C.name
    @JvmField val UNITS_PRESSURE = PressureUnits.MBAR.name
    @JvmField val UNITS_SPEED = SpeedUnits.MS.name
    @JvmField val UNITS_DISTANCE = DistanceUnits.KM.name
    @JvmField val UNITS_PRECIPITATION_INTENSITY = PrecipitationIntensityUnits.MM.name
    @JvmField val DARK_MODE = DarkMode.SYSTEM.name
    const val ACCENT_COLOR = "BLUE"
    const val ICON_PACK = "_monochrome"
    const val TIME_FORMAT = "24"
    const val ANIMATIONS_ENABLED = true
    const val SHOW_PHOTOS = false
    @JvmField val RADAR_PROVIDER = RadarProvider.values().first()
    const val WEATHER_REFRESH_INTERVAL = 120L
    @JvmField val LOCALE: String = Locale.ENGLISH.language

    /** The data source every user may choose. */
    @JvmStatic
    fun defaultDataSource(context: Context): DataSource = DataSource.Met
}
