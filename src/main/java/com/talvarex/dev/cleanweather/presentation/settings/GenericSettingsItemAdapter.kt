/*
 * Shows a single-choice list of settings options, each row with a name, a premium tag for locked
 * items and a radio button. Selection state lives in the isSelected flags of the shared data list,
 * and the adapter remembers the row of the last selected item it bound. Clicking an unlocked row
 * moves the flag, queues refreshes of the old and new rows and passes the item to
 * onItemClickCallback. Clicking a locked row opens the upgrade dialog instead.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.commons.extensions.showUpgradeDialog
import com.talvarex.dev.cleanweather.databinding.ItemSettingsGenericBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder

class GenericSettingsItemAdapter(
    val data: List<GenericSettingsItem>
) : RecyclerView.Adapter<GenericSettingsItemAdapter.ItemViewHolder>() {

    /**
     * -1 means no selected row has been bound yet. onBind sets this whenever it binds a selected
     * item, so the value follows bound rows rather than clicks.
     */
    private var selectedPosition: Int = -1
    var onItemClickCallback : ((item: GenericSettingsItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemSettingsGenericBinding.inflate(layoutInflater, parent,false)
        return ItemViewHolder(itemBinding)
    }


    inner class ItemViewHolder(
        private val binding: ItemSettingsGenericBinding
    ): BaseViewHolder(binding.root) {
        private val tvName = binding.tvName
        private val tvPremium: TextView = binding.tvPremium
        private val cbSelect: AppCompatRadioButton = binding.cbSelect

        override fun onBind(position: Int) {
            val item = data[position]

            tvPremium.isVisible = item.isUnlocked.not()

            tvName.text = item.name
            cbSelect.isChecked = item.isSelected
            if (item.isSelected)
                selectedPosition = position

            cbSelect.setOnClickListener {
                onItemClick(it, item, position)
            }

        }

        private fun onItemClick(view: View, item: GenericSettingsItem, position: Int) {
            if (item.isUnlocked) {
                // selectedPosition still holds the previous selection here. For example, with row
                // 2 selected, a click on row 5 sets row 2 false and row 5 true, both rows are
                // refreshed, and the rebind of row 5 moves selectedPosition to 5.
                if (selectedPosition >= 0)
                    data[selectedPosition].isSelected = false
                data[position].isSelected = true

                view.post {  // refresh the rows once the click has been handled
                    notifyItemChanged(position)
                    // The -1 guard skips the second refresh when no selected row was ever bound,
                    // since -1 is not a valid adapter position.
                    if (selectedPosition >= 0)
                        notifyItemChanged(selectedPosition)
                }

                onItemClickCallback?.invoke(item)

            } else {
                cbSelect.isSelected = false
                // Rebinding resets the radio button from item.isSelected, which undoes the check
                // the click just made.
                notifyItemChanged(position)
                showUpgradeDialog(view.context)
            }
        }
    }
}
