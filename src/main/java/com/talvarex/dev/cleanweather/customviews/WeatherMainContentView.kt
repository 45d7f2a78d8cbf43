/*
 * Shows the current-weather card: condition icons and text, temperatures, precipitation, sunrise
 * and sunset times, an alerts badge and, when the showPhotos setting is on, a background photo.
 * bindData stores the data and sun timestamps, fills every label, and either asks PhotosManager
 * for a photo URI or shows the large icon instead. When a URI arrives,
 * updateViewOnBackgroundDownload loads it with Glide, and its listener recolours text, shadows and
 * icons from the photo's palette, reading the stored data for the precipitation animation. The
 * alerts pulse animator is rebuilt on each bind and follows window attach and detach. onScroll
 * fades the photo and its credit as the content scrolls.
 */
package com.talvarex.dev.cleanweather.customviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.palette.graphics.Palette

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.app.GlideApp
import com.talvarex.dev.cleanweather.commons.extensions.getDp
import com.talvarex.dev.cleanweather.commons.extensions.getPx
import com.talvarex.dev.cleanweather.commons.extensions.loadDrawableFromIconPack
import com.talvarex.dev.cleanweather.commons.extensions.setHeight
import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.commons.managers.ThemeManager
import com.talvarex.dev.cleanweather.commons.managers.TimeManager
import com.talvarex.dev.cleanweather.commons.managers.UnitsManager
import com.talvarex.dev.cleanweather.commons.managers.WeatherIcon
import com.talvarex.dev.cleanweather.commons.utils.ColorUtils
import com.talvarex.dev.cleanweather.commons.utils.DataUtils
import com.talvarex.dev.cleanweather.databinding.WeatherMainContentViewBinding
import com.talvarex.dev.cleanweather.presentation.weather.PhotosManager
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.extensions.screenHeight
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.commons.view.ImageUtils
import com.talvarex.dev.domain.model.weather.WeatherData
import com.github.matteobattilana.weather.PrecipType

import dev.jorgecastillo.androidcolorx.library.complimentary
import dev.jorgecastillo.androidcolorx.library.lighten

import org.joda.time.Instant

/**
 * Takes the (Context, AttributeSet?) constructor, so it can be declared in XML layouts.
 */
class WeatherMainContentView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), OnScrollListener {

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this RelativeLayout.
     */
    private val binding: WeatherMainContentViewBinding =
        WeatherMainContentViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by bindData, which must run first: the Glide listener reads it, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var data: WeatherData
    /**
     * Both timestamps start as the construction instant, so before bindData sunrise equals sunset;
     * they feed only the day or night choice for the photo.
     */
    private var sunriseTimestamp = Instant.now().millis
    private var sunsetTimestamp = Instant.now().millis
    /**
     * The alert icon's pulse, if the bound data has alerts: replaced at each bind, cancelled while
     * the view is detached and started again when it is attached.
     */
    private var alertsAnimator: AnimatorSet? = null
    /**
     * These getters keep no copy in the view and read Managers again on every access.
     */
    private val iconPackManager: IconPackManager
        get() = Managers.iconPackManager
    private val themeManager: ThemeManager
        get() = Managers.themeManager
    private val timeManager: TimeManager
        get() = Managers.timeManager
    private val unitsManager: UnitsManager
        get() = Managers.unitsManager

    /**
     * binding is declared above this block, so it is already inflated when initView runs.
     */
    init {
        initView(attrs)
    }

    /**
     * Container height is half of the screen height less 56, passed through getDp: a screenHeight
     * of 800 gives getDp(372). The zero-argument getBackgroundImage overload further down is
     * unrelated and only returns the background view.
     */
    private fun getBackgroundImage(imageName: String, index: Int) {
        binding.container.setHeight(getDp((context.screenHeight() - 56) / 2))

        // Day or night is judged from the current instant against the stored sunrise and sunset,
        // and the resulting URI is passed to updateViewOnBackgroundDownload.
        PhotosManager.getImageUriFromFirebase(
            context,
            WeatherIcon.fromNiceName(imageName),
            index,
            JodaDateTimeUtils.isDay(Instant.now().millis, sunriseTimestamp, sunsetTimestamp)
        ) { imageUri -> updateViewOnBackgroundDownload(imageUri) }
    }

    private fun initView(attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        binding.containerBackground.setRoundedCorners(15)
        binding.containerBackground.setRadius(RoundedCornerImageView.Radius(getPx(12)))

        // Putting the TextView in the selected state is what lets a marquee-ellipsized TextView
        // scroll its text.
        binding.tvConditionsDetailed.isSelected = true

        binding.debugImages.visibility = View.GONE
    }

