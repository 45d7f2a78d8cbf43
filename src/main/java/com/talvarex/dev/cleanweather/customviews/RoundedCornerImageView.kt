package com.talvarex.dev.cleanweather.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView clipped to a rectangle whose chosen corners are rounded.
 */
class RoundedCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** A corner radius in px. */
    class Radius(val px: Int)

    private var corners = 0
    private var radius = Radius(0)
    private val path = Path()

    /** corners is a bit mask: 1 top left, 2 top right, 4 bottom right, 8 bottom left; 15 rounds all four. */
    fun setRoundedCorners(corners: Int) {
        this.corners = corners
        invalidate()
    }

    fun setRadius(radius: Radius) {
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = radius.px.toFloat()
        // Each corner takes two entries (x and y radius), clockwise from the top left.
        val radii = FloatArray(8) { i -> if ((corners shr (i / 2)) and 1 == 1) r else 0f }
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
