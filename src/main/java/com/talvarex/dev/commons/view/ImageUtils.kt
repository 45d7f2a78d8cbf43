/*
 * Bitmap helpers: a readable black or white colour for a given background, a rounded-rectangle
 * path the size of a bitmap, and a copy of a bitmap clipped to a path.
 */
package com.talvarex.dev.commons.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

object ImageUtils {

    /** Black on a light colour, white on a dark one (ITU-R BT.601 luma). */
    fun getContrastColor(color: Int): Int {
        // Yellow (255, 255, 0) gives 0.886 and so black; pure blue gives 0.114 and so white; alpha
        // plays no part.
        val luma = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return if (luma > 0.5) Color.BLACK else Color.WHITE
    }
}

/** The bitmap's outline with the given corner radii, clockwise from the top left. */
fun roundedPath(bitmap: Bitmap, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): Path =
    Path().apply {
        // Each corner takes an x and a y radius, and repeating one value gives circular corners.
        val radii = intArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .map { it.toFloat() }.toFloatArray()
        addRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radii, Path.Direction.CW)
    }

/** A copy of the bitmap that keeps only what lies inside path. */
fun getCroppedBitmap(bitmap: Bitmap, path: Path): Bitmap {
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    canvas.drawPath(path, paint)
    // The path was drawn opaque, so SRC_IN keeps bitmap pixels only where the path covered; the
    // rest stays transparent, with anti-aliased edges.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, 0f, 0f, paint)
    return output
}
