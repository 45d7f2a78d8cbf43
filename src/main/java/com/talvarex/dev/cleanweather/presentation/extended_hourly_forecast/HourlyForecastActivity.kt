/*
 * Shows one location's hourly forecast by hosting an HourlyForecastFragment, with a banner ad
 * below it for users who are not premium. The Location travels as JSON: callingIntent writes it
 * under "LOCATION", and onCreate parses it before building the fragment. The banner is built
 * during the first onResume and torn down in onDestroy. Both steps test whether the ad view was
 * ever assigned.
 */
package com.talvarex.dev.cleanweather.presentation.extended_hourly_forecast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import com.talvarex.dev.analytics.FAnalytics
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.setMarginTop
import com.talvarex.dev.cleanweather.databinding.ActivityHourlyForecastBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity
import com.talvarex.dev.cleanweather.commons.extensions.addFragmentToActivity
import com.talvarex.dev.commons.logging.logd
import com.talvarex.dev.domain.model.Location
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.gson.Gson

class HourlyForecastActivity : BaseActivity() {

    /**
     * Created lazily on first use in onCreate; no synchronization is used, since views are touched
     * only on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHourlyForecastBinding.inflate(layoutInflater)
    }

    private lateinit var location: Location
    private lateinit var hourlyForecastFragment: HourlyForecastFragment
    /**
     * Only assigned for non-premium users, once, at the first resume, and destroyed with the
     * activity. Accessing it on other paths would throw.
     */
    private lateinit var adView: AdView

    private fun initAds() {
        // Premium users skip the banner entirely, and a repeated resume finds the view already set
        // and adds nothing.
        if (!settings.isPremiumUser() && !::adView.isInitialized) {
            val bannerId = "YOUR_HOURLY_FORECAST_BANNER_PLACEMENT_ID"
            adView = AdView(applicationContext, bannerId, AdSize.BANNER_HEIGHT_50)
            val adListener = object : AdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    logd("${adError.errorMessage} [${adError.errorCode}]")
                }

                override fun onAdLoaded(ad: Ad) {
                    logd("Add loaded in ${this@HourlyForecastActivity.javaClass.simpleName}")
                }

                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }
            val loadAdConfig = adView
                .buildLoadAdConfig()
                .withAdListener(adListener)
                .build()
            // Added to the container before loading, so the banner is in the layout when the ad
            // arrives.
            binding.bannerContainer.addView(adView)
            // Outcomes are only logged through the listener; after a failed load the view stays in
            // the container.
            adView.loadAd(loadAdConfig)
        }
    }

    override fun onBackPressed() {
        // Gives the fragment a chance to react, then finishes without calling super.
        hourlyForecastFragment.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Applies the status bar height as the toolbar's top margin and consumes the insets, so
        // views inside the container do not pad for it again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
            binding.toolbar.setMarginTop(windowInsets.systemWindowInsetTop)
            windowInsets.consumeSystemWindowInsets()
        }

        FAnalytics.logScreen(FAnalytics.Screen.FORECAST)

        // Must run before newInstance, which takes the parsed location.
        location = Gson().fromJson(
            intent.getStringExtra("LOCATION"),
            Location::class.java
        )
        setToolbar()
        hourlyForecastFragment =
            HourlyForecastFragment.newInstance(
                location
            )
        addFragmentToActivity(
            hourlyForecastFragment,
            R.id.container
        )
    }

    override fun onResume() {
        super.onResume()
        this.initAds()
    }

    override fun onDestroy() {
        // Skipped for premium users, whose ad view was never created.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    /**
     * Installs the binding's toolbar as the support action bar, so it must run after
     * setContentView.
     */
    fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.title_three_days_hourly_forecast)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    companion object {
        fun callingIntent(context: Context, location: Location): Intent {
            return Intent(context, HourlyForecastActivity::class.java).apply {
                // Serialized with the same Gson type that onCreate uses to parse it back.
                val locationJson = Gson().toJson(location, Location::class.java)
                putExtra("LOCATION", locationJson)
            }
        }
    }

}
