/*
 * Lets an adapter that implements this interface diff an old and a new list with DiffUtil and
 * dispatch only the resulting insert, remove, move and change notifications.
 */
package com.talvarex.dev.cleanweather.commons

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface AutoUpdatableAdapter {

    fun <T> RecyclerView.Adapter<*>.autoNotify(
        old: List<T>,
        new: List<T>,
        compare: (T, T) -> Boolean
    ) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // The compare function decides identity, for example the same id. Then equals decides
            // whether an identical item changed and needs rebinding.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int)
                    = compare(old[oldItemPosition], new[newItemPosition])

            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int)
                    = old[oldItemPosition] == new[newItemPosition]
        })

        // The adapter's data should already hold the new list, because the dispatched
        // notifications make the adapter read its current data.
        diff.dispatchUpdatesTo(this)
    }

}
