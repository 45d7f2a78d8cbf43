/*
 * Turns a weather icon, a day or night flag and an index into an android.resource URI for a
 * bundled drawable. It hands the URI to a callback.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.talvarex.dev.cleanweather.commons.managers.WeatherIcon

/**
 * The background photos of the current conditions. The online photo store can't be had here, so
 * the photos are plain placeholder drawables bundled with the app, one per weather icon, time of
 * day and variant: photo_<icon>_<day|night>_<variant>.
 */
object PhotosManager {

    /**
     * Variants are numbered from 0 to `VARIANTS` - 1.
     */
    private const val VARIANTS = 2

    /** Hands callback the photo for icon; index picks the variant, so neighbouring pages differ. */
    fun getImageUriFromFirebase(
        context: Context,
        icon: WeatherIcon,
        index: Int,
        isDay: Boolean,
        callback: (Uri) -> Unit
    ) {
        // For example, index 5 during the day gives `photo_<niceName>_day_1`, and index 4 gives
        // variant 0.
        val name = "photo_${icon.niceName}_${if (isDay) "day" else "night"}_${index % VARIANTS}"
        // The drawable is looked up by name in the app's own package, which gives its numeric
        // resource id.
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        callback(Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$id"))
    }
}
