/*
 * Lets the user pick an icon pack from the packs that `iconPackManager` lists, with only some of
 * them unlocked for non-premium users. A tap pushes the pack id into the shared
 * `settingsViewModel.iconPack` stream. A subscription on that same stream writes the value into
 * `settings`, so saving happens on emission rather than directly in the click handler.
 * `iconPackManager`, `settings`, `settingsViewModel`, `schedulerProvider` and `disposable` are
 * inherited from `BaseSettingsFragment`.
 */
package com.talvarex.dev.cleanweather.presentation.settings.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.IconPack
import com.talvarex.dev.cleanweather.presentation.settings.IconPackAdapter
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo

class SettingsIconPackFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String
        get() = getString(R.string.settings_title_icon_pack)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved key marks which row starts selected. A row is selected only when its id equals
        // this key.
        val savedIconPack = iconPackManager.getIconPackKey()
        // The first two packs are free, the others premium only
        val iconPacks = iconPackManager.iconPackValues.zip(iconPackManager.iconPackNames).mapIndexed { index, (id, name) ->
            IconPack(id, name, null, id == savedIconPack, isUnlocked = index < 2 || settings.isPremiumUser())
        }
        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettingsList.adapter = IconPackAdapter(iconPacks, requireContext()).apply {
            // The click only emits the id. Persisting it is left to `subscribe()`, so any other
            // emitter of `iconPack` is saved the same way.
            onItemClickCallback = {
                settingsViewModel.iconPack.onNext(it.id)
            }
        }

        // The subscription is made after the adapter exists. Clicks cannot reach the stream before
        // the view is built.
        subscribe()
    }

    private fun subscribe() {
        settingsViewModel.iconPack
            .with(schedulerProvider)
            .subscribe {
                // Every emitted value is written to `settings.iconPack` on the scheduler that
                // `with(schedulerProvider)` selects.
                settings.iconPack = it
            }
            .addTo(disposable)
    }
}
