package com.talvarex.dev.commons

import com.afollestad.assent.Permission

/** Location permissions asked on Android 10 and later: fine, coarse and background. */
val ASSENT_LOCATION_PERMISSIONS = arrayOf(
    Permission.ACCESS_FINE_LOCATION,
    Permission.ACCESS_COARSE_LOCATION,
    Permission.ACCESS_BACKGROUND_LOCATION
)

/** Before Android 10 there is no separate background location permission. */
val ASSENT_LOCATION_PERMISSIONS_PRE_Q = arrayOf(
    Permission.ACCESS_FINE_LOCATION,
    Permission.ACCESS_COARSE_LOCATION
)
