/*
 * Shows a fixed list of settings rows and maps each tap, by the row's name resource, to a screen.
 * Some screens open by name through the activity's goTo, others are added on top in the activity's
 * container, and the translators row calls openTranslations. The fragment must be hosted by
 * MaterialSettingsActivity. When created through newInstance with a screen name, that screen opens
 * as soon as the view is first created.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.presentation.settings.data.SettingsDataSourceFragment
import com.talvarex.dev.cleanweather.presentation.settings.locale.SettingsLocaleFragment
import com.talvarex.dev.cleanweather.presentation.settings.radar.SettingsRadarProviderFragment
import com.talvarex.dev.cleanweather.presentation.settings.refresh_interval.SettingsDataRefreshIntervalFragment
import com.talvarex.dev.commons.extensions.addFragmentOnTop

/**
 * The main settings list. Each row opens its screen in the activity's container; a screen named
 * in the arguments (FRAGMENT_TO_LOAD) is opened at once.
 */
class SettingsMainFragment : BaseSettingsFragment(R.layout.fragment_settings_list) {

    override val toolbarTitle: String
        get() = getString(R.string.nav_settings)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)

    /**
     * The order here is the order on screen. The name resource doubles as the row's identity in
     * the click handler below, so a new row needs a matching branch there.
     */
    private val items = listOf(
        MainSettingsItem(R.string.settings_section_units_title, android.R.drawable.ic_menu_sort_by_size),
        MainSettingsItem(R.string.headline_settingsLabelUi, android.R.drawable.ic_menu_gallery),
        MainSettingsItem(R.string.settings_locale, android.R.drawable.ic_menu_edit),
        MainSettingsItem(R.string.settings_data_source, android.R.drawable.ic_menu_upload),
        MainSettingsItem(R.string.settings_radar_provider, android.R.drawable.ic_menu_mapmode),
        MainSettingsItem(R.string.settings_title_data_refresh_interval, android.R.drawable.ic_menu_rotate),
        MainSettingsItem(R.string.settings_notifications, android.R.drawable.ic_popup_reminder),
        MainSettingsItem(R.string.settings_tips, android.R.drawable.ic_menu_help),
        MainSettingsItem(R.string.prefs_about, android.R.drawable.ic_menu_info_details),
        MainSettingsItem(R.string.settings_translators_title, android.R.drawable.ic_menu_myplaces),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A hard cast: any other host throws ClassCastException here.
        val settingsActivity = activity as MaterialSettingsActivity

        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettingsList.adapter = MainSettingsItemAdapter(items).apply {
            clickCallback = { item ->
                when (item.nameResId) {
                    // These screens open by class name through goTo; the ones below are created
                    // here and added on top of the container.
                    R.string.settings_section_units_title -> settingsActivity.goTo("SettingsDataFragment")
                    R.string.headline_settingsLabelUi -> settingsActivity.goTo("SettingsUiFragment")
                    R.string.settings_locale -> settingsActivity.addFragmentOnTop(SettingsLocaleFragment(), R.id.container)
                    R.string.settings_data_source -> settingsActivity.addFragmentOnTop(SettingsDataSourceFragment(), R.id.container)
                    R.string.settings_radar_provider -> settingsActivity.addFragmentOnTop(SettingsRadarProviderFragment(), R.id.container)
                    R.string.settings_title_data_refresh_interval ->
                        settingsActivity.addFragmentOnTop(SettingsDataRefreshIntervalFragment(), R.id.container)
                    R.string.settings_notifications -> settingsActivity.goTo("SettingsNotificationsFragment")
                    R.string.settings_tips -> settingsActivity.goTo("TipsAndTricksFragment")
                    R.string.prefs_about -> settingsActivity.goTo("AboutFragment")
                    // Not a fragment: the activity handles this row itself.
                    R.string.settings_translators_title -> settingsActivity.openTranslations()
                }
            }
        }

        // Only on first creation: after a recreation the opened screen is restored by itself
        val fragmentToLoad = arguments?.getString(FRAGMENT_TO_LOAD)
        if (savedInstanceState == null && fragmentToLoad != null) {
            // Removed so the screen is not opened again when the view is created anew with no
            // saved state, such as on return from the back stack.
            arguments?.remove(FRAGMENT_TO_LOAD)
            settingsActivity.goTo(fragmentToLoad)
        }
    }

    companion object {
        private const val FRAGMENT_TO_LOAD = "FRAGMENT_TO_LOAD"

        /**
         * A null name stores a null string, which the check in onViewCreated treats as nothing to
         * open.
         */
        fun newInstance(fragmentToLoad: String?) = SettingsMainFragment().apply {
            arguments = Bundle().apply { putString(FRAGMENT_TO_LOAD, fragmentToLoad) }
        }
    }
}
