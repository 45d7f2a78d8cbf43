/*
 * Speed units with display labels; Settings stores the name, MS by default.
 */
package com.talvarex.dev.commons.enums

enum class SpeedUnits(val niceName: String) {
    MS("m/s"), KPH("km/h"), MPH("mph")
}
