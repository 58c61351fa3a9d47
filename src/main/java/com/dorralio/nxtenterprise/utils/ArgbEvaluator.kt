package com.dorralio.nxtenterprise.utils

import android.animation.TypeEvaluator
import kotlin.math.pow

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
class ArgbEvaluator : TypeEvaluator<Int> {
    /**
     * The evaluator has no fields, so one shared object can serve every caller.
     */
    companion object {
        /**
         * Gets an instance of [ArgbEvaluator] that can be used to interpolate
         * between color values. A shared instance is used to prevent the creation of unnecessary garbage.
         *
         * @return An instance of [ArgbEvaluator] that can be used to interpolate
         * between color values.
         */
        val instance = ArgbEvaluator()
    }

    /**
     * This function returns the calculated in-between value for a color
     * interpolation between two values. The color channels are interpolated
     * linearly in linear color space and the result is converted back to sRGB.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startInt   An integer that represents the starting value for the interpolation
     * @param endInt     An integer that represents the ending value for the interpolation
     * @return An interpolated value between the two endpoints that is gamma corrected
     */
    override fun evaluate(fraction: Float, startInt: Int, endInt: Int): Int {
        // Channels are unpacked as 0..1 floats. Alpha is interpolated as it is; only RGB goes
        // through the 2.2 gamma curve.
        val startA = ((startInt shr 24) and 0xFF) / 255.0f
        var startR = ((startInt shr 16) and 0xFF) / 255.0f
        var startG = ((startInt shr 8) and 0xFF) / 255.0f
        var startB = (startInt and 0xFF) / 255.0f

        // Convert from sRGB to linear
        startR = startR.toDouble().pow(2.2).toFloat()
        startG = startG.toDouble().pow(2.2).toFloat()
        startB = startB.toDouble().pow(2.2).toFloat()

        var endA = ((endInt shr 24) and 0xFF) / 255.0f
        var endR = ((endInt shr 16) and 0xFF) / 255.0f
        var endG = ((endInt shr 8) and 0xFF) / 255.0f
        var endB = (endInt and 0xFF) / 255.0f

        // Convert from sRGB to linear
        endR = endR.toDouble().pow(2.2).toFloat()
        endG = endG.toDouble().pow(2.2).toFloat()
        endB = endB.toDouble().pow(2.2).toFloat()

        // compute the interpolated color in linear space
        var a = startA + fraction * (endA - startA)
        // Example: black to white at fraction 0.5 gives linear 0.5, which maps back to 0.5^(1/2.2)
        // ≈ 0.73, so about 186 rather than 128.
        var r = startR + fraction * (endR - startR)
        var g = startG + fraction * (endG - startG)
        var b = startB + fraction * (endB - startB)

        // convert back to sRGB in the [0..255] range
        a *= 255.0f
        r = r.toDouble().pow(1.0 / 2.2).toFloat() * 255.0f
        g = g.toDouble().pow(1.0 / 2.2).toFloat() * 255.0f
        b = b.toDouble().pow(1.0 / 2.2).toFloat() * 255.0f

        // Assumes fraction is within 0..1, so each rounded channel stays in 0..255 and fits its
        // own 8 bits.
        return Math.round(a) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
    }
}
