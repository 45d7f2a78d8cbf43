package com.talvarex.dev.domain.model

enum class WeatherInfoTag {
    PRESSURE, WIND, HUMIDITY, UV, DEW_POINT, CLOUDS, VISIBILITY
}
