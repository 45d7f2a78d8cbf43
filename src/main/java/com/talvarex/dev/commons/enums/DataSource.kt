package com.talvarex.dev.commons.enums

enum class DataSource(val niceName: String) {
    MOCK("Demo data"),
    Met("MET Norway"),
    OpenWeather("OpenWeather"),
    Weatherapi("WeatherAPI")
}
