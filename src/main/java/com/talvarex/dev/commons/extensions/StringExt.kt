/*
 * String helpers for case changes in the device's default locale, hex alpha parsing, decimal
 * rounding and reading an asset file as text.
 */
package com.talvarex.dev.commons.extensions

import android.content.Context
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

fun String.upperCase(): String = uppercase(Locale.getDefault())

fun String.lowerCase(): String = lowercase(Locale.getDefault())

fun String.capitalized(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Lower-cases the whole string first, so "NEW yORK" becomes "New York".
 */
fun String.capitalizeWords(): String = lowerCase().split(" ").joinToString(" ") { it.capitalized() }

/** A two-digit hex alpha such as "80" as a number from 0 to 255. */
val String.alphaDecimal: Int
    get() = toInt(16)

@JvmName("alphaDecimalOf")
fun getAlphaDecimal(hex: String): Int = hex.alphaDecimal

fun round(value: Double, places: Int): Double {
    val factor = 10.0.pow(places)
    // round(3.14159, 2) scales to 314.159, rounds to 314 and gives 3.14; round(1234.0, -2) gives
    // 1200.0; a NaN value makes roundToLong throw.
    return (value * factor).roundToLong() / factor
}

fun readJsonAsset(context: Context, fileName: String): String =
    context.assets.open(fileName).bufferedReader().use { it.readText() }
