/*
 * Shows one row per day of DailyWeatherData, each with a temperature bar scaled against the whole
 * list's range. setupData runs once, at construction, and finds the lowest minimum and highest
 * maximum over all days, which set maxAbs. Each bind then turns the day's own range into a bar
 * height and a start margin for the minimum label, both multiplied by 72/maxAbs. Labels use the
 * units and icon pack from Managers, and every row's width is reset after layout to an equal share
 * of the screen width.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.loadDrawableFromIconPack
import com.talvarex.dev.cleanweather.commons.extensions.margin
import com.talvarex.dev.cleanweather.commons.extensions.px
import com.talvarex.dev.cleanweather.commons.extensions.setHeight
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.commons.utils.screenWidth
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.domain.model.weather.DailyWeatherData
import org.koin.core.KoinComponent
import kotlin.math.roundToInt

class DailyWeatherAdapter(val data: List<DailyWeatherData>) : RecyclerView.Adapter<BaseViewHolder>(), KoinComponent {

    private val iconPackManager get() = Managers.iconPackManager
    private val unitsManager get() = Managers.unitsManager

    private var temperatureCoeff: Int = 0
    private var minTemperature: Int = 0
    private var maxTemperature: Int = 0
    private var overallPrecipitation = false
    private var locationId = -1

    /**
     * Divisor for every bar size; setupData sets it to the week's span, at least 1, so 72/maxAbs
     * stays finite.
     */
    private var maxAbs = 72.0F
    /**
     * Called on a tap on any row; when null, taps do nothing.
     */
    var onClickCallback: (() -> Unit)? = null

    init {
        setupData()
    }

    private fun setupData(){
        // With an empty list the extremes stay at zero and maxAbs at 72, and no row is ever bound.
        if (data.isNotEmpty()) {
            // Seeded from the first day rather than zero, so a week wholly above or below zero
            // still finds its true extremes.
            minTemperature = data[0].minTemperature
            maxTemperature = data[0].maxTemperature
            temperatureCoeff = maxTemperature - minTemperature
            data.forEach {
                if (it.minTemperature < minTemperature)
                    minTemperature = it.minTemperature
                if (it.maxTemperature > maxTemperature)
                    maxTemperature = it.maxTemperature
                if (maxTemperature - minTemperature > temperatureCoeff)
                    temperatureCoeff = maxTemperature - minTemperature
                overallPrecipitation = overallPrecipitation || (it.precipitationChance ?: 0) > 15
            }
            // Zero is moved to 1 before the span is taken. For example, a week from 0 to 10 gives
            // a span of 9. A span of zero counts as one degree, so the scale stays finite.
            if (minTemperature == 0) minTemperature = 1
            if (maxTemperature == 0) maxTemperature = 1
            maxAbs = (maxTemperature - minTemperature).toFloat().coerceAtLeast(1F)
        }
    }

    override fun getItemCount() = data.size

    /**
     * Binding is left to the holder, which reads data at the given position itself.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_weather, parent, false)
        return DailyWeatherDataViewHolder(view)
    }

    inner class DailyWeatherDataViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val context: Context = itemView.context
        private var isPrecipitationThisWeek = true

        private val tvMaxTemperature: TextView = itemView.findViewById(R.id.tv_maxTemperature)
        private val tvMinTemperature: TextView = itemView.findViewById(R.id.tv_minTemperature)
        private val tvPrecipitationChance: TextView = itemView.findViewById(R.id.tv_precipitationChance)
        private val tvPrecipitationIntensity: TextView = itemView.findViewById(R.id.tv_precipitationIntensity)
        private val tvDate: TextView = itemView.findViewById(R.id.tv_weekday)
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val temperatureBar: View = itemView.findViewById(R.id.view_barTemperature)

        override fun onBind(position: Int) {

            isPrecipitationThisWeek = data.any { (it.precipitationChance ?: 0)  >= 10 }

            // The callback is read at tap time, so one assigned after binding still fires.
            itemView.setOnClickListener {
                onClickCallback?.invoke()
            }

            with (data[position]) {

                // Inside with, bare names are the day's and the qualified one is the week's
                // minimum. Example: a week from -5 to 7 gives maxAbs 12 and scale 6, so a day with
                // minimum 1 gets margin 6 * (1 - -5) = 36.
                val barMarginStart = ((72.0F / maxAbs) * (minTemperature - this@DailyWeatherAdapter.minTemperature))
                    .roundToInt()

                // The +1 gives a day whose minimum equals its maximum one degree of height; at
                // scale 6, a day from 1 to 4 gets 6 * 4 = 24.
                val barHeight = ((72.0F / maxAbs) * (maxTemperature - minTemperature+1))
                    .roundToInt()

                tvMaxTemperature.text = unitsManager.temperature(maxTemperature)
                tvMinTemperature.text = unitsManager.temperature(minTemperature)
                tvPrecipitationChance.text = context.getString(R.string.formatter_value_percent, precipitationChance, "%")
                // A missing intensity is shown as 0.0.
                tvPrecipitationIntensity.text = Managers.unitsManager.precipitationIntensity(precipitationIntensity ?: 0.0)

                // Without a chance value the chance label is hidden and the intensity shown;
                // with one, the other way round. Both are set, as the holder may be recycled.
                tvPrecipitationChance.visibility = if (precipitationChance == null) View.INVISIBLE else View.VISIBLE
                tvPrecipitationIntensity.visibility = if (precipitationChance == null) View.VISIBLE else View.GONE

                tvDate.text = JodaDateTimeUtils.toDate(timestamp, "EEE", timeZoneId)

                ivIcon.loadDrawableFromIconPack(icon, iconPackManager.getIconPackKey())

                // Both sizes are set on every bind, so a recycled row does not keep another day's
                // bar.
                temperatureBar.setHeight(barHeight)
                tvMinTemperature.margin(marginStart =  barMarginStart)

                // Posted to run after the current bind. itemCount is the adapter's, so with seven
                // days each row gets (screenWidth - 24.px - 12.px) / 7, rounded down by integer
                // division.
                itemView.post {
                    val layoutParams = itemView.layoutParams
                    layoutParams.width = (screenWidth() - 24.px - 12.px) / itemCount
                    itemView.layoutParams = layoutParams
                }
            }
        }
    }
}
