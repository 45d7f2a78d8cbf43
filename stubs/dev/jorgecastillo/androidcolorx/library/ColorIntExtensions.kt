// Stand-in for androidcolorx (dev.jorgecastillo.androidcolorx.library): colour arithmetic on @ColorInt values.
package dev.jorgecastillo.androidcolorx.library

import kotlin.math.abs
import kotlin.math.pow

private fun Int.alpha() = (this ushr 24) and 0xFF
private fun Int.channel(shift: Int) = ((this shr shift) and 0xFF) / 255.0

private fun linear(c: Double) = if (c <= 0.03928) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)

/** Black or white, whichever stands out more against this colour (by its relative luminance). */
fun Int.contrasting(): Int {
    val luminance = 0.2126 * linear(channel(16)) + 0.7152 * linear(channel(8)) + 0.0722 * linear(channel(0))
    // (L + 0.05) / 0.05 against black equals 1.05 / (L + 0.05) against white where L = 0.179.
    return if (luminance > 0.179) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
}

/** The complementary colour: the hue turned by 180 degrees, saturation, lightness and alpha kept. */
fun Int.complimentary(): Int {
    val (h, s, l) = toHsl()
    return hslToColor((h + 180.0) % 360.0, s, l, alpha())
}

/** This colour with its HSL lightness raised by [percent] points (of 100), at most to white. */
fun Int.lighten(percent: Int): Int {
    val (h, s, l) = toHsl()
    return hslToColor(h, s, (l + percent / 100.0).coerceIn(0.0, 1.0), alpha())
}

private fun Int.toHsl(): Triple<Double, Double, Double> {
    val r = channel(16)
    val g = channel(8)
    val b = channel(0)
    val max = maxOf(r, g, b)
    val min = minOf(r, g, b)
    val d = max - min
    val l = (max + min) / 2
    if (d == 0.0) return Triple(0.0, 0.0, l)
    val s = d / (1 - abs(2 * l - 1))
    val h = when (max) {
        r -> 60 * (((g - b) / d).mod(6.0))
        g -> 60 * ((b - r) / d + 2)
        else -> 60 * ((r - g) / d + 4)
    }
    return Triple(h, s, l)
}

private fun hslToColor(h: Double, s: Double, l: Double, alpha: Int): Int {
    val c = (1 - abs(2 * l - 1)) * s
    val x = c * (1 - abs((h / 60).mod(2.0) - 1))
    val m = l - c / 2
    val (r, g, b) = when ((h / 60).toInt()) {
        0 -> Triple(c, x, 0.0)
        1 -> Triple(x, c, 0.0)
        2 -> Triple(0.0, c, x)
        3 -> Triple(0.0, x, c)
        4 -> Triple(x, 0.0, c)
        else -> Triple(c, 0.0, x)
    }
    fun byte(v: Double) = ((v + m) * 255).let { Math.round(it).toInt() }.coerceIn(0, 255)
    return (alpha shl 24) or (byte(r) shl 16) or (byte(g) shl 8) or byte(b)
}
