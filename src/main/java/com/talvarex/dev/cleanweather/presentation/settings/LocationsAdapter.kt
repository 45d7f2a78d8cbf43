/*
 * Lists locations as rows showing the locality and country code, with an icon marking whether each
 * is the device location. It keeps no selection state. Tapping a row's container hands that
 * Location to clickCallback, and the tap does nothing while the callback is unset.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.databinding.ItemLocationDialogBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.domain.model.Location

class LocationsAdapter(val data: List<Location>) :
    RecyclerView.Adapter<LocationsAdapter.LocationViewHolder>() {

    var clickCallback : ((location: Location) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemLocationDialogBinding.inflate(layoutInflater, parent,false)
        return LocationViewHolder(itemBinding)
    }

    inner class LocationViewHolder(
        private val binding: ItemLocationDialogBinding
    ) : BaseViewHolder(binding.root) {
        private val tvName: TextView = binding.tvName
        private val ivLocationType: ImageView = binding.ivLocationType
        private val container: LinearLayout = binding.container

        /**
         * The lint warning is suppressed because the label is built by string concatenation
         * instead of from a string resource.
         */
        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            val location = data[position]
            // Joins the locality and the country code with a comma and a space, passing the code
            // through upperCase first.
            tvName.text = "${location.locality}, ${location.countryCode.upperCase()}"
            // Non-device locations get the star, the device location the my-location icon (set on
            // every bind, as the holder may have shown the other kind).
            ivLocationType.setImageResource(if (location.isDeviceLocation) android.R.drawable.ic_menu_mylocation else R.drawable.ic_star_24dp)

            // The listener is replaced on every bind, so a recycled holder reports the location of
            // its current row rather than one it showed earlier.
            container.setOnClickListener {
                clickCallback?.invoke(location)
            }
        }
    }

}
