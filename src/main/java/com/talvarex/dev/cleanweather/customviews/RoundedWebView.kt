package com.talvarex.dev.cleanweather.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebView
import com.talvarex.dev.cleanweather.commons.extensions.getPx

/**
 * WebView whose content is clipped to a rectangle with rounded corners.
 */
class RoundedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on every draw so the clip follows the current size and scroll offset (the canvas
        // is already translated by the scroll).
        val path = Path()
        val rect = RectF(scrollX.toFloat(), scrollY.toFloat(), (scrollX + width).toFloat(), (scrollY + height).toFloat())
        path.addRoundRect(rect, getPx(3).toFloat(), getPx(3).toFloat(), Path.Direction.CW)
        // Clip before super.onDraw so the content is drawn inside the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
