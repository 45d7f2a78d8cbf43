/*
 * Lists icon packs in a single-choice radio list. Each row shows the pack name, a premium tag when
 * the pack is locked and three sample weather icons drawn from that pack. Selection is stored in
 * the IconPack items, and the adapter tracks the row of the last selected pack it bound. Clicking
 * an unlocked pack moves the flag, queues refreshes of both affected rows and reports the pack
 * through onItemClickCallback. Clicking a locked pack opens the upgrade dialog using the adapter's
 * context.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.commons.extensions.loadDrawableFromIconPack
import com.talvarex.dev.cleanweather.commons.extensions.showUpgradeDialog
import com.talvarex.dev.cleanweather.databinding.ItemIconPackPreviewBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder

class IconPackAdapter(
    val data: List<IconPack>,
    private val context: Context
) : RecyclerView.Adapter<IconPackAdapter.IconPackViewHolder>() {

    /**
     * -1 until a selected pack is bound. onBind updates it, so a click can find and clear the
     * previously selected pack.
     */
    private var selectedPosition = -1
    var onItemClickCallback : ((iconPack: IconPack) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: IconPackViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconPackViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemIconPackPreviewBinding.inflate(layoutInflater, parent,false)
        return IconPackViewHolder(itemBinding)
    }


    inner class IconPackViewHolder(
        private val binding: ItemIconPackPreviewBinding
    ) : BaseViewHolder(binding.root) {
        private val tvName: TextView = binding.tvName
        private val tvPremium: TextView = binding.tvPremium
        private val ivPreviewStart: ImageView = binding.ivPreview1
        private val ivPreviewCenter: ImageView = binding.ivPreview2
        private val ivPreviewEnd: ImageView = binding.ivPreview3
        private val cbSelected: RadioButton = binding.cbSelect

        override fun onBind(position: Int) {
            val iconPack = data[position]

            tvPremium.isVisible = iconPack.isUnlocked.not()
            tvName.text = iconPack.name

            // Every row previews the same three icon names, each looked up inside the pack given
            // by iconPack.id, so the rows differ only by pack.
            ivPreviewStart.loadDrawableFromIconPack("clearday", iconPack.id)
            ivPreviewCenter.loadDrawableFromIconPack("clearnight", iconPack.id)
            ivPreviewEnd.loadDrawableFromIconPack("cloudy", iconPack.id)

            cbSelected.isChecked = iconPack.isSelected
            if (iconPack.isSelected)
                selectedPosition = position

            cbSelected.setOnClickListener {
                onItemClick(it, iconPack, position)
            }
        }

        private fun onItemClick(view: View, iconPack: IconPack, position: Int) {
            if (iconPack.isUnlocked) {
                // The old selection is cleared through selectedPosition before that row is
                // refreshed. For example, with pack 0 selected, a click on pack 3 sets pack 0
                // false and pack 3 true, both rows are redrawn, and the rebind of pack 3 updates
                // selectedPosition.
                if (selectedPosition >= 0)
                    data[selectedPosition].isSelected = false
                data[position].isSelected = true
                view.post {  // refresh the rows once the click has been handled
                    notifyItemChanged(position)
                    // This skips the refresh when no selected pack was ever bound, since -1 is not
                    // a valid position.
                    if (selectedPosition >= 0)
                        notifyItemChanged(selectedPosition)
                }
                onItemClickCallback?.invoke(iconPack)
            } else {
                cbSelected.isSelected = false
                // Rebinding resets the radio button from the pack's isSelected, which undoes the
                // visual check left by the click.
                notifyItemChanged(position)
                showUpgradeDialog(context)
            }
        }
    }

}
