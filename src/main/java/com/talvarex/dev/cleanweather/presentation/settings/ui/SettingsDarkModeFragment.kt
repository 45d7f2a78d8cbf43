/*
 * Lists the dark mode options and applies the one the user taps. Values and names come from two
 * string arrays that are paired by position. The item whose value maps to the same DarkMode as
 * themeManager.darkMode is selected. A tap pushes that value into the view model's darkMode
 * stream, and subscribe() stores each emitted value in settings.darkMode.
 */
package com.talvarex.dev.cleanweather.presentation.settings.ui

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
import com.talvarex.dev.commons.enums.DarkMode
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo

class SettingsDarkModeFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String get() = getString(R.string.settings_title_theme)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val darkModeNames = resources.getStringArray(R.array.preference_dark_mode_names).toList()
        val darkModeValues = resources.getStringArray(R.array.preference_dark_mode_values).toList()
        val savedDarkMode = themeManager.darkMode
        // Each value must be the exact name of a DarkMode constant, because DarkMode.valueOf
        // throws IllegalArgumentException for any other string. zip drops the extra entries of the
        // longer array.
        val darkModeItems = darkModeValues.zip(darkModeNames).map { (id, title) ->
            GenericSettingsItem(id, title, DarkMode.valueOf(id) == savedDarkMode, details = "", isUnlocked = true)
        }
        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())
        GenericSettingsItemAdapter(darkModeItems).apply {
            // Emits on every tap, even for the current mode, and then recreates the host activity
            // if the fragment is still attached.
            onItemClickCallback = {
                settingsViewModel.darkMode.onNext(it.id)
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
        // The selected state is read from themeManager, but the choice is written here to
        // settings. The two must agree for the right item to show as selected.
        settingsViewModel.darkMode
            .with(schedulerProvider)
            .subscribe {
                settings.darkMode = it
            }
            .addTo(disposable)
    }
}
