/*
 * Lists the weather sections so the user can reorder them by dragging a handle and hide or show
 * one by swiping. A touch on the handle asks onStartDragListener to start the drag. The reported
 * moves and swipes change dataSet and save the result through each SectionItem before the rows are
 * refreshed.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.databinding.ItemSectionBinding
import java.util.Collections

class SectionsAdapter(
    private val context: Context,
    private val dataSet:  MutableList<SectionItem>
) : RecyclerView.Adapter<SectionsAdapter.ViewHolder>(), ItemTouchHelperContract {



    var onStartDragListener: OnStartDragListener? = null

    inner class ViewHolder(val binding: ItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SectionItem) {
            binding.sectionName.text = data.sectionName
            // The icon marks hidden sections: it shows when sectionVisibility is false.
            binding.visibilityIcon.visibility =
                if (data.sectionVisibility) View.GONE
                else View.VISIBLE
        }
    }

    /**
     * Moves the item one step at a time, so the rows in between shift by one. For example, moving
     * index 0 to 2 in A, B, C gives B, C, A, and the places read before the swaps are then written
     * back by index.
     */
    private fun swapItems(fromPosition: Int, toPosition: Int) {
        val places = dataSet.map { it.sectionPosition }
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(dataSet, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(dataSet, i, i - 1)
            }
        }
        // Every item between the two indices takes the saved place of the row it now stands in, so
        // the places stay those of the weather screen, where the tags' defaults count its own rows.
        (minOf(fromPosition, toPosition)..maxOf(fromPosition, toPosition)).forEach { dataSet[it].updatePosition(context, places[it]) }
    }

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(data = dataSet[position])
        // Only ACTION_DOWN on the handle starts a drag, and returning false leaves the event
        // unconsumed.
        viewHolder.binding.handle.setOnTouchListener { _, event ->
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                onStartDragListener?.onStartDrag(viewHolder)
            }
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onViewMoved(fromPosition: Int, toPosition: Int) {
        swapItems(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * A swipe toggles the section's visibility in place instead of removing the row, so the item
     * count stays the same.
     */
    override fun onViewSwiped(position: Int) {
        dataSet[position].apply { changeVisibility(context) }
        notifyItemChanged(position)
    }
}
