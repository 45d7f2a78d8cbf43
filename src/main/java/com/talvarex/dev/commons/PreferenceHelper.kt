/*
 * Thin helpers over SharedPreferences. defaultPrefs returns the app's default file, set writes one
 * value of a supported type and applies it at once, and get picks the typed getter from the
 * reified type.
 */
package com.talvarex.dev.commons

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PreferenceHelper {

    fun defaultPrefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** Stores a String, Int, Boolean, Float or Long; null removes the key. */
    fun set(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        editor.apply()
    }

    /**
     * This extension and set above both compile to set(SharedPreferences, String, Object) on the
     * object, so the JVM name keeps them apart.
     */
    @JvmName("setValue")
    operator fun SharedPreferences.set(key: String, value: Any?) = set(this, key, value)

    /** Reads a value of type T; a missing key gives defaultValue (for String, null when none is given). */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? =
        when (T::class) {
            // Each other type has its own fallback when no defaultValue is given: -1 for numbers
            // and false for Boolean, so get<Int>("k") with no "k" gives -1. A key stored as
            // another type makes the getter throw ClassCastException.
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

    /**
     * Works the same as get, for callers that prefer a named call to the index operator.
     */
    inline fun <reified T : Any> SharedPreferences.getPref(key: String, defaultValue: T? = null): T? = get(key, defaultValue)
}
