/*
 * Offers the two time formats as a two-row list, with the current one selected. A tap emits the
 * chosen format id into `settingsViewModel.timeFormat`, and a subscription on that stream stores
 * it in `settings.timeFormat`. The flow is the same as on the icon pack screen: the click handler
 * never writes settings itself.
 */
package com.talvarex.dev.cleanweather.presentation.settings.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.commons.managers.TimeManager
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo

class SettingsTimeFormatFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String
        get() = getString(R.string.settings_title_time_format)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both rows derive from this single flag, so exactly one of the two starts selected. For
        // example, `true` selects the 24-hour row and clears the 12-hour row.
        val is24H = timeManager.is24HFormat()
        // The row ids are the `TimeManager` format constants. Whatever a tap emits, and so what
        // ends up in `settings.timeFormat`, is one of these two values.
        val items = listOf(
            GenericSettingsItem(TimeManager.FORMAT_24H, getString(R.string.ampm_24h), is24H, isUnlocked = true),
            GenericSettingsItem(TimeManager.FORMAT_12H, getString(R.string.ampm_12h), !is24H, isUnlocked = true)
        )
        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettingsList.adapter = GenericSettingsItemAdapter(items).apply {
            onItemClickCallback = {
                settingsViewModel.timeFormat.onNext(it.id)
            }
        }

        subscribe()
    }

    private fun subscribe() {
        settingsViewModel.timeFormat
            .with(schedulerProvider)
            .subscribe {
                // Saving happens here for every emission of `timeFormat`, not only for taps on
                // this screen.
                settings.timeFormat = it
            }
            .addTo(disposable)
    }
}
