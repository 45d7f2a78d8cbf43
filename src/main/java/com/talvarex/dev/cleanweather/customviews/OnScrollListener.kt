package com.talvarex.dev.cleanweather.customviews

/** A view that follows the scrolling of the screen it sits in. */
interface OnScrollListener {
    /** scrollPercentage runs from 0 (top) to 1 (scrolled to the end). */
    fun onScroll(scrollPercentage: Float)
}
