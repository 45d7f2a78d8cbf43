/*
 * Binds one row per `HourlyWeatherData` entry into the hourly list. `showWind` is fixed for the
 * adapter's lifetime, so every row shows either temperature and precipitation chance or wind speed
 * and direction. Hour text, units and the icon pack come from the shared `Managers`. Any row's
 * click calls the single `onClickCallback`.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.loadDrawableFromIconPack
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.enums.WindDirection
import com.talvarex.dev.domain.model.weather.HourlyWeatherData

/**
 * The hours of the "next 24 hours" section: temperature and precipitation chance, or with
 * showWind the wind speed and direction, the arrow turned the way the wind blows.
 */
class HourlyWeatherAdapter(
    val data: List<HourlyWeatherData>,
    private val showWind: Boolean = false
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The callback takes no argument, so a click does not say which hour was tapped.
     */
    var onClickCallback: (() -> Unit)? = null

    override fun getItemCount() = data.size

    /**
     * Binding is left to the holder, which reads `data[position]` itself.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        HourlyWeatherDataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_hourly_weather, parent, false)
        )

    inner class HourlyWeatherDataViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val tvHour: TextView = itemView.findViewById(R.id.tv_hour)
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val tvValue: TextView = itemView.findViewById(R.id.tv_value)
        private val tvExtra: TextView = itemView.findViewById(R.id.tv_extra)

        override fun onBind(position: Int) {
            // The listener is set on each bind. It reads `onClickCallback` at click time, so a
            // callback assigned after binding is still used.
            itemView.setOnClickListener { onClickCallback?.invoke() }
            with(data[position]) {
                // The hour is formatted with the user's time pattern and in the entry's own
                // `timeZoneId`, so it shows the location's local hour.
                tvHour.text = JodaDateTimeUtils.toExactHour(timestamp, Managers.timeManager.getHhmm(), timeZoneId)
                if (showWind) {
                    ivIcon.setImageResource(R.drawable.ic_north)
                    // The north arrow drawable is turned by the angle `WindDirection` derives from
                    // `windDegree`.
                    ivIcon.rotation = WindDirection.windDegreeToViewRotationAngle(windDegree)
                    tvValue.text = Managers.unitsManager.windSpeed(windSpeed)
                    tvExtra.text = windDirection
                } else {
                    ivIcon.loadDrawableFromIconPack(icon, Managers.iconPackManager.getIconPackKey())
                    tvValue.text = Managers.unitsManager.temperature(temperature)
                    // A known chance shows as, for example, "40%". A null chance shows an empty
                    // string, so a recycled row drops the previous hour's text.
                    tvExtra.text = precipitationChance?.let { "$it%" } ?: ""
                }
            }
        }
    }
}
