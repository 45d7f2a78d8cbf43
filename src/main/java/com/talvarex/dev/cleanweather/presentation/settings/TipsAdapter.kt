/*
 * Shows a list of TipsItem entries in a RecyclerView, one row per item. Each row's title,
 * description and icon are resource ids from the item.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.databinding.ItemTipsBinding
import com.talvarex.dev.domain.model.TipsItem

/**
 * The list is passed in once and never replaced here, so the item count and the bindings always
 * come from this same list.
 */
class TipsAdapter(
    private val items: List<TipsItem>
) : RecyclerView.Adapter<TipsAdapter.TipsViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder {
        // attachToParent is false because RecyclerView adds the row view to itself.
        return TipsViewHolder(
            ItemTipsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class TipsViewHolder(private val binding: ItemTipsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TipsItem) = with(binding) {
            // item.title and item.description are used as string resource ids; getText keeps any
            // styling in the resource.
            textviewTitle.text = itemView.context.getText(item.title)
            textviewSubtitle.text = itemView.context.getText(item.description)
            // item.icon must be a drawable resource id.
            imageviewIcon.setImageResource(item.icon)
        }
    }
}
