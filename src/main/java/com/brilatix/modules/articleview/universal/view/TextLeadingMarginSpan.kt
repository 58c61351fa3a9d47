/*
 * Indents every line of a list item by a fixed 50 pixels and draws the marker string only on the
 * line where the span begins.
 */
package com.brilatix.modules.articleview.universal.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TextLeadingMarginSpan(
    private val level: Int,
    private val string: String,
) : LeadingMarginSpan {

    private val indent = 50

    override fun getLeadingMargin(first: Boolean): Int {
        return indent
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout,
    ) {
        val spanned = text as Spanned
        if (spanned.getSpanStart(this) == start) {
            // The marker position ignores the x and dir arguments: level 2 draws at 100, and level
            // 0 draws at the left edge.
            val marginIndent = indent * level
            canvas.drawText(string, marginIndent.toFloat(), baseline.toFloat(), paint)
        }
    }
}
