/*
 * Computes the straight-line distance in metres between two points given as latitude and longitude
 * in degrees, with optional altitudes in metres, and checks whether two points are at least a
 * given distance apart.
 */
package com.talvarex.dev.commons

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Arguments are ordered as both latitudes, then both longitudes.
 */
fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double, alt1: Double = 0.0, alt2: Double = 0.0): Double {
    val R = 6371
    val latDistance = Math.toRadians(lat2 - lat1)
    val lonDistance = Math.toRadians(lon2 - lon1)
    val a = sin(latDistance / 2) * sin(latDistance / 2) + (cos(Math.toRadians(lat1))
            * cos(Math.toRadians(lat2)) * sin(lonDistance / 2) * sin(lonDistance / 2))
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    var distance = R * c * 1000.0
    // Squares the surface distance and adds the squared altitude difference. For example, points 1
    // degree of latitude apart give about 111195 m; a 100 m height gap barely changes the result.
    distance = distance.pow(2.0) + (alt1 - alt2).pow(2.0)
    return sqrt(distance)
}

/**
 * Ignores altitude; true when the points are at least the threshold apart.
 */
fun isMinimumDistanceBetween(lat1: Double, lat2: Double, lon1: Double, lon2: Double, distance: Double = 2500.0): Boolean {
    return distance(lat1, lat2, lon1, lon2) >= distance
}
