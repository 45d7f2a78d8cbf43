/*
 * Small view helpers: dp and px conversion from the system display metrics, layout edits that
 * reassign params, icon lookup by drawable name, a fragment binding delegate tied to the view's
 * lifecycle, and a single-choice preference dialog.
 */
package com.talvarex.dev.cleanweather.commons.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.talvarex.dev.commons.PreferenceHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** dp to px. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Java callers see this as pxOf. Results are truncated, not rounded: 16 dp at density 2.625 gives
 * 42 px, and getDp turns 42 px back into 16.
 */
@JvmName("pxOf")
fun getPx(dp: Int): Int = dp.px

/** px to dp. */
fun getDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

fun View.setHeight(height: Int) {
    // Reassigning layoutParams makes the view request a new layout. The view must already have
    // params.
    layoutParams = layoutParams.apply { this.height = height }
}

fun View.setMarginTop(marginTop: Int) = margin(top = marginTop)

/** Sets the margins given, in px, and keeps the others. */
fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, marginStart: Int? = null) {
    // A parent whose params carry no margins leaves the view unchanged; only non-null arguments
    // are applied.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    marginStart?.let { params.marginStart = it }
    layoutParams = params
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the weather icon named icon in the icon pack whose drawable names end in iconPack. */
fun ImageView.loadDrawableFromIconPack(icon: String, iconPack: String) {
    // getIdentifier returns 0 when no drawable has that name, and the current image is then kept.
    // For example, icon rain with pack _monochrome looks up rain_monochrome.
    val id = context.resources.getIdentifier(icon + iconPack, "drawable", context.packageName)
    if (id != 0) setImageResource(id)
}

/** A binding bound to the fragment's view, dropped when the view is destroyed. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        // The binding is created on the first read once the view exists, since requireView throws
        // before that, and is then cached. The observer sits on the view's lifecycle, so its
        // onDestroy clears the binding and the next view gets a new one.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: bind(thisRef.requireView()).also {
                binding = it
                thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
            }

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }

/** A single-choice list of entries; the entry whose value is saved under key starts checked. */
fun showListPreferenceDialog(
    context: Context,
    title: String,
    key: String,
    entries: List<String>,
    entryValues: List<String>,
    onSelected: (index: Int, value: String) -> Unit,
    fragment: Fragment
) {
    // A missing or unknown saved value makes indexOf give -1, so no entry starts checked. entries
    // and entryValues must line up by position, since one index picks from both.
    val saved = PreferenceHelper.defaultPrefs(context).getString(key, null)
    MaterialDialog(context).show {
        title(text = title)
        listItemsSingleChoice(items = entries, initialSelection = entryValues.indexOf(saved)) { _, index, _ ->
            onSelected(index, entryValues[index])
        }
    }
}
