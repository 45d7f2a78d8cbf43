/*
 * Runs the settings screen that opens for a new home-screen widget. It reads the widget id from
 * the launching intent and lets the user pick a location, text and background colors and an icon
 * pack. It then saves those choices in shared preferences, keyed by the widget id, and broadcasts
 * an update to the widget's provider. Pickers and spinners post choices into the view model's
 * LiveData, and observers copy them back into the selected fields that the Done button reads.
 * Subclasses supply the provider class and save their own extra preferences. onCreate registers
 * observers before the view model is seeded and loads locations.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.hexColor
import com.talvarex.dev.cleanweather.commons.extensions.visible
import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.databinding.ActivityWidgetConfigBinding
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.cleanweather.widgets.current_card.CurrentCardConfigActivity
import com.talvarex.dev.cleanweather.widgets.current_google_like.WidgetGoogleLikeConfigActivity
import com.talvarex.dev.cleanweather.widgets.ios.IosWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.next_five_days.WidgetNextFiveDaysConfigActivity
import com.talvarex.dev.cleanweather.widgets.next_five_days_basic.WidgetNextFiveDaysBasicConfigActivity
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location
import com.google.gson.Gson
import dev.jorgecastillo.androidcolorx.library.contrasting
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

abstract class BaseWidgetConfigActivity : AppCompatActivity() {

    /**
     * Stays 0 when the launching intent has no extras, because getWidgetId only overwrites it when
     * extras exist.
     */
    protected var appWidgetId: Int = 0
        private set

    /**
     * Starts from the getter chosen by runtime type and is later replaced by whatever the
     * textColor observer receives.
     */
    open var selectedTextColor: String = DEFAULT_TEXT_COLOR
    private var selectedBackgroundColor = DEFAULT_BACKGROUND_COLOR
    /**
     * Only the iconPack observer assigns this, and setupWidget reads it; reading it before any
     * emission throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedIconPack: String
    private var selectedLocation: Location? = null
    private var selectedLocationId: Int = 0

    /**
     * NONE skips locking, since the binding is only reached from the main thread; inflation waits
     * until onCreate first uses it.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWidgetConfigBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<BaseWidgetConfigViewModel>()
    private val gson = Gson()

    /**
     * With no extras nothing changes and the activity stays open; finish() only schedules closing,
     * so the rest of onCreate still runs.
     */
    private fun getWidgetId() {
        val extras = this.intent?.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                finish()
            }
        }
    }

    abstract fun getWidgetClass(): Class<out BaseAppWidgetProvider>

    /**
     * Chosen by the runtime subclass; for example, IosWidgetConfigActivity gets "#000000" and any
     * unlisted subclass gets "#FFFFFF".
     */
    val DEFAULT_TEXT_COLOR: String
        get() = when (this@BaseWidgetConfigActivity) {
            is WidgetNextFiveDaysConfigActivity -> "#262833"
            is WidgetGoogleLikeConfigActivity -> "#000000"
            is WidgetNextFiveDaysBasicConfigActivity -> "#262833"
            is IosWidgetConfigActivity -> "#000000"
            is CurrentCardConfigActivity -> "#000000"
            else -> "#FFFFFF"
        }

    /**
     * Only WidgetNextFiveDaysBasicConfigActivity starts with alpha 00, which is fully transparent
     * white; every other subclass gets opaque white.
     */
    val DEFAULT_BACKGROUND_COLOR: String
        get() = when (this@BaseWidgetConfigActivity) {
            is WidgetNextFiveDaysBasicConfigActivity -> "#00FFFFFF"
            else -> "#FFFFFF"
        }

    protected open fun setupWidgetSpecificInfo() {

    }

    protected open fun setupWidgetSpecificInfoViews() {

    }

    /**
     * The labels are fetched with getString on each call, so matching follows the strings of the
     * current locale.
     */
    protected fun getWidgetSpecificInfoByValue(
        value: String? = null,
        position: Int
    ): String {
        // Maps a localized label to a fixed key; null or an unmatched label falls back on
        // position, 0 giving "wind" and anything else "pressure".
        return when (value) {
            getString(R.string.wind_speed) -> "wind"
            getString(R.string.atmospheric_pressure) -> "pressure"
            getString(R.string.relative_humidity) -> "humidity"
            getString(R.string.precipitation) -> "precipitation"
            else -> {
                when (position) {
                    0 -> "wind"
                    else -> "pressure"
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun observeData() {

        // Each emission rebuilds the location spinner and resets the selection to the first
        // location.
        viewModel.locations.observe(this, Observer {
            setupLocationsView(it)
        })

        viewModel.textColor.observe(this, Observer {
            // Color.parseColor throws IllegalArgumentException on a malformed string, so every
            // posted value must be a valid hex color.
            binding.ivTextColor.imageTintList = ColorStateList.valueOf(Color.parseColor(it))
            selectedTextColor = it
        })

        viewModel.backgroundColor.observe(this, Observer {
            binding.ivBackgroundColor.imageTintList = ColorStateList.valueOf(Color.parseColor(it))
            selectedBackgroundColor = it
        })

        viewModel.iconPack.observe(this, Observer {
            // The position is looked up in the full value list, not the possibly shortened list
            // the spinner was built from.
            val iconPackSavedPosition = iconPackManager.iconPackValues.indexOf(it)
            binding.spinnerIconPack.setSelection(iconPackSavedPosition)
            selectedIconPack = it
        })
    }

    private fun setupBackgroundColorPicker() {
        binding.btnBackgroundColorPicker.setOnClickListener {
            val dialog = MaterialDialog(this)
            dialog.title(R.string.background_color)
            // The contrasting color comes first, so initialSelection 0 preselects it rather than
            // the default.
            dialog.colorChooser(
                colors = intArrayOf(
                    Color.parseColor(DEFAULT_BACKGROUND_COLOR).contrasting(),
                    Color.parseColor(DEFAULT_BACKGROUND_COLOR)
                ),
                initialSelection = 0,
                allowCustomArgb = true,
                showAlphaSelector = true
            ) { _, selectedColor ->
                when (selectedColor) {
                    // White and transparent are stored as explicit eight-digit strings. Other
                    // colors go through hexColor, falling back to opaque white if it throws.
                    Color.WHITE -> {
                        viewModel.backgroundColor.postValue("#FFFFFFFF")
                    }
                    Color.TRANSPARENT -> {
                        viewModel.backgroundColor.postValue("#00FFFFFF")
                    }
                    else -> {
                        // postValue hands the value to the main thread later, where the observer
                        // updates the tint and selectedBackgroundColor.
                        viewModel.backgroundColor.postValue(try {
                            selectedColor.hexColor
                        } catch (e: IllegalArgumentException) {
                            "#FFFFFFFF"
                        })
                    }
                }
            }
            dialog.positiveButton(R.string.text_accept)
            dialog.negativeButton(R.string.text_cancel)
            dialog.show()
        }
    }

    private fun setupDoneButtonView(button: Button) {
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clicks do nothing until a location exists; setupLocationsView sets one as soon
                // as a non-empty list arrives.
                if (selectedLocation != null) {
                    // The location is persisted through the view model before setupWidget finishes
                    // the activity.
                    viewModel.updateLocation(selectedLocation!!)

                    setupWidget(appWidgetId, selectedLocation!!)
                }
            }
        })
    }

    private fun setupIconPackSpinner() {
        // Users who are not premium see only the first two packs. Names and values are cut the
        // same way, so spinner positions line up in both lists.
        val iconPackSpinnerNames: List<String> = when (settings.isPremiumUser) {
            true -> iconPackManager.iconPackNames.toList()
            else -> iconPackManager.iconPackNames.take(2)
        }

        val iconPackSpinnerValues: List<String> = when (settings.isPremiumUser) {
            true -> iconPackManager.iconPackValues.toList()
            else -> iconPackManager.iconPackValues.take(2)
        }

        binding.spinnerIconPack.adapter = CustomSpinnerAdapter(
            applicationContext,
            iconPackSpinnerNames
        )

        // Starts at the first pack; a saved value arriving through the iconPack observer moves the
        // selection afterwards.
        binding.spinnerIconPack.setSelection(0)

        binding.spinnerIconPack.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Indexing is safe because the adapter was built from a names list of the same
                // length.
                viewModel.iconPack.postValue(iconPackSpinnerValues[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun setupLocationsView(locations: List<Location>) {

        // Preselecting the first location lets Done work without touching the spinner; an empty
        // list leaves the previous selection, which is null at first.
        if (locations.isNotEmpty()) {
            selectedLocation = locations.first()
        }
        // Build spinner adapter from cities
        val spinner = binding.spinnerLocations
        val cities: MutableList<String> = ArrayList(locations.size)
        for (location in locations) {
            cities.add(location.formattedName)
        }

        spinner.adapter = CustomSpinnerAdapter(applicationContext, cities)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (locations.isNotEmpty()) {
                    // The flag is set on the shared object itself, so it travels with the location
                    // passed to updateLocation and serialized by setupWidget.
                    locations[position].isInWidget = true
                    selectedLocation = locations[position]
                    selectedLocationId = locations[position].id
                }
            }
        }
    }

    private fun setupTextColorPicker() {
        binding.btnTextColorPicker.setOnClickListener {
            // Here the default comes first and its contrasting color second, the reverse of the
            // background picker.
            MaterialDialog(this)
                .title(R.string.text_color)
                .colorChooser(
                    colors = intArrayOf(
                        Color.parseColor(DEFAULT_TEXT_COLOR),
                        Color.parseColor(DEFAULT_TEXT_COLOR).contrasting()
                    ),
                    initialSelection = 0,
                    allowCustomArgb = true,
                    showAlphaSelector = true
                ) { _, selectedColor ->
                    when (selectedColor) {
                        Color.WHITE -> viewModel.textColor.postValue("#FFFFFFFF")
                        // For text, transparent becomes opaque black rather than an invisible color.
                        Color.TRANSPARENT -> viewModel.textColor.postValue("#FF000000")
                        else -> viewModel.textColor.postValue(
                            try {
                                // If conversion fails, the stored text color is fully transparent
                                // black.
                                selectedColor.hexColor
                            } catch (e: IllegalArgumentException) {
                                "#00000000"
                            }
                        )
                    }
                }
                .positiveButton(R.string.text_accept)
                .negativeButton(R.string.text_cancel)
                .show()
        }
    }

    /**
     * Each access fetches the manager again rather than caching it.
     */
    protected val iconPackManager: IconPackManager
        get() = Managers.iconPackManager

    protected fun getPrefs(): SharedPreferences =
        PreferenceHelper.defaultPrefs(this)

    protected val settings: Settings
        get() = Settings.getInstance(applicationContext)

    /**
     * The subclass saves its own preferences first, then four shared keys are suffixed with the
     * id; for example, widget 17 gets "WIDGET_TEXT_COLOR_HEX_17".
     */
    private fun setupWidget(appWidgetId: Int, location: Location) {
        saveUserWidgetSpecificPreferences()
        PreferenceHelper.set(getPrefs(), "WIDGET_LOCATION_$appWidgetId", gson.toJson(location, Location::class.java))
        PreferenceHelper.set(getPrefs(), "WIDGET_BACKGROUND_COLOR_HEX_$appWidgetId", selectedBackgroundColor)
        PreferenceHelper.set(getPrefs(), "WIDGET_TEXT_COLOR_HEX_$appWidgetId", selectedTextColor)
        PreferenceHelper.set(getPrefs(), "WIDGET_ICON_PACK_$appWidgetId", selectedIconPack)
        // Broadcasting before finish lets the provider redraw with the preferences just written.
        updateAppWidget(appWidgetId)
        // The launching intent is reused as the result with the widget id attached, so RESULT_OK
        // tells the host to keep the widget.
        val resultValue = this.intent
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    private fun updateAppWidget(appWidgetId: Int) {
        // An explicit intent to the subclass's provider with a one-element id array makes only
        // this widget's update run.
        val intent = Intent(this, this.getWidgetClass())
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids = intArrayOf(appWidgetId)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Setting RESULT_CANCELED first means leaving the screen without pressing Done makes the
        // host drop the widget.
        setResult(Activity.RESULT_CANCELED)

        binding.spinnerLocations.visible()

        getWidgetId()
        setupWidgetSpecificInfo()
        setupTextColorPicker()
        setupBackgroundColorPicker()
        setupIconPackSpinner()
        setupWidgetSpecificInfoViews()
        setupDoneButtonView(binding.btnFinish)
        // Observers are registered before the view model seeds default colors and loads locations,
        // so those first values update the tints and fields.
        observeData()
        viewModel.initDefaultColors(DEFAULT_TEXT_COLOR, DEFAULT_BACKGROUND_COLOR)
        viewModel.loadLocations()
    }

    /**
     * Called at the start of setupWidget, before the shared per-widget keys are written.
     */
    protected abstract fun saveUserWidgetSpecificPreferences()
}
