/*
 * Base fragment that inflates the layout it is given and provides subclasses with an Rx disposable
 * bag, the injected scheduler provider and application, the shared Navigator and the theme
 * manager. Subscriptions added to the bag are cleared on pause, on view destruction and on
 * destroy, so a subclass must subscribe again after it resumes.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.app.Application

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.commons.managers.ThemeManager
import com.talvarex.dev.commons.rx.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

abstract class BaseFragment(
    @LayoutRes layoutId: Int
) : Fragment(layoutId) {

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so new
     * subscriptions can still be added after onPause.
     */
    protected val disposable = CompositeDisposable()

    protected val schedulerProvider: SchedulerProvider by inject()
    protected val navigator: Navigator = Navigator
    protected val application: Application by inject()

    /**
     * Read from Managers on every access rather than cached in the fragment.
     */
    protected val themeManager: ThemeManager
        get() {
            return Managers.themeManager
        }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        disposable.clear()
        super.onPause()
    }

}
