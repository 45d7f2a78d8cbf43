/*
 * Shows the weather refresh intervals as a selectable list and saves the user's choice. Names and
 * values come from two string arrays that are paired by position. The stored interval is marked as
 * selected. A tap pushes the value into the view model's refreshInterval stream, and subscribe()
 * writes each emitted value back to settings.weatherRefreshInterval.
 */
package com.talvarex.dev.cleanweather.presentation.settings.refresh_interval

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo

class SettingsDataRefreshIntervalFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String get() = getString(R.string.settings_title_data_refresh_interval)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val savedRefreshRate = settings.weatherRefreshInterval
        val delayNames = resources.getStringArray(R.array.preference_refresh_names).toList()
        val delayValues = resources.getStringArray(R.array.preference_refresh_values).toList()
        // zip stops at the shorter array, so any extra entries are dropped. Every value must parse
        // as a Long, or toLong() throws. For a non-premium user, index 2 gets isUnlocked false and
        // index 3 gets true.
        val items = delayValues.zip(delayNames).mapIndexed { index, (id, title) ->
            // The first three intervals are available to premium users only
            GenericSettingsItem(id, title, id.toLong() == savedRefreshRate, isUnlocked = index >= 3 || settings.isPremiumUser())
        }
        val adapter = GenericSettingsItemAdapter(items).apply {
            // Emits only when the stream has no current value or the picked interval differs from
            // it. For example, tapping 60 while 60 is current emits nothing, so the setting is not
            // written again.
            onItemClickCallback = {
                val selectedValue = it.id.toLong()
                val currentValue = settingsViewModel.refreshInterval.value
                if (currentValue == null || selectedValue != currentValue) {
                    settingsViewModel.refreshInterval.onNext(it.id.toLong())
                }
            }
        }
        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettingsList.adapter = adapter

        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This subscription is the only code here that writes the setting. A tap therefore has no
     * lasting effect until this runs, and it runs at the end of onViewCreated.
     */
    @SuppressLint("CheckResult")
    private fun subscribe() {
        settingsViewModel.refreshInterval
            .with(schedulerProvider)
            .subscribe {
                settings.weatherRefreshInterval = it
            }
            .addTo(disposable)
    }
}
