/*
 * Lets an adapter bind a row by position alone; each holder reads its own data.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(position: Int)
}
