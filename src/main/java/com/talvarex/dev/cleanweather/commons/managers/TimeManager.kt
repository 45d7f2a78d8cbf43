/*
 * Answers whether times show in 24-hour form and gives the matching time pattern.
 */
package com.talvarex.dev.cleanweather.commons.managers

import android.content.Context
import com.talvarex.dev.commons.settings.Settings

/**
 * The clock format. Settings.timeFormat holds "24" or "12"; any other value counts as 12-hour.
 */
class TimeManager(context: Context) {

    private val context: Context = context.applicationContext

    /**
     * Compared on every call, so a change in Settings shows on the next formatted time.
     */
    fun is24HFormat(): Boolean = Settings.getInstance(context).timeFormat == FORMAT_24H

    /** The Joda pattern of a time of day, e.g. 13:05 or 1:05 PM. */
    fun getHhmm(): String = if (is24HFormat()) "HH:mm" else "h:mm a"

    companion object {
        const val FORMAT_24H = "24"
        const val FORMAT_12H = "12"
    }
}
