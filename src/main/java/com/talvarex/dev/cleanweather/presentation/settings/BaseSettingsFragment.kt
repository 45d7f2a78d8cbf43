/*
 * Serves as the parent for settings screens. Subclasses supply a layout and a toolbar title, and
 * they inherit preferences, a settings view model, a scheduler provider and manager accessors. The
 * title is pushed to MaterialSettingsActivity in onViewCreated. Subscriptions added to disposable
 * are cleared in onDestroyView, so they last only as long as the current view.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.commons.managers.ThemeManager
import com.talvarex.dev.cleanweather.commons.managers.TimeManager
import com.talvarex.dev.cleanweather.commons.managers.UnitsManager
import com.talvarex.dev.cleanweather.presentation.base.Navigator
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseSettingsFragment(
    @LayoutRes layoutId: Int
) : Fragment(layoutId) {
    /**
     * Read once in onViewCreated and handed to the host activity; null is allowed by the type.
     */
    abstract val toolbarTitle: String?

    protected val prefs: SharedPreferences by lazy {
        PreferenceHelper.defaultPrefs(requireContext())
    }

    val settingsViewModel by viewModel<SettingsViewModel>()
    val settings by lazy { Settings.getInstance(requireContext()) }
    protected val navigator = Navigator
    protected val schedulerProvider: SchedulerProvider by inject()
    protected val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * These are getters rather than stored values, so each read returns whatever Managers holds at
     * that moment.
     */
    protected val iconPackManager: IconPackManager get() = Managers.iconPackManager
    protected val themeManager: ThemeManager get() = Managers.themeManager
    val timeManager: TimeManager get() = Managers.timeManager
    protected val unitsManager: UnitsManager get() = Managers.unitsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MaterialSettingsActivity)?.apply {
            updateToolbarTitle(this@BaseSettingsFragment.toolbarTitle)
        }
    }

    override fun onDestroyView() {
        // clear disposes the current subscriptions but keeps the container usable, which matters
        // because the same fragment instance can create a new view later and reuse this
        // disposable.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        private val SUBSCRIPTIONS = listOf(
            "6_months_subscription",
            "3_month_subscription",
            "1_month_subscription"
        )
    }
}
