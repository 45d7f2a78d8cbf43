/*
 * Lists every saved location once as a selectable row and, on a tap, marks only that location for
 * the status bar notification. The locations are read once into `showLocations`, which builds the
 * adapter. Its click handler writes every location back through the repository one after another.
 * When all writes finish, it either tells a running `WeatherNotificationService` to refresh or
 * starts it. The binding, scheduler provider and disposable come from `BaseSettingsFragment`, so
 * the subscriptions end with that fragment's handling of `disposable`.
 */
package com.talvarex.dev.cleanweather.presentation.settings.notifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.isServiceRunning
import com.talvarex.dev.cleanweather.commons.extensions.startServiceCompat
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.events.RxEvent
import com.talvarex.dev.cleanweather.notifications.WeatherNotificationService
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.rx.RxBus
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

/**
 * The saved locations; the one picked is the location the status bar notification shows
 * (Location.isInStatusbar), and the notification is told to update.
 */
class SettingsNotificationsFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String
        get() = getString(R.string.settings_notifications)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)
    private val locationsRepository: LocationsRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())

        // `take(1)` keeps only the first list the repository emits. The screen is built once, and
        // the click handler keeps working on that same snapshot rather than being rebuilt on later
        // changes.
        locationsRepository.getLocations()
            .take(1)
            .with(schedulerProvider)
            .subscribe { locations -> showLocations(locations) }
            .addTo(disposable)
    }

    private fun showLocations(locations: List<Location>) {
        val items = locations.map {
            // The id is turned into a string because `GenericSettingsItem` ids are strings. The
            // click handler compares `location.id.toString()` against `item.id` in the same form.
            GenericSettingsItem(it.id.toString(), it.formattedName, it.isInStatusbar, isUnlocked = true)
        }
        binding.rvSettingsList.adapter = GenericSettingsItemAdapter(items).apply {
            onItemClickCallback = { item ->
                // Only the picked location stays in the status bar
                val updates = locations.map { location ->
                    location.isInStatusbar = location.id.toString() == item.id
                    // Each `updateLocation` result goes into `Completable.concat`. The writes
                    // therefore run one at a time in list order, and the subscribe block runs only
                    // after the last one completes.
                    locationsRepository.updateLocation(location)
                }
                Completable.concat(updates)
                    .with(schedulerProvider)
                    .subscribe {
                        val context = requireContext()
                        // A running service is only sent an `RxBus` event. Otherwise it is
                        // started, so one tap never both starts the service and publishes to it.
                        if (context.isServiceRunning(WeatherNotificationService::class.java)) {
                            RxBus.publish(RxEvent.EventUpdateActiveNotificationService)
                        } else {
                            context.startServiceCompat(Intent(context, WeatherNotificationService::class.java))
                        }
                    }
                    .addTo(disposable)
            }
        }
    }
}
