/*
 * Context helpers that give the display height in pixels and open this app's store listing.
 */
package com.talvarex.dev.commons.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

/** Opens this app's store page, in the store app when there is one, else in the browser. */
fun Context.openThisAppGooglePlayStorePage() {
    try {
        // ActivityNotFoundException means no app handles the store scheme. The browser fallback is
        // not caught, so when no browser exists either, the exception reaches the caller.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
