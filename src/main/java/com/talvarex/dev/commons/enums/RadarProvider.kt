/*
 * Radar choices; Settings defaults to the first one declared, so reordering them changes the
 * default.
 */
package com.talvarex.dev.commons.enums

enum class RadarProvider {
    Windy, RainViewer, OpenWeatherMap
}
