/*
 * Maps an air-quality index to a color, a short label, a details text and a full label, all using
 * the same six bands: 0-50, 51-100, 101-150, 151-200, 201-300 and everything else. The file also
 * formats colors as hex strings and converts Celsius to Fahrenheit.
 */
package com.talvarex.dev.cleanweather.commons.extensions

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.talvarex.dev.cleanweather.R
import okhttp3.internal.toHexString
import kotlin.math.roundToInt

@ColorInt
fun Int.toAirQualityColor(): Int {
    // Negative values match no range and fall to else, the same as values above 300.
    return when (this) {
        in 0..50 -> {
            Color.parseColor("#029966")
        }
        in 51..100 -> {
            Color.parseColor("#FFDE32")
        }
        in 101..150 -> {
            Color.parseColor("#FF9932")
        }
        in 151..200 -> {
            Color.parseColor("#CC0033")
        }
        in 201..300 -> {
            Color.parseColor("#660099")
        }
        else -> Color.parseColor("#7E0023")
    }
}

// Formats the index text with 0 and strips the "0 - " prefix, leaving only the label
fun Int.toAirQualityDescription(context: Context): String {
    // The band limits here must stay in step with the other three mappings, or the label, color
    // and details will disagree for the same index.
    return when (this) {
        in 0..50 -> {
            context.getString(R.string.aqicn_index_1, 0).replace("0 - ", "")
        }
        in 51..100 -> {
            context.getString(R.string.aqicn_index_2, 0).replace("0 - ", "")
        }
        in 101..150 -> {
            context.getString(R.string.aqicn_index_3, 0).replace("0 - ", "")
        }
        in 151..200 -> {
            context.getString(R.string.aqicn_index_4, 0).replace("0 - ", "")
        }
        in 201..300 -> {
            context.getString(R.string.aqicn_index_5, 0).replace("0 - ", "")
        }
        else -> {
            context.getString(R.string.aqicn_index_6, 0).replace("0 - ", "")
        }
    }
}

fun Int.toAirQualityDetails(context: Context): String {
    // This uses the same bands as toAirQualityColor, choosing a details string instead of a color.
    return when (this) {
        in 0..50 -> {
            context.getString(R.string.aqicn_index_details_1)
        }
        in 51..100 -> {
            context.getString(R.string.aqicn_index_details_2)
        }
        in 101..150 -> {
            context.getString(R.string.aqicn_index_details_3)
        }
        in 151..200 -> {
            context.getString(R.string.aqicn_index_details_4)
        }
        in 201..300 -> {
            context.getString(R.string.aqicn_index_details_5)
        }
        else -> {
            context.getString(R.string.aqicn_index_details_6)
        }
    }
}

fun Int.toAirQualityInfo(context: Context): String {
    // The index itself fills the format argument, so 75 gives the aqicn_index_2 text formatted
    // with 75.
    return when (this) {
        in 0..50 -> {
            context.getString(R.string.aqicn_index_1, this)
        }
        in 51..100 -> {
            context.getString(R.string.aqicn_index_2, this)
        }
        in 101..150 -> {
            context.getString(R.string.aqicn_index_3, this)
        }
        in 151..200 -> {
            context.getString(R.string.aqicn_index_4, this)
        }
        in 201..300 -> {
            context.getString(R.string.aqicn_index_5, this)
        }
        else -> {
            context.getString(R.string.aqicn_index_6, this)
        }
    }
}

val Int.hexColor: String
    get() {
        // The hex string has no leading zeros. A negative color already has 8 digits, so its
        // padding is zero.
        val hexColor = this.toHexString()
        val paddingLength = 8 - hexColor.length

        // Left-pads to 8 digits, with alpha first. For example, 0x1234 gives "#00001234".
        return "#" + "0".repeat(paddingLength) + hexColor
    }

/**
 * Uses the formula value * 1.8 + 32, then rounds to the nearest integer. For example, 21 gives
 * 69.8, which rounds to 70, and halves round up.
 */
fun Int.toFahrenheit(): Int = (this * 1.8f + 32).roundToInt()
