/*
 * Draws one icon glyph from an icon font as a Drawable. create resolves the icon's string
 * resource, picks a typeface by the string's prefix and builds the drawable. The constructor sets
 * up a TextPaint with a color, a dimension-based text size and that typeface, then lays the glyph
 * out in a StaticLayout. The layout's size is stored in the shared bounds rect, which also
 * receives any bounds later passed to onBoundsChange, and the intrinsic width and height are read
 * from that rect. Color follows the ColorStateList through onStateChange.
 */
package com.brilatix.core.ui.fontsawesome

import android.content.Context
import com.brilatix.core.utils.extensions.loadTypeface
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.brilatix.core.R
import com.brilatix.core.utils.extensions.loadTypeface
import kotlin.math.ceil

class FontsAwesomeDrawable(
    context: Context,
    @StringRes iconResId: Int,
    typeface: Typeface,
    @ColorInt color: Int
) : Drawable() {

    companion object {
        /**
         * Returns null when the resource id is 0, when its string is blank, or when
         * resolveTypeface yields null; otherwise the drawable is built with that typeface.
         */
        fun create(
            @StringRes icon: Int,
            context: Context,
            @ColorInt textColor: Int
        ): FontsAwesomeDrawable? {
            if (icon == 0)
                return null

            // The prefix of the icon's string selects the Font Awesome typeface
            val iconId = context.getString(icon)
            if (iconId.isBlank()) {
                return null
            }

            val typeface = resolveTypeface(context, iconId) ?: return null
            return FontsAwesomeDrawable(context, icon, typeface, textColor)
        }

        /**
         * The first matching prefix wins, so "fab_x" loads the brands file. Any name without a
         * known prefix gets the same regular file as "far_". A null from loadTypeface is passed
         * straight back.
         */
        fun resolveTypeface(context: Context, iconName: String): Typeface? {
            return when {
                iconName.startsWith("fas_") -> loadTypeface(context, "fa-solid-900.ttf")
                iconName.startsWith("fab_") -> loadTypeface(context, "fa-brands-400.ttf")
                iconName.startsWith("far_") -> loadTypeface(context, "fa-regular-400.ttf")
                iconName.startsWith("fal_") -> loadTypeface(context, "fa-light-300.ttf")
                iconName.startsWith("fad_") -> loadTypeface(context, "fa-duotone-900.ttf")
                else -> loadTypeface(context, "fa-regular-400.ttf")
            }
        }
    }

    private val paint: TextPaint
    /**
     * Holds the laid-out text size after updateLayout and is overwritten by onBoundsChange; the
     * intrinsic width and height come from whichever was set last.
     */
    private val bounds = Rect()
    private val alignment = Layout.Alignment.ALIGN_NORMAL

    private var colorStateList: ColorStateList? = null
    private var layout: StaticLayout? = null
    private var text: CharSequence = ""

    /**
     * The color is set first so the paint is ready before any layout. Text size and typeface
     * changes each rebuild the layout while text is still empty. Only the final updateLayout,
     * after the glyph text is set, gives bounds their real size; without it bounds stay empty and
     * the intrinsic sizes are -1.
     */
    init {
        val resources = context.resources
        paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            density = context.resources.displayMetrics.density
            isDither = true
        }
        text = ""
        colorStateList = ColorStateList.valueOf(color)
        // state is the drawable's current state set at construction time.
        updateColor(state)

        val fontSize =
            resources.getDimensionPixelSize(R.dimen.text_size_16).toFloat()
        if (fontSize != paint.textSize) {
            paint.textSize = fontSize
            updateLayout()
        }
        paint.isFakeBoldText = false
        paint.textSkewX = 0f
        if (paint.typeface != typeface) {
            paint.typeface = typeface
            updateLayout()
        }
        text = context.getString(iconResId) ?: ""
        updateLayout()
    }

    /**
     * The width is the ceiling of the text's one-line width, so the glyph never wraps: a desired
     * width of 15.3 px gives a 16 px layout. A spacing multiplier of 1 with 0 extra keeps the
     * font's own line height.
     */
    private fun updateLayout() {
        val staticLayout =
            StaticLayout(
                text,
                paint,
                ceil(Layout.getDesiredWidth(text, paint)).toInt(),
                alignment,
                1f,
                0f,
                false
            )
        val newWidth = staticLayout.width
        val newHeight = staticLayout.height
        bounds.set(0, 0, newWidth, newHeight)
        layout = staticLayout
        invalidateSelf()
    }

    /**
     * Returns true only when the paint color actually changes, so onStateChange asks for a redraw
     * only then. White is the fallback for a state the list does not cover.
     */
    private fun updateColor(stateSet: IntArray): Boolean {
        val color = colorStateList?.getColorForState(stateSet, Color.WHITE)
        if (color != null && paint.color != color) {
            paint.color = color
            return true
        }
        return false
    }

    /**
     * The origin moves to the bounds' top-left corner and the layout draws at its own size without
     * scaling. restoreToCount undoes the translation for the caller's canvas.
     */
    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        val saved = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        layout?.draw(canvas)
        canvas.restoreToCount(saved)
    }

    /**
     * -1 is the Drawable convention for having no intrinsic size.
     */
    override fun getIntrinsicHeight(): Int {
        return if (bounds.isEmpty) -1 else bounds.bottom - bounds.top
    }

    override fun getIntrinsicWidth(): Int {
        return if (bounds.isEmpty) -1 else bounds.right - bounds.left
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * A list built from a single color by valueOf reports itself as not stateful.
     */
    override fun isStateful(): Boolean {
        return colorStateList?.isStateful ?: false
    }

    /**
     * Copies into the same rect that holds the text size, so the intrinsic sizes then match these
     * bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        this.bounds.set(bounds)
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateColor(state)
    }

    /**
     * The layout draws with this paint, so the next draw uses the new alpha.
     */
    override fun setAlpha(alpha: Int) {
        if (paint.alpha != alpha) {
            paint.alpha = alpha
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
    }
}
