/*
 * Lists every RadarProvider as a settings entry and routes a pick through the view model rather
 * than writing settings directly. A click is logged to analytics and, when it names a provider
 * other than the stored one, is emitted on settingsViewModel.radarProvider. subscribe() listens to
 * that stream and writes each emitted provider into settings.
 */
package com.talvarex.dev.cleanweather.presentation.settings.radar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.analytics.FAnalytics
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.enums.RadarProvider
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo

class SettingsRadarProviderFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String get() = getString(R.string.settings_radar_provider)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)

    private fun subscribe() {
        // Each emission is written to settings on the threads chosen by schedulerProvider, and the
        // subscription joins disposable so it is released with the fragment's other subscriptions.
        settingsViewModel.radarProvider.with(schedulerProvider).subscribe { settings.radarProvider = it }
            .addTo(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Names are taken from the same values() order, so after zip each item's id and displayed
        // name are both the enum constant's name.
        val itemList = RadarProvider.values().map { it.name }
        val radarProviders = RadarProvider.values()
        val currentRadarProvider = settings.radarProvider
        // With premium off, the providers at index 0 and 1 are unlocked and the one at index 2
        // onward is shown locked.
        val adapter = GenericSettingsItemAdapter(
            radarProviders.zip(itemList).mapIndexed { index, (radarProvider, item) ->
                GenericSettingsItem(
                    id = radarProvider.name,
                    name = item,
                    isSelected = (radarProvider == currentRadarProvider),
                    // Only the first two providers are available without premium
                    isUnlocked = (index < 2 || settings.isPremiumUser()),
                )
            }
        )
        adapter.onItemClickCallback = { item: GenericSettingsItem ->
            val radarProvider = RadarProvider.valueOf(item.id)
            FAnalytics.logRadarProviderSelected(radarProvider.name)
            if (item.id != settings.radarProvider.name) {
                settingsViewModel.radarProvider.onNext(radarProvider)
            }
        }
        with(binding.rvSettingsList) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Subscribing comes after the list is built, so the initial selection reflects settings as
        // they were before any emission is handled.
        subscribe()
    }
}
