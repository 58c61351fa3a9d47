/*
 * Draws a short piece of text as a Drawable, using a black, centred, bold 22sp paint. Its
 * intrinsic size is measured from that text once at construction. draw places the text
 * horizontally centred in the bounds, either resting on the bottom edge or vertically centred.
 */
package com.brilatix.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.brilatix.core.R

class TextDrawable(
    context: Context,
    private val mText: CharSequence,
    private val bottomAligned: Boolean
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val intrinsicWidth: Int
    private val intrinsicHeight: Int

    init {
        paint.color = Color.BLACK
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        paint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, context.resources.displayMetrics)

        // Adding 0.5 before truncation rounds the measured width to the nearest pixel.
        intrinsicWidth = (paint.measureText(mText, 0, mText.length) + 0.5).toInt()
        // getFontMetricsInt returns the font's recommended line spacing, which is used as the
        // height.
        intrinsicHeight = paint.getFontMetricsInt(null)
    }

    override fun draw(canvas: Canvas) {
        // The divisor selects the vertical placement: 1 puts the baseline at height minus descent
        // so descenders touch the bottom, and 2 centres the glyph box. Example: height 100, ascent
        // -20, descent 6 gives baseline 50 - (6 - 20)/2 = 57.
        val align = if (bottomAligned) 1 else 2
        canvas.drawText(
            mText.toString(),
            bounds.width().div(2).toFloat(),
            bounds.height().div(align).toFloat() - (paint.descent() + if (bottomAligned) 0f else paint.ascent()) / align,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getIntrinsicWidth() = intrinsicWidth

    override fun getIntrinsicHeight() = intrinsicHeight

    /**
     * Reported as translucent because only the glyph pixels are painted.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
