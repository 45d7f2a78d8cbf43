/*
 * Lets the user choose the temperature, pressure, distance, speed and precipitation-intensity
 * units through list dialogs, and keeps each row's summary text current. A tap on a row's title or
 * summary view opens a dialog built from a pair of string arrays, and the chosen value is pushed
 * into the matching stream on settingsViewModel. subscribe() listens to those five streams on the
 * main thread, stores each value in settings and then refreshes that row's summary. onViewCreated
 * attaches the listeners and subscriptions first and calls loadData() last. Every subscription is
 * added to disposable, which comes from BaseSettingsFragment.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.showListPreferenceDialog
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsUnitsBinding
import io.reactivex.rxkotlin.addTo

/**
 * Serves as the one click listener for all ten row views; onClick tells them apart by view id.
 */
class SettingsUnitsFragment : BaseSettingsFragment(R.layout.fragment_settings_units), View.OnClickListener {

    /**
     * Binds to the fragment_settings_units layout that the constructor passes to the base class.
     */
    private val binding: FragmentSettingsUnitsBinding by viewBinding(FragmentSettingsUnitsBinding::bind)

    /**
     * Because the value is lazy, the title is read once on first access; if context is null at
     * that moment, the title stays null for this fragment instance.
     */
    override val toolbarTitle: String? by lazy {
        context?.getString(R.string.settings_section_units_title)
    }

    /**
     * Each unit follows the same steps: store the emitted value in settings, then read the summary
     * text from unitsManager rather than from that value. The write happens before the read.
     */
    private fun subscribe() {
        with(settingsViewModel) {
            // Work is subscribed on the io scheduler, but results are observed on main, because
            // the handler writes to binding views, which must be touched on the UI thread.
            temperatureUnit.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe { unit ->
                        settings.unitsTemperature = unit
                        binding.tvTemperatureSummary.text =
                                unitsManager.getTemperatureUnit().niceName
                    }
                    .addTo(disposable)
            // Same pattern as temperature; only the settings field, summary view and unitsManager
            // getter change.
            pressureUnit.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe { unit ->
                        settings.unitsPressure = unit
                        binding.tvPressureSummary.text =
                                unitsManager.getPressureUnit().niceName
                    }
                    .addTo(disposable)
            speedUnit.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe { unit ->
                        settings.unitsSpeed = unit
                        binding.tvSpeedSummary.text =
                                unitsManager.getSpeedUnit().niceName
                    }
                    .addTo(disposable)
            distanceUnit.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe { unit ->
                        settings.unitsDistance = unit
                        binding.tvDistanceSummary.text =
                                unitsManager.getDistanceUnit().niceName
                    }
                    .addTo(disposable)
            // Precipitation stores into unitsPrecipitationIntensity and reads back through
            // getPrecipitationIntensityUnit.
            precipitationUnit.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe { unit ->
                        settings.unitsPrecipitationIntensity = unit
                        binding.tvPrecipitationSummary.text =
                                unitsManager.getPrecipitationIntensityUnit().niceName
                    }
                    .addTo(disposable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row has a title and a summary view, and both get the same listener, so a tap
        // anywhere on the row opens the same dialog.
        context?.let {
            binding.tvTemperatureTitle.setOnClickListener(this)
            binding.tvTemperatureSummary.setOnClickListener(this)
            binding.tvPressureTitle.setOnClickListener(this)
            binding.tvPressureSummary.setOnClickListener(this)
            binding.tvDistanceTitle.setOnClickListener(this)
            binding.tvDistanceSummary.setOnClickListener(this)
            binding.tvSpeedTitle.setOnClickListener(this)
            binding.tvSpeedSummary.setOnClickListener(this)
            binding.tvPrecipitationTitle.setOnClickListener(this)
            binding.tvPrecipitationSummary.setOnClickListener(this)
        }

        // The subscriptions are set up before loadData() is called.
        subscribe()
        settingsViewModel.loadData()
    }

    /**
     * A null view or an id that matches no branch does nothing. Each branch opens a dialog, and
     * its callback sends the picked value to a stream, which leads to subscribe()'s handler for
     * that stream rather than writing settings here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_temperature_title,
            R.id.tv_temperature_summary -> {
                // Display names and stored values come from two separate arrays for the same unit
                // and are passed to the dialog together.
                val entries = resources.getStringArray(R.array.preference_units_temperature_names)
                        .toList()
                val entryValues = resources.getStringArray(R.array.preference_units_temperature_values)
                        .toList()
                // The dialog gets the fragment as its last argument, along with the preference key
                // string, and the callback ignores its first parameter.
                showListPreferenceDialog(v.context, getString(R.string.temperature),
                        "pref_units_temperature",
                        entries, entryValues,
                        { _, value ->
                            settingsViewModel.temperatureUnit.onNext(value)
                        }, this)
            }
            R.id.tv_pressure_title,
            R.id.tv_pressure_summary -> {
                val entries = resources.getStringArray(R.array.preference_units_pressure_names)
                        .toList()
                val entryValues = resources.getStringArray(R.array.preference_units_pressure_values)
                        .toList()
                showListPreferenceDialog(v.context, getString(R.string.pressure),
                        "pref_units_pressure",
                        entries, entryValues,
                        { _, value ->
                            settingsViewModel.pressureUnit.onNext(value)
                        }, this)
            }
            R.id.tv_distance_title,
            R.id.tv_distance_summary -> {
                val entries = resources.getStringArray(R.array.preference_units_distance_names)
                        .toList()
                val entryValues = resources.getStringArray(R.array.preference_units_distance_values)
                        .toList()
                showListPreferenceDialog(v.context, getString(R.string.distance),
                        "pref_units_distance",
                        entries, entryValues,
                        { _, value ->
                            settingsViewModel.distanceUnit.onNext(value)
                        }, this)
            }
            R.id.tv_speed_title,
            R.id.tv_speed_summary -> {
                val entries = resources.getStringArray(R.array.preference_units_speed_names)
                        .toList()
                val entryValues = resources.getStringArray(R.array.preference_units_speed_values)
                        .toList()
                showListPreferenceDialog(v.context, getString(R.string.speed),
                        "pref_units_speed",
                        entries, entryValues,
                        { _, value ->
                            settingsViewModel.speedUnit.onNext(value)
                        }, this)
            }
            R.id.tv_precipitation_title,
            R.id.tv_precipitation_summary -> {
                val entries = resources.getStringArray(R.array.preference_units_precip_intensity_names)
                        .toList()
                val entryValues = resources.getStringArray(R.array.preference_units_precip_intensity_values)
                        .toList()
                // The precipitation dialog's title comes from pref_precipitation_intensity rather
                // than a plain unit string, and its values go to precipitationUnit.
                showListPreferenceDialog(v.context, getString(R.string.pref_precipitation_intensity),
                        "pref_units_precipitation_intensity",
                        entries, entryValues,
                        { _, value ->
                            settingsViewModel.precipitationUnit.onNext(value)
                        }, this)
            }
        }
    }
}
