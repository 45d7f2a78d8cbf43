/*
 * Builds one row per weather section from its saved visibility and position, sorts the rows by
 * that position and hands them to SectionsAdapter. An ItemTouchHelper forwards vertical drags and
 * sideways swipes to the adapter's move and swipe methods. The adapter calls back through
 * OnStartDragListener to begin a drag from a row's handle.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentSettingsListBinding
import com.talvarex.dev.cleanweather.presentation.weather.AirQualitySectionTag
import com.talvarex.dev.cleanweather.presentation.weather.Next24HoursSectionTag
import com.talvarex.dev.cleanweather.presentation.weather.Next7DaysSectionTag
import com.talvarex.dev.cleanweather.presentation.weather.PrecipitationSectionTag
import com.talvarex.dev.cleanweather.presentation.weather.RadarSectionTag
import com.talvarex.dev.cleanweather.presentation.weather.WindAndPressureSectionTag

/**
 * The weather screen's sections in their saved order: drag a row by its handle to move it, swipe
 * it to hide or show it. SectionItem saves each change.
 */
class SectionsManagementFragment : BaseSettingsFragment(R.layout.fragment_settings_list), OnStartDragListener {

    override val toolbarTitle: String
        get() = getString(R.string.settings_title_sections)

    private val binding by viewBinding(FragmentSettingsListBinding::bind)

    /**
     * Set in onViewCreated before the list is attached, so it exists by the time any row asks for
     * a drag.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tag reads its own saved state. sortedBy is stable, so sections with equal saved
        // positions keep this list's order; with Radar saved at 0 and the rest at 1 to 5, Radar
        // comes first.
        val sections = listOf(
            Next24HoursSectionTag() to R.string.settings_section_next_24_hours,
            PrecipitationSectionTag() to R.string.settings_section_precipitation,
            WindAndPressureSectionTag() to R.string.settings_section_wind_and_pressure,
            Next7DaysSectionTag() to R.string.settings_section_next_7_days,
            AirQualitySectionTag() to R.string.settings_section_air_quality,
            RadarSectionTag() to R.string.settings_section_radar,
        ).map { (tag, nameResId) ->
            SectionItem(
                sectionName = getString(nameResId),
                sectionVisibility = tag.isVisible(requireContext()),
                sectionPosition = tag.savedPosition(requireContext()),
                sectionTag = tag
            )
        }.sortedBy { it.sectionPosition }.toMutableList()

        val adapter = SectionsAdapter(requireContext(), sections).also { it.onStartDragListener = this }
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Called as the dragged row passes another; returning true tells ItemTouchHelper
                // the adapter has already moved it.
                adapter.onViewMoved(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Both swipe directions are handled alike; the adapter gets only the position.
                adapter.onViewSwiped(viewHolder.adapterPosition)
            }
        })

        binding.rvSettingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettingsList.adapter = adapter
        itemTouchHelper.attachToRecyclerView(binding.rvSettingsList)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Starts the drag at once, without waiting for a long press.
        itemTouchHelper.startDrag(viewHolder)
    }
}
