/*
 * Precipitation units with display labels; Settings stores the name, MM by default.
 */
package com.talvarex.dev.commons.enums

enum class PrecipitationIntensityUnits(val niceName: String) {
    MM("mm"), IN("in")
}
