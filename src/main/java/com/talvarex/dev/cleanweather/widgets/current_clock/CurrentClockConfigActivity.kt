/*
 * Lets the user pick two extra-info items for a clock widget, one per spinner, and stores them
 * with the text color under keys ending in the widget id. setupWidgetSpecificInfo fills both
 * option lists and sets the starting picks. setupWidgetSpecificInfoViews binds those lists to the
 * spinners and updates a pick on each selection. saveUserWidgetSpecificPreferences then writes the
 * picks. Both picks are lateinit, so saving before setupWidgetSpecificInfo has run throws
 * UninitializedPropertyAccessException.
 */
package com.talvarex.dev.cleanweather.widgets.current_clock

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.presentation.base.CustomSpinnerAdapter
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.commons.PreferenceHelper

open class CurrentClockConfigActivity : BaseWidgetConfigActivity() {

    /**
     * Both lists hold the same four labels in a different order, and the spinners show that order:
     * index 0 is day on the left and moon phase on the right.
     */
    private val extraInfoLeft = ArrayList<String>()
    private val extraInfoRight = ArrayList<String>()
    private lateinit var selectedLeftExtraInfo: String
    private lateinit var selectedRightExtraInfo: String

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsClockWidget::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen offers no background choice, so the section is hidden once super.onCreate
        // has run.
        binding.containerBackground.visibility = View.GONE
    }

    override fun setupWidgetSpecificInfo() {
        extraInfoLeft.apply {
            add(getString(R.string.day))
            add(getString(R.string.humidity_capitalized))
            add(getString(R.string.extra_info_moon_phase))
            add(getString(R.string.extra_info_visibility))
        }

        extraInfoRight.apply {
            add(getString(R.string.extra_info_moon_phase))
            add(getString(R.string.humidity_capitalized))
            add(getString(R.string.day))
            add(getString(R.string.extra_info_visibility))
        }

        // The starting picks are looked up by slot only, 0 for left and 1 for right; the spinner
        // listeners later pass the chosen label for the same slot.
        selectedLeftExtraInfo = getWidgetSpecificInfoByValue(
            position = 0
        )

        selectedRightExtraInfo = getWidgetSpecificInfoByValue(
            position = 1
        )
    }

    override fun setupWidgetSpecificInfoViews() {
        // spinnerExtraInfo1
        binding.spinnerExtraInfo1.adapter = CustomSpinnerAdapter(applicationContext, extraInfoLeft)
        // Starting at index 0 matches the first entry of extraInfoLeft.
        binding.spinnerExtraInfo1.setSelection(0)
        binding.spinnerExtraInfo1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes the same list the adapter displays, so it is always in range.
                selectedLeftExtraInfo = getWidgetSpecificInfoByValue(
                    value = extraInfoLeft[position],
                    position = 0
                )
            }

            // Empty, so the last pick stays in selectedLeftExtraInfo.
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // spinnerExtraInfo2
        binding.spinnerExtraInfo2.adapter = CustomSpinnerAdapter(applicationContext, extraInfoRight)
        binding.spinnerExtraInfo2.setSelection(0)
        binding.spinnerExtraInfo2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedRightExtraInfo = getWidgetSpecificInfoByValue(
                    value = extraInfoRight[position],
                    position = 1
                )
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * The text color is saved under the key that CurrentConditionsTimelineWidget reads, with white
     * as its fallback.
     */
    override fun saveUserWidgetSpecificPreferences() {
        // Save the chosen values to SharedPreferences
        PreferenceHelper.set(
            getPrefs(),
            "WIDGET_TEXT_COLOR_HEX_$appWidgetId",
            selectedTextColor
        )

        // Widget id 42 gives WIDGET_CLOCK_EXTRA_INFO_LEFT_42; CurrentConditionsTimelineWidget
        // reads the same left and right key names.
        PreferenceHelper.set(
            getPrefs(),
            "WIDGET_CLOCK_EXTRA_INFO_LEFT_$appWidgetId",
            selectedLeftExtraInfo
        )

        PreferenceHelper.set(
            getPrefs(),
            "WIDGET_CLOCK_EXTRA_INFO_RIGHT_$appWidgetId",
            selectedRightExtraInfo
        )
    }
}
