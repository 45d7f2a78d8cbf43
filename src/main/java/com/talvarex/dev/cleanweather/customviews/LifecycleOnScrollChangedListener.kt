/*
 * Forwards scroll changes of a NestedScrollView to a callback only while a registered lifecycle
 * owner is resumed. Registering adds an observer that attaches this listener to the view tree on
 * resume and detaches it on pause, so nothing fires until registerLifecycleOwner is called.
 */
package com.talvarex.dev.cleanweather.customviews

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleOnScrollChangedListener(
    val scrollView: NestedScrollView,
    private val onScroll: () -> Unit
) : ViewTreeObserver.OnScrollChangedListener {

    private var lifecycleOwner: LifecycleOwner? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            scrollView.viewTreeObserver.addOnScrollChangedListener(this@LifecycleOnScrollChangedListener)
        }

        override fun onPause(owner: LifecycleOwner) {
            scrollView.viewTreeObserver.removeOnScrollChangedListener(this@LifecycleOnScrollChangedListener)
        }
    }

    override fun onScrollChanged() {
        // With no registered owner the state is null and the callback never runs.
        if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            onScroll()
        }
    }

    fun registerLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }
}
