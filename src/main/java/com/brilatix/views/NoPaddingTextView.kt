/*
 * A text view with no padding or font padding that also shifts its drawing upward by half of the
 * extra height a single line takes beyond the text size.
 */
package com.brilatix.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.brilatix.core.R

class NoPaddingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setPadding(0, 0, 0, 0)
        includeFontPadding = false
    }

    // Negative offset of half the extra height a single line takes beyond the text size
    private fun getAdditionalPadding(): Float {
        val textSize = textSize
        // A throwaway TextView is created and measured on every draw, so this cost repeats each
        // time the view is drawn.
        val textView = TextView(context)

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setLines(resources.getInteger(R.integer.single_line))
        textView.measure(0, 0)

        val additionalPadding = textView.measuredHeight - textSize
        // For example, 40 px text that measures 50 px high gives -5, moving the text up 5 px,
        // while no extra height gives 0.
        return if (additionalPadding > 0) {
            -(additionalPadding / 2)
        } else {
            0f
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.translate(0f, getAdditionalPadding())
        super.onDraw(canvas)
    }
}
