/*
 * Lets a row ask its fragment's ItemTouchHelper to start dragging it.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
