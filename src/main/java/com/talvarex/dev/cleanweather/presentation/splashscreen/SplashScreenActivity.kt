/*
 * Splash screen that loads the saved locations and, once the list arrives, plays an exit animation
 * and moves on to the main screen. onCreate inflates the layout, subscribes to the locations
 * LiveData and only then asks for the load. The observer drives all four view animations and the
 * navigation, so the screen stays put until a list is emitted.
 */
package com.talvarex.dev.cleanweather.presentation.splashscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.commons.extensions.getPx
import com.talvarex.dev.cleanweather.commons.extensions.px
import com.talvarex.dev.cleanweather.databinding.ActivitySplashscreenBinding
import com.talvarex.dev.cleanweather.location.LocationsViewModel
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SplashScreenActivity : BaseActivity() {
  /**
   * Built once on first access without locking, so it must only be touched from the UI thread.
   */
  val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySplashscreenBinding.inflate(layoutInflater) }

  private val locationsViewModel: LocationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<LocationsViewModel>()
  }
  private val splashScreenViewModel: SplashScreenViewModel by lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<SplashScreenViewModel>()
  }

  private fun getLocations() {
    locationsViewModel.getLocations()
  }

  private fun observeData() = with(locationsViewModel) {
    allLocations.observe(this@SplashScreenActivity, { locations ->
      binding.ivLogo.animate()
          .alpha(1f)
          .scaleX(2f)
          .scaleY(2f)
          .rotation(45f)
          .setDuration(500)
          .withEndAction {
            // Runs when the 500 ms logo animation ends, by which time the other animations (500 ms
            // or shorter) have finished. An empty list passes false and any saved location passes
            // true.
            navigator.showMain(this@SplashScreenActivity, locations.isNotEmpty())
            // Closing the splash keeps Back on the next screen from returning here.
            finish()
          }
          .start()
      binding.ivLogo1.animate()
          .alpha(0f)
          .translationXBy(44.px.toFloat())
          .translationYBy(22.px.toFloat())
          .setDuration(500)
          .start()
      binding.tvAppName.animate()
          .alpha(0f)
          .setDuration(500)
          .start()
      binding.tvBetaFlag.animate()
          .alpha(0f)
          .scaleX(0f)
          .scaleY(0f)
          .setDuration(250)
          .start()
    })
  }

  private fun setViews() = with(binding) {
    tvBetaFlag.visibility = View.GONE
  }

  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setViews()
    // The observer is attached before the load is requested, so the emitted list reaches the
    // animation.
    observeData()
    getLocations()
  }
}
