/*
 * Binds hourly forecast rows that expand and collapse on tap. The inner view holder reads the
 * adapter's data list and its set of open positions. A tap toggles the position in the set and
 * rebinds that row alone, and binding shows or hides the details from the set.
 */
package com.talvarex.dev.cleanweather.presentation.extended_hourly_forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.loadDrawableFromIconPack
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.databinding.ItemExtendedHourlyForecastBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.domain.model.weather.HourlyWeatherData

/**
 * One row per hour; tapping a row shows or hides its details.
 */
class HourlyForecastAdapter(private val data: List<HourlyWeatherData>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private val iconPackManager get() = Managers.iconPackManager
    private val timeManager get() = Managers.timeManager
    private val unitsManager get() = Managers.unitsManager

    /**
     * Starts empty, so every hour is collapsed; keyed by position, which holds because the list is
     * fixed.
     */
    private val expandedPositions = mutableSetOf<Int>()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        HourlyForecastViewHolder(
            ItemExtendedHourlyForecastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class HourlyForecastViewHolder(private val binding: ItemExtendedHourlyForecastBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) = with(binding) {
            val context = root.context
            val hour = data[position]

            // Short weekday name followed by the time pattern the time manager picks, in the
            // hour's own time zone.
            tvTime.text = JodaDateTimeUtils.toDate(hour.timestamp, "EEE ${timeManager.getHhmm()}", hour.timeZoneId)
            tvForecast.text = hour.conditions
            ivIcon.loadDrawableFromIconPack(hour.icon, iconPackManager.getIconPackKey())
            tvPrecipitationMain.text = context.getString(R.string.formatter_value_percent, hour.precipitationChance ?: 0, "%")
            tvTemperature.text = unitsManager.temperature(hour.temperature)
            tvRealTemperature.text = context.getString(
                R.string.feels_like_template,
                unitsManager.temperature(hour.realTemperature ?: hour.temperature)
            )

            // A missing intensity is formatted as 0.0.
            tvPrecipitation.text = unitsManager.precipitationIntensity(hour.precipitationIntensity ?: 0.0)
            tvHumidity.text = context.getString(R.string.formatter_value_percent, hour.humidity, "%")
            tvWindSpeed.text = "${unitsManager.windSpeed(hour.windSpeed)} ${hour.windDirection}"
            // A missing UV index leaves the field empty.
            tvUvIndex.text = hour.uvIndex?.toString().orEmpty()

            val expanded = position in expandedPositions
            divider.isVisible = expanded
            expandView.isVisible = expanded
            ivExpand.rotation = if (expanded) 180F else 0F

            cardContainer.setOnClickListener {
                // remove returns true when the row was open, closing it; otherwise the row is
                // added. Starting from {}, tapping row 3 gives {3}, and tapping it again gives {}.
                if (!expandedPositions.remove(position)) expandedPositions.add(position)
                notifyItemChanged(position)
            }
        }
    }
}
