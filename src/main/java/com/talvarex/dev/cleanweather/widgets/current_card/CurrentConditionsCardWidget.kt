/*
 * Builds a home-screen card showing the current weather for one location and pushes it to each
 * widget id; onUpdate calls getData for every id, and onDataRetrievalSuccess fills a RemoteViews
 * with text and the device-location marker, then updates the widget. The background loads
 * asynchronously: getBackgroundImage picks a photo URL from the current icon, the location's
 * stored position and day or night, and Glide then loads it, sets the text color from the image's
 * dominant color and pushes a rounded crop. The sunrise and sunset fields are shared state and
 * must be written before getBackgroundImage reads them.
 */
package com.talvarex.dev.cleanweather.widgets.current_card

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.app.GlideApp
import com.talvarex.dev.cleanweather.commons.extensions.getPx
import com.talvarex.dev.cleanweather.commons.managers.WeatherIcon
import com.talvarex.dev.cleanweather.presentation.weather.PhotosManager
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.cleanweather.widgets.WidgetSizeProvider
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.PreferenceHelper.getPref
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.commons.view.ImageUtils
import com.talvarex.dev.commons.view.getCroppedBitmap
import com.talvarex.dev.commons.view.roundedPath
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import com.talvarex.dev.domain.repository.LocationsRepository
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random
import org.joda.time.Instant
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.koin.core.inject

class CurrentConditionsCardWidget : BaseAppWidgetProvider() {

    private val locationsRepository by inject<LocationsRepository>()

