/*
 * Builds the UI settings screen. Each row's summary text or switch mirrors a stream on
 * settingsViewModel, and every emitted value is first written into settings and then shown in the
 * view. Tapping a row either opens a detail fragment on top of content_frame or pushes a toggled
 * value back into the matching stream, and that value returns through the same subscription.
 * onViewCreated sets up the click listeners, subscribes and only then calls loadUiData, so the
 * values loaded at that point reach the views. Each subscription is added to disposable.
 */
package com.talvarex.dev.cleanweather.presentation.settings.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsUiBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.MaterialSettingsActivity
import com.talvarex.dev.commons.extensions.addFragmentOnTop
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo

/**
 * One click listener serves every row and switch, and onClick tells them apart by view id.
 */
class SettingsUiFragment : BaseSettingsFragment(R.layout.fragment_settings_ui), View.OnClickListener {

    private val binding by viewBinding(FragmentSettingsUiBinding::bind)

    /**
     * Resolved on first access and kept afterwards; it stays null if there is no context at that
     * moment.
     */
    override val toolbarTitle: String? by lazy { context?.getString(R.string.headline_settingsLabelUi) }

    /**
     * Each block writes the value to settings before touching the view, so a value sent by onNext
     * in onClick is stored before its switch redraws.
     */
    private fun subscribe() {
        settingsViewModel.darkMode
            .with(schedulerProvider)
            .subscribe {
                settings.darkMode = it

                val dmOptions = resources.getStringArray(R.array.preference_dark_mode_names).toList()
                val dmOptionsValues = resources.getStringArray(R.array.preference_dark_mode_values).toList()

                // The names and values arrays are read in step, so a value at index 2 of the
                // values array shows the name at index 2.
                val selectedMode = dmOptionsValues.indexOf(it)
                binding.tvDarkModeSummary.text = dmOptions[selectedMode]

            }.addTo(disposable)

        settingsViewModel.accentColor
            .with(schedulerProvider)
            .subscribe {
                settings.accentColor = it

                // The summary comes from themeManager rather than from the emitted value.
                binding.tvAccentColorSummary.text = themeManager.activeAccentColorName(requireContext())
            }.addTo(disposable)

        settingsViewModel.iconPack
            .with(schedulerProvider)
            .subscribe {
                settings.iconPack = it

                binding.tvIconPackSummary.text = iconPackManager.iconPackName
            }.addTo(disposable)

        settingsViewModel.timeFormat
            .with(schedulerProvider)
            .subscribe {
                settings.timeFormat = it

                // The label comes from timeManager.is24HFormat(), not from the emitted value
                // itself.
                binding.tvTimeFormatSummary.text = if (timeManager.is24HFormat()) getString(R.string.ampm_24h)
                else getString(R.string.ampm_12h)
            }.addTo(disposable)

        settingsViewModel.animationsEnabled
            .with(schedulerProvider)
            .subscribe {
                settings.animationsEnabled = it

                // The switch is set only from the stream, so a tap shows its new state after the
                // onNext round trip in onClick.
                binding.swAnimations.isChecked = it
            }.addTo(disposable)

        settingsViewModel.showPhotos
            .with(schedulerProvider)
            .subscribe {
                settings.showPhotos = it

                binding.swShowPhotos.isChecked = it
            }.addTo(disposable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.prefs_dark_mode -> {
                val appActivity = activity as? AppCompatActivity
                appActivity?.addFragmentOnTop(SettingsDarkModeFragment(), R.id.content_frame)
            }

            R.id.prefs_accent_color -> {
                val appActivity = activity as? AppCompatActivity
                appActivity?.addFragmentOnTop(SettingsAccentColorFragment(), R.id.content_frame)
            }

            R.id.prefs_icon_pack -> {
                val appActivity = activity as? AppCompatActivity
                appActivity?.addFragmentOnTop(SettingsIconPackFragment(), R.id.content_frame)
            }

            R.id.prefs_time_format -> {
                val appActivity = activity as? AppCompatActivity
                appActivity?.addFragmentOnTop(SettingsTimeFormatFragment(), R.id.content_frame)
            }

            // Navigation here goes through the settings activity by fragment name instead of
            // addFragmentOnTop.
            R.id.prefs_sections_management -> {
                (activity as MaterialSettingsActivity).goTo("SectionsManagementFragment")
            }

            // The switch and its whole row share this branch. With showPhotos true, onNext(false)
            // is sent, and the subscription stores false and unchecks the switch.
            R.id.sw_show_photos, R.id.prefs_show_photos -> {
                // Flags that weather must be reloaded because this option changes how it is shown.
                settings.weatherRefreshRequired = true

                settingsViewModel.showPhotos.onNext(!settings.showPhotos)
            }

            R.id.sw_animations, R.id.prefs_weather_animations -> {
                settings.weatherRefreshRequired = true

                settingsViewModel.animationsEnabled.onNext(!settings.animationsEnabled)
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val baseActivity = activity as? BaseActivity
        baseActivity?.updateToolbarTitle(getString(R.string.headline_settingsLabelUi))

        context?.let {
            binding.prefsDarkMode.setOnClickListener(this)
            binding.prefsShowPhotos.setOnClickListener(this)
            binding.prefsWeatherAnimations.setOnClickListener(this)
            binding.prefsAccentColor.setOnClickListener(this)
            binding.prefsIconPack.setOnClickListener(this)
            binding.prefsTimeFormat.setOnClickListener(this)
            binding.prefsSectionsManagement.setOnClickListener(this)
            binding.swShowPhotos.setOnClickListener(this)
            binding.swAnimations.setOnClickListener(this)
        }

        subscribe()
        // Called after subscribe() so that the subscriptions already exist when the loaded values
        // are emitted.
        settingsViewModel.loadUiData()
    }
}
