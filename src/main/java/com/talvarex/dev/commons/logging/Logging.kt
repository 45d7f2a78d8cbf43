/*
 * Debug and error logging under one tag; loge logs an empty message when both of its arguments are
 * null.
 */
package com.talvarex.dev.commons.logging

import android.util.Log

private const val TAG = "CleanWeather"

fun logd(message: String) {
    Log.d(TAG, message)
}

fun loge(throwable: Throwable? = null, message: String? = throwable?.message) {
    Log.e(TAG, message ?: "", throwable)
}
