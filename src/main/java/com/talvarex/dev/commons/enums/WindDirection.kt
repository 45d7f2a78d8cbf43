/*
 * Compass points in clockwise order from north, so a constant's ordinal times 22.5 gives its
 * bearing.
 */
package com.talvarex.dev.commons.enums

/** The sixteen compass points, each covering 22.5° centred on its bearing. */
enum class WindDirection {
    N, NNE, NE, ENE, E, ESE, SE, SSE, S, SSW, SW, WSW, W, WNW, NW, NNW;

    companion object {
        /** The compass point a wind blows from; a missing bearing counts as north. */
        fun fromWindBearing(bearing: Double?): String {
            // Brings any bearing into 0 to 360: -30 becomes 330.
            val degree = ((bearing ?: 0.0) % 360 + 360) % 360
            // The 11.25 shift centres each sector on its bearing: 330 gives 15.17, so NNW, and 355
            // gives 16, which % 16 wraps to N.
            return values()[((degree + 11.25) / 22.5).toInt() % 16].name
        }

        /** An arrow drawn pointing north shows where the wind goes: the bearing turned half round. */
        fun windDegreeToViewRotationAngle(degree: Double): Float = ((degree + 180) % 360).toFloat()
    }
}
