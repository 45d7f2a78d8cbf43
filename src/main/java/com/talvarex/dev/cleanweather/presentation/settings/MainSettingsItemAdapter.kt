/*
 * Shows a fixed list of settings entries as rows with a localized name and an icon, and reports a
 * tap on a row by passing its item to clickCallback. The holder is an inner class so that onBind
 * can read the adapter's data by position. The owner sets clickCallback after construction, and
 * while it is null taps do nothing.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.databinding.ItemMainSettingsBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder

class MainSettingsItemAdapter(val data: List<MainSettingsItem>) :
        RecyclerView.Adapter<MainSettingsItemAdapter.ViewHolder>() {

    var clickCallback: ((MainSettingsItem) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemMainSettingsBinding) :
            BaseViewHolder(binding.root) {

        private val tvName = binding.tvName
        private val ivIcon = binding.ivIcon

        /**
         * The listener captures the item looked up here, so a tap reports the entry bound to this
         * row rather than one read again at click time.
         */
        override fun onBind(position: Int) {
            val item = data[position]

            tvName.text = binding.root.context.getString(item.nameResId)
            ivIcon.setImageResource(item.iconResId)

            binding.root.setOnClickListener {
                clickCallback?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMainSettingsBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }
}
