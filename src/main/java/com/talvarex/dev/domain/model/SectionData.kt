/*
 * Models each screen section as one subclass of a sealed hierarchy. Every subclass carries a
 * position and a visibility flag next to its own payload. Because SectionData is sealed, a when
 * over it can be exhaustive, and RecyclerSectionsData lets one branch handle the hourly, daily and
 * ad entries together.
 */
package com.talvarex.dev.domain.model

import com.talvarex.dev.domain.model.weather.DailyWeatherData
import com.talvarex.dev.domain.model.weather.HourlyWeatherData
import com.talvarex.dev.domain.model.weather.WeatherData

/**
 * Subclasses override position and isVisible and also pass them up, so both levels hold the same
 * values; as data-class constructor properties they take part in equals and hashCode.
 */
sealed class SectionData(open val position: Int, open val isVisible: Boolean) {
    data class WeatherMainData(
        override val position: Int,
        override val isVisible: Boolean,
        val data: WeatherData
    ) : SectionData(position, isVisible)

    data class PrecipitationData(
        override val position: Int,
        override val isVisible: Boolean,
        val timeZoneId: String,
        val xVals: List<Long>,
        val yVals: List<Double>,
        val precipitationType: String?
    ) : SectionData(position, isVisible)

    data class WindData(
        override val position: Int,
        override val isVisible: Boolean,
        val timeZoneId: String,
        val data: List<HourlyWeatherData>
    ) : SectionData(position, isVisible)

    data class WeatherInfoData(
        override val position: Int,
        override val isVisible: Boolean,
        val data: List<WeatherInfoItem>
    ) : SectionData(position, isVisible)

    /**
     * Defaults let callers omit the readings; left at its default, oldPressure is -1 and never
     * equals the default pressure of 0.
     */
    data class WindAndPressureData(
        override val position: Int,
        override val isVisible: Boolean,
        val pressure: Int = 0,
        val oldPressure: Int = -1,
        val windSpeed: Int = 0,
        val windDirection: String = "",
        val timeZoneId: String,
        val hourlyWindData: List<HourlyWeatherData>
    ) : SectionData(position, isVisible)

    data class RadarData(
        override val position: Int,
        override val isVisible: Boolean,
        val location: Location
    ) : SectionData(position, isVisible)

    /**
     * The only var in the hierarchy; reassigning it changes equals and hashCode, so an instance
     * already stored in a hash-based collection can no longer be found there.
     */
    data class AirQualityData(
        override val position: Int,
        override val isVisible: Boolean,
        var airQualityInfo: AirQualityInfo
    ) : SectionData(position, isVisible)

    /**
     * Abstract but not sealed, so further subclasses may be declared outside this file.
     */
    abstract class RecyclerSectionsData(
        override val position: Int,
        override val isVisible: Boolean
    ) :
        SectionData(position, isVisible)

    data class HourlyWeatherDataSet(
        override val position: Int,
        override val isVisible: Boolean,
        val data: List<HourlyWeatherData>
    ) : RecyclerSectionsData(position, isVisible)

    data class DailyWeatherDataSet(
        override val position: Int,
        override val isVisible: Boolean,
        val data: List<DailyWeatherData>
    ) : RecyclerSectionsData(position, isVisible)

    /**
     * Holds no payload, so two entries built with position 3 and isVisible true compare equal.
     */
    data class GoogleAdMob(
        override val position: Int,
        override val isVisible: Boolean,
    ) : RecyclerSectionsData(position, isVisible)
}
