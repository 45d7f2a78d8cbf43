/*
 * attachToPager copies the pager's item count and current page, and registers a callback that
 * moves the solid dot and redraws on each page change. onMeasure sizes the view from that count,
 * and onDraw places the dots left to right inside the padding.
 */
package com.talvarex.dev.locationpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per location page of a ViewPager2, with the page on screen drawn solid.
 */
class LocationIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sizes are given in dp and turned into pixels here: at density 2 the radius is 6 px and the
     * gap is 16 px.
     */
    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    private var count = 0
    private var selectedPosition = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            invalidate()
        }
    }

    /** Call again whenever the pager gets a new adapter: the dots follow its item count. */
    fun attachToPager(viewPager: ViewPager2) {
        // Removing the callback first keeps a single registration when the same pager is attached
        // again.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // A pager with no adapter gives zero dots.
        count = viewPager.adapter?.itemCount ?: 0
        selectedPosition = viewPager.currentItem
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 3 dots at radius 6 and spacing 16, the width is 36 + 32 = 68; the clamp keeps an
        // empty pager at 0 rather than -16.
        val width = count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until count) {
            // A selectedPosition outside 0 until count leaves every dot faint.
            paint.alpha = if (i == selectedPosition) 255 else 90
            // Dot i is centred at paddingLeft + radius + i*(2*radius + spacing); with the numbers
            // above, the second dot sits 34 px in.
            canvas.drawCircle(paddingLeft + radius + i * (2 * radius + spacing), paddingTop + radius, radius, paint)
        }
    }
}
