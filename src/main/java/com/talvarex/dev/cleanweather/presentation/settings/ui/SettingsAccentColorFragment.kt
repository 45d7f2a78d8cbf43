/*
 * Lists every accent colour style and applies the one the user taps. Each Style constant becomes
 * an item keyed by its enum name, with a title from themeManager. The item whose name equals
 * settings.accentColor is marked as selected. A tap sends the name into the view model's
 * accentColor stream, and subscribe() copies each emitted value into settings.accentColor.
 */
package com.talvarex.dev.cleanweather.presentation.settings.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.commons.managers.Style
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo

class SettingsAccentColorFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String get() = getString(R.string.settings_title_accent_color)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calling sorted() on enum constants orders them by declaration order, so the list follows
        // the order of the Style enum.
        val styles = Style.values().sorted()
        val styleNames = styles.map { themeManager.accentColorName(requireContext(), it) }
        val styleIds = styles.map { it.name }
        val savedStyle = settings.accentColor
        val items = styleIds.zip(styleNames).map { (id, title) ->
            GenericSettingsItem(id, title, id == savedStyle, details = "", isUnlocked = true)
        }

        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())
        GenericSettingsItemAdapter(items).apply {
            // Every tap emits, even for the colour already chosen, and then recreates the host
            // activity. When the fragment is detached, activity is null and nothing is recreated.
            onItemClickCallback = {
                settingsViewModel.accentColor.onNext(it.id)
                activity?.recreate()
            }
            binding.rvSettingsList.adapter = this
        }

        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    private fun subscribe() {
        // The setting is written inside this subscriber, not in the click callback, so the stored
        // value depends on this subscription being active.
        settingsViewModel.accentColor
            .with(schedulerProvider)
            .subscribe {
                settings.accentColor = it
            }
            .addTo(disposable)
    }
}
