/*
 * Lists the weather data sources in settings and applies the user's choice. Enum entries become
 * parallel id and display-name lists, two sources are dropped, and the rest become
 * GenericSettingsItem rows marked selected or unlocked. A click writes the new source to settings
 * and asks the view model to clear weather data. Only inside that callback does it push the source
 * to the view model, publish a notification-service update event and, for Met, switch the locale
 * to English. The view model's data source stream is also subscribed, so every emission is written
 * back to settings.
 */
package com.talvarex.dev.cleanweather.presentation.settings.data

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvarex.dev.analytics.FAnalytics
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.events.RxEvent
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.rx.RxBus
import com.talvarex.dev.commons.settings.SettingsDefaults
import com.yariksoffice.lingver.Lingver

import io.reactivex.rxkotlin.addTo

import java.util.Locale

class SettingsDataSourceFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    private val binding by viewBinding { FragmentSettingsListBinding.bind(it) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvSettingsData = binding.rvSettingsList

        // Both lists follow the same enum order, and each removal below takes the matching entry
        // from each list, so positions stay aligned for the zip.
        val dataSourceListNames = DataSource.values().map { it.niceName }.toMutableList()
        val dataSourceListIds = DataSource.values().map { it.name }.toMutableList()
        // Weatherapi and MOCK are not offered
        dataSourceListNames.remove(DataSource.Weatherapi.niceName)
        dataSourceListIds.remove(DataSource.Weatherapi.name)

        dataSourceListNames.remove(DataSource.MOCK.niceName)
        dataSourceListIds.remove(DataSource.MOCK.name)

        // Preselect user's current preference
        val currentDataSource = settings.dataSource.name
        // Each row's index is compared with this value; the matching row, or every row for premium
        // users, is unlocked.
        val defaultDataSource = SettingsDefaults.defaultDataSource(requireContext()).ordinal

        val listDataSource: MutableList<GenericSettingsItem> =
            dataSourceListIds.zip(dataSourceListNames).mapIndexed { index, item ->
                GenericSettingsItem(
                    id = item.first,
                    name = item.second,
                    isSelected = item.first == currentDataSource,
                    isUnlocked = index == defaultDataSource || settings.isPremiumUser
                )
            }.toMutableList()

        val dataSourceAdapter = GenericSettingsItemAdapter(listDataSource)
        // Analytics is logged before the same-source check, so reselecting the current source is
        // still recorded.
        dataSourceAdapter.onItemClickCallback = onItemClick@{ item ->
            FAnalytics.logDataSourceSelected(DataSource.valueOf(item.id))
            // Abort if user chooses the same source
            if (item.id == settingsViewModel.dataSource.value?.name) {
                return@onItemClick
            }

            // Reached when the view model holds a different source or has no value yet, since a
            // null name never matches.
            val dataSource = DataSource.valueOf(item.id)
            // The new source is stored in settings before clearWeatherData is called.
            settings.dataSource = dataSource

            // Clear cached data as change of data source
            settingsViewModel.clearWeatherData {
                // Runs only when clearWeatherData invokes this callback, so view-model observers
                // and the notification event come after the clear request.
                settingsViewModel.dataSource.onNext(dataSource)
                RxBus.publish(RxEvent.EventUpdateActiveNotificationService)
                // MET switches the app locale to English
                if (dataSource == DataSource.Met) {
                    // The locale is applied through the application context, and settings store
                    // only the language code.
                    Lingver.getInstance().setLocale(requireContext().applicationContext, Locale.ENGLISH)
                    settings.locale = Locale.ENGLISH.language
                }
            }
        }

        rvSettingsData.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvSettingsData.adapter = dataSourceAdapter

        // Called after the adapter is set; the subscription is added to the inherited disposable.
        subscribe()
    }

    private fun subscribe() {
        // Each emission, including the one pushed by the click handler above, is written to
        // settings using the with extension on schedulerProvider.
        settingsViewModel.dataSource.with(schedulerProvider)
            .subscribe {
                settings.dataSource = it
            }
            .addTo(disposable)
    }

    /**
     * A getter, so the string is looked up on every read rather than cached.
     */
    override val toolbarTitle: String?
        get() = getString(R.string.settings_details_data_source_info)
}
