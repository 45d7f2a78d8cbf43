/*
 * Shows each `SideMenuItem`'s location as a row with its name and an icon for its kind. A tap
 * reports the row's adapter position to the `onItemClick` lambda given at construction. The caller
 * maps that position back to its own list.
 */
package com.talvarex.dev.cleanweather.presentation.sidemenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.databinding.ItemLocationDialogBinding

/** The saved locations in the side menu; a tap hands the location's position to onItemClick. */
class SideMenuAdapter(
    private val items: List<SideMenuItem>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SideMenuAdapter.ViewHolder>() {

    /**
     * `inner` gives the holder access to the adapter. It keeps the view binding so
     * `onBindViewHolder` can reach the row's views.
     */
    inner class ViewHolder(val binding: ItemLocationDialogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * `attachToParent` is false because `RecyclerView` attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLocationDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = items[position].location
        holder.binding.tvName.text = location.formattedName
        // The device location gets the platform's my-location drawable, and every other location
        // gets the star drawable.
        holder.binding.ivLocationType.setImageResource(
            if (location.isDeviceLocation) android.R.drawable.ic_menu_mylocation else R.drawable.ic_star_24dp
        )
        // The position is read when the click happens, not when the row is bound. A row that has
        // moved since binding therefore reports where it is now.
        holder.binding.container.setOnClickListener { onItemClick(holder.adapterPosition) }
    }
}
