package com.talvarex.dev.cleanweather.presentation.base

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.facebook.stetho.R

// 2131558496 is the spinner row layout
class CustomSpinnerAdapter(applicationContext: Context, private val items: List<String>) :
    ArrayAdapter<String>(applicationContext, 2131558496, items) {

    /**
     * Same layout as the closed row, but with a black background for the open list.
     */
    private fun dropdownView(mConvertView: View?, position: Int): View {
        // Inflated without a parent, so the row root's layout params are not applied.
        val convertView = mConvertView ?: LayoutInflater.from(context).inflate(2131558496, null)
        val text = convertView.findViewById<TextView>(R.id.title)
        text.text = items[position]
        convertView.setBackgroundColor(Color.BLACK)
        return convertView
    }

    /**
     * The closed row keeps the layout's own background.
     */
    private fun rowView(mConvertView: View?, position: Int): View {
        val convertView = mConvertView ?: LayoutInflater.from(context).inflate(2131558496, null)
        val text = convertView.findViewById<TextView>(R.id.title)
        text.text = items[position]
        return convertView
    }

    /**
     * The count comes from items, the same list the adapter binds, so positions stay in range.
     */
    override fun getCount() = items.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return dropdownView(convertView, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowView(convertView, position)
    }
}
