/*
 * Distance units with display labels; Settings stores the name, KM by default.
 */
package com.talvarex.dev.commons.enums

enum class DistanceUnits(val niceName: String) {
    KM("km"), MI("mi")
}
