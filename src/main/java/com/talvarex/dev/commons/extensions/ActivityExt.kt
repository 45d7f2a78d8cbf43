/*
 * Adds activity helpers: slide-animated fragment replacement with back stack support, screen size
 * lookup, and a two-button dialog.
 */
package com.talvarex.dev.commons.extensions

import android.content.Context
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.talvarex.dev.commons.R

fun AppCompatActivity.addFragmentOnTop(fragment: Fragment, containerId: Int, allowStateLoss: Boolean = false) {
    // The fragment in the container is replaced, and the step is added to the back stack so Back
    // restores the previous fragment.
    supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit)
        .replace(containerId, fragment)
        .addToBackStack(null).also { transaction ->
            // After the state is saved, commit only when state loss is allowed
            when {
                !supportFragmentManager.isStateSaved -> transaction.commit()
                allowStateLoss -> transaction.commitAllowingStateLoss()
            }
        }
}

/**
 * Does nothing when the context is not an AppCompatActivity.
 */
fun Context.animate(enterAnim: Int, exitAnim: Int) {
    (this as? AppCompatActivity)?.overridePendingTransition(enterAnim, exitAnim)
}

/**
 * Returns width first, then height, both in pixels.
 */
fun AppCompatActivity.screenDimensionsInPx(): Pair<Int, Int> {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

fun AppCompatActivity.showMaterialDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    positiveButtonCallback: (() -> Unit)?,
    negativeButtonText: String,
) {
    // The negative button dismisses explicitly; the positive button only runs the callback when
    // one is given.
    MaterialDialog(this)
        .message(null, message)
        .title(null, title)
        .negativeButton(null, negativeButtonText) {
            it.dismiss()
        }
        .positiveButton(null, positiveButtonText) {
            positiveButtonCallback?.invoke()
        }
        .show()
}
