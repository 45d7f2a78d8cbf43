/*
 * Runs the first-use flow as a chain of fragments in one container: locale first, then location,
 * then units, then the weather screen. onCreate shows the locale step, and each step calls next(),
 * which picks the successor from the fragment currently shown. The three fragment instances live
 * as long as the activity, and the location fragment also receives autocomplete results.
 */
package com.talvarex.dev.cleanweather.presentation.ftu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.setMarginTop
import com.talvarex.dev.cleanweather.databinding.ActivityFtuBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseLocationActivity
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.data.repository.AutocompleteLocationProvider
import com.talvarex.dev.data.repository.AutocompleteResultListener
import java.lang.ref.WeakReference

class FtuActivity : BaseLocationActivity() {

    companion object {
        fun callingIntent(context: Context): Intent = Intent(context, FtuActivity::class.java)
    }

    /**
     * Unsynchronized lazy is enough here because the binding is only read from onCreate and the
     * insets callback.
     */
    private val binding: ActivityFtuBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFtuBinding.inflate(layoutInflater)
    }

    private val locationFragment = FtuLocationFragment.newInstance()
    private val unitsFragment = FtuUnitsFragment.newInstance()
    private val localeFragment = FtuLocaleFragment.newInstance()

    override fun getAutocompleteResultListener(): AutocompleteResultListener? = locationFragment
    fun startLocationAutocomplete() {
        AutocompleteLocationProvider(WeakReference(this))
    }

    fun next() {
        // This flag is set on every step, not only when the flow finishes.
        PreferenceHelper.set(prefs, "IS_AFTER_FTU", true)

        // first() needs an attached fragment, which onCreate provides. Example: from locale it
        // goes to location, and from location to units; from units the branch yields null, so the
        // weather screen opens and the activity finishes.
        when (supportFragmentManager.fragments.first()) {
            is FtuLocationFragment -> unitsFragment
            is FtuLocaleFragment -> locationFragment
            else -> null
        }?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, it)
                .commit()
        } ?: run {
            navigator.showWeather(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The container's top margin follows the status bar inset, and the insets are consumed so
        // no other view applies them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { _, insets ->
            binding.fragment.setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, localeFragment)
            .commit()
    }

}
