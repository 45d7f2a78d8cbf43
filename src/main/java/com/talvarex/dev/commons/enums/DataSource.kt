/*
 * Weather data sources with display names; Settings stores the constant's name and defaults to
 * Met.
 */
package com.talvarex.dev.commons.enums

/** The offered sources come first, so the default's ordinal is its place in the settings list. */
enum class DataSource(val niceName: String) {
    Met("MET Norway"),
    OpenWeather("OpenWeather"),
    Weatherapi("WeatherAPI"),
    MOCK("Demo data")
}
