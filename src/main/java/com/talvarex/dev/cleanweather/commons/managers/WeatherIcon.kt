package com.talvarex.dev.cleanweather.commons.managers

/**
 * The weather icon kinds; niceName is the icon name the data mappers produce and the drawable
 * name before the icon pack suffix (clearday + _monochrome).
 */
enum class WeatherIcon(val niceName: String) {
    CLEAR_DAY("clearday"),
    CLEAR_NIGHT("clearnight"),
    PARTLY_CLOUDY_DAY("partlycloudyday"),
    PARTLY_CLOUDY_NIGHT("partlycloudynight"),
    CLOUDY("cloudy"),
    RAIN("rain"),
    SLEET("sleet"),
    SNOW("snow"),
    HAIL("hail"),
    THUNDERSTORM("thunderstorm"),
    TORNADO("tornado"),
    WIND("wind"),
    FOG("fog"),
    UNKNOWN("unknown");

    companion object {
        /** An icon name no kind carries gives UNKNOWN. */
        fun fromNiceName(niceName: String): WeatherIcon =
            values().firstOrNull { it.niceName == niceName } ?: UNKNOWN
    }
}
