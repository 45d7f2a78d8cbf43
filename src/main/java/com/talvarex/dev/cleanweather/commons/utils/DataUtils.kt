/*
 * Turns precipitation forecast values into display text and drawable resources. A chance
 * percentage or an intensity becomes a localized label, a type string becomes a localized name,
 * and a type plus an icon string pick a drawable. The object holds no state, so the functions can
 * be called in any order.
 */
package com.talvarex.dev.cleanweather.commons.utils

import android.content.Context
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.commons.extensions.lowerCase

object DataUtils {

    /**
     * Bounds are inclusive, so 10 gives the slight-chance label and 30 the chance label; anything
     * under 10 or over 100 gives an empty string.
     */
    fun getPrecipitationChance(context: Context, chance: Int): String {
        return when {
            (10..29).contains(chance) -> context.getString(R.string.precipitation_chance_slight_chance)
            (30..49).contains(chance) -> context.getString(R.string.precipitation_chance_chance)
            (50..100).contains(chance) -> context.getString(R.string.precipitation_chance_likely)
            else -> ""
        }
    }

    fun getPrecipitationIntensity(context: Context, intensity: Double): String {
        return when {
            // Each range runs up to the next one's lower bound; values below 0.001, such as zero,
            // return an empty string, and values above 7.62 the heavy label.
            intensity < 0.001 -> ""
            intensity < 0.255 -> context.getString(R.string.precipitation_intensity_very_light)
            intensity < 2.55 -> context.getString(R.string.precipitation_intensity_light)
            intensity <= 7.62 -> context.getString(R.string.precipitation_intensity_moderate)
            else -> context.getString(R.string.precipitation_intensity_heavy)
        }
    }

    /**
     * A null input stays null because its lowered value falls to the else branch, and unknown
     * types come back lowercased, so "Hail" returns "hail".
     */
    fun getPrecipitationType(context: Context, type: String?) =
        when (type?.lowerCase()) {
            "" -> context.getString(R.string.precipitation).lowerCase()
            "rain" -> context.getString(R.string.rain)
            "snow" -> context.getString(R.string.snow)
            "sleet" -> context.getString(R.string.sleet)
            else -> type?.lowerCase()
        }

    fun getPrecipitationTypeIcon(realType: String?, icon: String): Int {
        val type = realType?.lowerCase()
        return when {
            // Return default icon
            type == null -> R.drawable.wi_precipitation_day
            // A type counts as known if it contains one of the predefined names anywhere, so
            // "freezing rain" maps to the rain icon; rain is tested before snow, so "rain and
            // snow" also gives rain.
            type.run {
                getPredefinedPrecipitationTypes().any { this.contains(it) } } -> {
                when {
                    type.contains("rain", true) -> R.drawable.wi_rain
                    type.contains("snow", true) -> R.drawable.wi_snow
                    type.contains("sleet", true) -> R.drawable.wi_sleet
                    // Return default icon
                    else -> R.drawable.wi_precipitation_day
                }
            } else -> {
                // Reached only for a non-null type that names none of the three; the icon string
                // must then match exactly, lowercase included.
                return when (icon) {
                    "rain" -> R.drawable.wi_rain
                    "snow" -> R.drawable.wi_snow
                    "sleet" -> R.drawable.wi_sleet
                    // Return default icon
                    else -> R.drawable.wi_precipitation_day
                } } }
    }

    private fun getPredefinedPrecipitationTypes() = listOf("rain", "snow", "sleet")
}
