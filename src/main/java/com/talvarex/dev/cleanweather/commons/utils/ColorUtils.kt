package com.talvarex.dev.cleanweather.commons.utils

import com.talvarex.dev.commons.enums.TemperatureUnits

object ColorUtils {

    /**
     * The "#RRGGBB" colour of a temperature, from purple when freezing hard to red when hot.
     * The weather data holds °C, so the band is picked in °C whatever unit the value is shown in.
     */
    fun temperatureColor(
        celsius: Int,
        @Suppress("UNUSED_PARAMETER") unit: TemperatureUnits
    ): String = when {
        celsius <= -10 -> "#5E35B1"
        celsius <= 0 -> "#1E88E5"
        celsius <= 10 -> "#039BE5"
        celsius <= 20 -> "#43A047"
        celsius <= 25 -> "#F9A825"
        celsius <= 30 -> "#FB8C00"
        else -> "#E53935"
    }
}
