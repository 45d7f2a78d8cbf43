/*
 * Shows the app's supported languages as a selectable settings list and switches the app language
 * when a different one is picked. The list is built once in onViewCreated from
 * AppSupportedLocales, with the entry matching Lingver's current language marked selected. A click
 * always stores the choice through settings. Only when it differs from the locale
 * AppSupportedLocales reports does it set Lingver, clear weather data through the view model and
 * then recreate the activity.
 */
package com.talvarex.dev.cleanweather.presentation.settings.locale

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.events.RxEvent
import com.talvarex.dev.cleanweather.presentation.settings.BaseSettingsFragment
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.rx.RxBus
import com.yariksoffice.lingver.Lingver
import java.util.Locale

class SettingsLocaleFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String get() = getString(R.string.settings_locale)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemList = AppSupportedLocales.locales.map { it.displayLanguage }
        // Both lists come from the same locales in the same order, so zip pairs each language code
        // with its own display name; the code becomes the item id handed back on click.
        val locales = AppSupportedLocales.locales.map { it.language }
        val adapter = GenericSettingsItemAdapter(
            locales.zip(itemList).map { (locale, item) ->
                GenericSettingsItem(
                    id = locale,
                    name = item,
                    isSelected = locale == Lingver.getInstance().language,
                    isUnlocked = true
                )
            }
        )
        adapter.onItemClickCallback = { item: GenericSettingsItem ->
            settings.setLocale(item.id)
            if (item.id != AppSupportedLocales.getLocale().language) {
                // Lingver gets the application context, so the new locale is not tied to this
                // fragment's activity, which is recreated below.
                Lingver.getInstance().setLocale(requireActivity().applicationContext, Locale(item.id))
                settings.setLocale(item.id)
                // Recreation and the notification-service event run only inside the clear
                // callback, so they follow the data clear; if the fragment has been detached by
                // then, activity is null and only the event is published.
                settingsViewModel.clearWeatherData {
                    activity?.recreate()
                    RxBus.publish(RxEvent.EventUpdateActiveNotificationService)
                }
            }
        }
        with(binding.rvSettingsList) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }
}
