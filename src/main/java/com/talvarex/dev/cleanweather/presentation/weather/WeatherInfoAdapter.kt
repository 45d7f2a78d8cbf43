/*
 * Fills one RecyclerView row per WeatherInfoItem in a fixed list. onCreateViewHolder inflates the
 * item layout into an inner WeatherInfoViewHolder, and onBindViewHolder passes only the position,
 * so the holder reads data[position] from its enclosing adapter. The value text depends on the
 * item's tag: measured quantities go through the shared units manager, and percentages and the UV
 * index are built from the raw string.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder
import com.talvarex.dev.domain.model.WeatherInfoItem
import com.talvarex.dev.domain.model.WeatherInfoTag

/** The weather details section: each WeatherInfoItem with its icon and its value in the user's units. */
class WeatherInfoAdapter(val data: List<WeatherInfoItem>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        WeatherInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_weather_info, parent, false)
        )

    inner class WeatherInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val tvValue: TextView = itemView.findViewById(R.id.tv_value)

        override fun onBind(position: Int) {
            with(data[position]) {
                val context = itemView.context
                // The icon is a drawable name looked up at runtime. A name with no matching
                // drawable resolves to id 0.
                ivIcon.setImageResource(context.resources.getIdentifier(icon, "drawable", context.packageName))
                // Set on every bind, so a recycled holder never keeps the previous item's angle.
                ivIcon.rotation = iconRotationAngle
                tvName.text = name
                // The items carry plain numbers; the UV index may be "NA".
                tvValue.text = when (tag) {
                    // These four branches parse the value as a whole number before the units
                    // manager formats it, so they need an integer string such as "1013".
                    WeatherInfoTag.PRESSURE -> Managers.unitsManager.pressure(value.toInt())
                    WeatherInfoTag.WIND -> Managers.unitsManager.windSpeed(value.toInt())
                    WeatherInfoTag.DEW_POINT -> Managers.unitsManager.temperature(value.toInt())
                    WeatherInfoTag.VISIBILITY -> Managers.unitsManager.distance(value.toInt())
                    // Shown as given with a percent sign appended, e.g. "65" becomes "65%".
                    WeatherInfoTag.HUMIDITY, WeatherInfoTag.CLOUDS -> "$value%"
                    WeatherInfoTag.UV -> value
                }
            }
        }
    }
}