    /**
     * Loads the photo into containerBackground with a 300 ms crossfade, sized to the container's
     * current width and height. Glide is bound to the application context, so the request follows
     * the application lifecycle rather than an activity's. Any IllegalArgumentException raised
     * while building or starting the request is logged, and the view keeps its previous state.
     */
    private fun updateViewOnBackgroundDownload(imageUri: Uri) {
        try {
            GlideApp
                .with(context.applicationContext)
                .asBitmap()
                .load(imageUri)
                .transition(BitmapTransitionOptions.withCrossFade(300))
                .override(
                    binding.container.width,
                    binding.container.height
                )
                .listener(object : RequestListener<Bitmap?> {
                    // Returning false below lets Glide still place the bitmap in the target; this
                    // callback only adds the recolouring.
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        if (resource != null) {

                            // The palette is generated synchronously from the full bitmap inside
                            // the callback.
                            val palette = Palette.from(resource).generate()
                            // Fallback colour for when the palette finds no swatch: white in dark
                            // mode, black otherwise.
                            val default =
                                if (themeManager.darkModeOn) Color.WHITE else Color.BLACK
                            val dominantColor = palette.getDominantColor(default)
                            val vibrantColor = palette.getVibrantColor(default)

                            // contrastColor, derived from the dominant colour, is used for every
                            // label and icon; the complementary of the vibrant colour is used only
                            // for the photo credit.
                            val contrastColor = ImageUtils.getContrastColor(dominantColor)
                            val complementaryColor = vibrantColor.complimentary()

                            if (Settings.getInstance(context).animationsEnabled) {
                                // nowIndex must be a valid index into hourly. The checks run in
                                // order, so an icon naming both rain and snow maps to RAIN, sleet
                                // maps to SNOW, and anything else maps to CLEAR.
                                val icon = data.hourly[data.nowIndex].icon
                                val precipType = when {
                                    icon.contains("rain", true) -> PrecipType.RAIN
                                    icon.contains("snow", true) || icon.contains(
                                        "sleet",
                                        true
                                    ) -> PrecipType.SNOW
                                    else -> PrecipType.CLEAR
                                }
                                // In photo mode the particles take contrastColor so they match the
                                // text; bindData colours them only when photos are off.
                                getWeatherAnimation().setColor(contrastColor)
                                getWeatherAnimation().setWeatherData(precipType)
                            }

                            // Every shadow uses contrastColor lightened by 50. Main labels get
                            // radius 6, min and max get 4, and tvTemperature gets radius 2 with a
                            // 0.5 offset.
                            binding.tvRealTemperature.setShadowLayer(
                                6f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvConditionsShort.setShadowLayer(
                                6f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvConditionsDetailed.setShadowLayer(
                                6f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvPrecipitationChance.setShadowLayer(
                                6f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvSunrise.setShadowLayer(
                                6f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvSunset.setShadowLayer(
                                6f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvMinTemperature.setShadowLayer(
                                4f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvMaxTemperature.setShadowLayer(
                                4f,
                                1.5f,
                                1.5f,
                                contrastColor.lighten(50)
                            )
                            binding.tvTemperature.setShadowLayer(
                                2f,
                                0.5f,
                                0.5f,
                                contrastColor.lighten(50)
                            )

                            // Only monochrome packs are tinted, so coloured icon packs keep their
                            // own colours.
                            if (binding.ivConditionsSmall.isVisible && iconPackManager.isMonochromeIconPack) {
                                binding.ivConditionsSmall.setColorFilter(contrastColor)
                            }
                            binding.tvConditionsShort.setTextColor(contrastColor)
                            binding.tvConditionsDetailed.setTextColor(contrastColor)
                            binding.tvPrecipitationChance.setTextColor(contrastColor)
                            binding.tvSunrise.setTextColor(contrastColor)
                            binding.tvSunset.setTextColor(contrastColor)
                            binding.tvTemperature.setTextColor(contrastColor)
                            // These overwrite the temperature-scale colours bindData gave the min
                            // and max labels, so in photo mode they end up in contrastColor.
                            binding.tvMinTemperature.setTextColor(contrastColor)
                            binding.tvMaxTemperature.setTextColor(contrastColor)
                            binding.tvRealTemperature.setTextColor(contrastColor)
                            binding.tvPexels.setTextColor(complementaryColor)
                            binding.ivSunrise.setColorFilter(contrastColor)
                            binding.ivSunset.setColorFilter(contrastColor)
                            binding.ivMinTemperature.setColorFilter(contrastColor)
                            binding.ivMaxTemperature.setColorFilter(contrastColor)

                        }

                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure no colours change, and returning false leaves Glide's default
                        // failure handling in place.
                        return false
                    }
                })
                .into(binding.containerBackground)
        } catch (e: IllegalArgumentException) {
            loge(e)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(weatherData: WeatherData, index: Int) {
        // Stored before anything else, because getBackgroundImage reads the timestamps and the
        // Glide listener later reads data.
        this.data = weatherData
        this.sunriseTimestamp = weatherData.sunriseTimestamp
        this.sunsetTimestamp = weatherData.sunsetTimestamp

        // Photo mode swaps the large icon for the small one and shows the background and the
        // credit link.
        if (Settings.getInstance(context).showPhotos) {
            getBackgroundImage(weatherData.icon, index = index)
            binding.ivConditionsSmall.visibility = View.VISIBLE
            binding.ivConditions.visibility = View.GONE
            binding.tvPexels.visibility = View.VISIBLE
            binding.containerBackground.visibility = View.VISIBLE
            // Moves the short-conditions block 16 px (via getPx) below its default position.
            binding.containerConditionsShort.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = getPx(16)
            }
            // A browsable VIEW intent for the photo provider's site. If no activity can open it,
            // the ActivityNotFoundException is logged and the click does nothing.
            val browserIntent =
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    setData(Uri.parse("https://www.pexels.com/"))
                }
            binding.tvPexels.setOnClickListener {
                try {
                    context.startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    loge(e)
                }
            }
        } else {
            binding.ivConditions.visibility = View.VISIBLE
            binding.ivConditionsSmall.visibility = View.GONE
            binding.containerBackground.visibility = View.GONE
            binding.tvPexels.visibility = View.GONE
            // The sunrise and sunset row loses its padding here. The photo branch does not set it
            // back.
            binding.llSunriseSunset.setPadding(0, 0, 0, 0)
        }
        // Both icon views are loaded whichever one is currently visible.
        getIvConditions().loadDrawableFromIconPack(weatherData.icon, iconPackManager.getIconPackKey())
        getIvConditionsSmall().loadDrawableFromIconPack(
            weatherData.icon,
            iconPackManager.getIconPackKey()
        )
        binding.tvConditionsShort.text = weatherData.conditionsShort

        // Produces "<label>: <details>", the label coming from a string resource and the details
        // from the data's own formatter.
        val fullDetail =
            "${context.getString(R.string.weatherdetailsmaincontentview_conditions)}: ${
                weatherData.detailedConditions(context)
            }"
        binding.tvConditionsDetailed.text = fullDetail

        // A null chance hides the line. A blank type gives "40%", and a known type gives "40%
        // (Rain)". If DataUtils returns null, the parentheses stay empty: "40% ()".
        if (weatherData.precipitationChance != null) {
            binding.tvPrecipitationChance.visibility = View.VISIBLE
            binding.tvPrecipitationChance.text =
                if (weatherData.precipitationType.isNullOrBlank()) {
                    context.getString(
                        R.string.weatherdetailsmaincontentview_currenthour_precipitation,
                        "${weatherData.precipitationChance}%"
                    )
                } else {
                    val precipType =
                        DataUtils.getPrecipitationType(context, weatherData.precipitationType)
                    context.getString(
                        R.string.weatherdetailsmaincontentview_currenthour_precipitation,
                        "${weatherData.precipitationChance}% (${precipType ?: ""})"
                    )
                }
        } else {
            binding.tvPrecipitationChance.visibility = View.GONE
        }
        // Used only in the no-photo animation branch at the end of this method.
        val nowIndex = weatherData.nowIndex
        binding.tvTemperature.text =
            unitsManager.temperature(weatherData.temperature)
        binding.tvMinTemperature.text =
            unitsManager.temperature(weatherData.minTemperature)
        // ColorUtils returns a colour string for the value and unit. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and nothing here catches it.
        binding.tvMinTemperature.setTextColor(
            Color.parseColor(
                ColorUtils.temperatureColor(
                    weatherData.minTemperature,
                    unitsManager.temperatureUnit
                )
            )
        )
        binding.ivMinTemperature.imageTintList =
            ColorStateList.valueOf(
                Color.parseColor(
                    ColorUtils.temperatureColor(
                        weatherData.minTemperature,
                        unitsManager.temperatureUnit
                    )
                )
            )
        binding.tvMaxTemperature.text =
            unitsManager.temperature(weatherData.maxTemperature)
        binding.tvMaxTemperature.setTextColor(
            Color.parseColor(
                ColorUtils.temperatureColor(
                    weatherData.maxTemperature,
                    unitsManager.temperatureUnit
                )
            )
        )
        binding.ivMaxTemperature.imageTintList =
            ColorStateList.valueOf(
                Color.parseColor(
                    ColorUtils.temperatureColor(
                        weatherData.maxTemperature,
                        unitsManager.temperatureUnit
                    )
                )
            )

        // Uses the TextView's own context to look up the "feels like" string.
        binding.tvRealTemperature.text =
            binding.tvRealTemperature.context.getString(
                R.string.weatherdetailscurrentweatherview_feelslike,
                unitsManager.temperature(weatherData.realTemperature)
            )

        // Both times are formatted with the TimeManager's pattern in the data's time zone, not the
        // device's zone.
        binding.tvSunrise.text = JodaDateTimeUtils.toDate(
            weatherData.sunriseTimestamp, timeManager.getHhmm(), weatherData.timeZone
        )
        binding.tvSunset.text = JodaDateTimeUtils.toDate(
            weatherData.sunsetTimestamp, timeManager.getHhmm(), weatherData.timeZone
        )

        // A tap is forwarded to onAlertsClickCallback and does nothing while that callback is
        // null.
        binding.ivAlerts.setVisibility(if (weatherData.hasAlerts()) View.VISIBLE else View.GONE)
        binding.ivAlerts.setOnClickListener { onAlertsClickCallback?.invoke() }
        // Cancelled and cleared on every bind so rebinding never leaves an old pulse running, and
        // data without alerts leaves no animator behind.
        alertsAnimator?.cancel()
        alertsAnimator = null
        if (weatherData.hasAlerts()) {
            // Scales the badge from 1.0 to 0.8 and back without end. The set's 1000 ms duration
            // applies to each child, so one shrink takes 1 s and a full pulse takes 2 s.
            val set = AnimatorSet()
            val animatorX: ObjectAnimator =
                ObjectAnimator.ofFloat(binding.ivAlerts, "scaleX", 1.0f, 0.8f)
            animatorX.repeatMode = ValueAnimator.REVERSE
            animatorX.repeatCount = ValueAnimator.INFINITE
            val animatorY: ObjectAnimator =
                ObjectAnimator.ofFloat(binding.ivAlerts, "scaleY", 1.0f, 0.8f)
            animatorY.repeatMode = ValueAnimator.REVERSE
            animatorY.repeatCount = ValueAnimator.INFINITE
            set.duration = 1000
            set.interpolator = DecelerateInterpolator()
            set.playTogether(animatorX, animatorY)
            set.start()
            alertsAnimator = set
        }

        // With photos off, the particles use the theme colour right away. With photos on, they
        // wait for the palette in the Glide listener.
        if (Settings.getInstance(context).animationsEnabled) {
            if (!Settings.getInstance(context).showPhotos) {
                val icon = weatherData.hourly[nowIndex].icon
                val precipType = when {
                    icon.contains("rain", true) -> PrecipType.RAIN
                    icon.contains("snow", true) || icon.contains("sleet", true) -> PrecipType.SNOW
                    else -> PrecipType.CLEAR
                }
                getWeatherAnimation().setColor(if (themeManager.darkModeOn) Color.WHITE else Color.BLACK)
                getWeatherAnimation().setWeatherData(precipType)
            }
        }
    }

    /**
     * Invoked when the alerts badge is tapped; null means taps are ignored.
     */
    var onAlertsClickCallback: (() -> Unit)? = null

    /**
     * Public accessors that return the inflated child views directly.
     */
    fun getBackgroundImage() = binding.containerBackground
    fun getIvAlerts() = binding.ivAlerts
    fun getIvConditions() = binding.ivConditions
    fun getIvConditionsSmall() = binding.ivConditionsSmall
    fun getIvMaxTemperature() = binding.ivMaxTemperature
    fun getIvMinTemperature() = binding.ivMinTemperature
    fun getIvSunrise() = binding.ivSunrise
    fun getIvSunset() = binding.ivSunset
    fun getTvConditionsDetailed() = binding.tvConditionsDetailed
    fun getTvConditionsShort() = binding.tvConditionsShort
    fun getTvMaxTemperature() = binding.tvMaxTemperature
    fun getTvMinTemperature() = binding.tvMinTemperature
    fun getTvPexels() = binding.tvPexels
    fun getTvPrecipitation() = binding.tvPrecipitationChance
    fun getTvRealTemperature() = binding.tvRealTemperature
    fun getTvSunriseTimestamp() = binding.tvSunrise
    fun getTvSunsetTimestamp() = binding.tvSunset
    fun getTvTemperature() = binding.tvTemperature
    fun getWeatherAnimation() = binding.weatherView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the pulse after a cancel on detach. takeUnless skips a set that is already
        // running, so it is not started twice.
        alertsAnimator?.takeUnless { it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the infinite animation does not keep running while detached.
        alertsAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    // Fades the background photo and its credit out as the content scrolls
    override fun onScroll(scrollPercentage: Float) {
        // Alpha is 0.75 at the top and falls 4 per unit of scroll: 0.1 gives 0.35, and from 0.1875
        // on it stays at 0. Negative input is clamped to 0.75.
        val imageAlpha = (0.75f - scrollPercentage * 4f).coerceIn(0f, .75f)
        this.getBackgroundImage().alpha = imageAlpha
        this.getTvPexels().alpha = imageAlpha
    }
}
