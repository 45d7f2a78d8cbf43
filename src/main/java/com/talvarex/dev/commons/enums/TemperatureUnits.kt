/*
 * Temperature units with display symbols; Settings stores the name, C by default.
 */
package com.talvarex.dev.commons.enums

enum class TemperatureUnits(val niceName: String) {
    C("°C"), F("°F")
}
