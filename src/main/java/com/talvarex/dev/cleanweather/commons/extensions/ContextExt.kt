/*
 * Extension helpers on Context and AppCompatActivity. They pick the location permission set by OS
 * version, add fragments, resolve theme colors, check and start services, and show toasts.
 */
package com.talvarex.dev.cleanweather.commons.extensions

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.assent.Permission
import com.talvarex.dev.commons.ASSENT_LOCATION_PERMISSIONS
import com.talvarex.dev.commons.ASSENT_LOCATION_PERMISSIONS_PRE_Q

/**
 * True below Android 10 (API 29), which selects the pre-Q permission set.
 */
val isPreQ: Boolean
    get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().apply {
        // The fragment goes into the container with the id frameId. commit() schedules the
        // transaction asynchronously, so the fragment is not attached when this returns.
        add(frameId, fragment)
    }.commit()
}

fun Context.assentLocationPermissions(): Array<Permission> {
    return if (isPreQ) ASSENT_LOCATION_PERMISSIONS_PRE_Q else ASSENT_LOCATION_PERMISSIONS
}

// getThemeAttrColor(R.attr.colorPrimary)
@ColorInt
fun Context.getThemeAttrColor(attr: Int): Int {
    // The attribute is resolved against the current theme. getColor falls back to 0 when the
    // attribute is unset, and the finally block recycles the array even if getColor throws.
    val array = obtainStyledAttributes(null, intArrayOf(attr))
    return try {
        array.getColor(0, 0)
    } finally {
        array.recycle()
    }
}

fun <T : Service> Context.isServiceRunning(serviceClass: Class<T>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Matches by fully qualified class name. From Android 8, getRunningServices returns only the
    // caller's own services.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

fun Context.startServiceCompat(intent: Intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From Android 8 a service started this way must call startForeground soon after it
        // starts.
        startForegroundService(intent)
    } else {
        startService(intent)
    }
}

fun Context.themeColor(@AttrRes themeColor: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(themeColor, typedValue, true)
    // With resolveRefs set to true, references are followed to the final value. data is a color
    // only if the attribute holds one.
    return typedValue.data
}

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
