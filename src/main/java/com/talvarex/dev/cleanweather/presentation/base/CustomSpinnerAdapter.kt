/*
 * Spinner adapter that shows each string in the title view of custom_spinner_item. Rows in the
 * open dropdown get a black background, while the closed spinner row keeps the layout's own
 * background. A recycled view is reused when one is passed in; otherwise the layout is inflated.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.talvarex.dev.cleanweather.R

class CustomSpinnerAdapter(applicationContext: Context, private val items: List<String>) :
    ArrayAdapter<String>(applicationContext, R.layout.custom_spinner_item, items) {

    private fun dropdownView(convertView: View?, position: Int): View {
        // Inflated with a null parent, so layout params from the layout's root element are not
        // applied.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.custom_spinner_item, null)
        val text = view.findViewById<TextView>(R.id.title)
        // items[position] assumes position is below items.size, which getCount reports.
        text.text = items[position]
        view.setBackgroundColor(Color.BLACK)
        return view
    }

    private fun rowView(convertView: View?, position: Int): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.custom_spinner_item, null)
        val text = view.findViewById<TextView>(R.id.title)
        text.text = items[position]
        return view
    }

    /**
     * Counts from the same list passed to the superclass, so the adapter's size and its items
     * agree.
     */
    override fun getCount() = items.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return dropdownView(convertView, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowView(convertView, position)
    }
}
