/*
 * Applies one fixed typeface to the paint for both drawing and measuring, so measured widths match
 * the drawn glyphs.
 */
package com.dorralio.nxtenterprise.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LsTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
