/*
 * Binds a list of Translator entries to RecyclerView rows built from the translator item binding.
 * Each view holder is inflated once and rebound by position to show the name and all flag strings
 * joined together.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvarex.dev.cleanweather.databinding.ItemTranslatorBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseViewHolder

class TranslatorAdapter(val data: List<Translator>) :
    RecyclerView.Adapter<TranslatorAdapter.TranslatorViewHolder>() {

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: TranslatorViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslatorViewHolder {
        val binding = ItemTranslatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TranslatorViewHolder(binding)
    }

    /**
     * Declared inner so onBind can read the adapter's data list by position; the local val inside
     * onBind shadows that list.
     */
    inner class TranslatorViewHolder(
        private val binding: ItemTranslatorBinding
    ) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val data = data[position]
            binding.tvName.text = data.name
            // Flags are concatenated in list order with no separator, so an empty list leaves the
            // flags text empty.
            val flags = StringBuilder("")
            data.flags.forEach {
                flags.append(it)
            }
            binding.tvFlags.text = flags.toString()
        }
    }
}
