/*
 * Each holder inflates its card binding once, and onBind fills it from alerts[position]. Start and
 * end times are formatted in the time zone the activity passed in. The pattern's time part comes
 * from the time manager's getHhmm.
 */
package com.talvarex.dev.cleanweather.presentation.weather_alerts

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.databinding.ItemWeatherAlertBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.domain.model.weather.WeatherAlert

/**
 * One card per alert, its times shown in the location's time zone; the link icon opens the
 * alert's uri.
 */
class WeatherAlertsAdapter(
    private val alerts: List<WeatherAlert>,
    private val timeZone: String
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * A getter, so each read goes back to Managers instead of keeping one instance.
     */
    private val timeManager get() = Managers.timeManager

    override fun getItemCount() = alerts.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        WeatherAlertViewHolder(
            ItemWeatherAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class WeatherAlertViewHolder(private val binding: ItemWeatherAlertBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) = with(binding) {
            val alert = alerts[position]
            // Built on every bind, so a change in the time manager's pattern shows on the next
            // bind. The result is "EEE d MMM, " followed by that time pattern.
            val pattern = "EEE d MMM, ${timeManager.getHhmm()}"

            tvTitle.text = alert.title
            // Alert times are in epoch seconds.
            tvStartTime.text = JodaDateTimeUtils.toDate(alert.time * 1000, pattern, timeZone)
            // Seconds become milliseconds, e.g. 1,700,000,000 becomes 1,700,000,000,000.
            tvEndTime.text = JodaDateTimeUtils.toDate(alert.expires * 1000, pattern, timeZone)
            tvExtra.text = alert.description
            // The listener captures this card's alert, so it is set again on every bind to follow
            // recycling.
            ivLink.setOnClickListener {
                root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alert.uri)))
            }
        }
    }
}
