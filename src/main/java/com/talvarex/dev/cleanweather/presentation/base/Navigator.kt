/*
 * Stateless singleton that starts each app screen from a caller's activity. Most methods build the
 * intent with the target activity's callingIntent factory, passing the Location when the screen is
 * about a place. They then apply the shared enter and exit animation pair. showMain picks the
 * first-run screen or the weather screen. showWeather and showUpgradePage set no custom
 * transition, and showUpgradePage accepts any Context and builds a plain explicit intent.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.extended_daily_forecast.DailyForecastActivity
import com.talvarex.dev.cleanweather.presentation.extended_hourly_forecast.HourlyForecastActivity
import com.talvarex.dev.cleanweather.presentation.ftu.FtuActivity
import com.talvarex.dev.cleanweather.presentation.settings.MaterialSettingsActivity
import com.talvarex.dev.cleanweather.presentation.upgrade.UpgradeActivity
import com.talvarex.dev.cleanweather.presentation.weather.WeatherActivity
import com.talvarex.dev.cleanweather.presentation.weather_alerts.WeatherAlertsActivity
import com.talvarex.dev.cleanweather.presentation.weather_compare.CompareWeatherActivity
import com.talvarex.dev.commons.extensions.animate
import com.talvarex.dev.domain.model.Location

// R.anim.animate_screen_enter and R.anim.animate_screen_exit are the enter and exit transition animations
object Navigator {

    fun showAlerts(activity: Activity, location: Location) {
        activity.startActivity(WeatherAlertsActivity.callingIntent(activity, location))
        // animate runs right after startActivity, using the same screen enter and exit pair as the
        // other location screens.
        activity.animate(R.anim.animate_screen_enter, R.anim.animate_screen_exit)
    }

    fun showCompareWeather(activity: Activity, location: Location) {
        activity.startActivity(CompareWeatherActivity.callingIntent(activity, location))
        activity.animate(R.anim.animate_screen_enter, R.anim.animate_screen_exit)
    }

    fun showHourlyForecast(activity: Activity, location: Location) {
        activity.startActivity(HourlyForecastActivity.callingIntent(activity, location))
        activity.animate(R.anim.animate_screen_enter, R.anim.animate_screen_exit)
    }

    /**
     * Example: a true argument opens WeatherActivity, and false opens FtuActivity with the screen
     * animation.
     */
    fun showMain(activity: Activity, hasLocationPermission: Boolean) {
        if (hasLocationPermission) {
            showWeather(activity)
        } else {
            showFtu(activity)
        }
    }

    /**
     * Private, so it can only be reached through showMain when location permission is missing.
     */
    private fun showFtu(activity: Activity) {
        activity.startActivity(FtuActivity.callingIntent(activity))
        activity.animate(R.anim.animate_screen_enter, R.anim.animate_screen_exit)
    }

    fun showSettings(activity: Activity) {
        activity.startActivity(MaterialSettingsActivity.callingIntent(activity))
        activity.animate(R.anim.animate_screen_enter, R.anim.animate_screen_exit)
    }

    /**
     * Builds a plain intent with no extras and no transition, unlike the callingIntent-based
     * screens.
     */
    fun showUpgradePage(context: Context) {
        context.startActivity(Intent(context, UpgradeActivity::class.java))
    }

    /**
     * Starts the weather screen without the enter and exit animation the other screens use.
     */
    fun showWeather(activity: Activity) {
        activity.startActivity(WeatherActivity.callingIntent(activity))
    }

    /**
     * Opens DailyForecastActivity for the given location, with the standard screen transition.
     */
    fun showWeatherDetails(activity: Activity, location: Location) {
        activity.startActivity(DailyForecastActivity.callingIntent(activity, location))
        activity.animate(R.anim.animate_screen_enter, R.anim.animate_screen_exit)
    }

}
