package com.talvarex.dev.cleanweather.customviews

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.talvarex.dev.cleanweather.databinding.SectionGoogleAdmobViewBinding

/** The ad slot of the weather screen, shown to free users only: a banner that loads on creation. */
class GoogleAdMobView(context: Context) : FrameLayout(context) {

    private val binding = SectionGoogleAdmobViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.adView.loadAd(AdRequest.Builder().build())
    }
}
