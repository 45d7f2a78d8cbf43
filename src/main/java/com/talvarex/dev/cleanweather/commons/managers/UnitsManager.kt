/*
 * Each formatter reads the chosen unit, converts the SI value with the companion's factors and
 * appends the unit's niceName. A stored unit name that matches no constant makes valueOf throw.
 */
package com.talvarex.dev.cleanweather.commons.managers

import android.content.Context
import com.talvarex.dev.cleanweather.commons.extensions.toFahrenheit
import com.talvarex.dev.commons.enums.DistanceUnits
import com.talvarex.dev.commons.enums.PrecipitationIntensityUnits
import com.talvarex.dev.commons.enums.PressureUnits
import com.talvarex.dev.commons.enums.SpeedUnits
import com.talvarex.dev.commons.enums.TemperatureUnits
import com.talvarex.dev.commons.settings.Settings
import kotlin.math.roundToInt

/**
 * Shows weather values, stored in SI (°C, hPa, m/s, km, mm/h), in the units chosen in Settings.
 * The units are read on every call, so a change applies at once. Decimals follow the default
 * locale.
 */
class UnitsManager(context: Context) {

    private val context: Context = context.applicationContext
    private val settings get() = Settings.getInstance(context)

    /**
     * Each getter parses the saved name with valueOf, so enum constant names are the stored
     * format.
     */
    fun getTemperatureUnit(): TemperatureUnits = TemperatureUnits.valueOf(settings.unitsTemperature)
    fun getPressureUnit(): PressureUnits = PressureUnits.valueOf(settings.unitsPressure)
    fun getSpeedUnit(): SpeedUnits = SpeedUnits.valueOf(settings.unitsSpeed)
    fun getDistanceUnit(): DistanceUnits = DistanceUnits.valueOf(settings.unitsDistance)
    fun getPrecipitationIntensityUnit(): PrecipitationIntensityUnits =
        PrecipitationIntensityUnits.valueOf(settings.unitsPrecipitationIntensity)

    // Callers use both forms; the JVM name keeps the getter apart from getTemperatureUnit().
    @get:JvmName("temperatureUnit")
    val temperatureUnit: TemperatureUnits get() = getTemperatureUnit()

    /** Whole degrees with no unit letter: 21 °C gives "21°", or "70°" in Fahrenheit. */
    fun temperature(celsius: Int): String = when (getTemperatureUnit()) {
        TemperatureUnits.C -> "$celsius°"
        // Conversion is left to toFahrenheit; only its result and the degree sign are shown.
        TemperatureUnits.F -> "${celsius.toFahrenheit()}°"
    }

    /** 1013 hPa gives "1013 mbar", "14.69 psi", "760 mmHg" or "29.91 inHg". */
    fun pressure(hectopascals: Int): String = when (val unit = getPressureUnit()) {
        // hPa and mbar are the same size, so the value is shown unchanged.
        PressureUnits.MBAR -> "$hectopascals ${unit.niceName}"
        // 1013 × 0.0145038 = 14.692, shown with two decimals as 14.69.
        PressureUnits.PSI -> "%.2f %s".format(hectopascals * PSI_PER_HPA, unit.niceName)
        // 1013 × 0.750062 = 759.81, rounded to the nearest whole number, 760.
        PressureUnits.MMHG -> "${(hectopascals * MMHG_PER_HPA).roundToInt()} ${unit.niceName}"
        // 1013 × 0.02953 = 29.913, shown with two decimals as 29.91.
        PressureUnits.INHG -> "%.2f %s".format(hectopascals * INHG_PER_HPA, unit.niceName)
    }

    /** 10 m/s gives "10 m/s", "36 km/h" or "22 mph". */
    fun windSpeed(metresPerSecond: Int): String = when (val unit = getSpeedUnit()) {
        SpeedUnits.MS -> "$metresPerSecond ${unit.niceName}"
        // 10 × 3.6 = 36 exactly. roundToInt sends halves up, so 2.5 would show as 3.
        SpeedUnits.KPH -> "${(metresPerSecond * KPH_PER_MS).roundToInt()} ${unit.niceName}"
        // 10 × 2.23694 = 22.37, rounded to 22.
        SpeedUnits.MPH -> "${(metresPerSecond * MPH_PER_MS).roundToInt()} ${unit.niceName}"
    }

    /** 10 km gives "10 km" or "6.2 mi". */
    fun distance(kilometres: Int): String = when (val unit = getDistanceUnit()) {
        DistanceUnits.KM -> "$kilometres ${unit.niceName}"
        // 10 × 0.621371 = 6.21, which one decimal shows as 6.2.
        DistanceUnits.MI -> "%.1f %s".format(kilometres * MI_PER_KM, unit.niceName)
    }

    /** 2.54 mm/h gives "2.5 mm/h" or "0.10 in/h". */
    fun precipitationIntensity(millimetresPerHour: Double): String =
        when (val unit = getPrecipitationIntensityUnit()) {
            // One decimal, so 2.54 shows as 2.5. "/h" is appended here, since niceName holds only
            // the length unit.
            PrecipitationIntensityUnits.MM -> "%.1f %s/h".format(millimetresPerHour, unit.niceName)
            // Divides by 25.4 mm per inch: 2.54 / 25.4 = 0.10 with two decimals.
            PrecipitationIntensityUnits.IN -> "%.2f %s/h".format(millimetresPerHour / MM_PER_IN, unit.niceName)
        }

    companion object {
        /**
         * Each factor multiplies a value in the SI unit to give the target unit; only MM_PER_IN is
         * divided by instead.
         */
        private const val PSI_PER_HPA = 0.0145038
        private const val MMHG_PER_HPA = 0.750062
        private const val INHG_PER_HPA = 0.0295300
        private const val KPH_PER_MS = 3.6
        private const val MPH_PER_MS = 2.23694
        private const val MI_PER_KM = 0.621371
        private const val MM_PER_IN = 25.4
    }
}
