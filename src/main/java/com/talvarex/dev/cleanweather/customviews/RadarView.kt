package com.talvarex.dev.cleanweather.customviews

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.talvarex.dev.cleanweather.databinding.RadarFullscreenBinding
import com.talvarex.dev.cleanweather.databinding.RadarViewBinding
import com.talvarex.dev.commons.enums.RadarProvider
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location

/**
 * The radar section: the chosen provider's radar map around the location, which the zoom button
 * opens full screen. A location without coordinates shows the no-data view.
 */
class RadarView(context: Context) : FrameLayout(context) {

    private val binding = RadarViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(location: Location) {
        binding.sectionData.isVisible = location.isValid
        binding.sectionError.root.isVisible = !location.isValid
        if (!location.isValid) return
        val url = radarUrl(Settings.getInstance(context).radarProvider, location)
        load(binding.webView, url)
        binding.zoomButton.setOnClickListener { showFullscreen(url) }
    }

    private fun showFullscreen(url: String) {
        val fullscreen = RadarFullscreenBinding.inflate(LayoutInflater.from(context))
        fullscreen.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                fullscreen.loadingView.visibility = View.GONE
            }
        }
        load(fullscreen.webView, url)
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(fullscreen.root)
            show()
        }
    }

    // The radar maps are web pages that need JavaScript.
    @SuppressLint("SetJavaScriptEnabled")
    private fun load(webView: WebView, url: String) {
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    private fun radarUrl(provider: RadarProvider, location: Location): String {
        val lat = location.latitude
        val lon = location.longitude
        return when (provider) {
            RadarProvider.Windy ->
                "https://embed.windy.com/embed2.html?lat=$lat&lon=$lon&zoom=7&overlay=radar"
            RadarProvider.RainViewer ->
                "https://www.rainviewer.com/map.html?loc=$lat,$lon,7&oFa=0&oC=1&oU=0&oCS=1&oF=0&oAP=1&c=3&o=83&lm=1&layer=radar"
            RadarProvider.OpenWeatherMap ->
                "https://openweathermap.org/weathermap?basemap=map&cities=false&layer=radar&lat=$lat&lon=$lon&zoom=7"
        }
    }
}
