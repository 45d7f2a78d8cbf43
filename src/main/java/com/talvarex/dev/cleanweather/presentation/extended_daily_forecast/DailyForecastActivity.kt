/*
 * Shows one location's daily forecast in a full-screen activity that hosts a
 * DailyForecastFragment, with a banner ad for users who are not premium. callingIntent stores the
 * Location as JSON under "LOCATION". onCreate parses it back and passes it, with the selected day
 * index, to the fragment. The ad view is created on the first onResume and released in onDestroy,
 * so both steps must check whether it was ever assigned.
 */
package com.talvarex.dev.cleanweather.presentation.extended_daily_forecast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import com.talvarex.dev.analytics.FAnalytics
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.setMarginTop
import com.talvarex.dev.cleanweather.databinding.ActivityDailyForecastBinding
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

class DailyForecastActivity : BaseActivity() {

    /**
     * Inflated on first access; the unsynchronized lazy mode fits because only the main thread
     * touches these views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDailyForecastBinding.inflate(layoutInflater)
    }

    private lateinit var location: Location

    private lateinit var dailyForecastFragment: DailyForecastFragment

    /**
     * Stays uninitialized for premium users, so any read of it must sit behind the same premium
     * check or an isInitialized check. Created once, at the first resume, and destroyed with the
     * activity.
     */
    private lateinit var adView: AdView

    private fun initAds() {
        // Runs on every resume; the isInitialized check keeps later resumes from adding a second
        // banner to the container.
        if (!settings.isPremiumUser() && !::adView.isInitialized) {
            val bannerId = "YOUR_DAILY_FORECAST_BANNER_PLACEMENT_ID"
            adView = AdView(applicationContext, bannerId, AdSize.BANNER_HEIGHT_50)
            val adListener = object : AdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    logd("${adError.errorMessage} [${adError.errorCode}]")
                }

                override fun onAdLoaded(ad: Ad) {
                    logd("Add loaded in ${this@DailyForecastActivity.javaClass.simpleName}")
                }

                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }
            val loadAdConfig = adView
                .buildLoadAdConfig()
                .withAdListener(adListener)
                .build()
            // The view is attached to the container before the load starts, so a loaded ad already
            // has a place in the layout.
            binding.bannerContainer.addView(adView)
            adView.loadAd(loadAdConfig)
        }
    }

    override fun onBackPressed() {
        // The fragment's back hook runs first; the activity then finishes itself instead of
        // calling super.
        dailyForecastFragment.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Moves the toolbar below the status bar by its top inset, then returns the insets as
        // consumed so they are not applied again further down.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
            binding.toolbar.setMarginTop(windowInsets.systemWindowInsetTop)
            windowInsets.consumeSystemWindowInsets()
        }

        FAnalytics.logScreen(FAnalytics.Screen.FORECAST)

        // Falls back to -1 when the extra is absent; callingIntent sets only "LOCATION", so
        // intents it builds arrive here with -1.
        val selectedIndex = intent.getIntExtra("SELECTED_DAY_INDEX", -1)

        // Parses the JSON written by callingIntent; it must be assigned before newInstance, which
        // takes this location.
        location = Gson().fromJson(
            intent.getStringExtra("LOCATION"),
            Location::class.java
        )
        setToolbar()

        dailyForecastFragment =
            DailyForecastFragment.newInstance(
                location,
                selectedIndex
            )
        addFragmentToActivity(
            dailyForecastFragment,
            R.id.container
        )
    }

    override fun onResume() {
        super.onResume()
        this.initAds()
    }

    override fun onDestroy() {
        // Guarded because premium users never get an ad view assigned.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.title_daily_forecast)
        // No up arrow is shown, so the toolbar offers no navigation of its own.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    companion object {
        fun callingIntent(context: Context, location: Location): Intent {
            return Intent(context, DailyForecastActivity::class.java).apply {
                // The Location travels as a JSON string, and onCreate reads it back with the same
                // Gson type.
                val locationJson = Gson().toJson(location, Location::class.java)
                putExtra("LOCATION", locationJson)
            }
        }
    }

}
