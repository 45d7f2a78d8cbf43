/*
 * Binds daily forecast rows that expand and collapse on tap. The view holder is an inner class, so
 * it reads the adapter's data list and its set of open positions directly. A tap toggles the
 * position in that set and asks the adapter to rebind only that row, and binding reads the set to
 * show or hide the details.
 */
package com.talvarex.dev.cleanweather.presentation.extended_daily_forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.loadDrawableFromIconPack
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.databinding.ItemExtendedDailyForecastBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.domain.model.weather.DailyWeatherData

/**
 * One row per day; tapping a row shows or hides its details. The day at selectedIndex starts open
 * (-1 opens none).
 */
class DailyForecastAdapter(
    private val data: List<DailyWeatherData>,
    selectedIndex: Int
) : RecyclerView.Adapter<BaseViewHolder>() {

    private val iconPackManager get() = Managers.iconPackManager
    private val unitsManager get() = Managers.unitsManager

    /**
     * Keyed by position, which stays valid because the list is never replaced; several rows can be
     * open at once.
     */
    private val expandedPositions = mutableSetOf(selectedIndex)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        DailyForecastViewHolder(
            ItemExtendedDailyForecastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class DailyForecastViewHolder(private val binding: ItemExtendedDailyForecastBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) = with(binding) {
            val context = root.context
            val day = data[position]

            // Full weekday name, day of month and month name, in the day's own time zone rather
            // than the device's.
            textSwitcherDate.setCurrentText(JodaDateTimeUtils.toDate(day.timestamp, "EEEE, d MMMM", day.timeZoneId))
            tvForecast.text = day.conditions
            ivIcon.loadDrawableFromIconPack(day.icon, iconPackManager.getIconPackKey())
            // A missing chance shows as 0, with the percent sign passed in as the format argument.
            tvPrecipitationMain.text = context.getString(R.string.formatter_value_percent, day.precipitationChance ?: 0, "%")
            tvTemperatureMin.text = unitsManager.temperature(day.minTemperature)
            tvTemperatureMax.text = unitsManager.temperature(day.maxTemperature)

            tvPrecipitation.text = unitsManager.precipitationIntensity(day.precipitationIntensity ?: 0.0)
            tvHumidity.text = context.getString(R.string.formatter_value_percent, day.humidity, "%")
            tvPressure.text = unitsManager.pressure(day.pressure)
            tvWindSpeed.text = "${unitsManager.windSpeed(day.windSpeed)} ${day.windDirection}"
            // A missing UV index leaves the field empty.
            tvUvIndex.text = day.uvIndex?.toString().orEmpty()

            val expanded = position in expandedPositions
            divider.isVisible = expanded
            expandView.isVisible = expanded
            ivExpand.rotation = if (expanded) 180F else 0F

            cardContainer.setOnClickListener {
                // Toggle: remove returns true when the row was open, closing it; otherwise the row
                // is added. Starting from {2}, tapping row 2 leaves {}, and tapping row 4 instead
                // gives {2, 4}.
                if (!expandedPositions.remove(position)) expandedPositions.add(position)
                notifyItemChanged(position)
            }
        }
    }
}
