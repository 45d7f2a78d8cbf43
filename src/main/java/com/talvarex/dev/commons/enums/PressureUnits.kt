/*
 * Pressure units with display labels; Settings stores the name, MBAR by default.
 */
package com.talvarex.dev.commons.enums

enum class PressureUnits(val niceName: String) {
    MBAR("mbar"), PSI("psi"), MMHG("mmHg"), INHG("inHg")
}
