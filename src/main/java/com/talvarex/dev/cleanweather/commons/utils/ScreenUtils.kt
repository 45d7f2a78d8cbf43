package com.talvarex.dev.cleanweather.commons.utils

import android.content.res.Resources

/** The display's width in pixels, read without a context. */
fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
