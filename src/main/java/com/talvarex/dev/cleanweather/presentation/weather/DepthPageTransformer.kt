package com.talvarex.dev.cleanweather.presentation.weather

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer {

    /**
     * position is the page's offset from the centre in page widths: 0 is current, -1 is one page
     * left, and 1 is one page right.
     */
    override fun transformPage(view: View, position: Float) {

        val pageWidth = view.width

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            position <= 0 -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.alpha = 1f
                // Every property is reset here because a page can arrive with values set by the
                // (0,1] branch.
                view.translationX = 0f
                view.translationZ = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            position <= 1 -> { // (0,1]
                // Fade the page out.
                view.alpha = 1 - position
                // Counteract the default slide transition
                view.translationX = pageWidth * -position
                // Move it behind the left page
                view.translationZ = -1f
                // Scale the page down (between 0.75 and 1)
                val scaleFactor = (1f - abs(position)) * 0.25f + 0.75f
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