    /**
     * Both start at the current time and are overwritten with the data's values in
     * onDataRetrievalSuccess before the day/night check reads them.
     */
    private var sunriseTimestamp = Instant.now().millis
    private var sunsetTimestamp = Instant.now().millis

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider>
        = CurrentConditionsCardWidget::class.java

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // getData is called once per id, so each widget is filled and updated on its own.
        appWidgetIds.forEach { widgetId ->
            getData(appWidgetManager, widgetId)
        }
    }

    override fun onDataRetrievalSuccess(
        data: WeatherData, location: Location, appWidgetManager: AppWidgetManager, widgetId: Int
    ) {
        val nowIndex = data.nowIndex

        val views = RemoteViews(context.packageName, R.layout.appwidget_current_conditions)

        // Set before getBackgroundImage runs, because its isDay check reads these two fields.
        sunriseTimestamp = data.sunriseTimestamp
        sunsetTimestamp = data.sunsetTimestamp

        // This callback runs after the photo URL resolves, so the widget is likely already updated
        // with its text at the end of this method before any image arrives.
        getBackgroundImage(data.hourly[nowIndex].icon, location) { backgroundUrl, _ ->
            val appWidgetTarget = object : AppWidgetTarget(context, R.id.background, views,
                                                           widgetId) {}
            // Only the widget's width is taken from the stored size; the height is fixed at
            // getPx(100).
            val size = WidgetSizeProvider.getInstance(context).getWidgetsSize(widgetId)
            val width = size.first
            val height = getPx(100)
            val cornerRadius = getPx(10)

            GlideApp.with(context)
                    .asBitmap()
                    .load(backgroundUrl)
                    .override(width, height)
                    .apply(RequestOptions.centerCropTransform())
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(resource: Bitmap,
                                                     transition: Transition<in Bitmap>?) {
                            // Without a dominant color, fall back to white in dark mode and black otherwise
                            val defaultColor = if (themeManager.darkModeOn) Color.WHITE else Color.BLACK
                            // generate runs synchronously on the loaded bitmap; getDominantColor
                            // returns defaultColor when the palette has no dominant swatch.
                            val palette = Palette.from(resource).generate()
                            val rgbColor = palette.getDominantColor(defaultColor)

                            val color = ImageUtils.getContrastColor(rgbColor)

                            // These colors are set on the same views object before the second
                            // load, so the AppWidgetTarget update carries them along with the
                            // image.
                            views.setTextColor(R.id.label, color)
                            views.setTextColor(R.id.day_of_week, color)
                            views.setTextColor(R.id.title, color)
                            views.setTextColor(R.id.subtitle, color)

                            // Load modified bitmap
                            val cropPath = roundedPath(resource, cornerRadius, cornerRadius, getPx(0), getPx(0))
                            // The cropped bitmap is loaded into appWidgetTarget, which writes it
                            // into R.id.background and updates widgetId with views.
                            GlideApp.with(context)
                                    .asBitmap()
                                    .load(getCroppedBitmap(resource, cropPath))
                                    .into(appWidgetTarget)
                        }
                    })
        }

        views.setTextViewText(R.id.location_name, location.formattedName)

        val date = LocalDate.now()
        // Full month name and two-digit day, so the 5th shows as 05; the weekday name is then
        // upper-cased, both in the default locale.
        val dateFormatter = DateTimeFormat.forPattern("MMMM, dd")
        val dayFormatter = DateTimeFormat.forPattern("EEEE")
        val day = date.toString(dayFormatter).upperCase()
        val dateFormatted = date.toString(dateFormatter)

        views.setTextViewText(R.id.day_of_week, day)
        views.setTextViewText(R.id.label, dateFormatted)
        views.setTextViewText(R.id.conditions, data.hourly[nowIndex].conditions)
        views.setTextViewText(R.id.temp, unitsManager.temperature(data.hourly[nowIndex].temperature))
        // When realTemperature is null, the feels-like text falls back to the plain temperature.
        views.setTextViewText(R.id.feels_like,
                              context.getString(R.string.feels_like_template,
                                                unitsManager.temperature(data.hourly[nowIndex].realTemperature
                                                                                 ?: data.hourly[nowIndex].temperature)))
        views.setTextViewText(R.id.min_max_temp, "${unitsManager.temperature(data.minTemperature)} / ${unitsManager.temperature(data.maxTemperature)}")

        // Extra info is read from the clock widget's preference keys
        val firstInfo = prefs.getPref<String>("WIDGET_CLOCK_EXTRA_INFO_LEFT_$widgetId", "") ?: ""
        // A missing preference becomes an empty key passed to getWidgetSpecificInfoByKey.
        val firstInfoText = getWidgetSpecificInfoByKey(context, data, firstInfo)

        val secondInfo = prefs.getPref<String>("WIDGET_CLOCK_EXTRA_INFO_RIGHT_$widgetId", "") ?: ""
        val secondInfoText = getWidgetSpecificInfoByKey(context, data, secondInfo)

        // The separator is always written, even when one side is empty.
        views.setTextViewText(R.id.location_extra_info, "$firstInfoText ◦ $secondInfoText")

        if (location.isDeviceLocation) {
            views.setViewVisibility(R.id.device_location, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.device_location, View.GONE)
        }
        setOnClickAction(context, views, R.id.widget_container)

        // This pushes the text content; the background arrives in a later update from the Glide
        // target.
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    private fun getBackgroundImage(icon: String, location: Location, callback: (String, Location) -> Unit) {
        val weatherIcon = WeatherIcon.fromNiceName(icon)
        // blockingFirst blocks the calling thread until the repository emits its first list, and
        // indexOf relies on Location equality to find the stored position used as the photo index.
        var index = locationsRepository.getLocations().blockingFirst().indexOf(location)
        if (index < 0) {
            // Location not stored: pick a random photo index
            index = Random.nextInt(0, 5)
        }

        // The result depends on the sunrise and sunset fields written in onDataRetrievalSuccess.
        val isDay = JodaDateTimeUtils.isDay(Instant.now().millis, sunriseTimestamp, sunsetTimestamp)
        // The resolved URI is passed on as a string, and the location is handed back unchanged.
        PhotosManager.getImageUriFromFirebase(context, weatherIcon, index, isDay) {
            callback(it.toString(), location)
        }
    }
}
